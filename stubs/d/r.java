// Stand-in name: the old build's short name for kotlin.Unit (field a: Unit.INSTANCE).
package d;

public final class r {
	public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

	private r() {
	}
}
