/*
 * On every change of the button's checked state, writes that state as a boolean into the shared
 * preferences under the compass settings key.
 */
package picker;

import app.PreferenceAccess;

import com.google.android.material.button.MaterialButton;
import com.selravo.lineage.R;
import com.selravo.lineage.fragments.OSMLocationPickerDialog;

import util.AppAccessor;

/** Stores the compass toggle's state as the compass preference. */
public final class CompassToggleListener implements MaterialButton.OnCheckedChangeListener {
	public final OSMLocationPickerDialog dialog;

	public CompassToggleListener(OSMLocationPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(MaterialButton button, boolean isChecked) {
		PreferenceAccess preferences = AppAccessor.preferences(dialog);
		// apply() writes asynchronously, so the click handler returns without waiting for the
		// value to reach storage.
		preferences.sharedPreferences.edit()
				.putBoolean(preferences.string(R.string.settings_key_compass), isChecked).apply();
	}
}
