// Stand-in name: the build's short name for androidx.lifecycle.LifecycleCoroutineScope; wraps it.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class x_2 implements CoroutineScope {
	public final LifecycleCoroutineScope scope;

	public x_2(LifecycleCoroutineScope scope) {
		this.scope = scope;
	}

	@Override
	public CoroutineContext getCoroutineContext() {
		return scope.getCoroutineContext();
	}
}
