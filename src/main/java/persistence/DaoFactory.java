/*
 * Creates the four data-access objects that share one database handle and one set of row helpers.
 * invoke picks the DAO class by index. All reads go through rows(), which queries a table in id
 * order and maps each cursor row with one of the static mappers. observe() wraps rows() in
 * LiveData that the invalidation tracker refreshes, and writes go through insert() and delete()
 * inside transactions. Enums are stored as ordinals and booleans as 1 or 0, and the mappers turn
 * them back.
 */
package persistence;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.model.Account;
import app.database.model.QueueEnums.QueueState;
import app.database.model.QueueEnums.Threading;
import app.database.model.QueueEnums.Visibility;
import app.database.model.QueueItem;

import com.selravo.lineage.database.FPLData_Impl;

import data.SettingRecord;
import data.ThreadRecord;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.SyncMode;

/** Makes FPLData's DAOs: 0 EntryDao, 1 SettingDao, 2 ThreadDao, 3 QueueDao. */
public final class DaoFactory implements Function0<Object> {
	public final FPLData_Impl db;
	public final int index;

	public DaoFactory(FPLData_Impl db, int index) {
		this.db = db;
		this.index = index;
	}

	@Override
	public Object invoke() {
		// Any index other than 0, 1 or 2 gives the queue DAO.
		switch (index) {
			case 0:
				return new Entries();
			case 1:
				return new Settings();
			case 2:
				return new Threads();
			default:
				return new Queue();
		}
	}

	/**
	 * Inserts a row of OpenHelper's table number table, values in its column order after id; id 0
	 * gets a new id, an existing id replaces that row. Runs in a transaction, so the invalidation tracker sees it.
	 */
	long insert(int table, long id, Object... values) {
		String[] columns = OpenHelper.names(table);
		Object[] args = new Object[columns.length];
		// The SQL gets 1 + values.length placeholders against columns.length columns, so values
		// must hold exactly one entry fewer than the table's column list, in that list's order.
		args[0] = id == 0 ? null : id;
		System.arraycopy(values, 0, args, 1, values.length);
		// For example, Threads passes four values, which yields "VALUES (?, ?, ?, ?, ?)", so the
		// threads column list must name five columns, id first.
		String sql = "INSERT OR REPLACE INTO " + OpenHelper.TABLES[table] + " (" + TextUtils.join(", ", columns)
				+ ") VALUES (?" + TextUtils.join("", java.util.Collections.nCopies(values.length, ", ?")) + ")";
		return db.runInTransaction(() -> {
			SupportSQLiteStatement statement = db.compileStatement(sql);
			// SimpleSQLiteQuery.bind binds a Boolean as 1 or 0 and a null as NULL, which is what
			// flag() and real() expect when reading back.
			SimpleSQLiteQuery.bind(statement, args);
			// executeInsert returns the row id, which callers such as StatusFragment keep as the
			// record's id.
			return statement.executeInsert();
		});
	}

