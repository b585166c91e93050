// Plain stand-in for CameraX's CameraXConfig.Builder and ImageCapture.Builder (CameraX is not served: a device library).
package C;

import D.H_2;

import F.d0_2;
import F.j0_2;

import J4.e_2;

public final class g {
	/** The builder's mutable options. */
	public final d0_2 b;

	public g(d0_2 options, int kind) {
		this.b = options;
	}

	/** ImageCapture.Builder over a new, empty option bundle. */
	public g(int kind) {
		this(d0_2.v(e_2.k()), kind);
	}

	/** ImageCapture.Builder.build */
	public H_2 c() {
		return new H_2(j0_2.g(b));
	}
}
