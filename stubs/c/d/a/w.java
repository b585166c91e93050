// Stand-in name: the old build's short name for com.squareup.picasso.RequestCreator; wraps one.
package c.d.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class w {
	public final RequestCreator creator;
	/** The request data (resize); here the creator itself. */
	public final w c_4 = this;

	w(RequestCreator creator) {
		this.creator = creator;
	}

	/** resize */
	public w a(int width, int height) {
		creator.resize(width, height);
		return this;
	}

	/** placeholder */
	public w c(int resId) {
		creator.placeholder(resId);
		return this;
	}

	/** into */
	public void b(ImageView view, Callback callback) {
		creator.into(view, callback);
	}
}
