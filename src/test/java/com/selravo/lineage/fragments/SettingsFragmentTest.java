/*
 * Robolectric tests that open the settings screen from the main menu before each test and then
 * work its preferences as a user would. The helpers find a preference by its string-resource key,
 * apply a list value only when the change listener accepts it, answer the pending
 * started-for-result activity with a file URI, and confirm the latest list dialog. The main looper
 * is idled after each action so that fragment transactions, dialogs and results settle before the
 * assertions run.
 */
package com.selravo.lineage.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.*;
import app.PreferenceAccess;
import app.database.model.Account;
import app.database.model.QueueEnums;
import com.selravo.lineage.MainActivity;
import com.selravo.lineage.R;
import com.selravo.lineage.database.FPLData;
import data.SettingRecord;
import java.io.File;
import java.nio.file.Files;
import model.SyncMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import util.AppAccessor;
import util.LocaleHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
	/**
	 * A new activity for each test instance, so every test starts from a freshly set-up
	 * MainActivity.
	 */
	private final ActivityController<MainActivity> app =
			Robolectric.buildActivity(MainActivity.class).setup();
	/**
	 * Set by open() to the fragment found in the activity's content container.
	 */
	private SettingsFragment f;

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The unchecked cast lets the caller's variable type decide T, so asking for the wrong
	 * preference type fails at the call site.
	 */
	private <T extends Preference> T pref(int key) {
		return f.findPreference(f.getString(key));
	}

	/**
	 * Mirrors a user's pick: the value is stored only when callChangeListener returns true, so a
	 * rejecting listener keeps the old value.
	 */
	private void choose(ListPreference p, String value) {
		if (p.callChangeListener(value)) p.setValue(value);
		idle();
	}

	/**
	 * Delivers RESULT_OK with the URI as data to the next activity started for result; one must be
	 * pending, as a preference click leaves it.
	 */
	private void reply(Uri uri) {
		ShadowActivity a = shadowOf(app.get());
		a.receiveResult(a.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
		idle();
	}

	/**
	 * Needs a list dialog already showing; it clicks the item at position 2, then OK.
	 */
	private void okAllParts() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getListView().performItemClick(null, 2, 2);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@org.junit.Before
	public void open() {
		shadowOf(app.get()).clickMenuItem(R.id.menu_settings);
		idle();
		f = (SettingsFragment) app.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	@Test
	public void languageThemeAndQuality() {
		ListPreference language = pref(R.string.settings_key_language);
		assertEquals("System default", language.getEntries()[0]);
		assertEquals(100, this.<SeekBarPreference>pref(R.string.settings_key_image_quality).getMax());
		ListPreference theme = pref(R.string.settings_key_theme);
		// Picking night is expected to switch the theme icon to the night drawable.
		choose(theme, f.getString(R.string.theme_night));
		assertEquals(R.drawable.night_theme, shadowOf(theme.getIcon()).getCreatedFromResId());
		// day: going night would also recreate the activities other tests left
		choose(theme, f.getString(R.string.theme_day));

		// Choosing German sets the app locale, while night mode stays MODE_NIGHT_NO from the
		// earlier day choice.
		choose(language, "de");
		assertEquals("de", LocaleHelper.getLocale().getLanguage());
		assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
	}

	@Test
	public void aboutOpensTheAboutScreen() {
		pref(R.string.settings_key_about).performClick();
		idle();
		assertTrue(app.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof AboutFragment);
	}

	@Test
	public void exportThenImport() throws Exception {
		// A template and an account are inserted and marked active in the app's named preferences,
		// so the export holds active ids that import must map.
		FPLData db = AppAccessor.database(f);
		PreferenceAccess prefs = AppAccessor.preferences(f);
		String fullScreen = f.getString(R.string.settings_key_full_screen_camera);
		SettingRecord t = new SettingRecord();
		t.account = SyncMode.PUBLIC;
		t.threading = QueueEnums.Threading.NONE;
		int template = (int) db.templateDao().insert(t);
		int account = (int) db.accountDao().insert(new Account(0, "https://example.org", "k", "me", "", "", ""));
		app.get().getSharedPreferences("com.selravo.lineage", 0).edit()
				.putInt("active_account_id", account).putInt("active_template_id", template).apply();
		File file = new File(app.get().getFilesDir(), "export.json");

		// Export asks for the parts first and then for the target file; import asks for the file
		// first.
		pref(R.string.settings_key_export_settings).performClick();
		okAllParts();
		reply(Uri.fromFile(file));

		// Set to true after exporting, so reading false after import shows the import overwrote
		// it.
		prefs.sharedPreferences.edit().putBoolean(fullScreen, true).apply();
		pref(R.string.settings_key_import_settings).performClick();
		reply(Uri.fromFile(file));
		okAllParts();
		// Import adds new rows, so the active ids must point at the second template and account,
		// not the originals.
		assertEquals(db.templateDao().all().get(1).id, prefs.selectorId());
		assertEquals(db.accountDao().all().get(1).id, prefs.entryId());
		assertFalse(prefs.sharedPreferences.getBoolean(fullScreen, true));

		// A file that is not JSON must end in a toast, with no parts dialog to confirm.
		Files.write(file.toPath(), "not json".getBytes());
		pref(R.string.settings_key_import_settings).performClick();
		reply(Uri.fromFile(file));
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
