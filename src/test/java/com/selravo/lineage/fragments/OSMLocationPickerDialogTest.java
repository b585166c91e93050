/*
 * Robolectric tests for the OSM location picker dialog inside a fully set-up MainActivity. Each
 * test shows a fresh dialog through open(), then advances the main looper so posted work and timed
 * animations run before checking the map view, the compass sensor listener or the osmdroid
 * Configuration singleton. The first test follows a chosen centre from the OK button into the
 * activity-scoped LocationViewModel and back into a reopened picker. The second ties the compass
 * toggle to the use_compass preference and to sensor registration across pause and resume. The
 * third checks that osmdroid settings round-trip through the default shared preferences.
 */
package com.selravo.lineage.fragments;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.selravo.lineage.MainActivity;

import java.time.Duration;

import model.Coordinates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import viewmodels.LocationViewModel;

@RunWith(RobolectricTestRunner.class)
public class OSMLocationPickerDialogTest {
	/**
	 * JUnit makes a new instance for each test method, so every test gets its own freshly set-up
	 * activity.
	 */
	private final ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
	private final Context context = activity.get();
	/**
	 * These are the preferences the assertions read use_compass and the osmdroid.* keys from.
	 */
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

	public OSMLocationPickerDialogTest() {
		// offline: osmdroid downloads no tiles
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * Shows a new picker without a tag and idles for zero seconds, so its dialog and binding exist
	 * before it is returned.
	 */
	private OSMLocationPickerDialog open() {
		OSMLocationPickerDialog picker = new OSMLocationPickerDialog();
		picker.show(activity.get().getSupportFragmentManager(), null);
		idle(0);
		return picker;
	}

	/**
	 * Moves the main looper's clock forward and runs every task due within that time; with 0 only
	 * tasks already due run.
	 */
	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void opensZoomsAndStoresTheCentre() {
		OSMLocationPickerDialog picker = open();
		AlertDialog dialog = (AlertDialog) picker.getDialog();
		assertTrue(dialog.isShowing());
		// Touching outside must not dismiss the picker.
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		assertEquals("OK", dialog.getButton(BUTTON_POSITIVE).getText().toString());
		MapView map = picker.binding.N;
		// A first open, with nothing stored yet, starts at zoom 5 centred on latitude 0.
		assertEquals(5.0, map.getZoomLevelDouble(), 0);
		assertEquals(0.0, map.getMapCenter().getLatitude(), 1e-6);
		// P is expected to raise the zoom by one step and Q to lower it by one; the two-second
		// idle lets each zoom animation end before the level is read.
		picker.binding.P.performClick();
		idle(2);
		assertEquals(6.0, map.getZoomLevelDouble(), 0);
		picker.binding.Q.performClick();
		idle(2);
		assertEquals(5.0, map.getZoomLevelDouble(), 0);

		// Pressing OK with this centre stores it in the activity-scoped view model; the longitude
		// is checked within 0.05.
		map.getController().setCenter(new GeoPoint(48.2, 16.4));
		dialog.getButton(BUTTON_POSITIVE).performClick();
		idle(0);
		LocationViewModel viewModel = new ViewModelProvider(activity.get()).get(LocationViewModel.class);
		Coordinates stored = viewModel.getLocation();
		assertEquals(16.4, stored.longitude, 0.05);
		// A reopened picker starts at the stored location at zoom 17, not at the default zoom 5.
		picker = open();
		map = picker.binding.N;
		assertEquals(17.0, map.getZoomLevelDouble(), 0);
		assertEquals(stored.latitude, map.getMapCenter().getLatitude(), 1e-4);
		// Moving the map and then pressing Cancel must leave the same Coordinates object in the
		// view model, and the dismissed fragment has no dialog left.
		map.getController().setCenter(new GeoPoint(1.0, 1.0));
		((AlertDialog) picker.getDialog()).getButton(BUTTON_NEGATIVE).performClick();
		idle(0);
		assertNull(picker.getDialog());
		assertSame(stored, viewModel.getLocation());
	}

	@Test
	public void compassFollowsItsPreferenceAndTurnsTheMap() {
		// A magnetic-field sensor is added before opening, so the picker has a sensor to attach
		// its listener to.
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
		shadowOf(manager).addSensor(sensor);
		OSMLocationPickerDialog picker = open();
		assertTrue(picker.binding.O.isChecked());
		assertTrue(shadowOf(manager).hasListener(picker.sensorListener));
		// field towards the device's left: its top points east
		picker.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder(sensor, new float[] {-20, 0, -40}).build());
		// East is a heading of 90 degrees, and the map is expected to turn by its negative.
		assertEquals(-90f, picker.binding.N.getMapOrientation(), 0.01f);

		// Turning the toggle off stores use_compass as false, and the listener stays off across
		// pause and resume; turning it on again registers it at the next resume.
		picker.binding.O.performClick();
		assertFalse(preferences.getBoolean("use_compass", true));
		activity.pause();
		assertFalse(shadowOf(manager).hasListener(picker.sensorListener));
		activity.resume();
		assertFalse(shadowOf(manager).hasListener(picker.sensorListener));
		picker.binding.O.performClick();
		activity.pause().resume();
		assertTrue(shadowOf(manager).hasListener(picker.sensorListener));
	}

	@Test
	public void configurationIsWrittenThenReadBack() {
		OSMLocationPickerDialog picker = open();
		IConfigurationProvider configuration = Configuration.getInstance();
		// The dialog is expected to have written the base and cache paths under these keys,
		// matching the singleton's values.
		String base = preferences.getString("osmdroid.basePath", null);
		assertEquals(base, configuration.getOsmdroidBasePath().getPath());
		assertEquals(preferences.getString("osmdroid.cachePath", null), configuration.getOsmdroidTileCache().getPath());
		// On a first open the user agent is expected to equal the package name.
		assertEquals(context.getPackageName(), configuration.getUserAgentValue());

		// commit writes synchronously, so the values are in place before the next open reads them.
		preferences.edit().putString("osmdroid.cachePath", base + "/c").putString("osmdroid.userAgentValue", "agent")
				.putString("osmdroid.additionalHttpRequestProperty.Referer", "r").commit();
		// Dismissing and reopening makes the picker load its configuration again from the edited
		// preferences, including a Referer header stored under the additionalHttpRequestProperty
		// prefix.
		picker.dismiss();
		open();
		assertEquals(base + "/c", configuration.getOsmdroidTileCache().getPath());
		assertEquals("agent", configuration.getUserAgentValue());
		assertEquals("r", configuration.getAdditionalHttpRequestProperties().get("Referer"));
	}
}
