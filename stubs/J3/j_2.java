// Stand-in name: the build's short name for Kotlin's kotlin.jvm.internal.Intrinsics.
package J3;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
	private j_2() {
	}

	/** checkNotNullParameter */
	public static void e(Object value, String name) {
		Intrinsics.checkNotNullParameter(value, name);
	}

	/** checkNotNull */
	public static void b(Object value) {
		Intrinsics.checkNotNull(value);
	}

	/** checkNotNullExpressionValue */
	public static void d(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	/** areEqual */
	public static boolean a(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}
}
