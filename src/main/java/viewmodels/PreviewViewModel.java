package viewmodels;

import androidx.lifecycle.ViewModel;

/** The photo that the preview shows before it is queued. */
public final class PreviewViewModel extends ViewModel {
	public String photoPath;
}
