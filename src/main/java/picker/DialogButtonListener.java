/*
 * Handles one of the location dialog's buttons, chosen by index at construction: 0 reads the map
 * view's current centre and stores it as Coordinates in the dialog's LocationViewModel; the other
 * cancels the dialog.
 */
package picker;

import android.content.DialogInterface;

import com.selravo.lineage.fragments.OSMLocationPickerDialog;

import model.Coordinates;

import org.osmdroid.api.IGeoPoint;

import viewmodels.LocationViewModel;

/** OK (0) stores the map's centre as the picked location; cancel (1) cancels the dialog. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
	public final OSMLocationPickerDialog dialog;
	public final int index;

	public DialogButtonListener(OSMLocationPickerDialog dialog, int index) {
		this.dialog = dialog;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Any index other than 0, not just 1, takes the cancel branch.
		if (index == 0) {
			IGeoPoint centre = dialog.binding.N.getMapCenter();
			((LocationViewModel) dialog.viewModel.getValue())
					.setLocation(new Coordinates(centre.getLatitude(), centre.getLongitude()));
		} else {
			d.cancel();
		}
	}
}
