// Stand-in name: the old build's short name for kotlin.text.StringsKt.
package d.c0;

import kotlin.text.StringsKt;

public final class f_2 {
	private f_2() {
	}

	/** isBlank */
	public static boolean m(CharSequence text) {
		return StringsKt.isBlank(text);
	}
}
