package actions;

import androidx.fragment.app.Fragment;

import java.util.List;

import adapters.RowAdapter;
import app.database.model.QueueItem;
import data.ThreadRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.AppAccessor;

/** 23 / 27: remove a queue row / thread record (owner: the screen); 24 / 28: a new list for the owner adapter. */
public final class ItemCallback implements Function1<Object, Unit> {
	private final int index;
	private final Object owner;

	public ItemCallback(int index, Object owner) {
		this.index = index;
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Unit invoke(Object value) {
		switch (index) {
			case 23:
				AppAccessor.database((Fragment) owner).queueDao().delete((QueueItem) value);
				break;
			case 27:
				AppAccessor.database((Fragment) owner).threadDao().delete((ThreadRecord) value);
				break;
			default: // 24, 28: the owner is QueueAdapter / ThreadsAdapter
				((RowAdapter<Object>) owner).submit((List<Object>) value);
		}
		return Unit.INSTANCE;
	}
}
