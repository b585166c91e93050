// Stand-in name: the build's short name for kotlin.jvm.internal.Reflection.
package J3;

import kotlin.jvm.internal.Reflection;

public final class q_2 {
	private q_2() {
	}

	/** getOrCreateKotlinClass */
	public static f_2 a(Class<?> jClass) {
		return new f_2(jClass, Reflection.getOrCreateKotlinClass(jClass));
	}
}
