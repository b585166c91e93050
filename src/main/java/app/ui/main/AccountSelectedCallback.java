/*
 * Records an account id as the active account in the app's private shared preferences, then
 * refreshes AccountsFragment on the UI thread.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Context;

public final class AccountSelectedCallback extends d.x.b.m implements d.x.a.l {

    public final AccountsFragment accountsFragment;

    public AccountSelectedCallback(AccountsFragment accountsFragment) {
        super(1);
        this.accountsFragment = accountsFragment;
    }

    @Override
    public Object n(Object o) {
        // Any Number is accepted; its value is narrowed to an int before storing.
        final int id = ((Number) o).intValue();
        final Context context = accountsFragment.requireContext();
        context.getSharedPreferences("com.selravo.lineage",
                Context.MODE_PRIVATE).
                edit().putInt("active_account_id", id).apply();
        final Activity activity = accountsFragment.getActivity();
        // If getActivity() is null the refresh is skipped, but the id has already been saved.
        if (activity != null) {
            activity.runOnUiThread(new AccountsUiRunnable(accountsFragment));
        }
        return d.r.a;
    }

}
