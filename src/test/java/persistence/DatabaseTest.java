/*
 * Robolectric tests of the app's Room database. The first writes and reads rows through each DAO
 * of the database the application holds. The second builds version-1 SQLite tables by hand, then
 * checks their rows after AppInitializer opens the file; it also checks a template written through
 * DatabaseHelper. The await helper keeps a LiveData active with an empty observer and polls,
 * idling the main looper, until the list reaches the wanted size.
 */
package persistence;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import app.AppInitializer;
import app.database.DatabaseHelper;
import app.database.model.*;
import app.database.model.QueueEnums.*;
import com.selravo.lineage.FPLApplication;
import com.selravo.lineage.database.FPLData;
import data.*;
import java.util.List;
import model.SyncMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	private final FPLApplication app = (FPLApplication) RuntimeEnvironment.getApplication();

	/**
	 * Polls up to 300 times, 10 ms apart, so for about 3 seconds, because Room fills LiveData on
	 * another thread and posts it to the main looper, which must be idled. The assertion fails if
	 * the size still differs afterwards.
	 */
	private static <T> List<T> await(LiveData<List<T>> data, int n) throws InterruptedException {
		data.observeForever(v -> { });
		for (int i = 0; i < 300 && (data.getValue() == null || data.getValue().size() != n); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(n, data.getValue().size());
		return data.getValue();
	}

	@Test
	public void daosWriteAndReadRows() throws Exception {
		FPLData db = (FPLData) app.lazySecond$delegate.getValue();
		// Inserted with id 0, the first account is expected to get key 1; an account given 5 keeps
		// it.
		assertEquals(1, db.accountDao().insert(new Account(0, "https://a.example", "t", "ann", "Ann", null, null)));
		assertEquals(5, db.accountDao().insert(new Account(5, "b.example", "t", "bob", "Bob", null, null)));
		assertEquals("bob", db.accountDao().getById(5).username);
		assertEquals("ann", db.accountDao().all().get(0).username);
		// An absent id gives null rather than throwing.
		assertNull(db.accountDao().getById(9));

		SettingRecord s = new SettingRecord();
		s.displayName = "hi";
		s.displayNameEnabled = true;
		s.account = SyncMode.DIRECT;
		s.threading = Threading.DAILY;
		// insert returns the new row id, used here to read the row back and check the text, flag
		// and enum columns.
		s = db.templateDao().getById(db.templateDao().insert(s));
		assertTrue("hi".equals(s.displayName) && s.displayNameEnabled && s.account == SyncMode.DIRECT);

		ThreadRecord t = new ThreadRecord();
		t.accountId = 5;
		db.threadDao().insert(t);
		// Deletion is seen as the same LiveData falling back to zero rows.
		LiveData<List<ThreadRecord>> threads = db.threadDao().observeAll();
		assertEquals(5, await(threads, 1).get(0).accountId);
		db.threadDao().delete(threads.getValue().get(0));
		await(threads, 0);

		LiveData<List<QueueItem>> queue = db.queueDao().observeAll();
		// Awaiting zero first makes the observer active and the empty list arrive before the
		// insert.
		await(queue, 0);
		db.queueDao().insert(new QueueItem(0, "i", "t", "/p.jpg", "", false, "x", true, Visibility.PRIVATE,
				Threading.NONE, false, null, false, null, 1, 1, QueueState.ENQUEUED, null, null, null, null, null));
		assertSame(Visibility.PRIVATE, await(queue, 1).get(0).visibility);
	}

	@Test
	public void oldDatabasesOpenWithTheirRows() throws Exception {
		// Builds the old column layouts with one row in each table, so AppInitializer must carry
		// each row into the current schema.
		SQLiteDatabase old = app.openOrCreateDatabase("data.sqlite", 0, null);
		for (String sql : new String[] {
			"CREATE TABLE accounts(instance TEXT, username TEXT, token TEXT, url TEXT, display_name TEXT,"
				+ " avatar_url TEXT)",
			"CREATE TABLE templates(name TEXT, text TEXT, visibility INT, threading INT, date INT,"
				+ " date_format TEXT, location INT, location_format TEXT)",
			"CREATE TABLE threading(accountId TEXT, templateId TEXT, last_status_id TEXT, last_status_date TEXT)",
			"CREATE TABLE queue(image_path TEXT, content TEXT, visibility INT, threading INT,"
				+ " account_id INT, template_id INT, state INT, error TEXT)",
			"INSERT INTO accounts VALUES ('i', 'ann', 't', 'u', 'Ann', 'a')",
			"INSERT INTO templates VALUES ('n', 'hello', 2, 1, 0, null, 0, null)",
			"INSERT INTO threading VALUES ('1', '1', 's', 'd')",
			"INSERT INTO queue VALUES ('/p.jpg', 'hi', 0, 0, 1, 1, 0, null)"}) {
			old.execSQL(sql);
		}
		// Version 1 marks the old schema; closing releases the file before Room opens it.
		old.setVersion(1);
		old.close();
		FPLData db = (FPLData) new AppInitializer(app, 1).invoke();
		// The template's text becomes displayName with its flag set and an empty title, and
		// visibility 2 reads as PRIVATE.
		assertEquals("Ann", db.accountDao().getById(1).displayName);
		SettingRecord s = db.templateDao().all().get(0);
		assertTrue("hello".equals(s.displayName) && s.displayNameEnabled && "".equals(s.title)
				&& s.account == SyncMode.PRIVATE);
		// The old text templateId '1' is expected back as the int 1.
		assertEquals(1, await(db.threadDao().observeAll(), 1).get(0).templateId);
		assertEquals("hi", await(db.queueDao().observeAll(), 1).get(0).text);
		db.close();

		// With data.sqlite deleted, the template goes through DatabaseHelper, and reopening must
		// give it id 1 with title, flag, date and date format kept.
		app.deleteDatabase("data.sqlite");
		new DatabaseHelper(app).insertTemplate(new StatusConfig(0, "n", "cw", true, "x", false, Visibility.UNLISTED,
				Threading.NONE, true, "yyyy", false, null), id -> kotlin.Unit.INSTANCE);
		db = (FPLData) new AppInitializer(app, 1).invoke();
		s = db.templateDao().getById(1);
		assertTrue("cw".equals(s.title) && s.titleEnabled && s.date && "yyyy".equals(s.dateFormat));
	}
}
