/*
 * Holds the preview screen's views under a linear root: an account header, title and display-name
 * inputs with their switches, an option switch, an account button and layout sections. The
 * constructor takes its views in a different order and under other names than the fields it sets,
 * so each argument is mapped to its field by position.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selravo.lineage.views.AccountView;

/** The preview's views (layout fragment_empty), in the order PreviewFragment.onCreateView() finds them. */
public final class PreviewBinding {
	public final LinearLayoutCompat root;
	public final AccountView headerAccount;
	public final TextInputEditText titleText;
	public final TextInputLayout titleLayout;
	public final MaterialSwitch titleSwitch;
	public final TextInputEditText subtitleText;
	public final LinearLayoutCompat subtitleLayout;
	public final TextInputEditText displayNameText;
	public final TextInputLayout displayNameLayout;
	public final MaterialSwitch displayNameSwitch;
	public final LinearLayoutCompat optionLayout;
	public final MaterialSwitch optionSwitch;
	public final MaterialButton accountButton;
	public final LinearLayoutCompat footerLayout;

	/**
	 * Arguments map to fields by position, not by name: prefixInput, prefixLayout and prefixSwitch
	 * become the title fields; accountInput and accountLayout become the display-name fields;
	 * simpleSwitch becomes displayNameSwitch; nameLayout and nameSwitch become the option fields;
	 * bottom becomes accountButton; settingLayout becomes footerLayout.
	 */
	public PreviewBinding(LinearLayoutCompat root, AccountView header, MaterialButton saveButton,
						  TextInputEditText accountInput, TextInputLayout accountLayout, TextInputEditText prefixInput,
						  TextInputLayout prefixLayout, MaterialSwitch prefixSwitch, TextInputEditText selectInput,
						  LinearLayoutCompat settingLayout, AppCompatImageView altButton, LinearLayoutCompat altLayout,
						  MaterialButton bottom, LinearLayoutCompat nameLayout, MaterialSwitch nameSwitch,
						  MaterialSwitch simpleSwitch, MaterialButton titleButton, MaterialButton titleSwitchButton) {
		this.root = root;
		this.headerAccount = header;
		this.titleText = prefixInput;
		this.titleLayout = prefixLayout;
		this.titleSwitch = prefixSwitch;
		this.subtitleText = selectInput;
		// The subtitle section is the altLayout argument, not settingLayout, which becomes
		// footerLayout.
		this.subtitleLayout = altLayout;
		this.displayNameText = accountInput;
		this.displayNameLayout = accountLayout;
		this.displayNameSwitch = simpleSwitch;
		this.optionLayout = nameLayout;
		this.optionSwitch = nameSwitch;
		this.accountButton = bottom;
		this.footerLayout = settingLayout;
	}
}
