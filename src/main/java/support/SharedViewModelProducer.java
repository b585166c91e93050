package support;

import com.selravo.lineage.fragments.PreviewFragment;

import handlers.ViewModelProducer;

/** The preview's view model, shared with the camera through the activity. */
public final class SharedViewModelProducer extends ViewModelProducer {
	public SharedViewModelProducer(PreviewFragment fragment, int kind) {
		super(fragment, kind);
	}
}
