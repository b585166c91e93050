/*
 * Lists the four post visibilities, each with a label string resource and an icon drawable.
 */
package model;

import com.selravo.lineage.R;

/** A post's visibility, stored by ordinal (the order of QueueEnums.Visibility). */
public enum SyncMode {
	/**
	 * The declaration order is significant: ordinals are stored in the database and used as
	 * spinner positions, so reordering the constants changes the meaning of rows already saved.
	 */
	PUBLIC(R.string.visibility_public, R.drawable.visibility_public),
	UNLISTED(R.string.visibility_unlisted, R.drawable.visibility_unlisted),
	PRIVATE(R.string.visibility_private, R.drawable.visibility_private),
	DIRECT(R.string.visibility_direct, R.drawable.visibility_direct);

	public final int label;
	public final int icon;

	SyncMode(int label, int icon) {
		this.label = label;
		this.icon = icon;
	}
}
