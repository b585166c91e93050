/*
 * Shows a read-only preview of a settings form whose defaults come from a SettingRecord template,
 * where each nullable draft field overrides the matching template value when it is set.
 * onCreateView builds the PreviewBinding by hand, and onViewCreated registers a
 * PreviewMenuProvider and creates a PreviewLoader with this fragment. populateViews,
 * updateVisibility, setAccount and getDisplayName all share the draft fields, template and
 * binding. They dereference binding and template, so they only work after onCreateView and after
 * template is assigned, and before onDestroyView clears binding.
 */
package com.selravo.lineage.fragments;

import A1.o_2;

import J3.j_2;

import U3.F_2;
import U3.P_2;

import databinding.PreviewBinding;

import app.database.model.Account;
import data.SettingRecord;

import model.SyncMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.x_2;

import b4.e_2;

import com.selravo.lineage.R;
import com.selravo.lineage.views.AccountView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import support.PreviewLoader;
import support.PreviewMenuProvider;
import support.SharedViewModelProducer;

import viewmodels.PreviewViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import j.i_2;

public final class PreviewFragment extends Fragment {
	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists. The methods here must only
	 * run between those two calls.
	 */
	public PreviewBinding binding;

	/**
	 * Built with PreviewViewModel's class and three SharedViewModelProducer instances over this
	 * fragment; the arguments are positional, so reordering modes 0, 2 and 1 changes which
	 * producer fills each slot.
	 */
	public final o_2 viewModel = new o_2(
			Reflection.getOrCreateKotlinClass(PreviewViewModel.class),
			new SharedViewModelProducer(this, 0), new SharedViewModelProducer(this, 2), new SharedViewModelProducer(this, 1)
	);

	// Locks the form and shows only the parts that will be posted.
	public static final void updateVisibility(PreviewFragment fragment) {
		fragment.updatePending = false;

		// The title section shows only when the first option is on (draftOptionOne if set, else
		// template.titleEnabled) and the resolved title is non-blank. For example, with no drafts,
		// titleEnabled true and a template title of spaces, titleLayout goes GONE. When the
		// section is shown, its input is disabled and its switch is hidden. When it is hidden,
		// titleSwitch keeps its current visibility.
		if (fragment.draftOptionOne != null ? fragment.draftOptionOne.booleanValue() : fragment.template.titleEnabled) {
			String string = fragment.draftTitle;
			if (string == null) {
				string = fragment.template.title;
			}
			if (!StringsKt.isBlank(string)) {
				PreviewBinding previewBinding = fragment.binding;
				j_2.b(previewBinding);
				previewBinding.titleText.setEnabled(false);
				PreviewBinding previewBinding2 = fragment.binding;
				j_2.b(previewBinding2);
				previewBinding2.titleLayout.setVisibility(0);
				PreviewBinding previewBinding3 = fragment.binding;
				j_2.b(previewBinding3);
				previewBinding3.titleSwitch.setVisibility(8);
			} else {
				PreviewBinding previewBinding4 = fragment.binding;
				j_2.b(previewBinding4);
				previewBinding4.titleLayout.setVisibility(8);
			}
		} else {
			PreviewBinding previewBinding5 = fragment.binding;
			j_2.b(previewBinding5);
			previewBinding5.titleLayout.setVisibility(8);
		}

		// The subtitle falls back to emptyText rather than to the template, so with no draft it
		// appears only if emptyText holds non-blank text.
		String string2 = fragment.draftSubtitle;
		if (string2 == null) {
			string2 = fragment.emptyText;
		}
		if (!StringsKt.isBlank(string2)) {
			PreviewBinding previewBinding6 = fragment.binding;
			j_2.b(previewBinding6);
			previewBinding6.subtitleText.setEnabled(false);
			PreviewBinding previewBinding7 = fragment.binding;
			j_2.b(previewBinding7);
			previewBinding7.subtitleLayout.setVisibility(0);
		} else {
			PreviewBinding previewBinding8 = fragment.binding;
			j_2.b(previewBinding8);
			previewBinding8.subtitleLayout.setVisibility(8);
		}

		// Both checks must pass. getDisplayName already returns "" when there is no draft and the
		// template's name is disabled, so in that case either check alone hides the section.
		if (!StringsKt.isBlank(fragment.getDisplayName()) && (fragment.draftOptionTwo != null ? fragment.draftOptionTwo.booleanValue() : fragment.template.displayNameEnabled)) {
			PreviewBinding previewBinding9 = fragment.binding;
			j_2.b(previewBinding9);
			previewBinding9.displayNameText.setEnabled(false);
			PreviewBinding previewBinding10 = fragment.binding;
			j_2.b(previewBinding10);
			previewBinding10.displayNameLayout.setVisibility(0);
		} else {
			PreviewBinding previewBinding11 = fragment.binding;
			j_2.b(previewBinding11);
			previewBinding11.displayNameLayout.setVisibility(8);
		}
		// The display-name switch is hidden on both branches, whereas the title switch is left
		// untouched when its section is hidden.
		PreviewBinding previewBinding12 = fragment.binding;
		j_2.b(previewBinding12);
		previewBinding12.displayNameSwitch.setVisibility(8);

		// The option section depends only on the third option (draftOptionThree if set, else
		// template.optionEnabled), because it has no text to test.
		if (fragment.draftOptionThree != null ? fragment.draftOptionThree.booleanValue() : fragment.template.optionEnabled) {
			PreviewBinding previewBinding13 = fragment.binding;
			j_2.b(previewBinding13);
			previewBinding13.optionLayout.setVisibility(0);
			PreviewBinding previewBinding14 = fragment.binding;
			j_2.b(previewBinding14);
			previewBinding14.optionSwitch.setVisibility(8);
		} else {
			PreviewBinding previewBinding15 = fragment.binding;
			j_2.b(previewBinding15);
			previewBinding15.optionLayout.setVisibility(8);
		}

		// These two run whatever the options are, so the account choice is always locked and the
		// footer is always shown.
		PreviewBinding previewBinding16 = fragment.binding;
		j_2.b(previewBinding16);
		previewBinding16.accountButton.setEnabled(false);
		PreviewBinding previewBinding17 = fragment.binding;
		j_2.b(previewBinding17);
		previewBinding17.footerLayout.setVisibility(0);
	}

