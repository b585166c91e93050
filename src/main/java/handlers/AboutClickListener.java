/*
 * Opens one of the About screen's links. The index fixed at construction picks a string resource
 * holding the link, and onClick hands the resolved string to the fragment's openUrl.
 */
package handlers;

import android.view.View;

import com.selravo.lineage.R;
import com.selravo.lineage.fragments.AboutFragment;

/** Opens the address of one About card; the index picks the card's string resource. */
public final class AboutClickListener implements View.OnClickListener {
	public final AboutFragment fragment;
	public final int index;

	public AboutClickListener(AboutFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		int url;
		// Indexes 0 to 4 map one-to-one to a resource, and any other value, such as 5 or a
		// negative number, opens the licenses link.
		switch (index) {
			case 0: url = R.string.about_url_privacy; break;
			case 1: url = R.string.about_url_website; break;
			case 2: url = R.string.about_url_issues; break;
			case 3: url = R.string.about_url_translate; break;
			case 4: url = R.string.about_url_source; break;
			default: url = R.string.about_url_licenses; break;
		}
		// getString needs the fragment to be attached, which holds while its views can be clicked.
		fragment.openUrl(fragment.getString(url));
	}
}
