// Plain stand-in for CameraX's CameraX (a device that is not rebuilt).
package D;

import android.content.Context;

public final class v_2 {
	public v_2(Context context) {
	}
}
