/*
 * Wraps a fragment's context to read the current theme's Material primary and secondary colours.
 * from() must be called while the fragment is attached, because requireContext() throws otherwise.
 */
package accessors;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

public final class AppAccessor {
	private final Context context;

	private AppAccessor(Context context) {
		this.context = context;
	}

	public static AppAccessor from(Fragment fragment) {
		return new AppAccessor(fragment.requireContext());
	}

	public int primaryColor() {
		return MaterialColors.getColor(context, R.attr.colorPrimary, "colorPrimary");
	}

	public int secondaryColor() {
		return MaterialColors.getColor(context, R.attr.colorSecondary, "colorSecondary");
	}
}
