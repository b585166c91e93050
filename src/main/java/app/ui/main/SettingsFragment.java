/*
 * Shows two switches bound to the camera_on_start and preview_before_post keys in the private
 * "com.selravo.lineage" preferences. Each switch starts from the stored value and reports changes
 * to a listener that is given this fragment.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selravo.lineage.R;

import app.database.AppPreferences;
import app.databinding.SettingsBinding;

/** The older settings: "camera on start" and "preview before post". */
public final class SettingsFragment extends Fragment {

	public AppPreferences prefs;
	public SettingsBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = new SettingsBinding(inflater.inflate(R.layout.old_settings, container, false));
		prefs = new AppPreferences(requireContext());
		// Read directly, with the same false default that AppPreferences.isFirstLaunch uses.
		binding.cameraSwitch.setChecked(prefs.sharedPrefs.getBoolean("camera_on_start", false));
		binding.cameraSwitch.setOnCheckedChangeListener(new CameraOnStartListener(this));
		binding.switchRow.setChecked(prefs.isPreviewBeforePost());
		binding.switchRow.setOnCheckedChangeListener(new PreviewBeforePostListener(this));
		binding.switchLabel.setOnClickListener(new SettingsClickDelegate(this));
		return binding.root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the binding once the view is gone stops it holding old views. Listeners that
		// reach binding must expect null after this point.
		binding = null;
	}
}
