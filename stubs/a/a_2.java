// Plain stand-in for CameraX's CameraXExecutors (a device that is not rebuilt).
package a;

public final class a_2 {
	/** directExecutor */
	public static H.a_2 j() {
		return new H.a_2();
	}
}
