package data;

import app.database.model.QueueEnums.Threading;
import model.SyncMode;

/** A row of the templates table. */
public final class SettingRecord {
	public int id;
	public String name;
	/** spoiler_text: the content warning */
	public String title;
	public boolean titleEnabled;
	/** text: the status text */
	public String displayName;
	public boolean displayNameEnabled;
	/** sensitive_media */
	public boolean optionEnabled;
	/** visibility */
	public SyncMode account;
	public Threading threading;
	public boolean date;
	public String dateFormat;
	public boolean location;
	public String locationFormat;
}
