package viewmodel;

import androidx.lifecycle.L_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The activity's camera state: whether the camera screen is full screen (app bar hidden). */
public final class SharedViewModel extends ViewModel {
	public final Lazy<Q_2<Boolean>> stateLazy = LazyKt.lazy(Q_2::new);

	public L_2<Boolean> statusFlag() {
		return stateLazy.getValue();
	}
}
