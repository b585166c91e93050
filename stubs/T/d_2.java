// Plain stand-in for CameraX's getInstance transform: the initialised CameraX gives the provider (a device that is not rebuilt).
package T;

import android.content.Context;

import androidx.arch.core.util.Function;

public final class d_2 implements Function<Object, Object> {
	public d_2(int kind, Context context) {
	}

	@Override
	public Object apply(Object cameraX) {
		return e_2.g_2;
	}
}
