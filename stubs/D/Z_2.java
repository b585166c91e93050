// Plain stand-in for CameraX's camera factory provider (Camera2CameraFactory::new; CameraX is not served).
package D;

public final class Z_2 {
	public static final Z_2 a = new Z_2();
}
