// Stand-in name: the build's short name for kotlin.Lazy, as far as the app calls it.
package u3;

public interface e_2 {
	Object getValue();
}
