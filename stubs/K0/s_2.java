// Stand-in name: the build's short name for androidx.fragment.app.DialogFragment; maps the short
// member names that the app calls onto DialogFragment's API.
package K0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public abstract class s_2 extends DialogFragment {
	/** mCalled: set by the lifecycle callbacks. */
	public boolean r0;
	/** The cached layout inflater. */
	public LayoutInflater y0;

	/** onCreateDialog */
	public abstract Dialog X();

	/** onCreate */
	public void w(Bundle savedInstanceState) {
	}

	/** onPause */
	public void E() {
	}

	/** onResume */
	public void F() {
	}

	/** onDestroyView */
	public void z() {
		r0 = true;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		return X();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		w(savedInstanceState);
	}

	@Override
	public final void onPause() {
		super.onPause();
		E();
	}

	@Override
	public final void onResume() {
		super.onResume();
		F();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		z();
	}

	/** onGetLayoutInflater */
	public final LayoutInflater B(Bundle savedInstanceState) {
		return onGetLayoutInflater(savedInstanceState);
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
}
