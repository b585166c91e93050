package picker;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.selravo.lineage.fragments.OSMLocationPickerDialog;

/** Turns the picker's map with the heading that the magnetic field sensor gives (device held flat). */
public final class CompassSensorListener implements SensorEventListener {
	public final OSMLocationPickerDialog dialog;

	public CompassSensorListener(OSMLocationPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Degrees clockwise from magnetic north to the device's top: north lies along the field's x/y part.
		double heading = Math.toDegrees(Math.atan2(-event.values[0], event.values[1]));
		dialog.binding.N.setMapOrientation((float) -heading);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
