/*
 * Watches all queue rows as LiveData, and inserts or deletes a single QueueItem.
 */
package persistence;

import androidx.lifecycle.LiveData;

import app.database.model.QueueItem;

import java.util.List;

/** The queue table. */
public interface QueueDao {
	LiveData<List<QueueItem>> observeAll();

	long insert(QueueItem item);

	void delete(QueueItem item);
}
