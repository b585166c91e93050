package app.ui.main;

import android.content.DialogInterface;

/** Cancel in the add-account prompt: closes it. */
public enum CancelDialogListener implements DialogInterface.OnClickListener {
	INSTANCE;

	@Override
	public void onClick(DialogInterface d, int w) {
		d.dismiss();
	}
}
