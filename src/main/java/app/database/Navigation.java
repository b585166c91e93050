package app.database;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Screen changes: every screen goes into MainActivity's content view. */
public final class Navigation {
	/** WRITE_EXTERNAL_STORAGE still applies below Android 10. */
	public static boolean needsStoragePermission = Build.VERSION.SDK_INT < 29;

	private Navigation() {
	}

	/** Shows fragment in place of the current screen; back returns to it. */
	public static void navigate(FragmentManager fm, Fragment fragment) {
		fm.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
	}
}
