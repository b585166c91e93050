/*
 * Positive-button handler for the home screen's missing-status-config dialog: closes it and opens
 * StatusFragment.
 */
package app.ui.main;

import android.content.DialogInterface;

import app.database.Navigation;

public final class DialogOkListener implements DialogInterface.OnClickListener {

    public final HomeFragment home;

    public DialogOkListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        final HomeFragment home = this.home;
        assert home != null;
        // Dismissed first so the dialog does not stay over the new screen.
        d.dismiss();
        Navigation.navigate(home.getParentFragmentManager(), new StatusFragment());
    }

}
