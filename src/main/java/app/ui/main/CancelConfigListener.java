package app.ui.main;

import android.content.DialogInterface;

/** Cancel in the add-status prompt: closes it. */
public enum CancelConfigListener implements DialogInterface.OnClickListener {
	INSTANCE;

	@Override
	public void onClick(DialogInterface d, int w) {
		d.dismiss();
	}
}
