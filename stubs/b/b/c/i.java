// Stand-in name: the old build's short name for androidx.appcompat.app.AlertDialog; wraps one.
package b.b.c;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class i {
	public final AlertDialog dialog;

	public i(AlertDialog dialog) {
		this.dialog = dialog;
	}

	public void show() {
		dialog.show();
	}

	public void cancel() {
		dialog.cancel();
	}

	/** AlertDialog.Builder: field a holds the dialog parameters, a() is create(). */
	public static final class a {
		public final AlertParams a = new AlertParams();
		private final Context context;

		public a(Context context) {
			this.context = context;
		}

		public i a() {
			return new i(new AlertDialog.Builder(context).setTitle(a.d).setMessage(a.f)
					.setPositiveButton(a.g, a.h).setNegativeButton(a.i, a.j).create());
		}

		/** AlertController.AlertParams: d title, f message, g/h positive and i/j negative button. */
		public static final class AlertParams {
			public CharSequence d, f, g, i;
			public DialogInterface.OnClickListener h, j;
		}
	}
}
