/*
 * Robolectric tests for DatabaseHelper: inserting and listing accounts, storing and reading
 * templates, updating queue rows and threading status, and upgrading version-1 and version-2
 * files. The collect callback records every id the helper reports, so each test can check which
 * inserts reached the database and in what order.
 */
package app.database;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.model.Account;
import app.database.model.QueueEnums.QueueState;
import app.database.model.QueueEnums.Threading;
import app.database.model.QueueEnums.Visibility;
import app.database.model.QueueItem;
import app.database.model.StatusConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
	/**
	 * JUnit builds a new instance per test method, so ids starts empty in each test.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final DatabaseHelper helper = new DatabaseHelper(context);
	private final List<Integer> ids = new ArrayList<>();
	/**
	 * Passed to the helper's inserts; records each reported id.
	 */
	private final Function1<Integer, Unit> collect = id -> {
		ids.add(id);
		return Unit.INSTANCE;
	};

	/**
	 * Fixed values apart from the name; the read-back checks rely on spoilerEnabled and date being
	 * true here.
	 */
	private static StatusConfig config(String name) {
		return new StatusConfig(0, name, "cw", true, "hello", false, Visibility.UNLISTED, Threading.DAILY,
				true, "yyyy", false, "");
	}

	@Test
	public void accountsAreInsertedReplacedAndListed() {
		helper.insertAccount(new Account(0, "https://a.example", "t1", "ann", "Ann", "", ""), collect);
		helper.insertAccount(new Account(0, "https://b.example", "t2", "bob", "", "", ""), collect);
		// Same instance and username as the first account: this insert replaces that row yet still
		// reports a new id, 3.
		helper.insertAccount(new Account(0, "https://a.example", "t3", "ann", "Ann B", "", ""), collect);
		assertEquals(List.of(1, 2, 3), ids);
		List<Account> accounts = helper.getAccounts();
		// Two rows remain, the replaced one listed second with id 3, the new token, and a host
		// taken from the instance URL without its scheme.
		assertEquals(2, accounts.size());
		assertEquals("bob", accounts.get(0).username);
		assertEquals(3, accounts.get(1).id);
		assertEquals("t3", accounts.get(1).token);
		assertEquals("a.example", accounts.get(1).host);
	}

	@Test
	public void templatesAreStoredReadAndFailuresCallNothing() {
		helper.insertTemplate(config("first"), collect);
		assertEquals(List.of(1), ids);
		StatusConfig read = helper.getTemplate(1);
		assertEquals("first", read.name);
		assertTrue(read.spoilerEnabled);
		assertEquals(Threading.DAILY, read.threading);
		assertEquals(Visibility.UNLISTED, read.visibility);
		assertTrue(read.date);
		// An id that was never inserted reads as null rather than throwing.
		assertNull(helper.getTemplate(7));
		assertEquals(1, helper.getTemplates().size());

		// With the table dropped the insert fails and the callback must not run, so ids stays [1].
		helper.getWritableDatabase().execSQL("DROP TABLE templates");
		helper.insertTemplate(config("lost"), collect);
		assertEquals(List.of(1), ids);
	}

	@Test
	public void queueItemIsUpdatedInPlaceAndThreadingKeepsOneRowPerPair() {
		// A minimal raw row gets id 1 for the update to target.
		helper.getWritableDatabase().execSQL("INSERT INTO queue(photo_path, state) VALUES ('x', 0)");
		// updateQueueItem finds the row by the item's id 1 and overwrites its columns with these
		// values.
		helper.updateQueueItem(new QueueItem(1, "https://a.example", "t", "/p.jpg", "", false, "text", true,
				Visibility.DIRECT, Threading.ALWAYS, false, "", true, "geo", 3, 4, QueueState.POSTED, "m", null,
				"s", null, null));
		QueueItem item = helper.getQueueItem(1);
		assertEquals("/p.jpg", item.photoPath);
		assertEquals(QueueState.POSTED, item.state);
		assertEquals(4, item.templateId);
		assertNull(item.mediaUrl);
		assertNull(helper.getQueueItem(2));

		// The pair (1, 2) is saved twice and keeps one row holding "11"; (1, 3) adds a second row,
		// for a count of 2, and ordering by templateId puts (1, 2) first.
		helper.saveThreadingStatus(1, 2, "10", "today");
		helper.saveThreadingStatus(1, 2, "11", "tomorrow");
		helper.saveThreadingStatus(1, 3, "12", "today");
		try (Cursor c = helper.getReadableDatabase().rawQuery(
				"SELECT last_status_id FROM threading ORDER BY templateId", null)) {
			assertEquals(2, c.getCount());
			c.moveToFirst();
			assertEquals("11", c.getString(0));
		}
	}

	@Test
	public void upgradeFromVersionsOneAndTwoKeepsRows() {
		// Builds each old layout by hand, stamps its version and closes it, so the next
		// DatabaseHelper open upgrades from that version.
		for (int version = 1; version <= 2; version++) {
			context.deleteDatabase("data.sqlite");
			SQLiteDatabase db = context.openOrCreateDatabase("data.sqlite", 0, null);
			db.execSQL("CREATE TABLE accounts(instance TEXT, username TEXT, token TEXT, url TEXT, display_name TEXT,"
					+ " avatar_url TEXT, PRIMARY KEY(instance, username))");
			db.execSQL("CREATE TABLE templates(name TEXT, text TEXT, visibility INT, threading INT, date INT,"
					+ " date_format TEXT, location INT, location_format TEXT)");
			db.execSQL("CREATE TABLE threading(accountId TEXT, templateId TEXT, last_status_id TEXT,"
					+ " last_status_date TEXT, PRIMARY KEY(accountId, templateId))");
			// The version-1 queue has image_path and content, which the upgrade must rename to
			// photo_path and text.
			db.execSQL(version == 1
					? "CREATE TABLE queue(image_path TEXT, content TEXT, visibility INT, threading INT,"
					+ " account_id INT, template_id INT, state INT, error TEXT)"
					: "CREATE TABLE queue(instance TEXT, token TEXT, photo_path TEXT, text TEXT, visibility INT,"
					+ " threading INT, date INT, date_format TEXT, location INT, location_format TEXT,"
					+ " account_id INT, template_id INT, state INT, media_id TEXT, media_url TEXT,"
					+ " status_id TEXT, status_url TEXT, error TEXT)");
			db.execSQL("INSERT INTO templates VALUES ('old', 'hi', 1, 0, 0, '', 0, '')");
			db.execSQL(version == 1 ? "INSERT INTO queue(image_path, content) VALUES ('/a.jpg', 'c')"
					: "INSERT INTO queue(photo_path, text) VALUES ('/a.jpg', 'c')");
			db.setVersion(version);
			db.close();

			DatabaseHelper upgraded = new DatabaseHelper(context);
			// Template 1 is the row inserted above; the spoiler columns added by the upgrade read
			// as "" and false.
			StatusConfig template = upgraded.getTemplate(1);
			assertEquals("old", template.name);
			assertEquals("", template.spoilerText);
			assertFalse(template.sensitiveMedia);
			try (Cursor c = upgraded.getReadableDatabase().rawQuery(
					"SELECT photo_path, text, spoiler_text FROM queue", null)) {
				assertTrue(c.moveToFirst());
				// The queue row survives under its renamed columns, with the empty-string default
				// in spoiler_text.
				assertEquals("/a.jpg", c.getString(0));
				assertEquals("c", c.getString(1));
				assertEquals("", c.getString(2));
			}
			upgraded.close();
		}
	}
}
