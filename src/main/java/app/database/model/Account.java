/*
 * Holds one stored account and works out its host name once, at construction.
 */
package app.database.model;

import android.net.Uri;

/** A row of the accounts table. */
public final class Account {
	public int id;
	public final String instance;
	public final String token;
	public final String username;
	public final String displayName;
	public final String avatarUrl;
	public final String url;
	/** The instance's host name, e.g. "example.org" for "https://example.org". */
	public final String host;

	public Account(int id, String instance, String token, String username, String displayName,
				   String avatarUrl, String url) {
		this.id = id;
		this.instance = instance;
		this.token = token;
		this.username = username;
		this.displayName = displayName;
		this.avatarUrl = avatarUrl;
		this.url = url;
		this.host = instance == null ? null
				: instance.contains("://") ? Uri.parse(instance).getHost() : instance;
	}
}
