/*
 * Robolectric tests that drive the account list, new-account form, status form, status-config
 * list, settings and camera-permission screens inside a real MainActivity. setUp builds the
 * activity, wraps its preferences and takes the database from the application. Each test can then
 * seed rows directly and read back what a screen stored. Fragments are opened through Navigation,
 * and every click is followed by idle(), so transactions and posted work have run before the next
 * assertion. current() returns whichever fragment holds android.R.id.content, which is how tests
 * follow the screen a button opened.
 */
package app.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.selravo.lineage.FPLApplication;
import com.selravo.lineage.MainActivity;
import com.selravo.lineage.R;
import com.selravo.lineage.database.FPLData;
import com.selravo.lineage.fragments.HelpDateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.database.AppPreferences;
import app.database.Navigation;
import app.database.model.Account;
import app.database.model.QueueEnums.Threading;
import app.ui.main.pages.DatePatternFragment;
import data.SettingRecord;
import helpdate.HelpDateArgs;
import model.SyncMode;

@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
	/**
	 * setUp rebuilds these for each test. Tests write and read prefs and db directly to seed state
	 * and to check what the screens saved.
	 */
	private MainActivity activity;
	private AppPreferences prefs;
	private FPLData db;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		prefs = new AppPreferences(activity);
		// lazySecond$delegate is a Kotlin lazy delegate. getValue() creates the value on first
		// use, and the cast shows it is the app database.
		db = (FPLData) ((FPLApplication) activity.getApplication()).lazySecond$delegate.getValue();
	}

	/**
	 * Runs every task queued on the main looper. Without it, navigation and click handlers that
	 * post work would not have run when the next assertion reads state.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Generic so callers get the concrete fragment type back. The idle makes sure the fragment's
	 * view exists before callers use requireView().
	 */
	private <T extends Fragment> T open(T f) {
		Navigation.navigate(activity.getSupportFragmentManager(), f);
		idle();
		return f;
	}

	private Fragment current() {
		return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	/**
	 * requireView() throws if the fragment has no view, so f must already be added and idled.
	 */
	private static void click(Fragment f, int id) {
		f.requireView().findViewById(id).performClick();
		idle();
	}

	/**
	 * Only sets the text, with no idle. The value is read later, when save is clicked.
	 */
	private static void type(Fragment f, int id, String text) {
		((EditText) f.requireView().findViewById(id)).setText(text);
	}

	@Test
	public void accountsPickOneAndAdd() {
		db.accountDao().insert(new Account(0, "a.example", "t1", "ann", "", null, null));
		db.accountDao().insert(new Account(0, "https://b.example", "t2", "bob", "", null, null));
		AccountsFragment f = open(new AccountsFragment());
		ListView list = f.list;
		assertEquals(2, list.getCount());
		// Kept to show that picking a row installs a new adapter rather than updating the old one.
		Object before = list.getAdapter();
		// Position 1 is the second inserted row, so bob becomes the active account.
		list.performItemClick(null, 1, 0);
		idle();
		assertEquals("bob", prefs.getActiveAccount().username);
		assertEquals("b.example", prefs.getActiveAccount().host);
		assertNotSame(before, list.getAdapter());
		// Pointing the active id at a row that does not exist (99) must make getActiveAccount
		// return null.
		prefs.sharedPrefs.edit().putInt("active_account_id", 99).commit();
		assertNull(prefs.getActiveAccount());
		// Add opens the new-account form as current(). Saving it returns to the same
		// AccountsFragment instance.
		click(f, R.id.old_add);
		type(current(), R.id.old_instance, "c.example");
		type(current(), R.id.old_username, "cy");
		type(current(), R.id.old_token, "t3");
		click(current(), R.id.old_save);
		assertSame(f, current());
		// The new account is the third row, so position 2 is checked: the list marks the active
		// account on return.
		assertEquals(2, f.list.getCheckedItemPosition());
	}

	@Test
	public void newAccountNeedsEveryField() {
		NewAccountFragment f = open(new NewAccountFragment());
		type(f, R.id.old_instance, "social.example");
		type(f, R.id.old_username, "ann");
		// The token is still empty, so save is refused with a toast and no account row is written.
		click(f, R.id.old_save);
		assertEquals(activity.getString(R.string.old_fill_all), ShadowToast.getTextOfLatestToast());
		assertTrue(db.accountDao().all().isEmpty());
		// With all three fields filled, save stores the account, makes it active and removes the
		// form.
		type(f, R.id.old_token, "tok");
		click(f, R.id.old_save);
		Account a = prefs.getActiveAccount();
		assertEquals("tok", a.token);
		assertEquals("social.example", a.host);
		assertFalse(f.isAdded());
	}

	@Test
	public void statusFormTakesDateFormatFromHelpAndSaves() {
		StatusFragment f = open(new StatusFragment());
		// Saving with an empty name shows the name-missing toast before anything else is checked.
		click(f, R.id.old_save);
		assertEquals(activity.getString(R.string.old_name_missing), ShadowToast.getTextOfLatestToast());
		type(f, R.id.old_name, "Daily");
		type(f, R.id.old_text, "hello");
		((Spinner) f.requireView().findViewById(R.id.old_visibility)).setSelection(2);
		((Spinner) f.requireView().findViewById(R.id.old_threading)).setSelection(1);
		// old_date turns the date option on (c.date is true below). old_date_format then opens
		// HelpDateFragment.
		click(f, R.id.old_date);
		click(f, R.id.old_date_format);
		Fragment help = current();
		assertTrue(help instanceof HelpDateFragment);
		// With no format chosen yet, the form hands the help screen an empty format.
		assertEquals("", HelpDateArgs.fromBundle(help.requireArguments()).getDateFormat());
		// Done on the help screen returns to the same form. The pattern saved below is the
		// predefined one, which is what comes back for an empty argument.
		shadowOf(activity).clickMenuItem(R.id.menu_done);
		idle();
		assertSame(f, current());
		click(f, R.id.old_save);
		assertEquals(1, db.templateDao().all().size());
		app.database.model.StatusConfig c = prefs.getActiveStatusConfig();
		assertEquals("Daily", c.name);
		assertEquals("hello", c.text);
		// Spinner position 2 of old_visibility ends up as PRIVATE, and position 1 of old_threading
		// as DAILY.
		assertEquals("PRIVATE", c.visibility.name());
		assertEquals(Threading.DAILY, c.threading);
		assertTrue(c.date);
		assertEquals("dd MMMM, yyyy HH:mm", c.dateFormat);
		assertFalse(f.isAdded());
	}

	@Test
	public void statusConfigsPickOneAndAdd() {
		// One record object is inserted twice, renamed in between. Only the second insert's
		// returned id is kept.
		SettingRecord r = new SettingRecord();
		r.name = "one";
		r.account = SyncMode.PUBLIC;
		r.threading = Threading.NONE;
		db.templateDao().insert(r);
		r.name = "two";
		long two = db.templateDao().insert(r);
		StatusConfigFragment f = open(new StatusConfigFragment());
		assertEquals(2, f.list.getCount());
		f.list.performItemClick(null, 1, 0);
		assertEquals(two, prefs.getActiveStatusConfigId());
		// Add opens the status form, where a name alone is enough to save. The list comes back
		// with the new third row checked.
		click(f, R.id.old_add);
		type(current(), R.id.old_name, "three");
		click(current(), R.id.old_save);
		assertSame(f, current());
		assertEquals(2, f.list.getCheckedItemPosition());
	}

	@Test
	public void settingsSwitchesStoreTheirValues() {
		// Seeding preview as on shows that switchRow's initial state follows the stored value.
		prefs.sharedPrefs.edit().putBoolean("preview_before_post", true).commit();
		SettingsFragment f = open(new SettingsFragment());
		assertFalse(f.binding.cameraSwitch.isChecked());
		assertTrue(f.binding.switchRow.isChecked());
		f.binding.cameraSwitch.performClick();
		// Clicking the label toggles switchRow off, which writes false for preview-before-post.
		f.binding.switchLabel.performClick();
		assertFalse(f.binding.switchRow.isChecked());
		assertFalse(prefs.isPreviewBeforePost());
		prefs.setFirstLaunch(true); // home cleared it
		assertTrue(prefs.isFirstLaunch());
		// The first-launch flag must round-trip both ways. It is left true at the end.
		prefs.setFirstLaunch(false);
		assertFalse(prefs.isFirstLaunch());
		prefs.setFirstLaunch(true);
	}

	@Test
	public void permissionPageGoesBackOnceGranted() {
		DatePatternFragment f = open(new DatePatternFragment());
		// Grant requests CAMERA and nothing else. The page stays until the result arrives.
		click(f, R.id.old_grant);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
		assertTrue(f.isAdded());
		// Feeding back a granted result under the same request code removes the page once idle
		// runs.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[] {PackageManager.PERMISSION_GRANTED});
		idle();
		assertFalse(f.isAdded());
	}
}
