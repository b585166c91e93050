// Stand-in name: the build's short name for androidx.lifecycle.LiveData; a MediatorLiveData so it
// can hand on another LiveData's values.
package androidx.lifecycle;

public class L_2<T> extends MediatorLiveData<T> {
	public L_2() {
	}

	public L_2(LiveData<T> source) {
		addSource(source, this::setValue);
	}

	/** observe */
	public final void e(LifecycleOwner owner, Observer<? super T> observer) {
		observe(owner, observer);
	}

	/** getValue */
	public final T d() {
		return getValue();
	}
}
