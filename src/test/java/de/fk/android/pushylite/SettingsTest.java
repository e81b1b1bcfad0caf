/*
 * Checks the settings tab. Players from the store fill a name spinner, the chosen player's level
 * fills a list of level rows, and tapping a row starts the game. Players are written through the
 * store, or by raw SQL on the players table, before open builds the tab and idles the looper, so
 * the tab reads them when it loads. rows renders every adapter row and reports its text and icon;
 * sprite finds a named child in a running game's scene.
 */
package de.fk.android.pushylite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	MenuTabSettings settings;

	MenuTabSettings open() {
		this.settings = Robolectric.buildActivity(MenuTabSettings.class).setup().get();
		// Idling lets the work the tab posts while loading finish before any assertion.
		GameTest.idle();
		return this.settings;
	}

	Spinner spinner() {
		return (Spinner) this.settings.findViewById(R.id.spinner_name);
	}

	// the level rows and their icons, as "text:solved" or "text:unlocked"
	String[] rows() {
		final ListView list = this.settings.getListView();
		final String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			// Rows are built straight from the adapter with no recycled view, so each row is made
			// fresh.
			final android.view.View row = list.getAdapter().getView(i, null, list);
			final int icon = shadowOf(((ImageView) row.findViewById(R.id.image1)).getDrawable())
					.getCreatedFromResId();
			// Icons are told apart by the resource they were created from: the solved drawable or
			// anything else.
			rows[i] = ((android.widget.TextView) row.findViewById(R.id.text1)).getText()
					+ (icon == R.drawable.solved ? ":solved" : ":unlocked");
		}
		return rows;
	}

	static long insert(final String name) {
		final PlayerStore store = new PlayerStore(RuntimeEnvironment.getApplication()).open();
		final long id = store.insertPlayer(name);
		store.close();
		GameTest.idle();
		return id;
	}

	/**
	 * Returns the name of the first matching scene child whose name starts with prefix, or null if
	 * none matches.
	 */
	static String sprite(final PushyActivity game, final String prefix) {
		for (final org.anddev.andengine.d.b child : game.e().getScene().children) {
			if (child instanceof org.anddev.andengine.d.e.b
					&& ((org.anddev.andengine.d.e.b) child).q().name.startsWith(prefix)) {
				return ((org.anddev.andengine.d.e.b) child).q().name;
			}
		}
		return null;
	}

	@Test
	public void withoutPlayersTheNewPlayerDialogOpensAndANameIsStored() {
		open();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// An empty name is refused, and the dialog stays open.
		dialog.findViewById(R.id.button1).performClick();
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.editText1)).setText("O'Neil");
		// The apostrophe is dropped from the stored name, and the new player gets one unlocked
		// level.
		dialog.findViewById(R.id.button1).performClick();
		GameTest.idle();
		assertFalse(dialog.isShowing());
		assertEquals("ONeil", spinner().getSelectedItem());
		assertArrayEquals(new String[] { "Level 1:unlocked" }, rows());
	}

	@Test
	public void choosingAPlayerListsItsLevelsAndCancellingANewPlayerRebuildsTheList() {
		insert("Bert");
		final long id = insert("Carla");
		final SQLiteDatabase db = new PlayerDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Raw SQL sets the second player's level to 3 without going through the store.
		db.execSQL("UPDATE players SET level=3 WHERE _id=?", new Object[] { id });
		open();
		// The newest player is listed first and selected. Level 3 gives two solved rows followed
		// by the unlocked third.
		assertEquals("Carla", spinner().getSelectedItem());
		assertArrayEquals(new String[] { "Level 1:solved", "Level 2:solved", "Level 3:unlocked" }, rows());

		// Position 2, past both names, opens the new-player dialog; cancelling it selects the
		// first entry again.
		spinner().setSelection(2);
		GameTest.idle();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.cancel();
		GameTest.idle();
		assertEquals(0, spinner().getSelectedItemPosition());

		// above level 16: limited, one fewer, all solved
		db.execSQL("UPDATE players SET level=18 WHERE _id=?", new Object[] { id });
		// Switching away and back reloads the list with the changed level.
		spinner().setSelection(1);
		GameTest.idle();
		spinner().setSelection(0);
		GameTest.idle();
		final String[] rows = rows();
		assertEquals(17, rows.length);
		assertEquals("Level 17:solved", rows[16]);
	}

	@Test
	public void tappingALevelStartsTheGameOnIt() {
		final long id = insert("Dora");
		open();
		// Tapping the first row starts the game with level 1, the player's id, maxlvl 1 and coins
		// 0. Coins are read with a default of -1, so a missing extra would show.
		shadowOf(this.settings.getListView()).performItemClick(0);
		final Intent intent = shadowOf(this.settings).getNextStartedActivity();
		assertEquals(PushyActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1/" + id + "/1/0", intent.getIntExtra("level", 0) + "/" + intent.getIntExtra("id", 0)
				+ "/" + intent.getIntExtra("maxlvl", 0) + "/" + intent.getIntExtra("coins", -1));

		final PushyActivity game = Robolectric.buildActivity(PushyActivity.class, intent).setup().get();
		// A level not yet solved shows the unlocked icon, and level 1's house and red ball sit at
		// (1,6) and (3,3).
		assertEquals("lvl_unlocked.png", sprite(game, "lvl_"));
		assertEquals("Haus.png", game.tiles[1][6].q().name);
		assertEquals("RoteKugel.png", game.tiles[3][3].q().name);
		for (final org.anddev.andengine.d.b child : game.e().getScene().children) {
			// Every scene child of this class must carry the text "1".
			if (child instanceof org.anddev.andengine.d.f.a) {
				assertEquals("1", ((org.anddev.andengine.d.f.a) child).text);
			}
		}
	}

	@Test
	public void buyTextAndLogoOpenTheFullVersionListing() {
		insert("Emil");
		open();
		// Both the buy text and the logo open the full version's listing.
		for (final int view : new int[] { R.id.txtBuy, R.id.imgLogo }) {
			this.settings.findViewById(view).performClick();
			assertEquals("market://details?id=de.fk.android.pushy",
					shadowOf(this.settings).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void playerStoreKeepsTheHighestLevelCountsCoinsAndCleansSkipped() {
		final long id = insert("Finn");
		final long other = insert("Gina");
		final PlayerStore store = new PlayerStore(RuntimeEnvironment.getApplication()).open();
		// Names are listed newest first.
		assertArrayEquals(new String[] { "Gina", "Finn" }, store.listNames());
		new PlayerDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("UPDATE players SET level=4, skipped=',3,13,' WHERE _id=?", new Object[] { id });
		// The player has a stored level of 4 and ",3,13," skipped. Recording 3 and then 1 keeps
		// the level at 4, brings the coins to 2 and removes 3 from the skipped list, leaving
		// ",13,".
		store.recordSolved((int) id, 3);
		store.recordSolved((int) id, 1);
		final String[] finn = store.loadPlayer("Finn");
		assertEquals("4/2/,13,", finn[4] + "/" + finn[2] + "/" + finn[5]);
		// A fresh player who records level 1 moves to level 2.
		store.recordSolved((int) other, 1);
		assertEquals("2", store.loadPlayer("Gina")[4]);
		store.close();
	}
}
