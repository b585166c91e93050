/*
 * Hosts the whole UI in one activity. attachBaseContext applies the stored theme and language
 * before the activity's own context exists. onCreate places the home screen in the content
 * container on first creation only. The options menu pushes the settings, queue or threads screen
 * through Navigation. onCameraOpened and onCameraClosed hide and show the app bar, and
 * StateObserver drives them from the camera's full-screen state.
 */
package com.selravo.lineage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import app.database.Navigation;
import app.ui.main.HomeFragment;

import com.selravo.lineage.fragments.QueueListFragment;
import com.selravo.lineage.fragments.SettingsFragment;
import com.selravo.lineage.fragments.ThreadsListFragment;

import util.LocaleHelper;

/** The app's one activity: an app bar over the screen in android.R.id.content. */
public class MainActivity extends AppCompatActivity {
	/** Applies the stored theme and language before anything is shown. */
	@Override
	protected void attachBaseContext(Context base) {
		// The preferences are read through base because the activity's own context is not attached
		// yet at this point.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
		String theme = prefs.getString(base.getString(R.string.settings_key_theme), "");
		// A stored value equal to the theme_day string gives MODE_NIGHT_NO, and one equal to
		// theme_night gives MODE_NIGHT_YES. The empty default or any other value follows the
		// system.
		AppCompatDelegate.setDefaultNightMode(theme.equals(base.getString(R.string.theme_day))
				? AppCompatDelegate.MODE_NIGHT_NO : theme.equals(base.getString(R.string.theme_night))
				? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
		String language = base.getString(R.string.settings_key_language);
		// The context returned by LocaleHelper.apply is the one attached. With no stored language,
		// the language_system string is passed in.
		super.attachBaseContext(LocaleHelper.apply(base,
				prefs.getString(language, base.getString(R.string.language_system))));
	}

	/** Opens on the home screen. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores the existing HomeFragment, so adding
		// another here would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new HomeFragment()).commit();
		}
	}

	/** The camera screen goes full screen. */
	public void onCameraOpened() {
		getSupportActionBar().hide();
	}

	public void onCameraClosed() {
		getSupportActionBar().show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items return true, and unknown ones go to the superclass so that other handlers
		// can act on them.
		if (item.getItemId() == R.id.menu_settings) {
			Navigation.navigate(getSupportFragmentManager(), new SettingsFragment());
		} else if (item.getItemId() == R.id.menu_queue) {
			Navigation.navigate(getSupportFragmentManager(), new QueueListFragment());
		} else if (item.getItemId() == R.id.menu_threads) {
			Navigation.navigate(getSupportFragmentManager(), new ThreadsListFragment());
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
