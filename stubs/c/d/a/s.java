// Stand-in name: the old build's short name for com.squareup.picasso.Picasso; wraps one.
package c.d.a;

import com.squareup.picasso.Picasso;

public final class s {
	public final Picasso picasso;

	private s(Picasso picasso) {
		this.picasso = picasso;
	}

	/** Picasso.get() */
	public static s d() {
		return new s(Picasso.get());
	}

	/** load(String) */
	public w e(String path) {
		return new w(picasso.load(path));
	}
}
