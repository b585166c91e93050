// Plain stand-in for CameraX's ImageCapture (a device that is not rebuilt): saves a blank image.
package D;

import android.graphics.Bitmap;

import F.j0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.Executor;

public final class H_2 {
	public H_2(j0_2 config) {
	}

	/** takePicture: writes a small blank JPEG to file, then runs onSaved on executor. */
	public void takePicture(File file, Executor executor, Runnable onSaved) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		executor.execute(onSaved);
	}
}
