/*
 * Forwards a click on a settings row to that fragment's switchRow view, so tapping anywhere on the
 * row acts as a tap on switchRow.
 */
package app.ui.main;

import android.view.View;

public final class SettingsClickDelegate implements View.OnClickListener {

    public final SettingsFragment settings;

    public SettingsClickDelegate(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        final SettingsFragment settings = this.settings;
        assert settings != null;
        assert settings.binding != null;
        // Requires a live binding; performClick runs switchRow's own click handling.
        settings.binding.switchRow.performClick();
    }

}
