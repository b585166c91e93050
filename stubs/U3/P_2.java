// Stand-in name: the build's short name for kotlinx.coroutines.Dispatchers.
package U3;

import b4.e_2;

import kotlinx.coroutines.Dispatchers;

public final class P_2 {
	/** Default */
	public static final e_2 a = new e_2(Dispatchers.getDefault());
}
