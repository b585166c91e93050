/*
 * Builds the settings screen from a preference XML resource and wires up the language, theme,
 * image-quality, export, import and about entries. Export and import both pass through
 * `pendingSnapshot`. For export, a multi-choice dialog picks the parts, `exportSettings` fills a
 * fresh holder from preferences and two DAOs, and the create-document callback writes it to the
 * chosen file. For import, the open-document callback reads a file into the holder and shows the
 * same dialog, and `importSettings` inserts records, restores settings and clears the holder. Both
 * launchers are registered in `onCreate` so the pickers can return their results to this fragment.
 */
package com.selravo.lineage.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import app.database.Navigation
import backup.SettingsSnapshot
import backup.SnapshotHolder
import com.selravo.lineage.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.AppAccessor
import java.util.Locale

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * The dialog, both launcher callbacks and the export and import methods all share this holder.
     * It is replaced rather than emptied, so the create-document callback writes whatever the last
     * export put into it.
     */
    private var pendingSnapshot = SnapshotHolder()

    private lateinit var activityResultCreateDocument: ActivityResultLauncher<String>
    private lateinit var importLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Result launchers must be registered while the fragment is being created, which is why
        // this happens in onCreate rather than when a preference is clicked. A null uri means the
        // picker was dismissed, and then nothing is written.
        activityResultCreateDocument =
            registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
                if (uri != null) {
                    pendingSnapshot.write(requireContext(), uri)
                }
            }

        importLauncher =
            registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                if (uri != null) {
                    // The file's contents replace the holder completely, and the dialog is then
                    // opened in import mode so the user can choose which of the loaded parts to
                    // apply.
                    pendingSnapshot = SnapshotHolder.read(requireContext(), uri)
                    buildSelectionDialog(false).show()
                }
            }
    }

    /**
     * Called during [.onCreate], to supply the
     * preferences for this fragment.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The preferences are inflated before any lookup, because findPreference only finds keys
        // from this resource. Each lookup below is nullable, so a missing key silently skips its
        // setup.
        setPreferencesFromResource(R.xml.settings, rootKey)

        // The same array supplies both the stored values and, after mapping through
        // getLanguageLabel, the visible labels. The stored value is therefore the raw array
        // string, such as the system marker or a language code.
        val setAppLanguage = findPreference<ListPreference>(getString(R.string.settings_key_language))
        val languageEntries: Array<String> = resources.getStringArray(R.array.languages_entries)

        /*
            Set the list of languages
         */
        setAppLanguage?.setEntries(languageEntries.map { getLanguageLabel(it) }.toTypedArray())

        /*
            Set the language values
         */
        setAppLanguage?.setEntryValues(languageEntries)

        /*
            Show the label of the selected language as summary
         */
        setAppLanguage?.summaryProvider =
            Preference.SummaryProvider<ListPreference> { preference ->
                getLanguageLabel(preference.value)
            }

        /*
            Set the action when the language preference changes
         */
        setAppLanguage?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                requireActivity().recreate()
                // Returning true accepts the new value so the preference stores it, and recreating
                // the activity lets the new language take effect.
                true
            }

        val setAppTheme =
            findPreference<ListPreference>(getString(R.string.settings_key_theme))

        /*
            Set the action when the theme preference changes
         */
        setAppTheme?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                preference.setIcon(getThemeIconRes(newValue as String))
                // ListPreference values are strings, so the cast holds. The icon is swapped right
                // away to match the newly chosen theme.
                true
            }

        /*
            Set the concrete icon to be used
         */
        setAppTheme?.apply {
            // This sets the starting icon from the stored theme value so it is correct when the
            // screen first opens.
            setIcon(getThemeIconRes(value))
        }

        val setImageQuality =
            findPreference<SeekBarPreference>(getString(R.string.settings_key_image_quality))

        // This fixes the slider range to 0..100 regardless of what the XML declares.
        setImageQuality?.max = 100

        setImageQuality?.min = 0

        val prefExport =
            findPreference<Preference>(getString(R.string.settings_key_export_settings))

        if (prefExport != null) {
            prefExport.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // Only the part selection happens here. The snapshot is built after the
                    // dialog's OK button is pressed.
                    buildSelectionDialog(true).show()
                    true
                }
        }

        val prefImport =
            findPreference<Preference>(getString(R.string.settings_key_import_settings))

        if (prefImport != null) {
            prefImport.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // The MIME filter limits the picker to JSON documents, matching the type used
                    // for export.
                    importLauncher.launch(arrayOf("application/json"))
                    true
                }
        }

        val prefAbout =
            findPreference<Preference>(getString(R.string.settings_key_about))

        if (prefAbout != null) {
            prefAbout.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // Opens the about screen through the parent fragment manager.
                    Navigation.navigate(parentFragmentManager, AboutFragment())
                    true
                }
        }
    }

    /**
     * Builds the dialog that handles the selection of what to import/export
     *
     * @param forExport True if this dialog is for exporting, false for importing
     * @return The built dialog
     */
    private fun buildSelectionDialog(forExport: Boolean): AlertDialog {
        val items = arrayOf(
            getString(R.string.settings_label),
            getString(R.string.settings_label_selectors),
            getString(R.string.entries)
        )
        // The indices follow the order of `items`: 0 is settings, 1 is selectors and 2 is entries.
        // The listener below changes this same array, so unchecking selectors sets index 1 to
        // false before OK reads it.
        val checkedItems = booleanArrayOf(true, true, false)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(if (forExport) R.string.export_data else R.string.import_data)
        builder.setMultiChoiceItems(items, checkedItems) { _, which, isChecked ->
            checkedItems[which] = isChecked
        }
        // Export and import are suspend functions, so they run inside the fragment's lifecycle
        // scope and are cancelled if the fragment is destroyed.
        builder.setPositiveButton(R.string.ok) { _, _ ->
            lifecycleScope.launch {
                if (forExport) {
                    exportSettings(checkedItems)
                } else {
                    importSettings(checkedItems)
                }
            }
        }
        // Cancelling only closes the dialog and leaves `pendingSnapshot` as it was.
        builder.setOnCancelListener { it.dismiss() }
        return builder.create()
    }

    /**
     * Exports the application data.
     *
     * This method snapshots the selected parts of the application data
     * and prompts the user to choose where to save the file.
     *
     * @see activityResultCreateDocument
     */
    private suspend fun exportSettings(exportItems: BooleanArray) {
        // A fresh holder keeps unselected parts null and stops data loaded by an earlier import
        // from leaking into this export.
        pendingSnapshot = SnapshotHolder()

        /*
            Export the application settings
         */
        if (exportItems[0]) {
            // Each setting is read with its own default value, and the arguments must stay in the
            // order of SettingsSnapshot's parameters, since they are passed by position.
            pendingSnapshot.settings = SettingsSnapshot(
                AppAccessor.preferences(this).let { it.sharedPreferences.getBoolean(it.string(2131886232), false) },
                AppAccessor.preferences(this).let { it.sharedPreferences.getBoolean(it.string(2131886237), false) },
                AppAccessor.preferences(this).booleanSetting(),
                AppAccessor.preferences(this).let { it.sharedPreferences.getBoolean(it.string(2131886252), true) },
                AppAccessor.preferences(this).let {
                    // An unset theme falls back to the system-theme marker. The language read
                    // below passes the system marker as its default instead.
                    it.sharedPreferences.getString(it.string(R.string.settings_key_theme), null)
                        ?: it.string(R.string.theme_system)
                },
                AppAccessor.preferences(this).let {
                    it.sharedPreferences.getString(
                        it.string(R.string.settings_key_language),
                        it.string(R.string.language_system)
                    )
                },
                AppAccessor.preferences(this).let { it.sharedPreferences.getBoolean(it.string(2131886250), true) },
                AppAccessor.preferences(this).let { it.sharedPreferences.getBoolean(it.string(2131886233), false) },
                AppAccessor.preferences(this).intSetting(),
                AppAccessor.preferences(this).let { it.sharedPreferences.getBoolean(it.string(2131886238), true) },
                AppAccessor.preferences(this).let { it.sharedPreferences.getBoolean(it.string(2131886240), false) },
                AppAccessor.preferences(this).optionalBooleanSetting(),
                AppAccessor.preferences(this).entrySetting(),
                AppAccessor.preferences(this).let { it.sharedPreferences.getBoolean(it.string(2131886244), false) },
                AppAccessor.preferences(this).let { it.sharedPreferences.getBoolean(it.string(2131886246), false) },
                AppAccessor.preferences(this).structuredSetting(),
                AppAccessor.preferences(this).entryId(),
                AppAccessor.preferences(this).selectorId()
            )
        }

        /*
            Export the selectors
         */
        if (exportItems[1]) {
            // Selector records come from templateDao and entries from accountDao. The import side
            // inserts into the same DAOs.
            val selectorDao = AppAccessor.database(this).templateDao()
            pendingSnapshot.selectors = selectorDao.all()
        }

        /*
            Export the entries
         */
        if (exportItems[2]) {
            val entryDao = AppAccessor.database(this).accountDao()
            pendingSnapshot.entries = entryDao.all()
        }

        try {
            // The picker only suggests `export.json` as the file name, and the actual write
            // happens in the callback registered in onCreate. A failure to launch is printed and
            // otherwise ignored.
            activityResultCreateDocument.launch("export.json")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Imports the previously loaded data snapshot.
     *
     * The selected selectors and entries are inserted into the database with new ids,
     * keeping the active selector and entry pointing at their new records, and the
     * selected application settings are applied afterwards.
     */
    private suspend fun importSettings(importItems: BooleanArray) {
        // If the file gave no parts at all, the method returns without changing any state, and the
        // loaded holder is not cleared on this path.
        if (pendingSnapshot.settings == null
            && pendingSnapshot.selectors == null
            && pendingSnapshot.entries == null
        ) {
            return
        }

        // These start as the current ids, so if the snapshot's active selector or entry is not
        // among the imported records, the current ones are kept when settings are restored.
        var entryId = AppAccessor.preferences(this).entryId()
        var selectorId = AppAccessor.preferences(this).selectorId()

        // The first exception stops every remaining step, while records already inserted stay in
        // the database. Because runCatching is inline, the suspending withContext calls are
        // allowed inside it.
        runCatching {
            /*
                Import the selectors
             */
            if (importItems[1]) {
                val selectors = pendingSnapshot.selectors
                if (selectors != null) {
                    for (selector in selectors) {
                        // The match has to be checked before the next line zeroes the id.
                        val isPickerUsed = pendingSnapshot.settings?.selectorId == selector.id

                        val selectorDao = AppAccessor.database(this).templateDao()
                        // The id is cleared before insert, and the new record is then looked up by
                        // the returned row id, so each imported record gets its own id instead of
                        // the one from the file.
                        selector.id = 0

                        val recordId = selectorDao.insert(selector)

                        if (isPickerUsed) {
                            // For example, if the file's active selector had id 7 and was stored
                            // as 42, selectorId becomes 42 and is later passed to restore.
                            selectorId = AppAccessor.database(this).templateDao().getById(recordId).id
                        }
                    }
                }
            }

            /*
                Import entries
             */
            if (importItems[2]) {
                val entries = pendingSnapshot.entries
                if (entries != null) {
                    for (entry in entries) {
                        // Entries are remapped the same way as selectors, comparing against the
                        // snapshot's entryId before the reset.
                        val shouldUpdatePicker =
                            pendingSnapshot.settings?.entryId == entry.id

                        val entryDao = AppAccessor.database(this).accountDao()
                        entry.id = 0

                        val recordId = entryDao.insert(entry)

                        if (shouldUpdatePicker) {
                            entryId = AppAccessor.database(this).accountDao().getById(recordId).id
                        }
                    }
                }
                // This runs whenever the entries part is selected, even if the snapshot has no
                // settings, in which case null is passed.
                AppAccessor.preferences(this).setEntrySetting(pendingSnapshot.settings?.entrySetting)
            }

            /*
                Import the settings
             */
            if (importItems[0]) {
                // Preferences are restored on the main thread with the remapped ids, so the active
                // selector and entry point at the newly inserted records.
                withContext(Dispatchers.Main) {
                    pendingSnapshot.settings?.let {
                        AppAccessor.preferences(this@SettingsFragment).restore(it, entryId, selectorId)
                    }
                }
            }
        }.exceptionOrNull()?.let { e ->
            e.printStackTrace()

            // The toast must be shown on the main thread, and it displays whatever localized
            // message the exception carries.
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }

        // The holder is cleared after every import that reaches this point, whether it succeeded
        // or failed.
        pendingSnapshot = SnapshotHolder()

    }

    /**
     * Get the label value for the languages list
     *
     * @param language The language to determine the value
     * @return The list value
     */
    private fun getLanguageLabel(language: String): String {
        // The system marker shows the localized "system default" label. Any other value is treated
        // as a language code, so "de" shows as "German" when the device locale is English.
        return if (language == getString(R.string.language_system)) {
            getString(R.string.theme_dialog_system_default)
        } else {
            Locale(language).displayLanguage
        }
    }

    /**
     * Get the concrete theme
     *
     * @param value The theme to be used
     * @return The concrete theme resource ID
     */
    private fun getThemeIconRes(value: String): Int {
        // Explicit night and day choices map straight to their icons, and any other value follows
        // the device's current night mode.
        return when {
            value == getString(R.string.theme_night) -> R.drawable.night_theme
            value == getString(R.string.theme_day) -> R.drawable.day_theme
            else -> {
                // System theme
                val nightMode = resources.configuration.uiMode and
                        // The mask keeps only the night-mode bits of uiMode, so other UI mode
                        // flags do not affect the comparison.
                        Configuration.UI_MODE_NIGHT_MASK
                if (nightMode == Configuration.UI_MODE_NIGHT_YES)
                    R.drawable.night_theme // (dark)
                else
                    R.drawable.day_theme  // (light)
            }
        }
    }
}
