/*
 * Collects up to three parts of an export (settings, templates and accounts) and moves them
 * between these properties and one JSON document behind a content Uri. write turns each set part
 * into JSON through the private converters and leaves unset parts out. read parses the whole
 * stream, restores the parts that are present and turns any failure into a toast plus an empty
 * holder. Enums are stored by constant name, and the account and template ids travel with their
 * rows.
 */
package backup

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.database.model.Account
import app.database.model.QueueEnums
import data.SettingRecord
import model.SyncMode
import org.json.JSONArray
import org.json.JSONObject

/** What an export file holds: the settings, the templates (selectors) and the accounts (entries). */
class SnapshotHolder {
	/**
	 * Null means this part is absent: write then omits its key, and read leaves it null when the
	 * key is missing.
	 */
	var settings: SettingsSnapshot? = null
	var selectors: List<SettingRecord>? = null
	var entries: List<Account>? = null

	/** Writes the parts that are set as one JSON object. */
	fun write(context: Context, uri: Uri) {
		// JSONObject.put with a null value removes the key, so an unset part produces no key at
		// all rather than a JSON null.
		val json = JSONObject()
			.put("settings", settings?.toJson())
			.put("selectors", selectors?.let { JSONArray(it.map { t -> templateJson(t) }) })
			.put("entries", entries?.let { JSONArray(it.map { a -> accountJson(a) }) })
		// The Uri must open, because the !! turns a null stream into an exception. use() closes
		// the stream even when the write fails.
		context.contentResolver.openOutputStream(uri)!!.use { it.write(json.toString().toByteArray()) }
	}

	companion object {
		/** Reads a file written by [write]; a file that cannot be read as one gives a toast and an empty holder. */
		@JvmStatic
		fun read(context: Context, uri: Uri): SnapshotHolder = try {
			// The whole file is read into memory and decoded as UTF-8, the same encoding
			// toByteArray() used when writing.
			val json = JSONObject(context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() })
			SnapshotHolder().apply {
				settings = json.optJSONObject("settings")?.let { SettingsSnapshot.fromJson(it) }
				// List(n) builds the elements in index order. A single malformed element throws,
				// which discards the whole holder through the catch below.
				selectors = json.optJSONArray("selectors")?.let { a -> List(a.length()) { template(a.getJSONObject(it)) } }
				entries = json.optJSONArray("entries")?.let { a -> List(a.length()) { account(a.getJSONObject(it)) } }
			}
		} catch (e: Exception) {
			// Any exception lands here, whether a missing required key, a wrong type or an unknown
			// enum name. The user sees its message, and the caller receives a holder with every
			// part null.
			Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
			SnapshotHolder()
		}

		/**
		 * Enums are written by constant name, not by ordinal, so reordering SyncMode or Threading
		 * leaves files readable, but renaming a constant does not.
		 */
		private fun templateJson(t: SettingRecord) = JSONObject()
			.put("id", t.id).put("name", t.name)
			.put("title", t.title).put("titleEnabled", t.titleEnabled)
			.put("displayName", t.displayName).put("displayNameEnabled", t.displayNameEnabled)
			.put("optionEnabled", t.optionEnabled)
			.put("account", t.account?.name).put("threading", t.threading?.name)
			.put("date", t.date).put("dateFormat", t.dateFormat)
			.put("location", t.location).put("locationFormat", t.locationFormat)

		/**
		 * Each required boolean must be present, while the string fields may be missing and then
		 * read as null.
		 */
		private fun template(o: JSONObject) = SettingRecord().apply {
			id = o.getInt("id")
			name = o.stringOrNull("name")
			title = o.stringOrNull("title")
			titleEnabled = o.getBoolean("titleEnabled")
			displayName = o.stringOrNull("displayName")
			displayNameEnabled = o.getBoolean("displayNameEnabled")
			optionEnabled = o.getBoolean("optionEnabled")
			// valueOf throws IllegalArgumentException for a name that matches no constant, and
			// read's catch handles it.
			account = o.stringOrNull("account")?.let { SyncMode.valueOf(it) }
			threading = o.stringOrNull("threading")?.let { QueueEnums.Threading.valueOf(it) }
			date = o.getBoolean("date")
			dateFormat = o.stringOrNull("dateFormat")
			location = o.getBoolean("location")
			locationFormat = o.stringOrNull("locationFormat")
		}

		private fun accountJson(a: Account) = JSONObject()
			.put("id", a.id).put("instance", a.instance).put("token", a.token)
			.put("username", a.username).put("displayName", a.displayName)
			.put("avatarUrl", a.avatarUrl).put("url", a.url)

		/**
		 * Arguments are in Account's constructor order: id, instance, token, username,
		 * displayName, avatarUrl, url. This is the same order DaoFactory.account uses.
		 */
		private fun account(o: JSONObject) = Account(
			o.getInt("id"), o.stringOrNull("instance"), o.stringOrNull("token"), o.stringOrNull("username"),
			o.stringOrNull("displayName"), o.stringOrNull("avatarUrl"), o.stringOrNull("url"),
		)
	}
}
