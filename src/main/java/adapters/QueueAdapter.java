/*
 * Fills a list_row with a queued photo's thumbnail, its text and a state label. The label is
 * looked up in the queue_states array by the state's ordinal, so the array's order must match
 * QueueState.
 */
package adapters;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravo.lineage.R;

import actions.ItemCallback;
import app.database.model.QueueItem;

/** Queue rows: photo, text and state. */
public final class QueueAdapter extends RowAdapter<QueueItem> {
	public QueueAdapter(ItemCallback callback) {
		super(callback);
	}

	@Override
	void bind(View row, QueueItem item) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A factor of 8 divides each side by 8: a 4000x3000 photo decodes to 500x375, about 1/64
		// of the memory.
		options.inSampleSize = 8; // a thumbnail, not the full photo
		((ImageView) row.findViewById(R.id.row_photo)).setImageBitmap(BitmapFactory.decodeFile(item.photoPath, options));
		((TextView) row.findViewById(R.id.row_title)).setText(item.text);
		((TextView) row.findViewById(R.id.row_subtitle))
				.setText(row.getResources().getStringArray(R.array.queue_states)[item.state.ordinal()]);
	}
}
