/*
 * Opens a new camera screen in place of home on each tap. Home stays on the back stack, so back
 * returns to it.
 */
package app.ui.main;

import android.view.View;

import com.selravo.lineage.fragments.CameraFragment;

import app.database.Navigation;

/** Opens the camera. */
public final class HomeCameraClickListener implements View.OnClickListener {

	public final HomeFragment home;

	public HomeCameraClickListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public final void onClick(View v) {
		Navigation.navigate(home.getParentFragmentManager(), new CameraFragment());
	}

}
