// Plain stand-in for CameraX's initialisation resolver: CameraX is ready at once (a device that is not rebuilt).
package C;

import D.v_2;

import T.e_2;

import c0.l_2;

public final class f_2 {
	private final v_2 cameraX;

	public f_2(e_2 provider, int kind, v_2 cameraX) {
		this.cameraX = cameraX;
	}

	/** attachCompleter */
	public void attach(l_2 future) {
		future.complete(cameraX);
	}
}
