// Stand-in name: Kotlin's name for androidx.fragment.app.Fragment, whose onCreateView(inflater, container) has two parameters.
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return onCreateView(inflater, container);
	}
}
