package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** The older settings screen's views. */
public final class SettingsBinding {
    public final View root;
    public final SwitchCompat cameraSwitch;
    public final TextView switchLabel;
    public final SwitchCompat switchRow;

    public SettingsBinding(View root, SwitchCompat cameraSwitch, TextView switchLabel, SwitchCompat switchRow) {
        this.root = root;
        this.cameraSwitch = cameraSwitch;
        this.switchLabel = switchLabel;
        this.switchRow = switchRow;
    }
}
