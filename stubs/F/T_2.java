// Plain stand-in for CameraX's ImageCaptureConfig option keys (a device that is not rebuilt).
package F;

public final class T_2 {
	/** OPTION_IMAGE_CAPTURE_MODE */
	public static final String N = "camerax.core.imageCapture.captureMode";
}
