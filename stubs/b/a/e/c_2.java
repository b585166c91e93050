// Stand-in name: the old build's short name for androidx.activity.result.ActivityResultLauncher;
// wraps the launcher that registerForActivityResult returns.
package b.a.e;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class c_2<I> extends ActivityResultLauncher<I> {
	public final ActivityResultLauncher<I> launcher;

	public c_2(ActivityResultLauncher<I> launcher) {
		this.launcher = launcher;
	}

	@Override
	public void launch(I input, ActivityOptionsCompat options) {
		launcher.launch(input, options);
	}

	@Override
	public void unregister() {
		launcher.unregister();
	}

	@Override
	public ActivityResultContract<I, ?> getContract() {
		return launcher.getContract();
	}
}
