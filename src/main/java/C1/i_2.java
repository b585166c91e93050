package C1;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;

import com.google.android.material.button.MaterialButton;

/** The camera screen's views (layout fragment_camera). */
public final class i_2 {
	public final RelativeLayout a;
	public final PreviewView b;
	public final MaterialButton c;
	public final AppCompatImageView d;

	public i_2(RelativeLayout root, PreviewView previewView, MaterialButton captureButton, AppCompatImageView imageView) {
		this.a = root;
		this.b = previewView;
		this.c = captureButton;
		this.d = imageView;
	}
}
