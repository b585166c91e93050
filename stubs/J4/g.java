// Stand-in name: the build's short name for org.osmdroid.tileprovider.util.StorageUtils.
package J4;

import java.io.File;

import org.osmdroid.tileprovider.util.StorageUtils;

public final class g {
	/** isWritable */
	public static boolean o(File path) {
		return StorageUtils.isWritable(path);
	}
}
