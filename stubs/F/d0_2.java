// Plain stand-in for CameraX's MutableOptionsBundle (CameraX is not served: a device library).
package F;

import java.util.Map;

public final class d0_2 extends j0_2 {
	public d0_2(Map<Object, Object> options) {
		super(options);
	}

	/** A mutable bundle over the given options map. */
	public static d0_2 v(Object options) {
		return new d0_2((Map<Object, Object>) options);
	}

	/** insertOption */
	public final void E(Object key, Object value) {
		options.put(key, value);
	}
}
