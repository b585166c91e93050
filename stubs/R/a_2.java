// Plain stand-in for CameraX's AspectRatioStrategy (a device that is not rebuilt).
package R;

public final class a_2 {
	/** RATIO_4_3_FALLBACK_AUTO_STRATEGY */
	public static final a_2 a = new a_2();
}
