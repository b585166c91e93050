package handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/** A view model owned by the fragment's activity: 0 its store, 1 its creation extras, 2 its factory. */
public class ViewModelProducer implements Function0<Object> {
	private final Fragment fragment;
	private final int kind;

	public ViewModelProducer(Fragment fragment, int kind) {
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public Object invoke() {
		FragmentActivity activity = fragment.requireActivity();
		switch (kind) {
			case 0:
				return activity.getViewModelStore();
			case 1:
				return activity.getDefaultViewModelCreationExtras();
			default:
				return activity.getDefaultViewModelProviderFactory();
		}
	}
}
