// Stand-in name: the build's short name for androidx.activity.ComponentActivity, as far as the
// app calls it (addMenuProvider); wraps the real activity.
package d;

import androidx.activity.ComponentActivity;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;

public final class i_2 {
	public final ComponentActivity activity;

	public i_2(ComponentActivity activity) {
		this.activity = activity;
	}

	/** addMenuProvider */
	public final void g(MenuProvider provider, LifecycleOwner owner) {
		activity.addMenuProvider(provider, owner);
	}
}
