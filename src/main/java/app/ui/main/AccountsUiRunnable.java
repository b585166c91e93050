package app.ui.main;

/** Refreshes AccountsFragment's list after the active account changed. */
public final class AccountsUiRunnable implements Runnable {

	public final AccountsFragment accountsFragment;

	public AccountsUiRunnable(AccountsFragment accountsFragment) {
		this.accountsFragment = accountsFragment;
	}

	@Override
	public void run() {
		accountsFragment.refresh();
	}
}
