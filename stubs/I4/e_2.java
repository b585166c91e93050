// Stand-in name: the build's short name for org.osmdroid.tileprovider.MapTileProviderBasic.
package I4;

import android.content.Context;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.ITileSource;

public class e_2 extends MapTileProviderBasic {
	public e_2(Context context, ITileSource tileSource) {
		super(context, tileSource);
	}
}
