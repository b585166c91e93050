/*
 * Holds the exported app settings as one immutable value, with JSON conversion in both directions.
 * toJson writes each property under its own name, and fromJson reads the same keys back. Required
 * keys use the getX readers, which throw JSONException when a key is missing or has the wrong
 * type. The nullable properties rely on a pairing: put with a null value removes the key, and
 * isNull treats a missing key as null, so a null property comes back as null.
 */
package backup

import org.json.JSONArray
import org.json.JSONObject

/** The exported settings, in SettingsFragment's order, with the active account and template ids. */
data class SettingsSnapshot(
	val cameraGrid: Boolean,
	val confirmPost: Boolean,
	val useCompass: Boolean,
	val vibrate: Boolean,
	val theme: String,
	val language: String?,
	val showTooltips: Boolean,
	val cameraSound: Boolean,
	val imageQuality: Int,
	val deletePosted: Boolean,
	val fullScreenCamera: Boolean,
	val shareLocation: Boolean?,
	/** The default instance for new accounts. */
	val entrySetting: String?,
	val keepScreenOn: Boolean,
	val mirrorFront: Boolean,
	val visibilities: Set<String>?,
	val entryId: Int,
	val selectorId: Int,
) {
	/**
	 * The key strings here must match the ones fromJson reads. Renaming one on only one side makes
	 * files written with the old key fail to load.
	 */
	fun toJson(): JSONObject = JSONObject()
		.put("cameraGrid", cameraGrid)
		.put("confirmPost", confirmPost)
		.put("useCompass", useCompass)
		.put("vibrate", vibrate)
		.put("theme", theme)
		.put("language", language)
		.put("showTooltips", showTooltips)
		.put("cameraSound", cameraSound)
		.put("imageQuality", imageQuality)
		.put("deletePosted", deletePosted)
		.put("fullScreenCamera", fullScreenCamera)
		.put("shareLocation", shareLocation)
		.put("entrySetting", entrySetting)
		.put("keepScreenOn", keepScreenOn)
		.put("mirrorFront", mirrorFront)
		.put("visibilities", visibilities?.let { JSONArray(it) })
		.put("entryId", entryId)
		.put("selectorId", selectorId)

	/**
	 * Reading lives in the companion object, so a snapshot can be built without an instance.
	 */
	companion object {
		// Arguments follow the constructor's order. For example, a null shareLocation leaves its
		// key out of the file, isNull then returns true, and the value comes back as null. The
		// visibilities array is collected into a set, so duplicate strings collapse.
		fun fromJson(o: JSONObject) = SettingsSnapshot(
			o.getBoolean("cameraGrid"),
			o.getBoolean("confirmPost"),
			o.getBoolean("useCompass"),
			o.getBoolean("vibrate"),
			o.getString("theme"),
			o.stringOrNull("language"),
			o.getBoolean("showTooltips"),
			o.getBoolean("cameraSound"),
			o.getInt("imageQuality"),
			o.getBoolean("deletePosted"),
			o.getBoolean("fullScreenCamera"),
			if (o.isNull("shareLocation")) null else o.getBoolean("shareLocation"),
			o.stringOrNull("entrySetting"),
			o.getBoolean("keepScreenOn"),
			o.getBoolean("mirrorFront"),
			o.optJSONArray("visibilities")?.let { a -> (0 until a.length()).map { a.getString(it) }.toSet() },
			o.getInt("entryId"),
			o.getInt("selectorId"),
		)
	}
}

/** The string under [name], or null where it is missing (put(name, null) leaves it out). */
internal fun JSONObject.stringOrNull(name: String): String? = if (isNull(name)) null else getString(name)
