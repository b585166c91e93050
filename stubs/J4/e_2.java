// Plain stand-in for CameraX's option map factory (CameraX is not served: a device library).
package J4;

import java.util.LinkedHashMap;
import java.util.Map;

public final class e_2 {
	private e_2() {
	}

	/** A new, empty options map. */
	public static Map<Object, Object> k() {
		return new LinkedHashMap<>();
	}
}
