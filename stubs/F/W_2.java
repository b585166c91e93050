// Plain stand-in for CameraX's ImageOutputConfig option keys (a device that is not rebuilt).
package F;

public final class W_2 {
	/** OPTION_TARGET_ROTATION */
	public static final String j = "camerax.core.imageOutput.targetRotation";
	/** OPTION_RESOLUTION_SELECTOR */
	public static final String q = "camerax.core.imageOutput.resolutionSelector";
}
