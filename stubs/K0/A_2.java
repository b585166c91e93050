// Stand-in name: the build's short name for androidx.fragment.app.Fragment; maps the short
// member names that the app calls onto Fragment's API.
package K0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class A_2 extends Fragment {
	/** mCalled: set by the lifecycle callbacks. */
	public boolean r0;

	/** onCreateView */
	public View x(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	/** onViewCreated */
	public void J(View view, Bundle savedInstanceState) {
	}

	/** onDestroyView */
	public void z() {
		r0 = true;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return x(inflater, container);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		J(view, savedInstanceState);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		z();
	}

	/** requireContext */
	public final Context P() {
		return requireContext();
	}

	/** requireActivity */
	public final FragmentActivity O() {
		return requireActivity();
	}

	/** getContext */
	public final Context i() {
		return getContext();
	}

	/** getViewLifecycleOwner */
	public final g0_2 o() {
		return new g0_2(getViewLifecycleOwner());
	}

	/** getActivity, with addMenuProvider under its short name */
	public final d.i_2 g() {
		FragmentActivity activity = getActivity();
		return activity == null ? null : new d.i_2(activity);
	}

	/** startActivity */
	public final void V(Intent intent) {
		startActivity(intent);
	}
}
