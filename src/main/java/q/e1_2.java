package q;

import android.view.View;

/** View binding of the About screen (layout 0x7f0c003b). */
public final class e1_2 {
	public final View a;
	public final View b;
	public final View c;
	public final View d;
	public final View e;
	public final View f;
	public final View g;
	public final View h;

	public e1_2(View root, View firstCard, View secondCard, View thirdCard, View fourthCard, View fifthCard,
				View sixthCard, View versionText) {
		a = root;
		b = firstCard;
		c = secondCard;
		d = thirdCard;
		e = fourthCard;
		f = fifthCard;
		h = sixthCard;
		g = versionText;
	}
}
