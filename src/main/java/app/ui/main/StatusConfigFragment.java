/*
 * Lists the stored status configurations by name and checks the active one. A tap makes that
 * configuration active, and the add button opens StatusFragment. The click handler indexes
 * configs, which refresh() fills in the same order as the adapter's names.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selravo.lineage.R;

import java.util.ArrayList;
import java.util.List;

import app.database.AppPreferences;
import app.database.Navigation;
import data.SettingRecord;

/** The stored status configurations; picking one makes it active. */
public final class StatusConfigFragment extends Fragment {

	public ListView list;
	/**
	 * Filled by refresh(); each row position is the index into this list.
	 */
	public List<SettingRecord> configs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.old_list, container, false);
		list = v.findViewById(R.id.old_list);
		// refresh() marks the active row; a restored checked state would override it
		list.setSaveEnabled(false);
		list.setOnItemClickListener((parent, view, position, id) -> {
			// Writes the tapped row's id under active_template_id, the key AppPreferences reads
			// for the active configuration.
			new AppPreferences(requireContext()).sharedPrefs.edit()
					.putInt("active_template_id", configs.get(position).id).apply();
			// Rebuilding sets the check mark from the stored id, not from the tap itself.
			refresh();
		});
		v.findViewById(R.id.old_add).setOnClickListener(b ->
				Navigation.navigate(getParentFragmentManager(), new StatusFragment()));
		refresh();
		return v;
	}

	/** Reloads the list and checks the active configuration's row. */
	public void refresh() {
		configs = util.AppAccessor.database(this).templateDao().all();
		final int active = new AppPreferences(requireContext()).getActiveStatusConfigId();
		final List<String> names = new ArrayList<>();
		for (SettingRecord c : configs) {
			// Only names are shown, so two configurations with the same name look the same.
			names.add(c.name);
		}
		list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, names));
		for (int i = 0; i < configs.size(); i++) {
			// Each row's check comes from the id comparison, so only a row matching the stored id
			// stays checked. If nothing matches, no row is checked.
			list.setItemChecked(i, configs.get(i).id == active);
		}
	}
}
