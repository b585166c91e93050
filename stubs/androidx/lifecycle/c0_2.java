// Stand-in name: the build's short name for androidx.lifecycle.LifecycleOwnerKt.
package androidx.lifecycle;

public final class c0_2 {
	private c0_2() {
	}

	/** lifecycleScope */
	public static x_2 e(LifecycleOwner owner) {
		return new x_2(LifecycleOwnerKt.getLifecycleScope(owner));
	}
}
