// Stand-in name: the old build's short name for androidx.appcompat.widget.TooltipCompat.
package b.b;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class a {
	private a() {
	}

	/** setTooltipText */
	public static void e(View view, CharSequence text) {
		TooltipCompat.setTooltipText(view, text);
	}
}
