package observers;

import androidx.lifecycle.Observer;

import actions.ItemCallback;

/** Hands each value the list screens observe on to a callback (5 the queue, 8 the threads: the same). */
public final class ObserverAdapter implements Observer<Object> {
	private final ItemCallback callback;

	public ObserverAdapter(ItemCallback callback, int index) {
		this.callback = callback;
	}

	@Override
	public void onChanged(Object value) {
		callback.invoke(value);
	}
}