	void delete(String table, long id) {
		// Deleting an id that has no row changes nothing.
		db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().delete(table, "id = ?", new Object[] {id}));
	}

	/** The table's rows in id order; only the row with this id when id is not null. */
	<T> List<T> rows(String table, Long id, Function1<Cursor, T> row) {
		List<T> rows = new ArrayList<>();
		// The id is bound as an argument, while the table name is concatenated into the SQL; the
		// callers here pass only literal table names.
		try (Cursor c = db.query("SELECT * FROM " + table + (id == null ? "" : " WHERE id = ?") + " ORDER BY id",
				id == null ? new Object[0] : new Object[] {id})) {
			// The cursor starts before the first row, so each row is visited once.
			// Try-with-resources closes the cursor even when a mapper throws.
			while (c.moveToNext()) {
				rows.add(row.invoke(c));
			}
		}
		return rows;
	}

	static <T> T first(List<T> rows) {
		// Returns null for an empty list, so getById gives null for an unknown id.
		return rows.isEmpty() ? null : rows.get(0);
	}

	<T> LiveData<List<T>> observe(String table, Function1<Cursor, T> row) {
		// The false flag marks the query as running outside a transaction. While observed, the
		// LiveData re-runs the unfiltered rows() after each change to this table.
		return db.getInvalidationTracker().createLiveData(new String[] {table}, false, () -> rows(table, null, row));
	}

	static String text(Cursor c, String column) {
		return c.getString(c.getColumnIndexOrThrow(column));
	}

	static int number(Cursor c, String column) {
		return c.getInt(c.getColumnIndexOrThrow(column));
	}

	static boolean flag(Cursor c, String column) {
		// Only a stored 1 reads as true, and any other number reads as false.
		return number(c, column) == 1;
	}

	static Account account(Cursor c) {
		return new Account(number(c, "id"), text(c, "instance"), text(c, "token"), text(c, "username"),
				text(c, "display_name"), text(c, "avatar_url"), text(c, "url"));
	}

	static SettingRecord setting(Cursor c) {
		SettingRecord s = new SettingRecord();
		s.id = number(c, "id");
		s.name = text(c, "name");
		s.title = text(c, "spoiler_text");
		s.titleEnabled = flag(c, "spoiler_enabled");
		s.displayName = text(c, "text");
		s.displayNameEnabled = flag(c, "text_enabled");
		s.optionEnabled = flag(c, "sensitive_media");
		// A stored number past the end of values() throws ArrayIndexOutOfBoundsException here.
		s.account = SyncMode.values()[number(c, "visibility")];
		s.threading = Threading.values()[number(c, "threading")];
		s.date = flag(c, "date");
		s.dateFormat = text(c, "date_format");
		s.location = flag(c, "location");
		s.locationFormat = text(c, "location_format");
		return s;
	}

	static ThreadRecord thread(Cursor c) {
		ThreadRecord t = new ThreadRecord();
		t.id = number(c, "id");
		t.accountId = number(c, "account_id");
		t.templateId = number(c, "template_id");
		t.lastStatusId = text(c, "last_status_id");
		t.lastStatusDate = text(c, "last_status_date");
		return t;
	}

	static Double real(Cursor c, String column) {
		int i = c.getColumnIndexOrThrow(column);
		// Without the isNull check a NULL column could not be told apart from a stored value, so
		// an unset coordinate stays null.
		return c.isNull(i) ? null : c.getDouble(i);
	}

	static QueueItem queueItem(Cursor c) {
		// The queue id is read with getLong, while the other tables' ids go through number() as
		// int.
		QueueItem q = new QueueItem(c.getLong(c.getColumnIndexOrThrow("id")), text(c, "instance"), text(c, "token"),
				text(c, "photo_path"), text(c, "spoiler_text"), flag(c, "spoiler_enabled"), text(c, "text"),
				flag(c, "sensitive_media"), Visibility.values()[number(c, "visibility")],
				Threading.values()[number(c, "threading")], flag(c, "date"), text(c, "date_format"),
				flag(c, "location"), text(c, "location_format"), number(c, "account_id"),
				number(c, "template_id"), QueueState.values()[number(c, "state")], text(c, "media_id"),
				text(c, "media_url"), text(c, "status_id"), text(c, "status_url"), text(c, "error"));
		// These three are set after construction because the constructor does not take them.
		q.description = text(c, "description");
		q.latitude = real(c, "latitude");
		q.longitude = real(c, "longitude");
		return q;
	}

	final class Entries implements EntryDao {
		@Override
		public List<Account> all() {
			return rows("accounts", null, DaoFactory::account);
		}

		@Override
		public Account getById(long id) {
			return first(rows("accounts", id, DaoFactory::account));
		}

		@Override
		public long insert(Account a) {
			// The order here (username before token, url before displayName) differs from
			// account()'s constructor order. It must follow the table's column order, since
			// account() reads columns by name.
			return DaoFactory.this.insert(0, a.id, a.instance, a.username, a.token, a.url, a.displayName, a.avatarUrl);
		}
	}

	final class Settings implements SettingDao {
		@Override
		public List<SettingRecord> all() {
			return rows("templates", null, DaoFactory::setting);
		}

		@Override
		public SettingRecord getById(long id) {
			return first(rows("templates", id, DaoFactory::setting));
		}

		@Override
		public long insert(SettingRecord s) {
			// ordinal() is called on both enums, so a record can be inserted only when account and
			// threading are set.
			return DaoFactory.this.insert(1, s.id, s.name, s.title, s.titleEnabled, s.displayName,
					s.displayNameEnabled, s.optionEnabled, s.account.ordinal(), s.threading.ordinal(), s.date,
					s.dateFormat, s.location, s.locationFormat);
		}
	}

	final class Threads implements ThreadDao {
		@Override
		public LiveData<List<ThreadRecord>> observeAll() {
			return observe("threads", DaoFactory::thread);
		}

		@Override
		public long insert(ThreadRecord t) {
			return DaoFactory.this.insert(2, t.id, t.accountId, t.templateId, t.lastStatusId, t.lastStatusDate);
		}

		@Override
		public void delete(ThreadRecord t) {
			DaoFactory.this.delete("threads", t.id);
		}
	}

	final class Queue implements QueueDao {
		@Override
		public LiveData<List<QueueItem>> observeAll() {
			return observe("queue", DaoFactory::queueItem);
		}

		@Override
		public long insert(QueueItem q) {
			// Null latitude and longitude are bound as NULL, which real() turns back into null.
			return DaoFactory.this.insert(3, q.id, q.instance, q.token, q.photoPath, q.spoilerText, q.spoilerEnabled,
					q.text, q.sensitiveMedia, q.visibility.ordinal(), q.threading.ordinal(), q.date, q.dateFormat,
					q.location, q.locationFormat, q.accountId, q.templateId, q.state.ordinal(), q.mediaId,
					q.mediaUrl, q.statusId, q.statusUrl, q.error, q.description, q.latitude, q.longitude);
		}

		@Override
		public void delete(QueueItem q) {
			DaoFactory.this.delete("queue", q.id);
		}
	}
}
