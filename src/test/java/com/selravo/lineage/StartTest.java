/*
 * Robolectric tests of what MainActivity shows at start. The first screen depends on camera
 * permission, on stored account and template rows, and on the first-launch and camera-on-start
 * settings. The home screen's labels, dialogs and buttons follow that same state. start() builds a
 * fresh activity on each call, so a test can change preferences or rows and start again to see the
 * new first screen. firstScreen also draws the window and the latest dialog into a PNG and prints
 * their visible texts.
 */
package com.selravo.lineage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.database.AppPreferences;
import app.database.model.Account;
import app.database.model.QueueEnums.Threading;
import app.ui.main.*;
import app.ui.main.pages.DatePatternFragment;
import com.selravo.lineage.fragments.AboutFragment;
import com.selravo.lineage.fragments.CameraFragment;
import data.SettingRecord;
import model.SyncMode;
import util.AppAccessor;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Reads and writes the same package preferences the activity uses, so edits made here affect
	 * the next start().
	 */
	private final AppPreferences prefs = new AppPreferences(app);
	private MainActivity activity;

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment start() {
		// Robolectric creates manifest providers on first use, a device at start
		app.getContentResolver().acquireContentProviderClient("com.selravo.lineage.com.squareup.picasso").close();
		// Preferences and database rows persist across calls within a test, which is what lets a
		// test restart and observe changes.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return current();
	}

	private Fragment current() {
		return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	private Fragment go(View v) {
		v.performClick();
		idle();
		return current();
	}

	private static String text(TextView v) {
		return v.getText().toString();
	}

	/** Draws v centred on the picture, prints its texts. */
	private static void show(View v, Bitmap picture) {
		Canvas canvas = new Canvas(picture);
		// The offset centres v. For a 1080-wide picture and an 800-wide view, the shift is 140 px
		// right. When the sizes are equal the shift is zero.
		canvas.translate((picture.getWidth() - v.getWidth()) / 2f, (picture.getHeight() - v.getHeight()) / 2f);
		v.draw(canvas);
		print(v);
	}

	private static void print(View v) {
		// isShown is true only when the view and all its ancestors are visible, so hidden texts
		// are not printed.
		if (v instanceof TextView && v.isShown()) {
			System.out.println(text((TextView) v));
		}
		// Depth-first walk. For a view that is not a ViewGroup, the loop condition fails at once.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			print(((ViewGroup) v).getChildAt(i));
		}
	}

	/** The start command: first screen to target/start-screen.png, its texts to the output. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void firstScreen() throws Exception {
		// Granting camera first makes home the first screen. Without it, start shows
		// DatePatternFragment.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		assertTrue(start() instanceof HomeFragment);
		// Home is the root, not a back-stack entry.
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		View screen = activity.getWindow().getDecorView();
		// One ARGB_8888 bitmap the size of the decor view. The dialog is drawn over it, centred.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		show(screen, picture);
		show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), picture); // the add-account prompt
		// FileOutputStream throws if the target directory does not exist relative to the working
		// directory.
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start-screen.png");
	}

	/**
	 * Inserts an account and, when config is true, a template, then marks both active. With config
	 * false the active template id is -1, the value prefs report when unset. Uses current() for
	 * the database, so it must be called after start().
	 */
	private void rows(String displayName, boolean config) {
		// The returned long row ids are narrowed with (int) casts when stored.
		long a = AppAccessor.database(current()).accountDao().insert(
				new Account(0, "https://example.org", "t", "ann", displayName, null, null));
		SettingRecord r = new SettingRecord();
		r.name = "Daily";
		r.account = SyncMode.PUBLIC;
		r.threading = Threading.NONE;
		long t = config ? AppAccessor.database(current()).templateDao().insert(r) : -1;
		prefs.sharedPrefs.edit().putInt("active_account_id", (int) a).putInt("active_template_id", (int) t).commit();
	}

	@Test
	public void firstCreationAsksForWhatIsMissing() {
		// Without camera permission, the first screen is the permission page.
		assertTrue(start() instanceof DatePatternFragment);
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		HomeFragment home = (HomeFragment) start();
		// With no rows, home shows the add labels and opens the add-account dialog.
		assertEquals("Add account", text(home.binding.accountTextMain));
		assertEquals("Add status", text(home.binding.templateText));
		AlertDialog d = home.accountDialog.dialog;
		go(d.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(d.isShowing());
		// showAccountDialog shows the same dialog object d again. Its positive button opens
		// NewAccountFragment.
		home.showAccountDialog();
		assertTrue(go(d.getButton(DialogInterface.BUTTON_POSITIVE)) instanceof NewAccountFragment);

		// An account but no template: no account dialog is created, and the config dialog leads to
		// StatusFragment.
		rows("", false);
		home = (HomeFragment) start();
		assertEquals("ann", text(home.binding.accountTextMain));
		assertNull(home.accountDialog);
		d = home.configDialog.dialog;
		assertTrue(go(d.getButton(DialogInterface.BUTTON_POSITIVE)) instanceof StatusFragment);

		// camera on start: opened once
		rows("", true);
		prefs.sharedPrefs.edit().putBoolean("camera_on_start", true).commit();
		prefs.setFirstLaunch(true);
		// With camera-on-start and first launch set, the first start opens the camera. The second
		// lands on home, so the camera opens only once.
		assertTrue(start() instanceof CameraFragment);
		assertTrue(start() instanceof HomeFragment);
	}

	@Test
	public void homeShowsActiveRowsAndOpensScreens() {
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		// start() runs first so that rows() can reach the database through current().
		start();
		rows("Ann", true);
		HomeFragment home = (HomeFragment) start();
		assertEquals("Ann", text(home.binding.accountTextMain));
		// The second line is @username@host, with the host taken from the account URL minus its
		// scheme.
		assertEquals("@ann@example.org", text(home.binding.accountUsername));
		assertEquals("Daily", text(home.binding.templateText));
		assertEquals("Take a photo and post it", text(home.binding.cameraText));
		int[] ids = {R.id.accounts_button, R.id.templates_button, R.id.camera_button, R.id.about_button};
		Class<?>[] screens = {AccountsFragment.class, StatusConfigFragment.class, CameraFragment.class,
				AboutFragment.class};
		// Each home button opens its screen. Back must return to the same home instance.
		for (int i = 0; i < ids.length; i++) {
			assertEquals(screens[i], go(home.requireView().findViewById(ids[i])).getClass());
			activity.getOnBackPressedDispatcher().onBackPressed();
			idle();
			assertSame(home, current());
		}
		// Settings' switchRow toggles preview-before-post, and back on home the camera label
		// reflects the new value.
		go(((SettingsFragment) go(home.binding.settingsButton)).binding.switchRow);
		activity.getOnBackPressedDispatcher().onBackPressed();
		idle();
		assertEquals("Take a photo and preview it", text(home.binding.cameraText));
	}
}
