/*
 * Supplies the list screens' view-model factory on demand. invoke returns a new Factory each time.
 * Its create() fetches the database through the stored fragment and builds a view model from the
 * index alone, feeding it the matching DAO.
 */
package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selravo.lineage.database.FPLData;

import kotlin.jvm.functions.Function0;
import util.AppAccessor;
import viewmodels.QueueViewModel;
import viewmodels.ThreadsViewModel;

/** The list screens' view model factories: 16 QueueViewModel, 19 ThreadsViewModel, fed by the DAOs. */
public final class FactoryProducer implements Function0<ViewModelProvider.Factory> {
	private final int index;
	private final Fragment fragment;

	public FactoryProducer(int index, Fragment fragment) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public ViewModelProvider.Factory invoke() {
		return new ViewModelProvider.Factory() {
			@Override
			@SuppressWarnings("unchecked")
			public <T extends ViewModel> T create(Class<T> modelClass) {
				FPLData database = AppAccessor.database(fragment);
				// The requested class is never checked. Index 16 gives QueueViewModel and any
				// other index, for example 19, gives ThreadsViewModel, so asking for the other
				// class fails at the caller's cast.
				return (T) (index == 16 ? new QueueViewModel(database.queueDao())
						: new ThreadsViewModel(database.threadDao()));
			}
		};
	}
}
