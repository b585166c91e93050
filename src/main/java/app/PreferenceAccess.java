package app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The app's preferences: the settings and the active account and template ids. */
public final class PreferenceAccess {
    public final Context context;
    /** The default preferences, which the settings screen writes. */
    public final SharedPreferences sharedPreferences;

    public PreferenceAccess(Context context) {
        this.context = context;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The key string of a preference. */
    public String string(int resId) {
        return context.getString(resId);
    }

    /** The active account's id, -1 when unset. */
    public int entryId() {
        return active().getInt("active_account_id", -1);
    }

    /** The active template's id, -1 when unset. */
    public int selectorId() {
        return active().getInt("active_template_id", -1);
    }

    private SharedPreferences active() {
        return context.getSharedPreferences("com.selravo.lineage", Context.MODE_PRIVATE);
    }
}
