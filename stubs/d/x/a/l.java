// Stand-in name: the old build's short name for kotlin.jvm.functions.Function1, whose invoke is n.
package d.x.a;

import kotlin.jvm.functions.Function1;

public interface l<P, R> extends Function1<P, R> {
	R n(P p);

	@Override
	default R invoke(P p) {
		return n(p);
	}
}
