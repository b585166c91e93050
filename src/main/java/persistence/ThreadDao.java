/*
 * Watches all thread rows as LiveData, and inserts or deletes a single ThreadRecord.
 */
package persistence;

import androidx.lifecycle.LiveData;

import data.ThreadRecord;

import java.util.List;

/** The threads table. */
public interface ThreadDao {
	LiveData<List<ThreadRecord>> observeAll();

	long insert(ThreadRecord thread);

	void delete(ThreadRecord thread);
}
