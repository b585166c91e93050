/*
 * Holds direct references to the home screen's views, passed in already found, so callers reach
 * them without lookups. The constructor only stores them; it does no inflation and no null checks.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class HomeBinding {
	/**
	 * The layout's top view, the one to return as the screen's content.
	 */
	public final LinearLayoutCompat root;
	/**
	 * aboutButton and settingsButton are the only image buttons. The account, camera and template
	 * actions are LinearLayoutCompat rows, with their text views held separately.
	 */
	public final AppCompatImageButton aboutButton;
	public final AppCompatImageView accountImage;
	public final AppCompatTextView accountTextMain;
	public final AppCompatTextView accountUsername;
	public final LinearLayoutCompat accountsButton;
	public final LinearLayoutCompat cameraButton;
	public final AppCompatTextView cameraText;
	public final AppCompatImageButton settingsButton;
	public final AppCompatTextView templateText;
	public final LinearLayoutCompat templatesButton;

	public HomeBinding(LinearLayoutCompat root, AppCompatImageButton aboutButton,
					   AppCompatImageView accountImage, AppCompatTextView accountTextMain,
					   AppCompatTextView accountUsername, LinearLayoutCompat accountsButton,
					   LinearLayoutCompat cameraButton, AppCompatTextView cameraText,
					   AppCompatImageButton settingsButton, AppCompatTextView templateText,
					   LinearLayoutCompat templatesButton) {
		this.root = root;
		this.aboutButton = aboutButton;
		this.accountImage = accountImage;
		this.accountTextMain = accountTextMain;
		this.accountUsername = accountUsername;
		this.accountsButton = accountsButton;
		this.cameraButton = cameraButton;
		this.cameraText = cameraText;
		this.settingsButton = settingsButton;
		this.templateText = templateText;
		this.templatesButton = templatesButton;
	}
}
