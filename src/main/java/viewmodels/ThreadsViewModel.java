package viewmodels;

import androidx.lifecycle.L_2;
import androidx.lifecycle.ViewModel;

import persistence.ThreadDao;

/** The threads screen's rows, following the threads table. */
public final class ThreadsViewModel extends ViewModel {
	public final L_2 items;

	public ThreadsViewModel(ThreadDao dao) {
		items = new L_2(dao.observeAll());
	}
}
