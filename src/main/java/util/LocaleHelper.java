package util;

import android.content.Context;
import android.content.res.Configuration;

import com.selravo.lineage.R;

import java.util.Locale;

/** The app's chosen language. */
public final class LocaleHelper {
	private static Locale locale;

	private LocaleHelper() {
	}

	/** The chosen Locale; the device's when the language is "system". */
	public static Locale getLocale() {
		return locale != null ? locale : Locale.getDefault();
	}

	/** base in the language with this code (R.string.language_system: unchanged). */
	public static Context apply(Context base, String code) {
		locale = code.equals(base.getString(R.string.language_system)) ? null : Locale.forLanguageTag(code);
		if (locale == null) {
			return base;
		}
		Configuration config = new Configuration(base.getResources().getConfiguration());
		config.setLocale(locale);
		return base.createConfigurationContext(config);
	}
}
