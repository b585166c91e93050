/*
 * Reaches the preferences and the database through the FPLApplication that owns the fragment's
 * context, reading each from the application's delegate field. Every call goes through
 * requireContext, so it throws when the fragment is not attached.
 */
package util;

import androidx.fragment.app.Fragment;

import app.PreferenceAccess;

import com.selravo.lineage.FPLApplication;
import com.selravo.lineage.MainActivity;
import com.selravo.lineage.database.FPLData;

/** Hands the application's objects to screens. */
public final class AppAccessor {
	private AppAccessor() {
	}

	public static PreferenceAccess preferences(Fragment fragment) {
		return (PreferenceAccess) app(fragment).lazyFirst$delegate.getValue();
	}

	public static FPLData database(Fragment fragment) {
		return (FPLData) app(fragment).lazySecond$delegate.getValue();
	}

	/** The hosting MainActivity, null when hosted elsewhere. */
	public static MainActivity getMainActivity(Fragment fragment) {
		return fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
	}

	private static FPLApplication app(Fragment fragment) {
		// The cast holds only while the application object is an FPLApplication.
		return (FPLApplication) fragment.requireContext().getApplicationContext();
	}
}
