package com.selravo.lineage.database;

import J4.t_2;

import persistence.EntryDao;
import persistence.Migration;
import persistence.QueueDao;
import persistence.SettingDao;
import persistence.ThreadDao;

import a1.u_2;

public abstract class FPLData extends u_2 {
   /**
    * Marked volatile so every thread sees a published instance.
    */
   public static volatile FPLData instance;
   public static final t_2 sharedLock = new t_2(18);
   /**
    * The migrations chain schema versions 1 through 6 one step at a time. Each step's third
    * argument (0 to 4) is distinct.
    */
   public static final Migration MIGRATION_1_2 = new Migration(1, 2, 0);
   public static final Migration MIGRATION_2_3 = new Migration(2, 3, 1);
   public static final Migration MIGRATION_3_4 = new Migration(3, 4, 2);
   public static final Migration MIGRATION_4_5 = new Migration(4, 5, 3);
   public static final Migration MIGRATION_5_6 = new Migration(5, 6, 4);

   public abstract EntryDao accountDao();

   public abstract QueueDao queueDao();

   public abstract SettingDao templateDao();

   public abstract ThreadDao threadDao();
}
