package persistence;

import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One step of FPLData's schema: 0 (1->2) and 1 (2->3) are DatabaseHelper.onUpgrade's two blocks;
 * 2 to 4 bring DatabaseHelper's version-3 tables to OpenHelper's layout, ids taken from rowid.
 */
public final class Migration extends androidx.room.migration.Migration {
	public final int step;

	public Migration(int from, int to, int step) {
		super(from, to);
		this.step = step;
	}

	@Override
	public void migrate(SupportSQLiteDatabase db) {
		switch (step) {
			case 0:
				run(db, "ALTER TABLE queue RENAME COLUMN image_path TO photo_path",
						"ALTER TABLE queue RENAME COLUMN content TO text");
				add(db, "queue", "instance TEXT", "token TEXT", "date INT", "date_format TEXT", "location INT",
						"location_format TEXT", "media_id TEXT", "media_url TEXT", "status_id TEXT", "status_url TEXT");
				break;
			case 1:
				add(db, "templates", "spoiler_text TEXT DEFAULT ''", "spoiler_enabled INT", "sensitive_media INT");
				add(db, "queue", "spoiler_text TEXT DEFAULT ''", "spoiler_enabled INT", "sensitive_media INT");
				break;
			case 2:
				move(db, 0, "accounts");
				break;
			case 3:
				// Templates before this step always posted their text: text_enabled starts on.
				move(db, 1, "templates", "text_enabled", "1");
				move(db, 3, "queue", "description", "NULL", "latitude", "NULL", "longitude", "NULL");
				break;
			default:
				move(db, 2, "threading", "account_id", "accountId", "template_id", "templateId");
		}
	}

	private static void run(SupportSQLiteDatabase db, String... statements) {
		for (String sql : statements) {
			db.execSQL(sql);
		}
	}

	private static void add(SupportSQLiteDatabase db, String table, String... columns) {
		for (String column : columns) {
			db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
		}
	}

	/**
	 * Copies table from into OpenHelper's table number table (ids from rowid, each other column from
	 * the one of the same name, or as renames pairs say) and drops from.
	 */
	private static void move(SupportSQLiteDatabase db, int table, String from, String... renames) {
		String name = OpenHelper.TABLES[table];
		String columns = TextUtils.join(", ", OpenHelper.names(table)).substring("id, ".length());
		String source = columns;
		for (int i = 0; i < renames.length; i += 2) {
			source = source.replace(renames[i], renames[i + 1]);
		}
		run(db, OpenHelper.create(table, name + "_new"),
				"INSERT INTO " + name + "_new (id, " + columns + ") SELECT rowid, " + source + " FROM " + from,
				"DROP TABLE " + from,
				"ALTER TABLE " + name + "_new RENAME TO " + name);
	}
}
