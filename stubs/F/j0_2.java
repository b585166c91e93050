// Plain stand-in for CameraX's OptionsBundle (CameraX is not served: a device library).
package F;

import java.util.LinkedHashMap;
import java.util.Map;

public class j0_2 {
	public final Map<Object, Object> options;

	public j0_2(Map<Object, Object> options) {
		this.options = options;
	}

	/** OptionsBundle.from: a copy of the options. */
	public static j0_2 g(d0_2 bundle) {
		return new j0_2(new LinkedHashMap<>(bundle.options));
	}
}
