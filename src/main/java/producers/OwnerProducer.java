package producers;

import kotlin.jvm.functions.Function0;

/** The list screens' view model owners: 3 / 7 the screen itself, 4 / 8 what the wrapped producer gives. */
public final class OwnerProducer implements Function0<Object> {
	private final int index;
	private final Object owner;

	public OwnerProducer(int index, Object owner) {
		this.index = index;
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		return index == 3 || index == 7 ? owner : ((Function0<?>) owner).invoke();
	}
}
