// Stand-in name: the old build's short name for kotlin.jvm.internal.Lambda.
package d.x.b;

@SuppressWarnings("rawtypes")
public abstract class m extends kotlin.jvm.internal.Lambda {
	public m(int arity) {
		super(arity);
	}
}
