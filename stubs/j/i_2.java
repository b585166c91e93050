// Stand-in name: the build's short name for an appcompat list adapter (android.widget.BaseAdapter);
// PreviewFragment only declares a field of this type.
package j;

import android.widget.BaseAdapter;

public abstract class i_2 extends BaseAdapter {
}
