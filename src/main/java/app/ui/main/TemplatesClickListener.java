/*
 * Handles a tap on the home screen's templates button by choosing a status screen from the active
 * status config id and opening it through Navigation.
 */
package app.ui.main;

import android.view.View;

import app.database.Navigation;

public final class TemplatesClickListener implements View.OnClickListener {

    public final HomeFragment home;

    public TemplatesClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        final HomeFragment home = this.home;
        assert home != null;
        // An id of -1 opens StatusFragment; any other id, such as 3, opens StatusConfigFragment.
        Navigation.navigate(home.getParentFragmentManager(), home.prefs.getActiveStatusConfigId() == -1 ?
                new StatusFragment() : new StatusConfigFragment());
    }

}
