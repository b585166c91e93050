/*
 * Holds the views of the About screen, six cards and the version text, under a linear root, each
 * set once in the constructor.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of the About screen (layout 0x7f0c003b). */
public final class AboutBinding {
	public final LinearLayoutCompat root;
	public final MaterialCardView firstCard;
	public final MaterialCardView secondCard;
	public final MaterialCardView thirdCard;
	public final MaterialCardView fourthCard;
	public final MaterialCardView fifthCard;
	public final MaterialTextView versionText;
	public final MaterialCardView sixthCard;

	/**
	 * The constructor takes sixthCard before versionText, the reverse of the field order, so
	 * callers must pass the arguments in the constructor's order.
	 */
	public AboutBinding(LinearLayoutCompat root, MaterialCardView firstCard, MaterialCardView secondCard,
			MaterialCardView thirdCard, MaterialCardView fourthCard, MaterialCardView fifthCard, MaterialCardView sixthCard,
			MaterialTextView versionText) {
		this.root = root;
		this.firstCard = firstCard;
		this.secondCard = secondCard;
		this.thirdCard = thirdCard;
		this.fourthCard = fourthCard;
		this.fifthCard = fifthCard;
		this.sixthCard = sixthCard;
		this.versionText = versionText;
	}
}
