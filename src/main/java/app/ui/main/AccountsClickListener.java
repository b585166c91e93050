/*
 * Handles a tap on the home screen's accounts button by replacing the current screen through
 * Navigation, depending on whether an account is active.
 */
package app.ui.main;

import android.view.View;

import app.database.Navigation;

public final class AccountsClickListener implements View.OnClickListener {

    public final HomeFragment home;

    public AccountsClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        final HomeFragment home = this.home;
        // Checked only when assertions are enabled; otherwise a null home fails on the next line.
        assert home != null;
        // An active account id of -1 opens NewAccountFragment; any other id opens
        // AccountsFragment.
        Navigation.navigate(home.getParentFragmentManager(), home.prefs.getActiveAccountId() == -1 ?
                new NewAccountFragment() : new AccountsFragment());
    }

}
