// Plain stand-in for CameraX's transform lambda around the provider function (a device that is not rebuilt).
package A;

import androidx.arch.core.util.Function;

public class j_2 implements Function<Object, Object> {
	private final Function<Object, Object> function;

	public j_2(int kind, Function<Object, Object> function) {
		this.function = function;
	}

	@Override
	public Object apply(Object input) {
		return function.apply(input);
	}
}
