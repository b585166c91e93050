// Plain stand-in for the ListenableFuture CameraX hands out (a device that is not rebuilt).
package c0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class l_2 extends CompletableFuture<Object> {
	/** addListener */
	public final void a(Runnable listener, Executor executor) {
		thenRunAsync(listener, executor);
	}
}
