/*
 * Robolectric checks of application-level wiring. They cover the preference accessor, the camera
 * configuration, and theme and language applied from stored settings. They also cover the action
 * bar hiding while the camera is open, and the AppAccessor lookups that fragments use to reach the
 * activity, preferences and database. Both tests use the global test application, the same
 * instance the built activity runs in.
 */
package com.selravo.lineage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.PreferenceAccess;
import app.database.Navigation;
import D.x_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.AppAccessor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final FPLApplication app = (FPLApplication) RuntimeEnvironment.getApplication();

	@Test
	public void preferencesAndCameraConfiguration() {
		// lazyFirst$delegate yields the preference accessor. entryId and selectorId read the
		// active account and template ids from the package-named preferences file and give -1 when
		// unset.
		PreferenceAccess prefs = (PreferenceAccess) app.lazyFirst$delegate.getValue();
		assertEquals("theme", prefs.string(R.string.settings_key_theme));
		assertEquals(-1, prefs.entryId());
		app.getSharedPreferences("com.selravo.lineage", 0).edit()
				.putInt("active_account_id", 4).putInt("active_template_id", 7).commit();
		assertEquals(4, prefs.entryId());
		assertEquals(7, prefs.selectorId());
		x_2 config = app.getCameraXConfig();
		assertEquals(6, config.config.options.get(x_2.S));
		assertSame(D.r_2.c, config.config.options.get(x_2.T));
	}

	@Test
	public void mainActivityAppliesSettingsAndNavigates() {
		((PreferenceAccess) app.lazyFirst$delegate.getValue()).sharedPreferences.edit()
				.putString("theme", "night").putString("language", "de").commit();
		// Theme and language are written before the activity is built, so its creation applies
		// night mode and the German locale.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
		assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
		// Opening the camera hides the action bar and closing it shows it again. Each idle runs
		// queued work before the check.
		activity.onCameraOpened();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.getSupportActionBar().isShowing());
		activity.onCameraClosed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportActionBar().isShowing());

		FragmentManager fm = activity.getSupportFragmentManager();
		Fragment screen = new Fragment();
		Navigation.navigate(fm, screen);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(screen, fm.findFragmentById(android.R.id.content));
		// For any fragment attached to the activity, AppAccessor must resolve the activity and the
		// application's two lazy values.
		assertSame(activity, AppAccessor.getMainActivity(screen));
		assertSame(app.lazyFirst$delegate.getValue(), AppAccessor.preferences(screen));
		assertSame(app.lazySecond$delegate.getValue(), AppAccessor.database(screen));
		activity.getOnBackPressedDispatcher().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// home opened it
		assertTrue(fm.findFragmentById(android.R.id.content) instanceof app.ui.main.pages.DatePatternFragment);
	}
}
