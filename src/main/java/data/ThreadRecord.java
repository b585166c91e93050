package data;

/** A row of the threads table: the last status posted for an account and template. */
public final class ThreadRecord {
	public int id;
	public int accountId;
	public int templateId;
	public String lastStatusId;
	public String lastStatusDate;
}
