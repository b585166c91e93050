// Stand-in name: the build's short name for androidx.appcompat.app.AlertController.AlertParams (an
// alert dialog builder's parameters), as far as the app sets them.
package j;

import android.view.View;

public final class f_2 {
	/** mView: the dialog's custom view */
	public View r;
}
