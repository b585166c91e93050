// Stand-in name: the build's short name for androidx.viewbinding.ViewBindings (not served here).
package R4;

import android.view.View;
import android.view.ViewGroup;

public final class i_2 {
	private i_2() {
	}

	/** findChildViewById: the first direct child's descendant with this id, or null. */
	public static View l(View rootView, int id) {
		if (!(rootView instanceof ViewGroup)) {
			return null;
		}
		ViewGroup group = (ViewGroup) rootView;
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i).findViewById(id);
			if (view != null) {
				return view;
			}
		}
		return null;
	}
}
