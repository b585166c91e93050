/*
 * Reads the active account and status configuration. It combines ids kept in the private
 * "com.selravo.lineage" preferences file with rows fetched from the application's lazily built
 * database. An id of -1 means unset and makes the getters return null without querying.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.selravo.lineage.FPLApplication;
import com.selravo.lineage.database.FPLData;

import app.database.model.Account;
import app.database.model.QueueEnums.Visibility;
import app.database.model.StatusConfig;
import data.SettingRecord;

/** The old screens' settings: the "com.selravo.lineage" file and the active rows of FPLData. */
public final class AppPreferences {
	/** Set when the process starts; cleared after the first home creation. */
	private static boolean firstLaunch = true;

	public final SharedPreferences sharedPrefs;
	private final Context context;

	public AppPreferences(Context context) {
		this.context = context;
		sharedPrefs = context.getSharedPreferences("com.selravo.lineage", Context.MODE_PRIVATE);
	}

	private FPLData database() {
		// Reading the application's lazy delegate builds the database on first use and returns
		// that same object afterwards.
		return (FPLData) ((FPLApplication) context.getApplicationContext()).lazySecond$delegate.getValue();
	}

	public int getActiveAccountId() {
		return sharedPrefs.getInt("active_account_id", -1);
	}

	public int getActiveStatusConfigId() {
		return sharedPrefs.getInt("active_template_id", -1);
	}

	public Account getActiveAccount() {
		final int id = getActiveAccountId();
		return id == -1 ? null : database().accountDao().getById(id);
	}

	public StatusConfig getActiveStatusConfig() {
		final int id = getActiveStatusConfigId();
		final SettingRecord r = id == -1 ? null : database().templateDao().getById(id);
		if (r == null) {
			return null;
		}
		// Maps a template row to a StatusConfig. The title becomes the spoiler text and
		// titleEnabled becomes spoilerEnabled. The text is displayName only when
		// displayNameEnabled is set, otherwise "". The visibility is taken by r.account's ordinal,
		// so the two enums must list their constants in the same order.
		return new StatusConfig(r.id, r.name, r.title, r.titleEnabled, r.displayNameEnabled ? r.displayName : "", r.optionEnabled,
				Visibility.values()[r.account.ordinal()], r.threading, r.date, r.dateFormat,
				r.location, r.locationFormat);
	}

	public boolean isFirstLaunch() {
		// True only once per process, and only when camera_on_start is on. The flag is static, so
		// it is shared by every AppPreferences instance.
		return firstLaunch && sharedPrefs.getBoolean("camera_on_start", false);
	}

	/**
	 * Sets the shared static flag. Passing false makes isFirstLaunch return false until the flag
	 * is set again or the process restarts.
	 */
	public void setFirstLaunch(boolean firstLaunch) {
		AppPreferences.firstLaunch = firstLaunch;
	}

	public boolean isPreviewBeforePost() {
		return sharedPrefs.getBoolean("preview_before_post", false);
	}
}
