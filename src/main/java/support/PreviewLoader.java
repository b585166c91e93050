/*
 * Loads the preview in a coroutine: invokeSuspend reads the selected template and account by the
 * ids kept in preferences, then switches to the main dispatcher to fill the views. label makes the
 * body run once; when withContext resumes it, the call just finishes. show copies both records
 * into PreviewFragment, fills the views and attaches a DraftWatcher per draft field with kinds 0
 * to 6.
 */
package support;

import android.widget.Toast;

import app.PreferenceAccess;
import app.database.model.Account;

import com.selravo.lineage.R;
import com.selravo.lineage.database.FPLData;
import com.selravo.lineage.fragments.PreviewFragment;

import data.SettingRecord;
import databinding.PreviewBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import util.AppAccessor;

/** The preview's loading coroutine: reads the active template and account, then fills the screen on the main thread. */
public final class PreviewLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	private final PreviewFragment fragment;
	/**
	 * 0 before the first run, 1 once the reads have started; a resumed call with 1 returns Unit at
	 * once.
	 */
	private int label;

	public PreviewLoader(PreviewFragment fragment, Continuation<Object> completion) {
		super(2, completion);
		this.fragment = fragment;
	}

	@Override
	public Continuation<Unit> create(Object value, Continuation<?> completion) {
		// Each coroutine start gets a fresh instance, so label is never shared between runs.
		return (Continuation) new PreviewLoader(fragment, (Continuation<Object>) completion);
	}

	@Override
	public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
		return new PreviewLoader(fragment, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	protected Object invokeSuspend(Object result) {
		// Rethrows a failure delivered on resumption instead of running the body again.
		ResultKt.throwOnFailure(result);
		if (label == 1) {
			return Unit.INSTANCE;
		}
		label = 1;
		PreferenceAccess prefs = AppAccessor.preferences(fragment);
		FPLData db = AppAccessor.database(fragment);
		// The DAO calls return their rows directly, on whichever dispatcher launched this
		// coroutine.
		SettingRecord template = db.templateDao().getById(prefs.selectorId());
		Account account = db.accountDao().getById(prefs.entryId());
		// Passing this as the continuation makes withContext resume this object, with label 1,
		// after the main-thread work.
		return BuildersKt.withContext(Dispatchers.getMain(), (scope, c) -> {
			show(template, account);
			return Unit.INSTANCE;
		}, this);
	}

	private void show(SettingRecord template, Account account) {
		PreviewBinding binding = fragment.binding;
		// The view may be gone by the time the reads finish; then nothing is shown.
		if (binding == null) {
			return;
		}
		// Either stored id found no row: tell the user and leave the preview.
		if (template == null || account == null) {
			Toast.makeText(fragment.requireContext(), R.string.preview_no_setup, Toast.LENGTH_LONG).show();
			fragment.getParentFragmentManager().popBackStack();
			return;
		}
		fragment.template = template;
		fragment.mediaHelper = account;
		PreviewFragment.populateViews(fragment);
		binding.headerAccount.setAccount(account);
		// Attached after populateViews, so any text or checked state it sets does not reach the
		// draft fields.
		binding.titleText.addTextChangedListener(new DraftWatcher(fragment, 0));
		binding.subtitleText.addTextChangedListener(new DraftWatcher(fragment, 1));
		binding.displayNameText.addTextChangedListener(new DraftWatcher(fragment, 2));
		binding.titleSwitch.setOnCheckedChangeListener(new DraftWatcher(fragment, 3));
		binding.displayNameSwitch.setOnCheckedChangeListener(new DraftWatcher(fragment, 4));
		binding.optionSwitch.setOnCheckedChangeListener(new DraftWatcher(fragment, 5));
		binding.accountButton.setOnClickListener(new DraftWatcher(fragment, 6));
	}
}
