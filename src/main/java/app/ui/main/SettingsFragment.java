package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selravo.lineage.R;

import app.database.AppPreferences;
import app.databinding.SettingsBinding;

/** The older settings: "camera on start" and "preview before post". */
public final class SettingsFragment extends b.j.b.l {

	public AppPreferences prefs;
	public SettingsBinding binding;

	@Override
	public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = new SettingsBinding(inflater.inflate(R.layout.old_settings, container, false));
		prefs = new AppPreferences(h0());
		binding.cameraSwitch.setChecked(prefs.sharedPrefs.getBoolean("camera_on_start", false));
		binding.cameraSwitch.setOnCheckedChangeListener(new CameraOnStartListener(this));
		binding.switchRow.setChecked(prefs.isPreviewBeforePost());
		binding.switchRow.setOnCheckedChangeListener(new PreviewBeforePostListener(this));
		binding.switchLabel.setOnClickListener(new SettingsClickDelegate(this));
		return binding.root;
	}

	@Override
	public void P() {
		super.P();
		binding = null;
	}
}
