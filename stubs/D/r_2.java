// Plain stand-in for CameraX's use case config factory provider (CameraX is not served).
package D;

public final class r_2 {
	public static final r_2 c = new r_2();
}
