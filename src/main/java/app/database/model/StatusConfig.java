/*
 * Immutable values of one status configuration. AppPreferences builds it from a template row, and
 * ButtonClickListener copies its fields into each new queue item.
 */
package app.database.model;

import app.database.model.QueueEnums.Threading;
import app.database.model.QueueEnums.Visibility;

/** A status configuration: a row of the templates table. */
public final class StatusConfig {
	public final int id;
	public final String name;
	/**
	 * Filled from the template's title, with spoilerEnabled taken from titleEnabled.
	 */
	public final String spoilerText;
	public final boolean spoilerEnabled;
	public final String text;
	public final boolean sensitiveMedia;
	/**
	 * Converted from the template's account field by ordinal.
	 */
	public final Visibility visibility;
	public final Threading threading;
	public final boolean date;
	public final String dateFormat;
	public final boolean location;
	public final String locationFormat;

	public StatusConfig(int id, String name, String spoilerText, boolean spoilerEnabled, String text,
						boolean sensitiveMedia, Visibility visibility, Threading threading, boolean date,
						String dateFormat, boolean location, String locationFormat) {
		this.id = id;
		this.name = name;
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
	}
}
