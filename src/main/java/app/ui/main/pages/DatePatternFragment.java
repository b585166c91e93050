/*
 * Asks for the camera permission, plus write-storage when Navigation.needsStoragePermission is
 * set, and closes itself once every requested permission is granted. The launcher is registered in
 * onCreate, and the grant button in the inflated layout launches it with the permission array
 * chosen at click time.
 */
package app.ui.main.pages;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.selravo.lineage.R;

import app.database.Navigation;

/** Asks for the camera (and storage) permission and goes back once they are granted. */
public final class DatePatternFragment extends Fragment {

	public ActivityResultLauncher<String[]> permissionLauncher;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration happens in onCreate because the Activity Result API accepts registrations
		// only before the fragment is started.
		permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
			// An empty result (the request was cancelled) or any denial keeps the screen open, so
			// the user can press the button again.
			if (!result.isEmpty() && !result.containsValue(false)) {
				getParentFragmentManager().popBackStack();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.old_permission, container, false);
		v.findViewById(R.id.old_grant).setOnClickListener(b -> permissionLauncher.launch(
				Navigation.needsStoragePermission
						? new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
						: new String[] {Manifest.permission.CAMERA}));
		return v;
	}
}
