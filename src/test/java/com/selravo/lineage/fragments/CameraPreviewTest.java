/*
 * Robolectric tests of the camera screen and the preview screen reached after a capture. They
 * cover full-screen handling, queueing a photo with the active account and template values,
 * editing a draft in preview with a map location, and capturing with no template set. activate()
 * seeds one account and one template and marks them active. capture() sets the preview flag, opens
 * a new camera screen and clicks capture. Database results arrive off the main thread, so waitFor
 * and queued poll until the expected state appears.
 */
package com.selravo.lineage.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import app.database.Navigation;
import app.database.model.Account;
import app.database.model.QueueEnums.Threading;
import app.database.model.QueueEnums.Visibility;
import app.database.model.QueueItem;

import com.selravo.lineage.FPLApplication;
import com.selravo.lineage.MainActivity;
import com.selravo.lineage.R;
import com.selravo.lineage.database.FPLData;

import data.SettingRecord;
import model.SyncMode;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import viewmodels.PreviewViewModel;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {
	private MainActivity activity;
	private FPLData db;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		db = (FPLData) ((FPLApplication) activity.getApplication()).lazySecond$delegate.getValue();
	}

	/**
	 * Polls up to 300 rounds of 10 ms sleeps, idling the main looper each round so LiveData and
	 * posted results arrive. The final assert fails on timeout.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private Fragment current() {
		return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	private CameraFragment open() {
		CameraFragment camera = new CameraFragment();
		Navigation.navigate(activity.getSupportFragmentManager(), camera);
		shadowOf(Looper.getMainLooper()).idle();
		return camera;
	}

	private void capture(boolean preview) {
		// The preview flag goes to the package-named preferences file. Each call pushes a new
		// CameraFragment.
		activity.getSharedPreferences("com.selravo.lineage", 0).edit().putBoolean("preview_before_post", preview).commit();
		open().binding.captureButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void activate() {
		int account = (int) db.accountDao().insert(new Account(0, "https://a.example", "tok", "ann", "Ann", null, null));
		SettingRecord t = new SettingRecord();
		// Title and display name are both enabled, so they become the spoiler text and text of
		// queued items. UNLISTED maps to Visibility.UNLISTED.
		t.title = "cw";
		t.titleEnabled = true;
		t.displayName = "hello";
		t.displayNameEnabled = true;
		t.account = SyncMode.UNLISTED;
		t.threading = Threading.NONE;
		int template = (int) db.templateDao().insert(t);
		activity.getSharedPreferences("com.selravo.lineage", 0).edit().putInt("active_account_id", account)
				.putInt("active_template_id", template).commit();
	}

	private List<QueueItem> queued(int n) throws InterruptedException {
		LiveData<List<QueueItem>> queue = db.queueDao().observeAll();
		// An empty forever-observer keeps the LiveData active, so Room fills its value. waitFor
		// then waits for exactly n rows.
		queue.observeForever(v -> { });
		waitFor(() -> queue.getValue() != null && queue.getValue().size() == n);
		return queue.getValue();
	}

	@Test
	public void cameraGoesFullScreenOnlyWhenSet() {
		for (boolean fullScreen : new boolean[] {false, true}) {
			// The full-screen setting is stored in the default preferences under a key looked up
			// by resource id.
			PreferenceManager.getDefaultSharedPreferences(activity).edit()
					.putBoolean(activity.getString(0x7f1200a0), fullScreen).commit();
			CameraFragment camera = open();
			assertSame(camera.binding.previewView, T.e_2.g_2.useCases[0]);
			assertSame(camera.imageCapture, T.e_2.g_2.useCases[1]);
			// The action bar is hidden only when full screen is set, and popping the camera must
			// show it again.
			assertEquals(!fullScreen, activity.getSupportActionBar().isShowing());
			activity.getSupportFragmentManager().popBackStack();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(activity.getSupportActionBar().isShowing());
		}
	}

	@Test
	public void captureQueuesPhotoWithActiveValues() throws Exception {
		activate();
		capture(false);
		// The token comes from the account and the texts from the template. No location was
		// chosen, so latitude is null.
		QueueItem item = queued(1).get(0);
		assertTrue(new File(item.photoPath).length() > 0);
		assertEquals("tok", item.token);
		assertEquals("cw", item.spoilerText);
		assertEquals("hello", item.text);
		assertSame(Visibility.UNLISTED, item.visibility);
		assertNull(item.latitude);

		// Re-inserting the fetched record with display name off affects the next capture, whose
		// queued text is empty.
		SettingRecord t = db.templateDao().all().get(0);
		t.displayNameEnabled = false;
		db.templateDao().insert(t);
		capture(false);
		assertEquals("", queued(2).get(1).text);
	}

	@Test
	public void previewShowsAccountAndQueuesDraft() throws Exception {
		activate();
		capture(true);
		// With preview on, capture lands on PreviewFragment. The photo path is shared through the
		// activity-scoped PreviewViewModel.
		PreviewFragment preview = (PreviewFragment) current();
		String path = new ViewModelProvider(activity).get(PreviewViewModel.class).photoPath;
		assertTrue(new File(path).exists());
		// The template loads asynchronously, so header checks wait for it.
		waitFor(() -> preview.template != null);
		assertEquals("cw", preview.binding.titleText.getText().toString());
		assertEquals("Ann", ((TextView) preview.binding.headerAccount.getChildAt(0)).getText().toString());
		assertEquals("@ann@a.example", ((TextView) preview.binding.headerAccount.getChildAt(1)).getText().toString());
		// Editing the title updates draftTitle at once. One accountButton click moves visibility
		// from UNLISTED to PRIVATE, as the queued item shows.
		preview.binding.titleText.setText("new cw");
		preview.binding.optionSwitch.setChecked(true);
		preview.binding.displayNameSwitch.setChecked(false);
		preview.binding.accountButton.performClick();
		preview.binding.subtitleText.setText("Two gulls");
		assertEquals("new cw", preview.draftTitle);
		// Kept to check that posting disables editing.
		TextView title = preview.binding.titleText;

		// The location item opens OSMLocationPickerDialog as its own fragment, found among the
		// manager's fragments.
		shadowOf(activity).clickMenuItem(R.id.preview_location);
		shadowOf(Looper.getMainLooper()).idle();
		OSMLocationPickerDialog picker = (OSMLocationPickerDialog) activity.getSupportFragmentManager().getFragments()
				.stream().filter(f -> f instanceof OSMLocationPickerDialog).findFirst().get();
		// Centring the map and confirming stores that point in the draft. The asserts below allow
		// 0.05 degrees of error.
		picker.binding.N.getController().setCenter(new GeoPoint(48.2, 16.4));
		((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Post queues the draft with every edit and returns to the camera.
		shadowOf(activity).clickMenuItem(R.id.preview_post);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(title.isEnabled());
		QueueItem item = queued(1).get(0);
		assertEquals(path, item.photoPath);
		assertEquals("new cw", item.spoilerText);
		assertEquals("", item.text);
		assertTrue(item.sensitiveMedia);
		assertSame(Visibility.PRIVATE, item.visibility);
		assertEquals("Two gulls", item.description);
		assertEquals(48.2, item.latitude, 0.05);
		assertEquals(16.4, item.longitude, 0.05);
		assertTrue(current() instanceof CameraFragment);
	}

	@Test
	public void previewWithoutTemplateSaysSoAndGoesBack() throws Exception {
		capture(true);
		waitFor(() -> current() instanceof CameraFragment);
		assertEquals(activity.getString(R.string.preview_no_setup), ShadowToast.getTextOfLatestToast());
	}
}
