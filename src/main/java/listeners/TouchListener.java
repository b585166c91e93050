package listeners;

import android.view.MotionEvent;
import android.view.View;

/** The picker map's touch listener (index 1): parents do not take the map's touches. */
public final class TouchListener implements View.OnTouchListener {
	public TouchListener(int index, Object owner) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
