package app.ui.main;

import androidx.activity.result.ActivityResultCallback;

import actions.ButtonClickListener;

/** A picture taken into home.pendingTag goes the camera capture's way. */
public final class ImageResultCallback implements ActivityResultCallback<Boolean> {

	public final HomeFragment home;

	public ImageResultCallback(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onActivityResult(Boolean taken) {
		if (Boolean.TRUE.equals(taken)) {
			ButtonClickListener.photoTaken(home, home.pendingTag);
		}
	}

}
