// Stand-in name: the build's short name for androidx.lifecycle.ViewModelLazy (two classes merged
// under one name; this is the ViewModelLazy half, the location picker adds the binding half).
package A1;

import J3.f_2;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;

public final class o_2 {
    private ViewModelLazy lazy;

    public o_2(f_2 viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        lazy = new ViewModelLazy(viewModelClass.kClass, storeProducer, factoryProducer, extrasProducer);
    }

    /** The view model, made on first use. */
    public Object getValue() {
        return lazy.getValue();
    }
}
