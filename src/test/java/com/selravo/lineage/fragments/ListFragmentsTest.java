/*
 * Robolectric tests for the queue and threads list screens, opened from MainActivity's options
 * menu. Rows are inserted straight through the DAOs. The screens' RecyclerViews update from Room
 * after a background refresh, so await polls the visible row count. Clicking a row's action button
 * deletes its record, and the list shrinks once the change comes back. A last test checks that
 * each screen's view model is scoped to that screen.
 */
package com.selravo.lineage.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selravo.lineage.MainActivity;
import com.selravo.lineage.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.model.QueueEnums.QueueState;
import app.database.model.QueueEnums.Threading;
import app.database.model.QueueEnums.Visibility;
import app.database.model.QueueItem;
import data.ThreadRecord;
import persistence.QueueDao;
import persistence.ThreadDao;
import util.AppAccessor;
import viewmodels.QueueViewModel;
import viewmodels.ThreadsViewModel;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentsTest {
	/**
	 * JUnit creates a new instance for each test, so each test gets a fresh activity from this
	 * initialiser.
	 */
	private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * The caller's type must match the fragment the menu item opens, or the assignment throws
	 * ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private <F extends Fragment> F open(int menuId) {
		shadowOf(activity).clickMenuItem(menuId);
		shadowOf(getMainLooper()).idle();
		return (F) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	/** Waits for Room's background refresh to reach the list. */
	private static void await(RecyclerView list, int rows) throws InterruptedException {
		// Up to 300 rounds of a 10 ms sleep plus 20 ms of looper time. Child count matches the
		// number of rows only while they all fit on screen.
		for (int i = 0; i < 300 && list.getChildCount() != rows; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertEquals(rows, list.getChildCount());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static QueueItem item(String text, QueueState state) {
		// Only the text and the state differ between rows built here.
		return new QueueItem(0, "i", "t", "/none.jpg", null, false, text, false, Visibility.PUBLIC,
				Threading.NONE, false, null, false, null, 1, 1, state, null, null, null, null, null);
	}

	@Test
	public void queueFollowsTheTableAndRemovesARow() throws Exception {
		QueueListFragment screen = open(R.id.menu_queue);
		// The queue screen hides the action button.
		assertEquals(View.GONE, screen.binding.actionButton.getVisibility());
		QueueDao dao = AppAccessor.database(screen).queueDao();
		dao.insert(item("first", QueueState.ENQUEUED));
		dao.insert(item("second", QueueState.FAILED));
		RecyclerView list = screen.binding.recyclerView;
		await(list, 2);
		// Rows keep insertion order, so index 1 is the FAILED row, labelled Failed.
		View row = list.getChildAt(1);
		assertEquals("second", text(row, R.id.row_title));
		assertEquals("Failed", text(row, R.id.row_subtitle));
		row.findViewById(R.id.row_action).performClick();
		await(list, 1);
		assertEquals("first", text(list.getChildAt(0), R.id.row_title));
	}

	@Test
	public void threadsShowInThemeColoursAndRemoveARecord() throws Exception {
		ThreadsListFragment screen = open(R.id.menu_threads);
		ThreadRecord record = new ThreadRecord();
		record.accountId = 3;
		record.templateId = 4;
		record.lastStatusId = "77";
		record.lastStatusDate = "2024-05-01";
		ThreadDao dao = AppAccessor.database(screen).threadDao();
		dao.insert(record);
		RecyclerView list = screen.binding.recyclerView;
		await(list, 1);
		TextView title = list.getChildAt(0).findViewById(R.id.row_title);
		TextView status = list.getChildAt(0).findViewById(R.id.row_subtitle);
		// Title and subtitle are built from the record's ids and status fields.
		assertEquals("Account 3, template 4", title.getText().toString());
		assertEquals("Status 77, 2024-05-01", status.getText().toString());
		// accessors.AppAccessor is a different class from util.AppAccessor. It supplies the theme
		// colours expected for title and subtitle.
		accessors.AppAccessor colours = accessors.AppAccessor.from(screen);
		assertEquals(colours.primaryColor(), title.getCurrentTextColor());
		assertEquals(colours.secondaryColor(), status.getCurrentTextColor());
		list.getChildAt(0).findViewById(R.id.row_action).performClick();
		await(list, 0);
	}

	@Test
	public void viewModelsBelongToTheirScreens() {
		QueueListFragment queue = open(R.id.menu_queue);
		// viewModel is lazy. Its value must be the instance a provider scoped to the fragment
		// returns, which shows fragment scope.
		assertSame(new ViewModelProvider(queue).get(QueueViewModel.class), queue.viewModel.getValue());
		ThreadsListFragment threads = open(R.id.menu_threads);
		assertSame(new ViewModelProvider(threads).get(ThreadsViewModel.class), threads.viewModel.getValue());
	}
}
