/*
 * Keeps FPLData's table layouts as column-definition strings and builds from them both the CREATE
 * TABLE statements and the column-name lists that Migration.move and schema validation use. TABLES
 * and COLUMNS are parallel arrays indexed by table number, so a table's name and layout must sit
 * at the same index in both. createAllTables creates every table from COLUMNS, onValidateSchema
 * checks each table against the names derived from the same strings, and onOpen passes the
 * connection to the database's tracker.
 */
package persistence;

import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.selravo.lineage.database.FPLData_Impl;

import java.util.Arrays;
import java.util.Set;

/** FPLData's schema (version 6): creates and validates its four tables. */
public final class OpenHelper extends F0.g {
	/**
	 * Tables are addressed by index here and in Migration.move: 0 accounts, 1 templates, 2
	 * threads, 3 queue.
	 */
	static final String[] TABLES = {"accounts", "templates", "threads", "queue"};
	/**
	 * Every layout starts with this, so names(i)[0] is always "id"; Migration.move strips the
	 * leading "id, " on that basis.
	 */
	static final String ID = "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ";
	/**
	 * Each entry is "name TYPE" pairs joined by ", "; names() splits on exactly that, so a single
	 * definition must not itself contain ", ".
	 */
	static final String[] COLUMNS = {
		ID + "instance TEXT, username TEXT, token TEXT, url TEXT, display_name TEXT, avatar_url TEXT",
		ID + "name TEXT, spoiler_text TEXT, spoiler_enabled INTEGER, text TEXT, text_enabled INTEGER, "
			+ "sensitive_media INTEGER, visibility INTEGER, threading INTEGER, date INTEGER, date_format TEXT, "
			+ "location INTEGER, location_format TEXT",
		ID + "account_id INTEGER, template_id INTEGER, last_status_id TEXT, last_status_date TEXT",
		ID + "instance TEXT, token TEXT, photo_path TEXT, spoiler_text TEXT, spoiler_enabled INTEGER, text TEXT, "
			+ "sensitive_media INTEGER, visibility INTEGER, threading INTEGER, date INTEGER, date_format TEXT, "
			+ "location INTEGER, location_format TEXT, account_id INTEGER, template_id INTEGER, state INTEGER, "
			+ "media_id TEXT, media_url TEXT, status_id TEXT, status_url TEXT, error TEXT, description TEXT, latitude REAL, "
			+ "longitude REAL"};
	static final String HASH = "lineage-data-6";

	private final FPLData_Impl db;

	public OpenHelper(FPLData_Impl db) {
		super(6, HASH, HASH);
		this.db = db;
	}

	/** The column names of table number table, id first. */
	static String[] names(int table) {
		String[] names = COLUMNS[table].split(", ");
		for (int i = 0; i < names.length; i++) {
			// Keeps the text before the first space, e.g. "instance TEXT" becomes "instance" and
			// the id definition becomes "id".
			names[i] = names[i].substring(0, names[i].indexOf(' '));
		}
		return names;
	}

	/** CREATE TABLE for table number table under the given name. */
	static String create(int table, String name) {
		// IF NOT EXISTS leaves an existing table untouched, and the backticks let Migration use a
		// name such as "queue_new".
		return "CREATE TABLE IF NOT EXISTS `" + name + "` (" + COLUMNS[table] + ")";
	}

	@Override
	public void createAllTables(SQLiteConnection connection) {
		for (int i = 0; i < TABLES.length; i++) {
			SQLite.execSQL(connection, create(i, TABLES[i]));
		}
	}

	@Override
	public void dropAllTables(SQLiteConnection connection) {
		for (String table : TABLES) {
			SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
		}
	}

	@Override
	public void onCreate(SQLiteConnection connection) {
	}

	@Override
	public void onOpen(SQLiteConnection connection) {
		db.initTracker(connection);
	}

	@Override
	public void onPreMigrate(SQLiteConnection connection) {
	}

	@Override
	public void onPostMigrate(SQLiteConnection connection) {
	}

	/** Every table must hold every column of the layout above. */
	@Override
	public ValidationResult onValidateSchema(SQLiteConnection connection) {
		for (int i = 0; i < TABLES.length; i++) {
			Set<String> found = TableInfo.read(connection, TABLES[i]).columns.keySet();
			// Extra columns pass; only a missing one fails, and the message shows the expected
			// layout next to the columns found.
			if (!found.containsAll(Arrays.asList(names(i)))) {
				return new ValidationResult(false, TABLES[i] + "(" + COLUMNS[i] + "), found " + found);
			}
		}
		return new ValidationResult(true, null);
	}
}
