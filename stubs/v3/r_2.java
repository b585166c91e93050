// Stand-in name: the build's short name for kotlin.collections.EmptyList.
package v3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class r_2 {
	private r_2() {
	}

	/** EmptyList.INSTANCE */
	public static final List<Object> M = CollectionsKt.emptyList();
}
