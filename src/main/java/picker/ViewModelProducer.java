package picker;

import androidx.fragment.app.Fragment;

/** The location picker's view model, owned by the activity as handlers.ViewModelProducer says. */
public final class ViewModelProducer extends handlers.ViewModelProducer {
	public ViewModelProducer(Fragment fragment, int index) {
		super(fragment, index);
	}
}
