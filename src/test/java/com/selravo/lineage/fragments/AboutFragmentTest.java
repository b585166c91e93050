/*
 * Opens the about screen in MainActivity and checks the version label. It then checks that each of
 * the six cards, clicked in turn, starts an ACTION_VIEW intent for its own address.
 * getNextStartedActivity takes each intent off the queue, so the collected list pairs with the
 * cards one to one.
 */
package com.selravo.lineage.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.database.Navigation;

import com.selravo.lineage.MainActivity;
import com.selravo.lineage.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
	@Test
	public void cardsOpenTheirOwnAddresses() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Navigation.navigate(activity.getSupportFragmentManager(), new AboutFragment());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("v8.0", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
		int[] cards = {R.id.about_card_website, R.id.about_card_source, R.id.about_card_issues,
				R.id.about_card_translate, R.id.about_card_licenses, R.id.about_card_privacy};
		List<String> opened = new ArrayList<>();
		// Card order matches the order of the expected addresses. A card that starts nothing
		// yields a null intent and fails at getAction.
		for (int card : cards) {
			activity.findViewById(card).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			opened.add(intent.getDataString());
		}
		assertEquals(List.of("https://example.org/", "https://example.org/source", "https://example.org/issues",
				"https://example.org/translate", "https://example.org/licenses", "https://example.org/privacy"),
				opened);
	}
}
