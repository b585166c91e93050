/*
 * Supplies a view model owner's store or creation extras to whoever invokes it, taking the owner
 * from lazyOwner at call time rather than at construction.
 */
package support;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import u3.e_2;

/** From the lazily found owner: 2 / 6 its ViewModelStore, 3 / 7 its CreationExtras. */
public final class LazyOwnerProducer implements Function0<Object> {
	private final e_2 lazyOwner;
	private final int index;

	public LazyOwnerProducer(e_2 lazyOwner, int index) {
		this.lazyOwner = lazyOwner;
		this.index = index;
	}

	@Override
	public Object invoke() {
		ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
		if (index == 2 || index == 6) {
			return owner.getViewModelStore();
		}
		// Every index other than 2 or 6 lands here, and the owner must also implement
		// HasDefaultViewModelProviderFactory or the cast throws.
		return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
	}
}
