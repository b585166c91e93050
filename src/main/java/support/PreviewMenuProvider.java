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
	private final PreviewFragment f;

	public PreviewMenuProvider(int kind, PreviewFragment fragment) {
		this.f = fragment;
	}

	@Override
	public void onCreateMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.preview, menu);
	}

	@Override
	public boolean onMenuItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.preview_location) {
			new OSMLocationPickerDialog().show(f.getParentFragmentManager(), null);
			return true;
		}
		if (item.getItemId() != R.id.preview_post || f.template == null) {
			return false;
		}
		PreviewFragment.updateVisibility(f);
		SettingRecord t = f.template;
		Account a = f.mediaHelper;
		boolean textOn = f.draftOptionTwo != null ? f.draftOptionTwo : t.displayNameEnabled;
		SyncMode mode = f.account != null ? f.account : t.account;
		String path = ((PreviewViewModel) f.viewModel.getValue()).photoPath;
		QueueItem q = new QueueItem(0, a.instance, a.token, path,
				f.draftTitle != null ? f.draftTitle : t.title,
				f.draftOptionOne != null ? f.draftOptionOne : t.titleEnabled,
				textOn ? f.getDisplayName() : "",
				f.draftOptionThree != null ? f.draftOptionThree : t.optionEnabled,
				Visibility.values()[mode.ordinal()], t.threading, t.date, t.dateFormat, t.location,
				t.locationFormat, a.id, t.id, QueueState.ENQUEUED, null, null, null, null, null);
		q.description = f.draftSubtitle != null ? f.draftSubtitle : f.emptyText;
		Coordinates point = new ViewModelProvider(f.requireActivity()).get(LocationViewModel.class).getLocation();
		if (point != null) {
			q.latitude = point.latitude;
			q.longitude = point.longitude;
		}
		AppAccessor.database(f).queueDao().insert(q);
		f.getParentFragmentManager().popBackStack();
		return true;
	}
}
