package app.database.model;

/** Stored by ordinal: append new constants, never reorder. */
public final class QueueEnums {
	private QueueEnums() {
	}

	public enum Visibility { PUBLIC, UNLISTED, PRIVATE, DIRECT }

	/** Whether a post answers the last status of its account and template. */
	public enum Threading { NONE, DAILY, ALWAYS }

	public enum QueueState { ENQUEUED, MEDIA_UPLOADED, POSTED, FAILED }
}
