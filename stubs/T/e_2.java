// Plain stand-in for CameraX's ProcessCameraProvider (a device that is not rebuilt): binding shows nothing.
package T;

import androidx.lifecycle.LifecycleOwner;

import c0.l_2;

public final class e_2 {
	public static final e_2 g_2 = new e_2();
	/** Guards b, the CameraX initialisation future. */
	public final Object a = new Object();
	public l_2 b;
	public LifecycleOwner owner;
	public Object[] useCases;

	/** bindToLifecycle: records the owner and the use cases. */
	public void bindToLifecycle(LifecycleOwner owner, Object... useCases) {
		this.owner = owner;
		this.useCases = useCases;
	}
}
