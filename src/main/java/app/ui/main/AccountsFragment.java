/*
 * Lists the stored accounts as single-choice rows, with the active one checked. A tap picks an
 * account, and the add button opens the new-account screen. refresh() rebuilds the adapter from
 * the database each time. The click handler indexes the list refresh() filled, so the names and
 * accounts must stay in the same order.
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
import app.database.model.Account;

/** The stored accounts; picking one makes it active. */
public final class AccountsFragment extends Fragment {

	public ListView list;
	/**
	 * Filled by refresh(); each row position is the index into this list.
	 */
	public List<Account> accounts;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.old_list, container, false);
		list = v.findViewById(R.id.old_list);
		// refresh() marks the active row; a restored checked state would override it
		list.setSaveEnabled(false);
		list.setOnItemClickListener((parent, view, position, id) ->
				new AccountPickerCallback(this).n(accounts.get(position)));
		v.findViewById(R.id.old_add).setOnClickListener(b ->
				Navigation.navigate(getParentFragmentManager(), new NewAccountFragment()));
		refresh();
		return v;
	}

	/** Reloads the list and checks the active account's row. */
	public void refresh() {
		accounts = util.AppAccessor.database(this).accountDao().all();
		final int active = new AppPreferences(requireContext()).getActiveAccountId();
		final List<String> names = new ArrayList<>();
		for (Account a : accounts) {
			names.add("@" + a.username + "@" + a.host);
		}
		list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, names));
		for (int i = 0; i < accounts.size(); i++) {
			// Every row is set, so a row checked earlier is cleared. When no account id matches
			// the active id, no row is checked.
			list.setItemChecked(i, accounts.get(i).id == active);
		}
	}
}
