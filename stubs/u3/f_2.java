// Stand-in name: the build's short name for kotlin.LazyThreadSafetyMode (the constant the app uses).
package u3;

import kotlin.LazyThreadSafetyMode;

public final class f_2 {
	public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

	private f_2() {
	}
}
