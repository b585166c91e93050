/*
 * Holds the camera screen's views, each set once in the constructor: the root layout, the live
 * preview surface, the capture button and an image view.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;

import com.google.android.material.button.MaterialButton;

/** The camera screen's views (layout fragment_camera). */
public final class CameraBinding {
	public final RelativeLayout root;
	/**
	 * This is the CameraX view that shows the camera's live preview.
	 */
	public final PreviewView previewView;
	public final MaterialButton captureButton;
	public final AppCompatImageView imageView;

	public CameraBinding(RelativeLayout root, PreviewView previewView, MaterialButton captureButton, AppCompatImageView imageView) {
		this.root = root;
		this.previewView = previewView;
		this.captureButton = captureButton;
		this.imageView = imageView;
	}
}
