package picker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/** The activity's view model store (0), creation extras (1) or factory (2). */
public final class ViewModelProducer implements Function0<Object> {
	public final Fragment fragment;
	public final int index;

	public ViewModelProducer(Fragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public Object invoke() {
		FragmentActivity activity = fragment.requireActivity();
		switch (index) {
			case 0: return activity.getViewModelStore();
			case 1: return activity.getDefaultViewModelCreationExtras();
			default: return activity.getDefaultViewModelProviderFactory();
		}
	}
}
