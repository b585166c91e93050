// Stand-in name: the build's short name for the Observer adapter of a Kotlin lambda (androidx.lifecycle.Observer).
package T0;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class m_2 implements Observer<Object> {
	private final Function1<Object, ?> function;

	public m_2(Function1<Object, ?> function, int kind) {
		this.function = function;
	}

	@Override
	public void onChanged(Object value) {
		function.invoke(value);
	}
}
