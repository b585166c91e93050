// Stand-in name: the build's short name for androidx.preference.PreferenceManager; a(Context) is its
// getDefaultSharedPreferencesName (private in the library), the same one line.
package W0;

import android.content.Context;

public final class A_2 {
	public static String a(Context context) {
		return context.getPackageName() + "_preferences";
	}
}
