// Stand-in name: the build's short name for kotlin.text.StringsKt.
package R3;

import kotlin.text.StringsKt;

public final class l_2 {
	private l_2() {
	}

	/** isBlank */
	public static boolean g0(CharSequence text) {
		return StringsKt.isBlank(text);
	}
}
