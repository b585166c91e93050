/*
 * Collects an instance, a user name and a token, stores them as a new account, makes that account
 * active and returns to the previous screen.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import android.widget.EditText;
import android.widget.Toast;

import com.selravo.lineage.R;

import app.database.AppPreferences;
import app.database.model.Account;

/** Adds an account from its instance, user name and access token and makes it active. */
public final class NewAccountFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.old_account, container, false);
		final EditText instance = v.findViewById(R.id.old_instance);
		final EditText username = v.findViewById(R.id.old_username);
		final EditText token = v.findViewById(R.id.old_token);
		v.findViewById(R.id.old_save).setOnClickListener(b -> {
			// Inputs are trimmed, so a field of only spaces counts as empty and stray spaces are
			// never stored.
			final String i = instance.getText().toString().trim();
			final String u = username.getText().toString().trim();
			final String t = token.getText().toString().trim();
			// Any empty field keeps the user on this screen with a toast, and nothing is written.
			if (i.isEmpty() || u.isEmpty() || t.isEmpty()) {
				Toast.makeText(requireContext(), R.string.old_fill_all, Toast.LENGTH_SHORT).show();
				return;
			}
			// The display name starts as "" and the avatar and profile URL as null. Account's
			// constructor works out the host from the instance.
			final long id = util.AppAccessor.database(this).accountDao()
					.insert(new Account(0, i, t, u, "", null, null));
			// The id from insert is narrowed to int because active ids are stored as ints. apply()
			// writes in the background.
			new AppPreferences(requireContext()).sharedPrefs.edit().putInt("active_account_id", (int) id).apply();
			getParentFragmentManager().popBackStack();
		});
		return v;
	}
}
