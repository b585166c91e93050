/*
 * Changes the map's zoom by one level per click through its controller; index 0 zooms in and every
 * other index zooms out.
 */
package picker;

import android.view.View;

import org.osmdroid.api.IMapController;

/** Zooms the map in (0) or out (1) by one step. */
public final class ZoomButtonListener implements View.OnClickListener {
	public final IMapController controller;
	public final int index;

	public ZoomButtonListener(IMapController controller, int index) {
		this.controller = controller;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (index == 0) {
			controller.zoomIn();
		} else {
			controller.zoomOut();
		}
	}
}
