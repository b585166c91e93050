/*
 * Stores accounts, status templates, per-account threading records and queued posts in one SQLite
 * database managed by SQLiteOpenHelper. The framework calls onCreate to build the current schema
 * on a fresh database and onUpgrade to migrate an older one in cumulative steps. Each data method
 * opens the database, runs a single insert, update or query, and closes it before it returns or
 * runs its callback. Enum fields are stored as their ordinal ints and booleans as 0 or 1, and the
 * readers turn them back with values()[n] and a test for 1.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.model.Account;
import app.database.model.QueueEnums.QueueState;
import app.database.model.QueueEnums.Threading;
import app.database.model.QueueEnums.Visibility;
import app.database.model.QueueItem;
import app.database.model.StatusConfig;
import app.util.CursorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseHelper extends SQLiteOpenHelper {
  public DatabaseHelper(Context context) {
    // The version is 3: a new file goes through onCreate, and a file stored at version 1 or 2 goes
    // through onUpgrade. The null factory makes queries return the default cursor type.
    super(context, "data.sqlite", null, 3);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    if (db != null) {
      // The composite primary key lets only one row exist for each instance and username pair.
      // insertAccount relies on this key to replace an existing account instead of adding a
      // duplicate.
      db.execSQL("CREATE TABLE accounts("
          + "instance TEXT,"
          + "username TEXT,"
          + "token TEXT,"
          + "url TEXT,"
          + "display_name TEXT,"
          + "avatar_url TEXT,"
          + "PRIMARY KEY(instance, username)"
          + ")");
    }
    if (db != null) {
      // No key is declared, so the implicit rowid acts as the template id that getTemplate looks
      // up. The visibility and threading columns hold enum ordinals, so reordering those enum
      // constants would change how stored rows are read.
      db.execSQL("CREATE TABLE templates("
          + "name TEXT,"
          + "spoiler_text TEXT,"
          + "spoiler_enabled INT,"
          + "text TEXT,"
          + "sensitive_media INT,"
          + "visibility INT,"
          + "threading INT,"
          + "date INT,"
          + "date_format TEXT,"
          + "location INT,"
          + "location_format TEXT"
          + ")");
    }
    if (db != null) {
      // The key on accountId and templateId keeps at most one last-status record per account and
      // template pair.
      db.execSQL("CREATE TABLE threading("
          + "accountId TEXT,"
          + "templateId TEXT,"
          + "last_status_id TEXT,"
          + "last_status_date TEXT,"
          + "PRIMARY KEY(accountId, templateId)"
          + ")");
    }
    if (db != null) {
      // The columns match the fields that updateQueueItem writes and getQueueItem reads. The state
      // column holds a QueueState ordinal.
      db.execSQL("CREATE TABLE queue("
          + "instance TEXT,"
          + "token TEXT,"
          + "photo_path TEXT,"
          + "spoiler_text TEXT,"
          + "spoiler_enabled INT,"
          + "text TEXT,"
          + "sensitive_media INT,"
          + "visibility INT,"
          + "threading INT,"
          + "date INT,"
          + "date_format TEXT,"
          + "location INT,"
          + "location_format TEXT,"
          + "account_id INT,"
          + "template_id INT,"
          + "state INT,"
          + "media_id TEXT,"
          + "media_url TEXT,"
          + "status_id TEXT,"
          + "status_url TEXT,"
          + "error TEXT"
          + ")");
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Returns without changing anything unless the stored version is lower than the new one.
    if (newVersion <= oldVersion) {
      return;
    }
    // The blocks run cumulatively. A version 1 database runs both blocks, and a version 2 database
    // runs only the second. This block renames the old image_path and content columns and adds the
    // columns that version 2 introduced to the queue.
    if (oldVersion <= 1) {
      if (db != null) {
        db.execSQL("ALTER TABLE queue RENAME COLUMN image_path TO photo_path");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue RENAME COLUMN content TO text");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN instance TEXT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN token TEXT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN date INT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN date_format TEXT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN location INT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN location_format TEXT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN media_id TEXT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN media_url TEXT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN status_id TEXT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN status_url TEXT");
      }
    }
    // spoiler_text gets a default of '' so existing rows read as an empty string. The two INT
    // columns have no default, so old rows hold NULL, which Cursor.getInt returns as 0 and the
    // readers treat as false.
    if (oldVersion <= 2) {
      if (db != null) {
        db.execSQL("ALTER TABLE templates ADD COLUMN spoiler_text TEXT DEFAULT ''");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE templates ADD COLUMN spoiler_enabled INT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE templates ADD COLUMN sensitive_media INT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN spoiler_text TEXT DEFAULT ''");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN spoiler_enabled INT");
      }
      if (db != null) {
        db.execSQL("ALTER TABLE queue ADD COLUMN sensitive_media INT");
      }
    }
  }

  /**
   * The callback receives the insert result cast to int. That value is the new rowid, or -1 if the
   * insert failed, and it is passed on either way.
   */
  public final void insertAccount(Account account, Function1<? super Integer, Unit> onResult) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("instance", account.instance);
    values.put("username", account.username);
    values.put("token", account.token);
    values.put("url", account.url);
    values.put("display_name", account.displayName);
    values.put("avatar_url", account.avatarUrl);
    // With CONFLICT_REPLACE, an existing row for the same instance and username is deleted and a
    // new one is inserted. The account therefore gets a fresh rowid and moves to the end of the
    // order in getAccounts.
    long id = db.insertWithOnConflict("accounts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    // The database is closed before the callback runs, so the callback works with a closed handle
    // from this call.
    db.close();
    onResult.invoke((int) id);
  }

  /**
   * Unlike insertAccount, onSuccess runs only when the insert returned a rowid, and nothing is
   * reported when the result is -1.
   */
  public final void insertTemplate(StatusConfig template, Function1<? super Integer, Unit> onSuccess) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("name", template.name);
    values.put("spoiler_text", template.spoilerText);
    values.put("spoiler_enabled", template.spoilerEnabled);
    values.put("text", template.text);
    values.put("sensitive_media", template.sensitiveMedia);
    // Enums are stored as their ordinal positions, for example the second Visibility constant is
    // stored as 1.
    values.put("visibility", template.visibility.ordinal());
    values.put("threading", template.threading.ordinal());
    // Booleans are written explicitly as 1 or 0 because the readers compare the stored int with 1.
    values.put("date", template.date ? 1 : 0);
    values.put("date_format", template.dateFormat);
    values.put("location", template.location ? 1 : 0);
    values.put("location_format", template.locationFormat);
    long id = db.insert("templates", null, values);
    db.close();
    if (id > -1) {
      onSuccess.invoke((int) id);
    }
  }

  /**
   * Returns every template ordered by rowid. The list is empty when the table has no rows.
   */
  public final List<StatusConfig> getTemplates() {
    SQLiteDatabase db = getReadableDatabase();
    List<StatusConfig> templates = new ArrayList<>();
    Cursor cursor = db.query(
        "templates",
        new String[] {
            "rowid",
            "name",
            "spoiler_text",
            "spoiler_enabled",
            "text",
            "sensitive_media",
            "visibility",
            "threading",
            "date",
            "date_format",
            "location",
            "location_format"
        },
        null,
        null,
        null,
        null,
        "rowid");
    // moveToFirst returns false on an empty result, which skips the do-while loop so it never
    // reads a row that does not exist.
    if (cursor.moveToFirst()) {
      do {
        // Each column is found by name with getColumnIndexOrThrow, so the order of the projection
        // does not matter. That call throws if a column is absent. An ordinal outside the enum's
        // range makes values()[n] throw an ArrayIndexOutOfBoundsException.
        StatusConfig template = new StatusConfig(
            cursor.getInt(cursor.getColumnIndexOrThrow("rowid")),
            CursorUtils.getString(cursor, "name", "cursor.getString(cursor.…w(TEMPLATES_COLUMN_NAME))"),
            CursorUtils.getString(cursor, "spoiler_text", "cursor.getString(cursor.…TES_COLUMN_SPOILER_TEXT))"),
            cursor.getInt(cursor.getColumnIndexOrThrow("spoiler_enabled")) == 1,
            CursorUtils.getString(cursor, "text", "cursor.getString(cursor.…w(TEMPLATES_COLUMN_TEXT))"),
            cursor.getInt(cursor.getColumnIndexOrThrow("sensitive_media")) == 1,
            Visibility.values()[cursor.getInt(cursor.getColumnIndexOrThrow("visibility"))],
            Threading.values()[cursor.getInt(cursor.getColumnIndexOrThrow("threading"))],
            cursor.getInt(cursor.getColumnIndexOrThrow("date")) == 1,
            CursorUtils.getString(cursor, "date_format", "cursor.getString(cursor.…ATES_COLUMN_DATE_FORMAT))"),
            cursor.getInt(cursor.getColumnIndexOrThrow("location")) == 1,
            CursorUtils.getString(cursor, "location_format", "cursor.getString(cursor.…_COLUMN_LOCATION_FORMAT))"));
        templates.add(template);
      } while (cursor.moveToNext());
    }
    // The cursor is closed before the database that owns it.
    cursor.close();
    db.close();
    return templates;
  }

  /**
   * Looks up one template by rowid and returns null when no row has that id.
   */
  public final StatusConfig getTemplate(int id) {
    StatusConfig template = null;
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.query(
        "templates",
        new String[] {
            "rowid",
            "name",
            "spoiler_text",
            "spoiler_enabled",
            "text",
            "sensitive_media",
            "visibility",
            "threading",
            "date",
            "date_format",
            "location",
            "location_format"
        },
        "rowid=?",
        new String[] {String.valueOf(id)},
        null,
        null,
        null);
    if (cursor.moveToFirst()) {
      template = new StatusConfig(
          cursor.getInt(cursor.getColumnIndexOrThrow("rowid")),
          CursorUtils.getString(cursor, "name", "cursor.getString(cursor.…w(TEMPLATES_COLUMN_NAME))"),
          CursorUtils.getString(cursor, "spoiler_text", "cursor.getString(cursor.…TES_COLUMN_SPOILER_TEXT))"),
          cursor.getInt(cursor.getColumnIndexOrThrow("spoiler_enabled")) == 1,
          CursorUtils.getString(cursor, "text", "cursor.getString(cursor.…w(TEMPLATES_COLUMN_TEXT))"),
          cursor.getInt(cursor.getColumnIndexOrThrow("sensitive_media")) == 1,
          Visibility.values()[cursor.getInt(cursor.getColumnIndexOrThrow("visibility"))],
          Threading.values()[cursor.getInt(cursor.getColumnIndexOrThrow("threading"))],
          cursor.getInt(cursor.getColumnIndexOrThrow("date")) == 1,
          CursorUtils.getString(cursor, "date_format", "cursor.getString(cursor.…ATES_COLUMN_DATE_FORMAT))"),
          cursor.getInt(cursor.getColumnIndexOrThrow("location")) == 1,
          CursorUtils.getString(cursor, "location_format", "cursor.getString(cursor.…_COLUMN_LOCATION_FORMAT))"));
    }
    cursor.close();
    db.close();
    return template;
  }

  /**
   * Overwrites every column of the queue row whose rowid equals queueItem.id. If no row has that
   * id, nothing changes and no error is raised.
   */
  public final void updateQueueItem(QueueItem queueItem) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("instance", queueItem.instance);
    values.put("token", queueItem.token);
    values.put("photo_path", queueItem.photoPath);
    values.put("spoiler_text", queueItem.spoilerText);
    values.put("spoiler_enabled", queueItem.spoilerEnabled);
    values.put("text", queueItem.text);
    values.put("sensitive_media", queueItem.sensitiveMedia);
    values.put("visibility", queueItem.visibility.ordinal());
    values.put("threading", queueItem.threading.ordinal());
    values.put("date", queueItem.date ? 1 : 0);
    values.put("date_format", queueItem.dateFormat);
    values.put("location", queueItem.location ? 1 : 0);
    values.put("location_format", queueItem.locationFormat);
    values.put("account_id", queueItem.accountId);
    values.put("template_id", queueItem.templateId);
    // The state is stored as a QueueState ordinal, and getQueueItem maps it back with
    // QueueState.values().
    values.put("state", queueItem.state.ordinal());
    values.put("media_id", queueItem.mediaId);
    values.put("media_url", queueItem.mediaUrl);
    values.put("status_id", queueItem.statusId);
    values.put("status_url", queueItem.statusUrl);
    values.put("error", queueItem.error);
    // The id is bound as a string argument to the rowid=? selection instead of being joined into
    // the SQL text.
    db.update("queue", values, "rowid=?", new String[] {String.valueOf(queueItem.id)});
    db.close();
  }

  /**
   * Returns the queue row with the given rowid as a QueueItem, or null when no such row exists.
   * The rowid is read with getLong, which matches the long id.
   */
  public final QueueItem getQueueItem(long id) {
    QueueItem queueItem = null;
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = db.query(
        "queue",
        new String[] {
            "rowid",
            "instance",
            "token",
            "photo_path",
            "spoiler_text",
            "spoiler_enabled",
            "text",
            "sensitive_media",
            "visibility",
            "threading",
            "date",
            "date_format",
            "location",
            "location_format",
            "account_id",
            "template_id",
            "state",
            "media_id",
            "media_url",
            "status_id",
            "status_url",
            "error"
        },
        "rowid=?",
        new String[] {String.valueOf(id)},
        null,
        null,
        null);
    if (cursor.moveToFirst()) {
      queueItem = new QueueItem(
          cursor.getLong(cursor.getColumnIndexOrThrow("rowid")),
          CursorUtils.getString(cursor, "instance", "cursor.getString(cursor.…w(QUEUE_COLUMN_INSTANCE))"),
          CursorUtils.getString(cursor, "token", "cursor.getString(cursor.…hrow(QUEUE_COLUMN_TOKEN))"),
          CursorUtils.getString(cursor, "photo_path", "cursor.getString(cursor.…QUEUE_COLUMN_PHOTO_PATH))"),
          CursorUtils.getString(cursor, "spoiler_text", "cursor.getString(cursor.…EUE_COLUMN_SPOILER_TEXT))"),
          cursor.getInt(cursor.getColumnIndexOrThrow("spoiler_enabled")) == 1,
          CursorUtils.getString(cursor, "text", "cursor.getString(cursor.…Throw(QUEUE_COLUMN_TEXT))"),
          cursor.getInt(cursor.getColumnIndexOrThrow("sensitive_media")) == 1,
          Visibility.values()[cursor.getInt(cursor.getColumnIndexOrThrow("visibility"))],
          Threading.values()[cursor.getInt(cursor.getColumnIndexOrThrow("threading"))],
          cursor.getInt(cursor.getColumnIndexOrThrow("date")) == 1,
          CursorUtils.getString(cursor, "date_format", "cursor.getString(cursor.…UEUE_COLUMN_DATE_FORMAT))"),
          cursor.getInt(cursor.getColumnIndexOrThrow("location")) == 1,
          CursorUtils.getString(cursor, "location_format", "cursor.getString(cursor.…_COLUMN_LOCATION_FORMAT))"),
          cursor.getInt(cursor.getColumnIndexOrThrow("account_id")),
          cursor.getInt(cursor.getColumnIndexOrThrow("template_id")),
          QueueState.values()[cursor.getInt(cursor.getColumnIndexOrThrow("state"))],
          cursor.getString(cursor.getColumnIndexOrThrow("media_id")),
          cursor.getString(cursor.getColumnIndexOrThrow("media_url")),
          cursor.getString(cursor.getColumnIndexOrThrow("status_id")),
          cursor.getString(cursor.getColumnIndexOrThrow("status_url")),
          cursor.getString(cursor.getColumnIndexOrThrow("error")));
    }
    cursor.close();
    db.close();
    return queueItem;
  }

  /**
   * Records the last posted status for one account and template pair.
   */
  public final void saveThreadingStatus(
      int accountId,
      int templateId,
      String statusId,
      String statusDate
  ) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("accountId", accountId);
    values.put("templateId", templateId);
    values.put("last_status_id", statusId);
    values.put("last_status_date", statusDate);
    // CONFLICT_REPLACE keeps one row per key. Saving (1, 2, "a", ...) and then (1, 2, "b", ...)
    // leaves a single row whose last_status_id is "b".
    db.insertWithOnConflict("threading", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    db.close();
  }

  /**
   * Returns all accounts ordered by rowid. Because a replacing insertAccount gives the row a new
   * rowid, a re-saved account appears last. The list is empty when there are no accounts.
   */
  public final List<Account> getAccounts() {
    SQLiteDatabase db = getReadableDatabase();
    List<Account> accounts = new ArrayList<>();
    Cursor cursor = db.query(
        "accounts",
        new String[] {
            "rowid",
            "instance",
            "username",
            "url",
            "token",
            "display_name",
            "avatar_url"
        },
        null,
        null,
        null,
        null,
        "rowid");
    if (cursor.moveToFirst()) {
      do {
        // The constructor takes its values in a different order from the projection: rowid,
        // instance, token, username, display_name, avatar_url, url. Each value is fetched by
        // column name, so this mismatch in order is harmless.
        Account account = new Account(
            cursor.getInt(cursor.getColumnIndexOrThrow("rowid")),
            CursorUtils.getString(cursor, "instance", "cursor.getString(cursor.…CCOUNTS_COLUMN_INSTANCE))"),
            CursorUtils.getString(cursor, "token", "cursor.getString(cursor.…w(ACCOUNTS_COLUMN_TOKEN))"),
            CursorUtils.getString(cursor, "username", "cursor.getString(cursor.…CCOUNTS_COLUMN_USERNAME))"),
            CursorUtils.getString(cursor, "display_name", "cursor.getString(cursor.…NTS_COLUMN_DISPLAY_NAME))"),
            CursorUtils.getString(cursor, "avatar_url", "cursor.getString(cursor.…OUNTS_COLUMN_AVATAR_URL))"),
            CursorUtils.getString(cursor, "url", "cursor.getString(cursor.…CCOUNTS_COLUMN_USER_URL))"));
        accounts.add(account);
      } while (cursor.moveToNext());
    }
    cursor.close();
    db.close();
    return accounts;
  }
}
