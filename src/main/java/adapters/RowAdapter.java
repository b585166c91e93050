/*
 * Base adapter that inflates one list_row per item and wires each row's action button to the
 * shared callback. Filling the rest of the row is left to the subclass's bind. submit replaces the
 * whole list and redraws every row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selravo.lineage.R;

import java.util.Collections;
import java.util.List;

import actions.ItemCallback;

/** Rows of list_row; a row's button hands its item to the callback. */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final ItemCallback callback;
	/**
	 * Starts empty, so getItemCount is 0 until the first submit.
	 */
	private List<T> items = Collections.emptyList();

	RowAdapter(ItemCallback callback) {
		this.callback = callback;
	}

	abstract void bind(View row, T item);

	/**
	 * The given list is kept as is, not copied. notifyDataSetChanged rebinds every row instead of
	 * computing a diff.
	 */
	public void submit(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. It only
		// holds the inflated row.
		return new RecyclerView.ViewHolder(
				LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		T item = items.get(position);
		// The listener is set again on each bind because rows are recycled. It captures this item
		// rather than the position, so a click passes the item that was bound.
		holder.itemView.findViewById(R.id.row_action).setOnClickListener(v -> callback.invoke(item));
		bind(holder.itemView, item);
	}
}
