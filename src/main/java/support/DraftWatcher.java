/*
 * One listener class serves the preview's text fields, switches and visibility button; kind, fixed
 * at construction, picks which PreviewFragment draft field each callback writes.
 */
package support;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.selravo.lineage.fragments.PreviewFragment;

import model.SyncMode;

/** Keeps the preview's draft values: 0..2 texts, 3..5 switches, 6 the visibility button (next value). */
public final class DraftWatcher implements TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
	private final PreviewFragment fragment;
	private final int kind;

	public DraftWatcher(PreviewFragment fragment, int kind) {
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public void afterTextChanged(Editable text) {
		// Kind 0 writes the title, 1 the subtitle, any other kind the display name; the whole text
		// is stored after each edit.
		if (kind == 0) {
			fragment.draftTitle = text.toString();
		} else if (kind == 1) {
			fragment.draftSubtitle = text.toString();
		} else {
			fragment.displayName = text.toString();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// Kind 3 sets option one, 4 option two, any other kind option three; once set they are
		// non-null, which PreviewMenuProvider uses to prefer them over the template.
		if (kind == 3) {
			fragment.draftOptionOne = checked;
		} else if (kind == 4) {
			fragment.draftOptionTwo = checked;
		} else {
			fragment.draftOptionThree = checked;
		}
	}

	@Override
	public void onClick(View view) {
		// Starts from the draft mode if one was chosen, else the template's; the modulo wraps the
		// last SyncMode value back to the first.
		SyncMode current = fragment.account != null ? fragment.account : fragment.template.account;
		fragment.setAccount(SyncMode.values()[(current.ordinal() + 1) % SyncMode.values().length]);
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
