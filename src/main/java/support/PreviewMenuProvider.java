/*
 * Builds the preview's menu and handles its two items. Location shows the map picker; post
 * assembles a QueueItem in state ENQUEUED, taking each value from the draft field when non-null
 * and from the template otherwise, adds the picked location if any, inserts it into the queue
 * table and leaves the preview.
 */
package support;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelProvider;

import app.database.model.Account;
import app.database.model.QueueEnums.QueueState;
import app.database.model.QueueEnums.Visibility;
import app.database.model.QueueItem;

import com.selravo.lineage.R;
import com.selravo.lineage.fragments.OSMLocationPickerDialog;
import com.selravo.lineage.fragments.PreviewFragment;

import data.SettingRecord;

import model.Coordinates;
import model.SyncMode;

import util.AppAccessor;
import viewmodels.LocationViewModel;
import viewmodels.PreviewViewModel;

/** The preview's menu (index 3): post queues the photo with the resolved values; location opens the map picker. */
public final class PreviewMenuProvider implements MenuProvider {
	private final PreviewFragment fragment;

	public PreviewMenuProvider(int kind, PreviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCreateMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.preview, menu);
	}

	@Override
	public boolean onMenuItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.preview_location) {
			new OSMLocationPickerDialog().show(fragment.getParentFragmentManager(), null);
			return true;
		}
		// Post does nothing until the loader has set the template; other items return false so
		// other providers can handle them.
		if (item.getItemId() != R.id.preview_post || fragment.template == null) {
			return false;
		}
		PreviewFragment.updateVisibility(fragment);
		SettingRecord template = fragment.template;
		Account activeAccount = fragment.mediaHelper;
		// Whether the display name goes into the text: the second draft switch overrides the
		// template's setting.
		boolean textOn = fragment.draftOptionTwo != null ? fragment.draftOptionTwo : template.displayNameEnabled;
		SyncMode mode = fragment.account != null ? fragment.account : template.account;
		String path = ((PreviewViewModel) fragment.viewModel.getValue()).photoPath;
		// Visibility is picked by the SyncMode's ordinal, so both enums must list their values in
		// matching order; the text is empty when textOn is false.
		QueueItem queueItem = new QueueItem(0, activeAccount.instance, activeAccount.token, path,
				fragment.draftTitle != null ? fragment.draftTitle : template.title,
				fragment.draftOptionOne != null ? fragment.draftOptionOne : template.titleEnabled,
				textOn ? fragment.getDisplayName() : "",
				fragment.draftOptionThree != null ? fragment.draftOptionThree : template.optionEnabled,
				Visibility.values()[mode.ordinal()], template.threading, template.date, template.dateFormat,
				template.location, template.locationFormat, activeAccount.id, template.id, QueueState.ENQUEUED,
				null, null, null, null, null);
		// Without a typed subtitle the description falls back to fragment.emptyText, not to a
		// template value.
		queueItem.description = fragment.draftSubtitle != null ? fragment.draftSubtitle : fragment.emptyText;
		// Read from the activity-scoped LocationViewModel; with no pick it is null and latitude
		// and longitude keep QueueItem's defaults.
		Coordinates point = new ViewModelProvider(fragment.requireActivity()).get(LocationViewModel.class).getLocation();
		if (point != null) {
			queueItem.latitude = point.latitude;
			queueItem.longitude = point.longitude;
		}
		AppAccessor.database(fragment).queueDao().insert(queueItem);
		fragment.getParentFragmentManager().popBackStack();
		return true;
	}
}
