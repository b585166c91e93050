/*
 * Finds the older settings screen's three views in an already inflated root. A missing id leaves
 * its field null rather than failing here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.selravo.lineage.R;

/** The older settings screen's views. */
public final class SettingsBinding {
	public final View root;
	public final SwitchCompat cameraSwitch;
	public final TextView switchLabel;
	/**
	 * SettingsFragment binds this switch to preview before post.
	 */
	public final SwitchCompat switchRow;

	public SettingsBinding(View root) {
		this.root = root;
		cameraSwitch = root.findViewById(R.id.old_camera_on_start);
		switchLabel = root.findViewById(R.id.old_switch_label);
		switchRow = root.findViewById(R.id.old_switch_row);
	}
}
