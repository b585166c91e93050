/*
 * Stores the checked state of the settings switch under the preview_before_post preference each
 * time it changes.
 */
package app.ui.main;

import android.widget.CompoundButton;

public final class PreviewBeforePostListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment settings;

    public PreviewBeforePostListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean c) {
        final SettingsFragment settings = this.settings;
        assert settings != null;
        assert settings.prefs != null;
        // apply() writes asynchronously; HomeFragment reads the preview setting again the next
        // time its updateUi runs.
        settings.prefs.sharedPrefs.edit().putBoolean("preview_before_post", c).apply();
    }

}
