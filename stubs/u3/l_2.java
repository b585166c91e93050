// Stand-in name: the build's short name for Kotlin's SynchronizedLazyImpl (lazy { }); wraps kotlin.lazy.
package u3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class l_2 implements Lazy<Object> {
	private final Lazy<Object> lazy;

	public l_2(Function0<?> initializer) {
		lazy = LazyKt.lazy((Function0<Object>) initializer);
	}

	@Override
	public Object getValue() {
		return lazy.getValue();
	}

	@Override
	public boolean isInitialized() {
		return lazy.isInitialized();
	}
}
