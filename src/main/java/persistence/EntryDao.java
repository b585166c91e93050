/*
 * Lists, inserts and fetches by id the Account rows.
 */
package persistence;

import app.database.model.Account;

import java.util.List;

/** The accounts table. */
public interface EntryDao {
	List<Account> all();

	long insert(Account account);

	Account getById(long id);
}
