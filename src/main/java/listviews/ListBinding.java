/*
 * Inflates the shared list layout and keeps its root, action button and RecyclerView for the list
 * screens. inflate() is the only way to build one, since the constructor is private.
 */
package listviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.selravo.lineage.R;

public final class ListBinding {
	public final LinearLayoutCompat root;
	public final MaterialButton actionButton;
	public final RecyclerView recyclerView;

	private ListBinding(LinearLayoutCompat root, MaterialButton actionButton, RecyclerView recyclerView) {
		this.root = root;
		this.actionButton = actionButton;
		this.recyclerView = recyclerView;
	}

	/**
	 * The layout is inflated without attaching it to the container, so the caller can return root
	 * from onCreateView and let the fragment attach it. The root must be a LinearLayoutCompat for
	 * the cast to work.
	 */
	public static ListBinding inflate(LayoutInflater inflater, ViewGroup container) {
		View root = inflater.inflate(R.layout.list_view, container, false);
		// The generic findViewById infers each view's type from the constructor parameter, so a
		// wrong view type in the layout fails only at runtime.
		return new ListBinding((LinearLayoutCompat) root, root.findViewById(R.id.list_action),
				root.findViewById(R.id.list_recycler));
	}
}
