/*
 * Stores the checked state of the settings switch under the camera_on_start preference each time
 * it changes.
 */
package app.ui.main;

import android.widget.CompoundButton;

public final class CameraOnStartListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment settings;

    public CameraOnStartListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean c) {
        final SettingsFragment settings = this.settings;
        assert settings != null;
        assert settings.prefs != null;
        // apply() writes asynchronously, so toggling does not block the UI thread.
        settings.prefs.sharedPrefs.edit().putBoolean("camera_on_start", c).apply();
    }

}
