/*
 * Opens HelpDateFragment in a fresh MainActivity with a given format argument and checks both
 * modes. A blank format opens predefined mode with the default pattern. A non-blank one opens
 * custom mode, where token cards append to the input and a preview renders the current date. Done
 * then delivers the typed format as a fragment result.
 */
package com.selravo.lineage.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import app.database.Navigation;
import com.selravo.lineage.MainActivity;
import com.selravo.lineage.R;
import fragment.FragmentMenuProvider;
import helpdate.HelpDateArgs;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpDateFragmentTest {
	private MainActivity a;

	private void open(String format) {
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		HelpDateFragment f = new HelpDateFragment();
		f.setArguments(new HelpDateArgs(format).toBundle());
		Navigation.navigate(a.getSupportFragmentManager(), f);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void blankOpensPredefinedMode() {
		// A single space still counts as blank.
		open(" ");
		assertEquals("dd MMMM, yyyy HH:mm", text(R.id.help_date_input));
		assertFalse(a.findViewById(R.id.help_date_custom_layout).isShown());
	}

	@Test
	public void customModeTokensPreviewAndDone() {
		open("yyyy");
		assertFalse(a.findViewById(R.id.help_date_predefined_layout).isShown());
		// The expected preview is computed the same way, from SimpleDateFormat on the current
		// date.
		assertEquals(new SimpleDateFormat("yyyy").format(new Date()), text(R.id.help_date_preview));
		// the first card is the token "d"
		((ViewGroup) a.findViewById(R.id.help_date_cards)).getChildAt(0).performClick();
		assertEquals("yyyyd", text(R.id.help_date_input));
		((TextView) a.findViewById(R.id.help_date_input)).setText("yyyy'");
		assertEquals("", text(R.id.help_date_preview));

		((TextView) a.findViewById(R.id.help_date_input)).setText("yy");
		String[] result = new String[1];
		// The listener is registered before done is clicked, with the activity as lifecycle owner,
		// so the result bundle is caught here.
		a.getSupportFragmentManager().setFragmentResultListener(FragmentMenuProvider.REQUEST_DATE_FORMAT, a,
				(key, bundle) -> result[0] = bundle.getString(FragmentMenuProvider.KEY_DATE_FORMAT));
		shadowOf(a).clickMenuItem(R.id.menu_done);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("yy", result[0]);
		// home opened it
		assertTrue(a.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof app.ui.main.pages.DatePatternFragment);
	}
}
