/*
 * Shows thread records in list_row with the photo hidden. The title uses the primary colour and
 * the status line the secondary colour. The caller resolves both colours once and passes them in
 * as ARGB ints.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import com.selravo.lineage.R;

import actions.ItemCallback;
import data.ThreadRecord;

/** Thread rows: account and template (primary colour), last status and date (secondary). */
public final class ThreadsAdapter extends RowAdapter<ThreadRecord> {
	private final int primaryColor;
	private final int secondaryColor;

	public ThreadsAdapter(int primaryColor, int secondaryColor, ItemCallback callback) {
		super(callback);
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
	}

	@Override
	void bind(View row, ThreadRecord item) {
		// The layout is shared with QueueAdapter. GONE removes the photo's space from the row, not
		// just its image.
		row.findViewById(R.id.row_photo).setVisibility(View.GONE);
		TextView title = row.findViewById(R.id.row_title);
		title.setText(row.getContext().getString(R.string.thread_title, item.accountId, item.templateId));
		title.setTextColor(primaryColor);
		TextView status = row.findViewById(R.id.row_subtitle);
		status.setText(row.getContext().getString(R.string.thread_status, item.lastStatusId, item.lastStatusDate));
		status.setTextColor(secondaryColor);
	}
}
