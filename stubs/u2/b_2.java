// Stand-in name: the build's short name for
// com.google.android.material.dialog.MaterialAlertDialogBuilder.
package u2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
	/** Its parameters (j.f_2); the view set there goes into the dialog on create. */
	public final j.f_2 O = new j.f_2();

	public b_2(Context context) {
		super(context);
	}

	/** setPositiveButton */
	public final void o(int textId, DialogInterface.OnClickListener listener) {
		setPositiveButton(textId, listener);
	}

	/** setNegativeButton, with the platform's "Cancel" text */
	public final void m(DialogInterface.OnClickListener listener) {
		setNegativeButton(android.R.string.cancel, listener);
	}

	/** create */
	public final AlertDialog c() {
		setView(O.r);
		return create();
	}
}
