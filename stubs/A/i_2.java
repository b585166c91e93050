// Plain stand-in for CameraX's resolution filter lambda (a device that is not rebuilt).
package A;

public final class i_2 {
	public i_2(int kind) {
	}
}
