package com.selravo.lineage.database;

import F0.g;

import persistence.DaoFactory;
import persistence.EntryDao;
import persistence.OpenHelper;
import persistence.QueueDao;
import persistence.SettingDao;
import persistence.ThreadDao;

import a1.i_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import u3.l_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class FPLData_Impl extends FPLData {
   /**
    * Each DAO comes from the same factory, picked by index 0 to 3. The accessors below cast to a
    * fixed type, so every index must stay paired with its DAO.
    */
   public final l_2 accountDaoLazy = new l_2(new DaoFactory(this, 0));
   public final l_2 templateDaoLazy = new l_2(new DaoFactory(this, 1));
   public final l_2 threadDaoLazy = new l_2(new DaoFactory(this, 2));
   public final l_2 queueDaoLazy = new l_2(new DaoFactory(this, 3));

   @Override
   public final i_2 e() {
      // Lists the four tables this database tracks: "accounts", "templates", "threads" and
      // "queue".
      return new i_2(this, new LinkedHashMap(), new LinkedHashMap(), "accounts", "templates", "threads", "queue");
   }

   @Override
   public final g f() {
      return new OpenHelper(this);
   }

   @Override
   public final List d(LinkedHashMap autoMigrationSpecs) {
      // Returns an empty list whatever specs are passed, so no automatic migrations run.
      return new ArrayList();
   }

   @Override
   public final Set k() {
      return new LinkedHashSet();
   }

   @Override
   public final LinkedHashMap m() {
      LinkedHashMap _result = new LinkedHashMap();
      // Every DAO exposed above has an entry here, and all four map to the same value.
      _result.put(Reflection.getOrCreateKotlinClass(EntryDao.class), CollectionsKt.emptyList());
      _result.put(Reflection.getOrCreateKotlinClass(SettingDao.class), CollectionsKt.emptyList());
      _result.put(Reflection.getOrCreateKotlinClass(ThreadDao.class), CollectionsKt.emptyList());
      _result.put(Reflection.getOrCreateKotlinClass(QueueDao.class), CollectionsKt.emptyList());
      return _result;
   }

   @Override
   public final EntryDao accountDao() {
      return (EntryDao)this.accountDaoLazy.getValue();
   }

   @Override
   public final SettingDao templateDao() {
      return (SettingDao)this.templateDaoLazy.getValue();
   }

   @Override
   public final ThreadDao threadDao() {
      return (ThreadDao)this.threadDaoLazy.getValue();
   }

   @Override
   public final QueueDao queueDao() {
      return (QueueDao)this.queueDaoLazy.getValue();
   }
}
