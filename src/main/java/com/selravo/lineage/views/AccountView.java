/*
 * Shows an account as two stacked lines built in code rather than from a layout: a title-styled
 * name over an @user@host handle. The constructor creates both TextViews, and setAccount fills
 * them from an Account each time it is called.
 */
package com.selravo.lineage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import app.database.model.Account;

/** Shows an account: its display name (or user name) over "@user@host". */
public final class AccountView extends LinearLayout {
	public final TextView name;
	public final TextView handle;

	/**
	 * This is the two-argument constructor that layout inflation calls.
	 */
	public AccountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		name = new TextView(context);
		TextViewCompat.setTextAppearance(name, com.google.android.material.R.style.TextAppearance_Material3_TitleMedium);
		handle = new TextView(context);
		addView(name);
		addView(handle);
	}

	public void setAccount(Account account) {
		// A null or empty display name falls back to the username. For example, display name ""
		// with username "a" and host "h" shows "a" over "@a@h".
		boolean noName = account.displayName == null || account.displayName.isEmpty();
		name.setText(noName ? account.username : account.displayName);
		handle.setText("@" + account.username + "@" + account.host);
	}
}
