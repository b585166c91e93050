// Stand-in name: the build's short name for kotlin.reflect.KClass; wraps the real KClass.
package J3;

import kotlin.reflect.KClass;

public final class f_2 {
	public final Class<?> jClass;
	public final KClass<?> kClass;

	public f_2(Class<?> jClass, KClass<?> kClass) {
		this.jClass = jClass;
		this.kClass = kClass;
	}
}
