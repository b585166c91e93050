// Stand-in name: a second short name for androidx.viewbinding.ViewBindings.findChildViewById (see R4.i_2).
package views;

import android.view.View;

public final class ViewFinder {
	private ViewFinder() {
	}

	public static View findChild(View rootView, int id) {
		return R4.i_2.l(rootView, id);
	}
}
