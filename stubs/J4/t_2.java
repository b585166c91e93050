// Stand-in name: the build's short name for the lock object that guards FPLData.instance.
package J4;

public final class t_2 {
	public final int kind;

	public t_2(int kind) {
		this.kind = kind;
	}
}
