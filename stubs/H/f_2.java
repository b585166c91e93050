// Plain stand-in for CameraX's CallbackToFutureAdapter (a device that is not rebuilt).
package H;

import c0.l_2;

public final class f_2 {
	/** getFuture: a future that the resolver completes. */
	public static l_2 o(C.f_2 resolver) {
		l_2 future = new l_2();
		resolver.attach(future);
		return future;
	}
}
