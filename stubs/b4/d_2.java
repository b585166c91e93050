// Stand-in name: the build's short name for kotlinx.coroutines' DefaultIoScheduler (Dispatchers.IO); hands on to it.
package b4;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 extends CoroutineDispatcher {
	public static final d_2 O = new d_2();

	@Override
	public void dispatch(CoroutineContext context, Runnable block) {
		Dispatchers.getIO().dispatch(context, block);
	}
}