	/**
	 * In all draft fields, null means no override, and readers fall back to the template (or to
	 * emptyText for the subtitle); the Booleans are boxed so that null can mean unset.
	 */
	public String draftTitle;

	public Boolean draftOptionOne;

	public String draftSubtitle;

	public String displayName;

	public Boolean draftOptionTwo;

	public Boolean draftOptionThree;

	/**
	 * Account override; when it is null, the button takes its label and icon from
	 * template.account.
	 */
	public SyncMode account;

	/**
	 * Subtitle fallback used by populateViews and updateVisibility when draftSubtitle is null.
	 */
	public String emptyText = "";

	/**
	 * Every helper here dereferences this record, so it must be assigned before any of them runs.
	 */
	public SettingRecord template;

	public boolean updatePending;

	public Account mediaHelper;

	public boolean showingPreview;

	public i_2 listAdapter;

	// Drops the draft overrides and shows the template's values again.
	public static final void populateViews(PreviewFragment fragment) {
		// All drafts are nulled first, so every ternary below resolves to the template side. For
		// example, titleText gets template.title and the account button gets template.account's
		// label and icon.
		fragment.draftTitle = null;
		fragment.draftOptionOne = null;
		fragment.draftSubtitle = null;
		fragment.displayName = null;
		fragment.draftOptionTwo = null;
		fragment.draftOptionThree = null;
		fragment.account = null;

		PreviewBinding previewBinding = fragment.binding;
		j_2.b(previewBinding);
		previewBinding.titleText.setText(fragment.draftTitle != null ? fragment.draftTitle : fragment.template.title);
		PreviewBinding previewBinding2 = fragment.binding;
		j_2.b(previewBinding2);
		previewBinding2.titleSwitch.setChecked(fragment.draftOptionOne != null ? fragment.draftOptionOne.booleanValue() : fragment.template.titleEnabled);
		PreviewBinding previewBinding3 = fragment.binding;
		j_2.b(previewBinding3);
		TextView textView = previewBinding3.subtitleText;
		String string = fragment.draftSubtitle;
		if (string == null) {
			string = fragment.emptyText;
		}
		textView.setText(string);
		PreviewBinding previewBinding4 = fragment.binding;
		j_2.b(previewBinding4);
		// This is read straight from the template without checking displayNameEnabled, which
		// getDisplayName does check.
		previewBinding4.displayNameText.setText(fragment.template.displayName);
		PreviewBinding previewBinding5 = fragment.binding;
		j_2.b(previewBinding5);
		previewBinding5.displayNameSwitch.setChecked(fragment.draftOptionTwo != null ? fragment.draftOptionTwo.booleanValue() : fragment.template.displayNameEnabled);
		PreviewBinding previewBinding6 = fragment.binding;
		j_2.b(previewBinding6);
		previewBinding6.optionSwitch.setChecked(fragment.draftOptionThree != null ? fragment.draftOptionThree.booleanValue() : fragment.template.optionEnabled);
		PreviewBinding previewBinding7 = fragment.binding;
		j_2.b(previewBinding7);
		previewBinding7.accountButton.setText((fragment.account != null ? fragment.account : fragment.template.account).label);
		PreviewBinding previewBinding8 = fragment.binding;
		j_2.b(previewBinding8);
		previewBinding8.accountButton.setIconResource((fragment.account != null ? fragment.account : fragment.template.account).icon);
	}

