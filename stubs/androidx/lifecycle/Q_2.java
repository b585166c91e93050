// Stand-in name: the build's short name for androidx.lifecycle.MutableLiveData.
package androidx.lifecycle;

public class Q_2<T> extends L_2<T> {
}
