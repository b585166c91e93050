/*
 * Lists, inserts and fetches by id the template rows as SettingRecord.
 */
package persistence;

import data.SettingRecord;

import java.util.List;

/** The templates table. */
public interface SettingDao {
	List<SettingRecord> all();

	long insert(SettingRecord setting);

	SettingRecord getById(long id);
}
