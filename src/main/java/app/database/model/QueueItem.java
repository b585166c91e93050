/*
 * Carries one queued post: the photo path, the target instance and token, a copy of the status
 * configuration's fields as they were when queued, and the progress of posting. The constructor's
 * fields are final, so changing the state means building a new item with the same id.
 */
package app.database.model;

import app.database.model.QueueEnums.QueueState;
import app.database.model.QueueEnums.Threading;
import app.database.model.QueueEnums.Visibility;

/** A photo waiting to be posted: a row of the queue table. */
public final class QueueItem {
	/**
	 * Not final; ButtonClickListener passes 0 for a new row.
	 */
	public long id;
	public final String instance;
	public final String token;
	public final String photoPath;
	public final String spoilerText;
	public final boolean spoilerEnabled;
	public final String text;
	public final boolean sensitiveMedia;
	public final Visibility visibility;
	public final Threading threading;
	/**
	 * date and location are switches, and dateFormat and locationFormat hold the formats that go
	 * with them.
	 */
	public final boolean date;
	public final String dateFormat;
	public final boolean location;
	public final String locationFormat;
	/**
	 * These record which account and configuration produced the item, alongside the copied
	 * instance, token and settings.
	 */
	public final int accountId;
	public final int templateId;
	/**
	 * Stored by ordinal, as QueueEnums requires. QueueAdapter also picks its state label by this
	 * ordinal.
	 */
	public final QueueState state;
	/**
	 * mediaId through error are all null in a newly queued item.
	 */
	public final String mediaId;
	public final String mediaUrl;
	public final String statusId;
	public final String statusUrl;
	public final String error;
	/** Set after construction: the image description and the point picked on the map (null when none). */
	public String description;
	/**
	 * Boxed so that null can mean no point was picked.
	 */
	public Double latitude;
	public Double longitude;

	public QueueItem(long id, String instance, String token, String photoPath, String spoilerText,
					 boolean spoilerEnabled, String text, boolean sensitiveMedia, Visibility visibility,
					 Threading threading, boolean date, String dateFormat, boolean location,
					 String locationFormat, int accountId, int templateId, QueueState state, String mediaId,
					 String mediaUrl, String statusId, String statusUrl, String error) {
		this.id = id;
		this.instance = instance;
		this.token = token;
		this.photoPath = photoPath;
		this.spoilerText = spoilerText;
		this.spoilerEnabled = spoilerEnabled;
		this.text = text;
		this.sensitiveMedia = sensitiveMedia;
		this.visibility = visibility;
		this.threading = threading;
		this.date = date;
		this.dateFormat = dateFormat;
		this.location = location;
		this.locationFormat = locationFormat;
		this.accountId = accountId;
		this.templateId = templateId;
		this.state = state;
		this.mediaId = mediaId;
		this.mediaUrl = mediaUrl;
		this.statusId = statusId;
		this.statusUrl = statusUrl;
		this.error = error;
	}
}
