/*
 * Inserts the picked account through the account DAO and passes the value insert returns to a new
 * AccountSelectedCallback, which stores it as the active account id and refreshes the accounts
 * screen.
 */
package app.ui.main;

import android.content.Context;

import app.database.model.Account;

public final class AccountPickerCallback extends d.x.b.m implements d.x.a.l {

    public final AccountsFragment accountsFragment;

    public AccountPickerCallback(AccountsFragment accountsFragment) {
        super(1);
        this.accountsFragment = accountsFragment;
    }

    @Override
    public Object n(Object o) {
        final Account account = (Account) o;
        final Context context = accountsFragment.requireContext();
        final persistence.EntryDao accountDao = util.AppAccessor.database(accountsFragment).accountDao();
        // AccountSelectedCallback casts its argument to Number, so the DAO's insert result must be
        // numeric.
        new AccountSelectedCallback(accountsFragment).n(accountDao.insert(account));
        return d.r.a;
    }

}
