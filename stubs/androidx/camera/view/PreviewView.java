// Plain stand-in for CameraX's PreviewView (CameraX is a device library that is not rebuilt): an empty view.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class PreviewView extends View {
	public PreviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
