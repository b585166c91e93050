// Plain stand-in for CameraX's Futures (a device that is not rebuilt).
package I;

import androidx.arch.core.util.Function;

import c0.l_2;

import java.util.concurrent.Executor;

public final class k {
	/** transform */
	public static b_2 f(l_2 input, Function<Object, Object> function, Executor executor) {
		b_2 output = new b_2();
		input.thenAcceptAsync(value -> output.complete(function.apply(value)), executor);
		return output;
	}
}
