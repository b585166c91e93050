// Stand-in name: the old build's short name for androidx.fragment.app.Fragment; maps the short
// member names that the app calls onto Fragment's API.
package b.j.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class l extends Fragment {
	/** onCreateView */
	public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/** onCreate */
	public void K(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** onDestroy */
	public void O() {
		super.onDestroy();
	}

	/** onDestroyView */
	public void P() {
		super.onDestroyView();
	}

	/** onHiddenChanged */
	public void Q(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return N(inflater, container, savedInstanceState);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		K(savedInstanceState);
	}

	@Override
	public final void onDestroy() {
		O();
	}

	@Override
	public final void onDestroyView() {
		P();
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		Q(hidden);
	}

	/** getString */
	public final String A(int resId) {
		return getString(resId);
	}

	/** requireContext */
	public final Context h0() {
		return requireContext();
	}

	/** requireActivity */
	public final FragmentActivity g0() {
		return requireActivity();
	}

	/** getActivity */
	public final FragmentActivity f() {
		return getActivity();
	}

	/** getParentFragmentManager */
	public final FragmentManager s() {
		return getParentFragmentManager();
	}

	/** setArguments */
	public final void m0(Bundle args) {
		setArguments(args);
	}

	/** registerForActivityResult */
	public final <I, O> b.a.e.c_2<I> f0(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
		return new b.a.e.c_2<>(registerForActivityResult(contract, callback));
	}
}
