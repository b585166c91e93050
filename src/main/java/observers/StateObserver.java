/*
 * Follows the camera's full-screen state and shows or hides MainActivity's app bar to match.
 * invoke looks up the activity through the stored fragment on each change and skips the change
 * when none is returned.
 */
package observers;

import com.selravo.lineage.MainActivity;
import com.selravo.lineage.fragments.CameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.AppAccessor;

/** Applies the shared full-screen state to the activity's app bar. */
public final class StateObserver implements Function1<Object, Unit> {
	private final CameraFragment fragment;

	public StateObserver(int kind, CameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Unit invoke(Object fullScreen) {
		MainActivity activity = AppAccessor.getMainActivity(fragment);
		if (activity != null) {
			// Only Boolean.TRUE hides the bar. False, null or any other value shows it.
			if (Boolean.TRUE.equals(fullScreen)) {
				activity.onCameraOpened();
			} else {
				activity.onCameraClosed();
			}
		}
		return Unit.INSTANCE;
	}
}
