// Plain stand-in for CameraX's Function wrapper handed to Futures.transform (a device that is not rebuilt).
package A;

public final class a_2 extends j_2 {
	public a_2(int kind, j_2 function) {
		super(kind, function);
	}
}
