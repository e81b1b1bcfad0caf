/*
 * Checks the splash screen and the tabbed menu under Robolectric. tab builds the menu and takes
 * the intent that the tab spec for a tag holds. It checks that the intent names the expected
 * activity, then starts that activity from it, so each tab test runs its activity as the tab host
 * would. text and spans read a TextView's text and count the spans of one type over its whole
 * length.
 */
package de.fk.android.pushylite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Tags are in tab order; the menu test pairs index i with the i-th label and the i-th
	 * activity.
	 */
	static final String[] TABS = { "settings", "info", "feedback", "help" };

	// the tab's activity, started from the intent its tab spec holds
	static <T extends Activity> T tab(final String tag, final Class<T> type) {
		final PushyMenu menu = Robolectric.buildActivity(PushyMenu.class).setup().get();
		final Intent intent = shadowOf(shadowOf(menu.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static CharSequence text(final Activity activity, final int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}

	/**
	 * The cast to Spanned fails on plain text, so even a count of 0 needs spanned text.
	 */
	static int spans(final CharSequence text, final Class<?> type) {
		return ((Spanned) text).getSpans(0, text.length(), type).length;
	}

	@Test
	public void splashLoadsItsSceneAndMusicAndATouchUpOpensTheMenu() {
		final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		final org.anddev.andengine.a.a.a music = splash.e().e().loaded.get(0);
		// The first loaded music must play on a loop, and two atlases must be loaded.
		assertTrue(music.playing && music.looping);
		assertEquals(2, splash.e().f().atlases.size());
		assertEquals("splash_bg.png",
				((org.anddev.andengine.d.c.a.c) splash.e().getScene().background).sprite.q().name);
		final ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		// A touch down alone leaves the splash open; only the touch up starts the menu and
		// finishes the splash.
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(splash.isFinishing());
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(PushyMenu.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuHoldsFourTabsAndOpensOnSettings() {
		final PushyMenu menu = Robolectric.buildActivity(PushyMenu.class).setup().get();
		final ShadowTabHost host = shadowOf(menu.getTabHost());
		final int[] labels = { R.string.s_tab_settings, R.string.s_tab_info, R.string.s_tab_feedback, R.string.s_tab_help };
		final Class<?>[] tabs = { MenuTabSettings.class, MenuTabInfo.class, MenuTabFeedback.class, MenuTabHelp.class };
		// Each tab needs its string label, an icon and an intent for its activity. Settings is tab
		// 0 and shows first.
		for (int i = 0; i < 4; i++) {
			final TabHost.TabSpec spec = host.getSpecByTag(TABS[i]);
			assertEquals(menu.getString(labels[i]), shadowOf(spec).getIndicatorLabel());
			assertTrue(shadowOf(spec).getIndicatorIcon() != null);
			assertEquals(tabs[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		assertEquals(0, menu.getTabHost().getCurrentTab());
	}

	@Test
	public void infoTabShowsTextVersionAndCopyright() {
		final Activity info = tab("info", MenuTabInfo.class);
		// Markup such as [b] and [br] is turned into formatting: the info text carries one style
		// span and no literal tag.
		assertFalse(text(info, R.id.info_text).toString().contains("[b]"));
		assertEquals(1, spans(text(info, R.id.info_text), StyleSpan.class));
		assertEquals("LITE Version 1.0", text(info, R.id.version_text).toString());
		assertFalse(text(info, R.id.copyright_text).toString().contains("[br]"));
	}

	@Test
	public void helpTabFormatsItsTextsAndLinksTheThird() {
		final Activity help = tab("help", MenuTabHelp.class);
		assertTrue(spans(text(help, R.id.help_text_0), StyleSpan.class) > 0);
		assertFalse(text(help, R.id.help_text_1).toString().contains("[br]"));
		// Only the third help text gets links; the second loses its line-break tags but has no
		// link.
		assertEquals(0, spans(text(help, R.id.help_text_1), URLSpan.class));
		assertTrue(spans(text(help, R.id.help_text_2), URLSpan.class) > 0);
	}

	@Test
	public void feedbackTabLinksItsTextAndItsButtonsOpenTheListings() {
		final Activity feedback = tab("feedback", MenuTabFeedback.class);
		assertTrue(spans(text(feedback, R.id.txt_info), URLSpan.class) > 0);
		assertEquals(feedback.getString(R.string.feedback_market), text(feedback, R.id.btn_market).toString());
		// The first button opens the lite listing and the second opens the full one; each is read
		// as the activity's next started intent.
		feedback.findViewById(R.id.btn_market).performClick();
		assertEquals("market://details?id=de.fk.android.pushylite",
				shadowOf(feedback).getNextStartedActivity().getDataString());
		feedback.findViewById(R.id.btn_market_full).performClick();
		assertEquals("market://details?id=de.fk.android.pushy",
				shadowOf(feedback).getNextStartedActivity().getDataString());
	}
}
