// Plain stand-in for CameraX's CameraXConfig (CameraX is not served: a device library).
package D;

import F.j0_2;

public final class x_2 {
	public static final String V = "camerax.core.appConfig.cameraFactoryProvider";
	public static final String S = "camerax.core.appConfig.deviceSurfaceManagerProvider";
	public static final String T = "camerax.core.appConfig.useCaseConfigFactoryProvider";
	public final j0_2 config;

	public x_2(j0_2 config) {
		this.config = config;
	}
}
