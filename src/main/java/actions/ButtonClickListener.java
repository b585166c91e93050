/*
 * Captures a photo into the app's private files directory. Its path then goes either to the
 * preview screen or into a new queue row built from the active account and status configuration.
 * onClick starts the capture, and photoTaken runs after it on the main thread. photoTaken is
 * public and static, so ImageResultCallback can send a picture from another source down the same
 * path.
 */
package actions;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.database.AppPreferences;
import app.database.Navigation;
import app.database.model.Account;
import app.database.model.QueueEnums.QueueState;
import app.database.model.QueueItem;
import app.database.model.StatusConfig;

import com.selravo.lineage.R;
import com.selravo.lineage.fragments.CameraFragment;
import com.selravo.lineage.fragments.PreviewFragment;

import java.io.File;

import util.AppAccessor;
import viewmodels.PreviewViewModel;

/** The camera's capture button: takes a picture into the app's files, then previews or queues it. */
public final class ButtonClickListener implements View.OnClickListener {
	private final CameraFragment fragment;

	public ButtonClickListener(int kind, CameraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Context context = fragment.requireContext();
		// The current time in milliseconds names the file under getFilesDir(), so each capture
		// gets its own name.
		File photo = new File(context.getFilesDir(), System.currentTimeMillis() + ".jpg");
		// The callback runs on the main executor because photoTaken works with fragments, views
		// and toasts.
		fragment.imageCapture.takePicture(photo, ContextCompat.getMainExecutor(context),
				() -> photoTaken(fragment, photo.getAbsolutePath()));
	}

	/** Opens the preview for the photo when "preview before post" is on, else queues it. */
	public static void photoTaken(Fragment fragment, String path) {
		AppPreferences prefs = new AppPreferences(fragment.requireContext());
		if (prefs.isPreviewBeforePost()) {
			// The path is passed through the activity-scoped view model because the new
			// PreviewFragment is created without arguments; any fragment in the same activity can
			// read it from there.
			new ViewModelProvider(fragment.requireActivity()).get(PreviewViewModel.class).photoPath = path;
			Navigation.navigate(fragment.getParentFragmentManager(), new PreviewFragment());
			return;
		}
		Account account = prefs.getActiveAccount();
		StatusConfig config = prefs.getActiveStatusConfig();
		// A queue row needs both an active account and an active configuration. If either is
		// missing, only a toast is shown and the photo file is left where it is.
		if (account == null || config == null) {
			Toast.makeText(fragment.requireContext(), R.string.preview_no_setup, Toast.LENGTH_LONG).show();
			return;
		}
		// Id 0 and ENQUEUED make a new row. The instance, token and id come from the account and
		// everything else from the configuration. The trailing nulls leave mediaId, mediaUrl,
		// statusId, statusUrl and error empty.
		AppAccessor.database(fragment).queueDao().insert(new QueueItem(0, account.instance, account.token, path,
				config.spoilerText, config.spoilerEnabled, config.text, config.sensitiveMedia, config.visibility,
				config.threading, config.date, config.dateFormat, config.location, config.locationFormat, account.id,
				config.id, QueueState.ENQUEUED, null, null, null, null, null));
	}
}
