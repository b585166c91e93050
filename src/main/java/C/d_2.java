package C;

import com.selravo.lineage.fragments.CameraFragment;

/** Runs when the camera provider is ready: binds the preview and the capture to the view's lifecycle. */
public final class d_2 implements Runnable {
	private final CameraFragment fragment;

	public d_2(int kind, CameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.binding == null) {
			return;
		}
		T.e_2 provider = (T.e_2) fragment.cameraProviderFuture.join();
		provider.bindToLifecycle(fragment.getViewLifecycleOwner(), fragment.binding.b, fragment.imageCapture);
	}
}
