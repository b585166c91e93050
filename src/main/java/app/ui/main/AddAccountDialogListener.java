package app.ui.main;

import android.content.DialogInterface;

/** The add-account prompt's button: opens the screen the accounts button opens. */
public final class AddAccountDialogListener implements DialogInterface.OnClickListener {

	public final HomeFragment home;

	public AddAccountDialogListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public final void onClick(DialogInterface d, int w) {
		d.dismiss();
		new AccountsClickListener(home).onClick(null);
	}

}
