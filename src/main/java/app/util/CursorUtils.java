package app.util;

import android.database.Cursor;

public final class CursorUtils {
	private CursorUtils() {
	}

	/** The column's string; a NullPointerException carrying message when it is null. */
	public static String getString(Cursor cursor, String column, String message) {
		String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}
}
