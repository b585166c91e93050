// Stand-in name: the old build's short name for androidx.core.content.ContextCompat.
package b.e.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a {
	private a() {
	}

	/** checkSelfPermission */
	public static int a(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission);
	}
}
