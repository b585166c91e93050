/*
 * Shows an osmdroid map inside a dialog so the user can pick a location, with zoom-in, zoom-out
 * and compass buttons. onCreate runs first: it reads the osmdroid configuration from shared
 * preferences, or seeds those preferences with defaults on a first run. It then trims the tile
 * cache limits to the free disk space and looks up the sensor manager and a default sensor.
 * onCreateDialog inflates the layout, keeps its views in binding, centres the map from the view
 * model's location and wraps the root layout in a dialog. onPause and onResume pause and resume
 * the map and unregister and register the compass listener, and they read binding, so they only
 * work between onCreateDialog and onDestroyView, which nulls it.
 */
package com.selravo.lineage.fragments;

import A1.o_2;

import J3.j_2;

import R4.i_2;

import W0.A_2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import util.AppAccessor;

import listeners.TouchListener;

import model.Coordinates;

import picker.CompassSensorListener;
import picker.CompassToggleListener;
import picker.DialogButtonListener;
import picker.ViewModelProducer;
import picker.ZoomButtonListener;

import app.PreferenceAccess;

import viewmodels.LocationViewModel;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;

import java.io.File;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;

public final class OSMLocationPickerDialog extends DialogFragment {
    /**
     * Read through getValue() in onCreateDialog, which yields the LocationViewModel whose stored
     * location decides the map's starting zoom and centre.
     */
    public final o_2 viewModel = new o_2(Reflection.getOrCreateKotlinClass(LocationViewModel.class), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2), new ViewModelProducer(this, 1));
    public boolean isSensorRegistered;
    public long lastSensorTime;
    /**
     * Holds the root layout in M, the map in N, the compass button in O, zoom-in in P and zoom-out
     * in Q, matching the constructor order in onCreateDialog; it is null before onCreateDialog and
     * after onDestroyView.
     */
    public o_2 binding;
    /**
     * Both sensor fields are filled in onCreate and are null when no sensor service is available.
     */
    public SensorManager sensorManager;
    public Sensor sensor;
    /**
     * One listener instance is kept for the fragment's life, because unregisterListener in onPause
     * only removes the exact object that onResume registered.
     */
    public final CompassSensorListener sensorListener = new CompassSensorListener(this);
    public Job pickerState;

    // Builds the map picker dialog from the layout and wires up the map and its buttons.
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(2131492914, null, false);
        // Holds the ID of the view currently being looked up and moves to the next ID before each
        // lookup, so a failed lookup leaves the matching ID here. For example, if the map is found
        // but the compass button is not, it still holds 2131296774 when the exception is built.
        int missingId = 2131296623;
        MapView mapView = (MapView) i_2.l(view, 2131296623);
        if (mapView != null) {
            missingId = 2131296774;
            MaterialButton compassView = (MaterialButton) i_2.l(view, 2131296774);
            if (compassView != null) {
                missingId = 2131296942;
                MaterialButton zoomInView = (MaterialButton) i_2.l(view, 2131296942);
                if (zoomInView != null) {
                    missingId = 2131296943;
                    MaterialButton zoomOutView = (MaterialButton) i_2.l(view, 2131296943);
                    if (zoomOutView != null) {
                        this.binding = new o_2((RelativeLayout) view, mapView, compassView, zoomInView, zoomOutView);
                        OnlineTileSourceBase tileSource;
                        // The same tile source is given to the new tile provider and then set on
                        // the map, so both use one source.
                        mapView.setTileProvider(new I4.e_2(getContext(), tileSource = K4.f_2.a));
                        o_2 current = this.binding;
                        j_2.b(current);
                        ((MapView) current.N).setTileSource(tileSource);
                        current = this.binding;
                        j_2.b(current);
                        ((MapView) current.N).setMultiTouchControls(true);
                        current = this.binding;
                        j_2.b(current);
                        ((MapView) current.N).getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
                        current = this.binding;
                        j_2.b(current);
                        ((MapView) current.N).setOnTouchListener(new TouchListener(1, this));
                        current = this.binding;
                        j_2.b(current);
                        IMapController mapController = ((MapView) current.N).getController();
                        Coordinates location = ((LocationViewModel) this.viewModel.getValue()).getLocation();
                        // With no saved location the map opens zoomed out at zoom 5 over latitude
                        // 0, longitude 0. With a saved location of, say, 48.2 and 16.4, it opens
                        // at zoom 17 centred on that point.
                        if (location == null) {
                            MapController controller = (MapController) mapController;
                            controller.setZoom(5.0);
                            controller.setCenter(new GeoPoint(0.0, 0.0));
                        } else {
                            MapController controller = (MapController) mapController;
                            controller.setZoom(17.0);
                            controller.setCenter(new GeoPoint(location.latitude, location.longitude));
                        }

                        current = this.binding;
                        j_2.b(current);
                        MaterialButton zoomIn_btn = (MaterialButton) current.P;
                        // Both zoom buttons share the controller used for centring above, and
                        // index 0 or 1 tells ZoomButtonListener which direction to zoom.
                        zoomIn_btn.setOnClickListener(new ZoomButtonListener(mapController, 0));
                        current = this.binding;
                        j_2.b(current);
                        MaterialButton zoomOut_btn = (MaterialButton) current.Q;
                        zoomOut_btn.setOnClickListener(new ZoomButtonListener(mapController, 1));
                        current = this.binding;
                        j_2.b(current);
                        MaterialButton compass_btn = (MaterialButton) current.O;
                        PreferenceAccess preferenceAccess = AppAccessor.preferences(this);
                        // Defaults to true when the preference is unset. onResume reads the same key and
                        // default to decide whether to start the sensor, so the button matches
                        // that choice.
                        boolean useCompass = preferenceAccess.sharedPreferences.getBoolean(preferenceAccess.string(2131886251), true);
                        compass_btn.setChecked(useCompass);
                        current = this.binding;
                        j_2.b(current);
                        MaterialButton compassToggle = (MaterialButton) current.O;
                        CompassToggleListener toggleListener = new CompassToggleListener(this);
                        // The listener is added after setChecked, so applying the stored
                        // preference to the button does not fire the toggle listener.
                        compassToggle.addOnCheckedChangeListener(toggleListener);
                        u2.b_2 builder = new u2.b_2(requireContext());
                        current = this.binding;
                        j_2.b(current);
                        RelativeLayout root = (RelativeLayout) current.M;
                        ((j.f_2) builder.O).r = root;
                        // Both dialog buttons use DialogButtonListener, told apart by index 0 here
                        // and index 1 on the next line.
                        builder.o(2131886440, new DialogButtonListener(this, 0));
                        builder.m(new DialogButtonListener(this, 1));
                        Dialog dialog = builder.c();
                        // A tap outside the dialog does not dismiss it, so a touch that strays
                        // past the map edge does not throw away the pick.
                        dialog.setCanceledOnTouchOutside(false);
                        return dialog;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the resource name makes the
        // message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Loads the osmdroid configuration from the default shared preferences and looks up the compass sensor.
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The configuration object returned here is changed in place by every assignment below.
        G4.b_2 configuration = G4.a_2.r();
        Context applicationContext = requireActivity().getApplicationContext();
        Context context = requireContext();
        // Mode 0 opens the preferences file as private to the app; its name comes from A_2.a.
        SharedPreferences preferences = context.getSharedPreferences(A_2.a(context), 0);
        HashMap requestProperties = configuration.h;
        String packageVersion;
        // Builds a user-agent-style string such as "a.b/42" from the package name and version
        // code. If the package lookup fails, it stays as the bare package name.
        if (applicationContext == null) {
            packageVersion = null;
        } else {
            packageVersion = applicationContext.getPackageName();
            try {
                packageVersion = packageVersion + "/" + applicationContext.getPackageManager().getPackageInfo(packageVersion, 128).versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        configuration.D = packageVersion;
        String basePath = preferences.getString("osmdroid.basePath", null);
        // A stored basePath that still exists on disk means the settings were saved earlier, so
        // each value is read back with the current configuration field as the default. Otherwise
        // the else branch picks directories and writes the full settings out.
        if (basePath != null && new File(basePath).exists()) {
            configuration.q = new File(preferences.getString("osmdroid.basePath", configuration.c(applicationContext).getAbsolutePath()));
            configuration.r = new File(preferences.getString("osmdroid.cachePath", configuration.d(applicationContext).getAbsolutePath()));
            configuration.b = preferences.getBoolean("osmdroid.DebugMode", configuration.b);
            configuration.e = preferences.getBoolean("osmdroid.DebugDownloading", configuration.e);
            configuration.c = preferences.getBoolean("osmdroid.DebugMapView", configuration.c);
            configuration.d = preferences.getBoolean("osmdroid.DebugTileProvider", configuration.d);
            configuration.f = preferences.getBoolean("osmdroid.HardwareAcceleration", configuration.f);
            configuration.g_2 = preferences.getString("osmdroid.userAgentValue", applicationContext.getPackageName());
            // The map is cleared first so keys removed from the preferences do not survive.
            // substring(39) strips the 39-character prefix, so
            // "osmdroid.additionalHttpRequestProperty.Referer" becomes "Referer".
            if (requestProperties != null) {
                requestProperties.clear();
                for (String key : preferences.getAll().keySet()) {
                    if (key != null && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                        requestProperties.put(key.substring(39), preferences.getString(key, null));
                    }
                }
            }

            configuration.a = preferences.getLong("osmdroid.gpsWaitTime", configuration.a);
            // These four values are saved as ints and narrowed to short on the way back in.
            configuration.j = (short) preferences.getInt("osmdroid.tileDownloadThreads", configuration.j);
            configuration.k = (short) preferences.getInt("osmdroid.tileFileSystemThreads", configuration.k);
            configuration.l = (short) preferences.getInt("osmdroid.tileDownloadMaxQueueSize", configuration.l);
            configuration.m = (short) preferences.getInt("osmdroid.tileFileSystemMaxQueueSize", configuration.m);
            long extendedDuration = preferences.getLong("osmdroid.ExpirationExtendedDuration", configuration.s);
            // A negative stored duration is clamped, so -5000 becomes 0, while 0 and positive
            // values are kept.
            if (extendedDuration < 0L) {
                configuration.s = 0L;
            } else {
                configuration.s = extendedDuration;
            }

            configuration.w = preferences.getBoolean("osmdroid.mapViewRecycler", configuration.w);
            configuration.u = preferences.getInt("osmdroid.ZoomSpeedDefault", configuration.u);
            configuration.v = preferences.getInt("osmdroid.animationSpeedShort", configuration.v);
            configuration.x = (short) preferences.getInt("osmdroid.cacheTileOvershoot", configuration.x);
            configuration.B = preferences.getBoolean("osmdroid.TileDownloaderFollowRedirects", configuration.B);
            // Unlike the settings above, this one falls back to false rather than to the current
            // field value.
            configuration.C = preferences.getBoolean("osmdroid.enforceTileSystemBounds", false);
            // -1 marks "no override" and maps to null. If the key is absent the field keeps its
            // value, which matches the writer side storing the key only when the override is
            // non-null.
            if (preferences.contains("osmdroid.ExpirationOverride")) {
                long expirationOverride = preferences.getLong("osmdroid.ExpirationOverride", -1L);
                configuration.t = expirationOverride;
                if (expirationOverride == -1L) {
                    configuration.t = null;
                }
            }
        } else {
            File baseDir = configuration.c(applicationContext);
            File cacheDir = configuration.d(applicationContext);
            // If the default base directory is missing or fails the J4.g.o check, tiles go under
            // the app's files directory in osmdroid/tiles, and mkdirs creates both levels.
            if (!baseDir.exists() || !J4.g.o(baseDir)) {
                baseDir = new File(applicationContext.getFilesDir(), "osmdroid");
                cacheDir = new File(baseDir, "tiles");
                cacheDir.mkdirs();
            }

            // The chosen paths are saved first so a later onCreate finds basePath on disk and
            // takes the reading branch.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("osmdroid.basePath", baseDir.getAbsolutePath());
            editor.putString("osmdroid.cachePath", cacheDir.getAbsolutePath());
            editor.apply();
            configuration.q = baseDir;
            configuration.r = cacheDir;
            configuration.g_2 = applicationContext.getPackageName();
            SharedPreferences.Editor settingsEditor = preferences.edit();
            settingsEditor.putString("osmdroid.basePath", configuration.c(null).getAbsolutePath());
            settingsEditor.putString("osmdroid.cachePath", configuration.d(null).getAbsolutePath());
            settingsEditor.putBoolean("osmdroid.DebugMode", configuration.b);
            settingsEditor.putBoolean("osmdroid.DebugDownloading", configuration.e);
            settingsEditor.putBoolean("osmdroid.DebugMapView", configuration.c);
            settingsEditor.putBoolean("osmdroid.DebugTileProvider", configuration.d);
            settingsEditor.putBoolean("osmdroid.HardwareAcceleration", configuration.f);
            settingsEditor.putBoolean("osmdroid.TileDownloaderFollowRedirects", configuration.B);
            settingsEditor.putString("osmdroid.userAgentValue", configuration.g_2);
            // Stale extra-property keys are removed before the current ones are put, so a property
            // no longer in the map does not linger in the file.
            for (String key : preferences.getAll().keySet()) {
                if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    settingsEditor.remove(key);
                }
            }

            for (Map.Entry entry : (Set<Map.Entry>) requestProperties.entrySet()) {
                settingsEditor.putString("osmdroid.additionalHttpRequestProperty." + (String) entry.getKey(),
                        (String) entry.getValue());
            }

            settingsEditor.putLong("osmdroid.gpsWaitTime", configuration.a);
            settingsEditor.putInt("osmdroid.cacheMapTileCount", configuration.i);
            settingsEditor.putInt("osmdroid.tileDownloadThreads", configuration.j);
            settingsEditor.putInt("osmdroid.tileFileSystemThreads", configuration.k);
            settingsEditor.putInt("osmdroid.tileDownloadMaxQueueSize", configuration.l);
            settingsEditor.putInt("osmdroid.tileFileSystemMaxQueueSize", configuration.m);
            settingsEditor.putLong("osmdroid.ExpirationExtendedDuration", configuration.s);
            Long expirationOverride = configuration.t;
            if (expirationOverride != null) {
                settingsEditor.putLong("osmdroid.ExpirationOverride", expirationOverride);
            }

            settingsEditor.putInt("osmdroid.ZoomSpeedDefault", configuration.u);
            settingsEditor.putInt("osmdroid.animationSpeedShort", configuration.v);
            settingsEditor.putBoolean("osmdroid.mapViewRecycler", configuration.w);
            settingsEditor.putInt("osmdroid.cacheTileOvershoot", configuration.x);
            settingsEditor.putBoolean("osmdroid.enforceTileSystemBounds", configuration.C);
            settingsEditor.apply();
        }

        // Shrink the tile cache limits when the disk has less free space than configured.
        StringBuilder cachePath = new StringBuilder();
        cachePath.append(configuration.d(null).getAbsolutePath());
        cachePath.append(File.separator);
        cachePath.append("cache.db");
        File cacheFile = new File(cachePath.toString());
        long cacheSize = cacheFile.exists() ? cacheFile.length() : 0L;
        long freeSpace = configuration.d(null).getFreeSpace();
        long maxCacheSize = configuration.n;
        long available = freeSpace + cacheSize;
        // The space already used by cache.db counts as available because the cache could reuse it.
        // For example, 900 MB free plus a 100 MB cache gives 1000 MB; a limit of 2000 MB then
        // drops n to 950 MB and o to 900 MB, while a limit of 600 MB is left alone.
        if (maxCacheSize > available) {
            double availableSpace = available;
            configuration.n = (long) (0.95 * availableSpace);
            configuration.o = (long) (availableSpace * 0.9);
        }

        Context currentContext = getContext();
        Object systemService;
        if (currentContext != null) {
            // "sensor" is Context.SENSOR_SERVICE. With no context, or a service of another type,
            // sensorManager stays null and the sensor calls in onPause and onResume are skipped.
            systemService = currentContext.getSystemService("sensor");
        } else {
            systemService = null;
        }

        SensorManager manager;
        if (systemService instanceof SensorManager) {
            manager = (SensorManager) systemService;
        } else {
            manager = null;
        }

        this.sensorManager = manager;
        // The sensor is looked up only when a manager exists.
        this.sensor = manager != null ? manager.getDefaultSensor(2) : null;
    }

    // Pauses the map overlays and stops the compass sensor updates.
    @Override
    public final void onPause() {
        super.onPause();
        o_2 current = this.binding;
        j_2.b(current);
        ((MapView) current.N).onPause();
        SensorManager manager = this.sensorManager;
        if (manager != null) {
            // Stops compass updates while paused. onResume registers them again on resume if the
            // preference allows it.
            manager.unregisterListener(this.sensorListener);
        }
    }

    // Resumes the map overlays and, if enabled in the preferences, the compass sensor updates.
    @Override
    public final void onResume() {
        super.onResume();
        o_2 current = this.binding;
        j_2.b(current);
        ((MapView) current.N).onResume();
        PreferenceAccess preferenceAccess = AppAccessor.preferences(this);
        // The preference is read again on every resume, so a change made while the dialog was
        // paused takes effect here. The listener has to be registered again each time because
        // onPause removed it.
        if (preferenceAccess.sharedPreferences.getBoolean(preferenceAccess.string(2131886251), true)) {
            SensorManager manager = this.sensorManager;
            if (manager != null) {
                Sensor compassSensor = this.sensor;
                manager.registerListener(this.sensorListener, compassSensor, 3);
            }
        }
    }

    // Releases the view binding when the view is destroyed.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view hierarchy is not held after the view is destroyed. binding is set in
        // onCreateDialog and holds a value only until this call.
        this.binding = null;
    }
}
