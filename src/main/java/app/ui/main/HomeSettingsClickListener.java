/*
 * Opens the older settings screen over home and adds it to the back stack, so back returns home.
 */
package app.ui.main;

import android.view.View;

import app.database.Navigation;

/** Opens the older settings screen. */
public final class HomeSettingsClickListener implements View.OnClickListener {

	public final HomeFragment home;

	public HomeSettingsClickListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public final void onClick(View v) {
		Navigation.navigate(home.getParentFragmentManager(), new SettingsFragment());
	}

}
