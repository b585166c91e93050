package viewmodels;

import androidx.lifecycle.L_2;
import androidx.lifecycle.ViewModel;

import persistence.QueueDao;

/** The queue screen's rows, following the queue table. */
public final class QueueViewModel extends ViewModel {
	public final L_2 items;

	public QueueViewModel(QueueDao dao) {
		items = new L_2(dao.observeAll());
	}
}
