package actions;

import com.selravo.lineage.fragments.CameraFragment;

/** Runs when the camera provider is ready: binds the preview and the capture to the view's lifecycle. */
public final class CameraBindRunnable implements Runnable {
	private final CameraFragment fragment;

	public CameraBindRunnable(int kind, CameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.binding == null) {
			return;
		}
		T.e_2 provider = (T.e_2) fragment.cameraProviderFuture.join();
		provider.bindToLifecycle(fragment.getViewLifecycleOwner(), fragment.binding.previewView, fragment.imageCapture);
	}
}
