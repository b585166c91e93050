/*
 * Shows a form for a new status configuration and saves it as a template. onCreateView inflates
 * the form, fills the two spinners from array resources and wires two buttons. The date-format
 * field opens the help screen, seeded with the field's current text, and the pattern chosen there
 * comes back through the listener set in onCreate. Saving reads every field into a SettingRecord,
 * inserts it through the template DAO, stores the returned row id under active_template_id and
 * pops back to the previous screen.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.selravo.lineage.R;
import com.selravo.lineage.fragments.HelpDateFragment;

import app.database.AppPreferences;
import app.database.Navigation;
import app.database.model.QueueEnums.Threading;
import data.SettingRecord;
import fragment.FragmentMenuProvider;
import helpdate.HelpDateArgs;
import model.SyncMode;

/** A form for a new status configuration; saving stores it and makes it the active one. */
public final class StatusFragment extends Fragment {

	/**
	 * Set in onCreateView and read by every helper and listener below, so none of them can run
	 * before the view is inflated.
	 */
	public View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The pattern chosen in the date-format help comes back as a fragment result.
		getParentFragmentManager().setFragmentResultListener(FragmentMenuProvider.REQUEST_DATE_FORMAT, this, (key, result) ->
				((EditText) view.findViewById(R.id.old_date_format))
						.setText(result.getString(FragmentMenuProvider.KEY_DATE_FORMAT)));
	}

	private String text(int id) {
		return ((EditText) view.findViewById(id)).getText().toString();
	}

	private boolean checked(int id) {
		return ((CompoundButton) view.findViewById(id)).isChecked();
	}

	private int selected(int id) {
		return ((Spinner) view.findViewById(id)).getSelectedItemPosition();
	}

	/**
	 * The spinner's item positions double as enum ordinals when saving, so each array resource
	 * must list its entries in the same order as the enum it feeds.
	 */
	private void entries(int id, int array) {
		((Spinner) view.findViewById(id)).setAdapter(ArrayAdapter.createFromResource(requireContext(), array,
				android.R.layout.simple_spinner_dropdown_item));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.old_status, container, false);
		entries(R.id.old_visibility, R.array.old_visibility_entries);
		entries(R.id.old_threading, R.array.old_threading_entries);
		// The help screen opens seeded with the pattern already typed here, so an edit starts from
		// that pattern rather than from empty.
		view.findViewById(R.id.old_date_format).setOnClickListener(b -> {
			final HelpDateFragment help = new HelpDateFragment();
			help.setArguments(new HelpDateArgs(text(R.id.old_date_format)).toBundle());
			Navigation.navigate(getParentFragmentManager(), help);
		});
		view.findViewById(R.id.old_save).setOnClickListener(b -> {
			final SettingRecord r = new SettingRecord();
			r.name = text(R.id.old_name).trim();
			// A name that is empty or only whitespace stops the save with a toast, and nothing is
			// inserted; the stored name is the trimmed one.
			if (r.name.isEmpty()) {
				Toast.makeText(requireContext(), R.string.old_name_missing, Toast.LENGTH_SHORT).show();
				return;
			}
			r.title = text(R.id.old_spoiler);
			r.titleEnabled = checked(R.id.old_spoiler_switch);
			r.displayName = text(R.id.old_text);
			// The text is always marked enabled, because the form has no switch for it.
			r.displayNameEnabled = true;
			r.optionEnabled = checked(R.id.old_sensitive);
			// The position is used directly as an ordinal. For example, the third entry (position
			// 2) becomes SyncMode.PRIVATE, so the array and the enum must stay in step.
			r.account = SyncMode.values()[selected(R.id.old_visibility)];
			r.threading = Threading.values()[selected(R.id.old_threading)];
			r.date = checked(R.id.old_date);
			r.dateFormat = text(R.id.old_date_format);
			r.location = checked(R.id.old_location);
			r.locationFormat = text(R.id.old_location_format);
			final long id = util.AppAccessor.database(this).templateDao().insert(r);
			// The row id from insert is narrowed to int and written with apply(), which returns
			// before the value reaches disk.
			new AppPreferences(requireContext()).sharedPrefs.edit().putInt("active_template_id", (int) id).apply();
			getParentFragmentManager().popBackStack();
		});
		return view;
	}
}
