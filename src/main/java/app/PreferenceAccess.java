package app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import backup.SettingsSnapshot;

import com.selravo.lineage.R;

import java.util.Set;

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

	/** The location picker's compass switch. */
	public boolean booleanSetting() {
		return sharedPreferences.getBoolean(string(R.string.settings_key_compass), true);
	}

	/** The image quality, 0..100. */
	public int intSetting() {
		return sharedPreferences.getInt(string(R.string.settings_key_image_quality), 80);
	}

	/** Whether to share the location; null until chosen. */
	public Boolean optionalBooleanSetting() {
		String key = string(R.string.settings_key_share_location);
		return sharedPreferences.contains(key) ? sharedPreferences.getBoolean(key, false) : null;
	}

	/** The default instance for new accounts, null when unset. */
	public String entrySetting() {
		return sharedPreferences.getString(string(R.string.settings_key_default_instance), null);
	}

	public void setEntrySetting(String instance) {
		sharedPreferences.edit().putString(string(R.string.settings_key_default_instance), instance).apply();
	}

	/** The visibilities offered, null when unset. */
	public Set<String> structuredSetting() {
		return sharedPreferences.getStringSet(string(R.string.settings_key_visibilities), null);
	}

	/** Writes the snapshot's settings back under their keys, and the two active ids. */
	public void restore(SettingsSnapshot s, int entryId, int selectorId) {
		String share = string(R.string.settings_key_share_location);
		SharedPreferences.Editor editor = sharedPreferences.edit()
				.putBoolean(string(R.string.settings_key_camera_grid), s.getCameraGrid())
				.putBoolean(string(R.string.settings_key_confirm_post), s.getConfirmPost())
				.putBoolean(string(R.string.settings_key_compass), s.getUseCompass())
				.putBoolean(string(R.string.settings_key_vibrate), s.getVibrate())
				.putString(string(R.string.settings_key_theme), s.getTheme())
				.putString(string(R.string.settings_key_language), s.getLanguage())
				.putBoolean(string(R.string.settings_key_show_tooltips), s.getShowTooltips())
				.putBoolean(string(R.string.settings_key_camera_sound), s.getCameraSound())
				.putInt(string(R.string.settings_key_image_quality), s.getImageQuality())
				.putBoolean(string(R.string.settings_key_delete_posted), s.getDeletePosted())
				.putBoolean(string(R.string.settings_key_full_screen_camera), s.getFullScreenCamera())
				.putString(string(R.string.settings_key_default_instance), s.getEntrySetting())
				.putBoolean(string(R.string.settings_key_keep_screen_on), s.getKeepScreenOn())
				.putBoolean(string(R.string.settings_key_mirror_front), s.getMirrorFront())
				.putStringSet(string(R.string.settings_key_visibilities), s.getVisibilities());
		if (s.getShareLocation() == null) {
			editor.remove(share);
		} else {
			editor.putBoolean(share, s.getShareLocation());
		}
		editor.apply();
		active().edit().putInt("active_account_id", entryId).putInt("active_template_id", selectorId).apply();
	}

	private SharedPreferences active() {
		return context.getSharedPreferences("com.selravo.lineage", Context.MODE_PRIVATE);
	}
}
