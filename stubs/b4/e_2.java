// Stand-in name: the build's short name for kotlinx.coroutines' DefaultScheduler (Dispatchers.Default); wraps it.
package b4;

import kotlinx.coroutines.CoroutineDispatcher;

public final class e_2 {
	public final CoroutineDispatcher dispatcher;

	public e_2(CoroutineDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}
}
