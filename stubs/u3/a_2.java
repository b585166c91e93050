// Stand-in name: the build's short name for kotlin.LazyKt (lazy with a thread-safety mode).
package u3;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class a_2 {
	private a_2() {
	}

	/** lazy(mode, initializer) */
	public static e_2 c(LazyThreadSafetyMode mode, Function0<?> initializer) {
		return LazyKt.lazy(mode, initializer)::getValue;
	}
}
