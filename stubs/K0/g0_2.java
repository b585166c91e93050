// Stand-in name: the build's short name for androidx's FragmentViewLifecycleOwner (the view's lifecycle owner).
package K0;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class g0_2 implements LifecycleOwner {
	public final LifecycleOwner owner;

	public g0_2(LifecycleOwner owner) {
		this.owner = owner;
	}

	@Override
	public Lifecycle getLifecycle() {
		return owner.getLifecycle();
	}
}