	/**
	 * A non-null draft wins even when it is empty. Otherwise the template's name is used only if
	 * displayNameEnabled is true and the name is non-null, else "". Example: with no draft,
	 * template name "Main" and displayNameEnabled false, the result is "".
	 */
	public final String getDisplayName() {
		String str = this.displayName;
		if (str != null) {
			return str;
		}
		String str2 = this.template.displayName;
		return this.template.displayNameEnabled && str2 != null ? str2 : "";
	}

	/**
	 * Updates the button immediately rather than waiting for populateViews. A null account throws
	 * NullPointerException at account.label.
	 */
	public final void setAccount(SyncMode account) {
		this.account = account;
		PreviewBinding previewBinding = this.binding;
		j_2.b(previewBinding);
		previewBinding.accountButton.setText(account.label);
		PreviewBinding previewBinding2 = this.binding;
		j_2.b(previewBinding2);
		previewBinding2.accountButton.setIconResource(account.icon);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		j_2.e(view, "view");
		FragmentActivity activity = getActivity();
		// getActivity() is null when the fragment is detached, and then no menu is added. Tying
		// the provider to the view lifecycle owner removes it when this view is destroyed, so a
		// recreated view does not stack providers.
		if (activity != null) {
			activity.addMenuProvider(new PreviewMenuProvider(3, this), getViewLifecycleOwner());
		}
		x_2 scope = c0_2.e(this);
		e_2 scheduler = P_2.a;
		b4.d_2 dispatcher = b4.d_2.O;
		// The PreviewLoader is created here, after onCreateView has set binding, and it holds this
		// fragment so it can reach the fields above.
		F_2.t(scope, dispatcher, null, new PreviewLoader(this, null), 2);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		j_2.e(inflater, "inflater");
		// attachToRoot is false because the fragment manager attaches the returned root itself.
		View rootView = inflater.inflate(R.layout.fragment_empty, container, false);
		// viewId is set before each lookup, so the exception below names the first id that came
		// back null. Example: if recent_save_button is absent, viewId already holds
		// R.id.recent_save_button and the message ends with that resource's name.
		int viewId = R.id.header_account;
		AccountView accountView = (AccountView) R4.i_2.l(rootView, R.id.header_account);
		if (accountView != null) {
			viewId = R.id.recent_save_button;
			MaterialButton materialButton = (MaterialButton) R4.i_2.l(rootView, R.id.recent_save_button);
			if (materialButton != null) {
				viewId = R.id.setting_account_input;
				TextInputEditText textInputEditText = (TextInputEditText) R4.i_2.l(rootView, R.id.setting_account_input);
				if (textInputEditText != null) {
					viewId = R.id.setting_account_layout;
					TextInputLayout textInputLayout = (TextInputLayout) R4.i_2.l(rootView, R.id.setting_account_layout);
					if (textInputLayout != null) {
						viewId = R.id.setting_account_prefix_input;
						TextInputEditText textInputEditText2 = (TextInputEditText) R4.i_2.l(rootView, R.id.setting_account_prefix_input);
						if (textInputEditText2 != null) {
							viewId = R.id.setting_account_prefix_layout;
							TextInputLayout textInputLayout2 = (TextInputLayout) R4.i_2.l(rootView, R.id.setting_account_prefix_layout);
							if (textInputLayout2 != null) {
								viewId = R.id.setting_account_prefix_switch;
								MaterialSwitch materialSwitch = (MaterialSwitch) R4.i_2.l(rootView, R.id.setting_account_prefix_switch);
								if (materialSwitch != null) {
									viewId = R.id.setting_account_select_layout;
									TextInputEditText textInputEditText3 = (TextInputEditText) R4.i_2.l(rootView, R.id.setting_account_select_layout);
									if (textInputEditText3 != null) {
										viewId = R.id.setting_account_setting_layout;
										LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) R4.i_2.l(rootView, R.id.setting_account_setting_layout);
										if (linearLayoutCompat != null) {
											viewId = R.id.setting_alt_button;
											AppCompatImageView appCompatImageView = (AppCompatImageView) R4.i_2.l(rootView, R.id.setting_alt_button);
											if (appCompatImageView != null) {
												viewId = R.id.setting_alt_layout;
												LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) R4.i_2.l(rootView, R.id.setting_alt_layout);
												if (linearLayoutCompat2 != null) {
													viewId = R.id.setting_bottom;
													MaterialButton materialButton2 = (MaterialButton) R4.i_2.l(rootView, R.id.setting_bottom);
													if (materialButton2 != null) {
														viewId = R.id.setting_name_layout;
														LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) R4.i_2.l(rootView, R.id.setting_name_layout);
														if (linearLayoutCompat3 != null) {
															viewId = R.id.setting_name_switch;
															MaterialSwitch materialSwitch2 = (MaterialSwitch) R4.i_2.l(rootView, R.id.setting_name_switch);
															if (materialSwitch2 != null) {
																viewId = R.id.setting_simple_switch;
																MaterialSwitch materialSwitch3 = (MaterialSwitch) R4.i_2.l(rootView, R.id.setting_simple_switch);
																if (materialSwitch3 != null) {
																	viewId = R.id.setting_title_layout;
																	MaterialButton materialButton3 = (MaterialButton) R4.i_2.l(rootView, R.id.setting_title_layout);
																	if (materialButton3 != null) {
																		viewId = R.id.setting_title_switch;
																		MaterialButton materialButton4 = (MaterialButton) R4.i_2.l(rootView, R.id.setting_title_switch);
																		if (materialButton4 != null) {
																			// Reached only when every lookup returned a view.
																			// The root is cast to LinearLayoutCompat, so a
																			// layout with a different root type throws
																			// ClassCastException.
																			PreviewBinding previewBinding = new PreviewBinding((LinearLayoutCompat) rootView, accountView, materialButton, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2, materialSwitch, textInputEditText3, linearLayoutCompat, appCompatImageView, linearLayoutCompat2, materialButton2, linearLayoutCompat3, materialSwitch2, materialSwitch3, materialButton3, materialButton4);
																			this.binding = previewBinding;
																			LinearLayoutCompat root = (LinearLayoutCompat) rootView;
																			j_2.d(root, "getRoot(...)");
																			return root;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// When this is thrown, binding stays null and no view is returned.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
	}

	@Override
	public final void onDestroyView() {
		// Nulled after super so this fragment does not keep the destroyed view tree; the helpers
		// above must not run once this has happened.
		super.onDestroyView();
		this.binding = null;
	}
}
