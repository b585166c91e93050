// Stand-in name: the build's short name for androidx.lifecycle.ViewModelLazy, merged with the
// location picker's view binding (two classes under one name).
package A1;

import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.osmdroid.views.MapView;

public final class o_2 {
	private ViewModelLazy lazy;
	/** The picker's binding: root, map, compass toggle, zoom in, zoom out. */
	public RelativeLayout M;
	public MapView N;
	public MaterialButton O, P, Q;

	public o_2(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
		lazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
	}

	/** The view model, made on first use. */
	public Object getValue() {
		return lazy.getValue();
	}

	public o_2(RelativeLayout root, MapView map, MaterialButton compass, MaterialButton zoomIn, MaterialButton zoomOut) {
		M = root;
		N = map;
		O = compass;
		P = zoomIn;
		Q = zoomOut;
	}
}
