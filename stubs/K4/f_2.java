// Stand-in name: the build's short name for org.osmdroid.tileprovider.tilesource.TileSourceFactory.
package K4;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

public final class f_2 {
	/** DEFAULT_TILE_SOURCE */
	public static final OnlineTileSourceBase a = TileSourceFactory.DEFAULT_TILE_SOURCE;
}
