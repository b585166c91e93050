/*
 * Replaces the current screen with a new about screen. Home stays on the back stack, so back
 * returns to it.
 */
package app.ui.main;

import android.view.View;

import com.selravo.lineage.fragments.AboutFragment;

import app.database.Navigation;

/** Opens the about screen. */
public final class HomeAboutClickListener implements View.OnClickListener {

	public final HomeFragment home;

	public HomeAboutClickListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public final void onClick(View v) {
		Navigation.navigate(home.getParentFragmentManager(), new AboutFragment());
	}

}
