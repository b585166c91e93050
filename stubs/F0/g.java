// Stand-in name: the build's short name for androidx.room.RoomOpenDelegate.
package F0;

import androidx.room.RoomOpenDelegate;

public abstract class g extends RoomOpenDelegate {
	public g(int version, String identityHash, String legacyIdentityHash) {
		super(version, identityHash, legacyIdentityHash);
	}
}
