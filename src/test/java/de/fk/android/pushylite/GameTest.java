/*
 * Drives the game activity under Robolectric. Each game is built from an intent carrying the
 * level, the player id, the highest unlocked level and the coin count. play turns a move string
 * into touch-down and touch-up pairs one cell beside Pushy, or into a Menu key press for F. After
 * each move it advances the main looper and confirms any open dialog with its positive button
 * while the level is unfinished, so bulletins never stall a solution. Tests then read cell codes
 * and tile names to check each mechanic, the stored solutions, progress recording and the solved,
 * back and options dialogs.
 */
package de.fk.android.pushylite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	// One solution per level: U, R, D, L touch beside Pushy; F fires with the Menu key
	static final String[] SOLUTIONS = { "UUURRRRRDLLLLDRRRRDLLLLDRRRRULLLLL", "URRDRRRRLLLLLL",
			"LLLRRRRRRRLLLLUULLLRRRRRRRLLLLDD", "RRRRRRLLLLLLUURRRRRRLLLLLLDDDDRRRRRRLLLLLLUU",
			"DRRRRRULLLLURRDLLL", "RRURRLLDLL", "UURRDRRRRLLLLDLL", "RRDRURRRLLLLLL", "URFLDDRFLU",
			"RRDURRRRLLLLLL", "RRLL", "RRUURRDDRDLLULLUULDD", "UURRDRRDRDDDLLLRRRUUULULLDLL",
			"UURRRRRDFLLLLDDRRRRRLLLLLL", "RRDURRRURDDULLLLLL", "RRURURRDDLLDDRRLLLDFDRRLLLLUULLU" };

	PushyActivity game;

	/**
	 * Every test starts its game here, and the activity is kept in game for the helpers, so a
	 * second call replaces it.
	 */
	PushyActivity start(final int level, final int maxLevel, final long id) {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushyActivity.class)
				.putExtra("level", level).putExtra("id", (int) id).putExtra("maxlvl", maxLevel)
				.putExtra("coins", 0);
		return this.game = Robolectric.buildActivity(PushyActivity.class, intent).setup().get();
	}

	void play(final String moves) {
		for (final char move : moves.toCharArray()) {
			// F never touches the board; it sends Menu, which fires only when ammo is held.
			if (move == 'F') {
				key(KeyEvent.KEYCODE_MENU);
			} else {
				touch(move, MotionEvent.ACTION_DOWN);
				touch(move, MotionEvent.ACTION_UP);
			}
			idle();
			final AlertDialog bulletin = ShadowAlertDialog.getLatestAlertDialog();
			// The finished check leaves the solved dialog open, so tests can read its message and
			// choose a button themselves.
			if (bulletin != null && bulletin.isShowing() && !this.game.level.isFinished()) {
				click(bulletin, AlertDialog.BUTTON_POSITIVE);
			}
		}
	}

	void touch(final char move, final int action) {
		// Aims at the centre of the cell beside Pushy on a 48-pixel grid. With Pushy at (1,6), R
		// gives x = 1*48+24+48 = 120 and y = 6*48+24 = 312, which is the centre of (2,6).
		final float x = this.game.level.getCursorX() * 48 + 24 + (move == 'R' ? 48 : move == 'L' ? -48 : 0);
		final float y = this.game.level.getCursorY() * 48 + 24 + (move == 'U' ? -48 : move == 'D' ? 48 : 0);
		// Touches go to the first child of the content frame, which is the view the activity set.
		final View view = ((ViewGroup) this.game.findViewById(android.R.id.content)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * Returns whether the activity handled the key; tests use this to tell a Menu press that fired
	 * from one that did not.
	 */
	boolean key(final int code) {
		return this.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	static void idle() {
		// Two seconds of looper time let posted and delayed steps finish before the next move or
		// assertion.
		shadowMainLooper().idleFor(Duration.ofSeconds(2));
	}

	static void click(final AlertDialog dialog, final int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	String tile(final int x, final int y) {
		return this.game.tiles[x][y].q().name;
	}

	int state(final int x, final int y) {
		return this.game.level.getStateAt(x, y);
	}

	/**
	 * The comparison is done as "x,y" text, so a failure prints both coordinates.
	 */
	void assertCursor(final int x, final int y) {
		assertEquals(x + "," + y, this.game.level.getCursorX() + "," + this.game.level.getCursorY());
	}

	/**
	 * Adds up the play counts of all loaded sounds whose names start with prefix, so several files
	 * of one kind count together.
	 */
	int played(final String prefix) {
		int count = 0;
		for (final org.anddev.andengine.a.b.a sound : this.game.e().d().loaded) {
			count += sound.name.startsWith(prefix) ? sound.played : 0;
		}
		return count;
	}

	@Test
	public void everyLevelIsSolvedByItsStoredSolution() {
		// Each of the 16 levels is started with 17 unlocked and player id 0, then solved with
		// SOLUTIONS[n - 1].
		for (int n = 1; n <= 16; n++) {
			start(n, 17, 0);
			play(SOLUTIONS[n - 1]);
			assertTrue("level " + n, this.game.level.isFinished());
			final AlertDialog solved = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(solved.isShowing());
			// Level 16 shows the all-solved text; any other level shows the solved text formatted
			// with its number.
			assertEquals(n == 16 ? this.game.getString(R.string.s_allsolved)
					: this.game.getString(R.string.s_solved, n), shadowOf(solved).getMessage());
		}
		// at the last level: exit
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		// On the all-solved dialog, the negative button ends the activity.
		assertTrue(this.game.isFinishing());
	}

	@Test
	public void touchesTurnWalkAndPushAndHoldingWalksOnUntilAPush() {
		start(2, 17, 0);
		// Level 2 starts Pushy at (1,4) with a box at (3,4). A held R walks to (2,4), pushes the
		// box to (4,4) and stops with Pushy at (3,4).
		touch('R', MotionEvent.ACTION_DOWN);
		idle();
		assertCursor(3, 4);
		assertEquals(9, state(4, 4));
		assertEquals("Kiste.png", tile(4, 4));
		assertEquals(3 * 48, this.game.playerSprite.c(), 0);
		touch('R', MotionEvent.ACTION_UP);
		// The first U only turns Pushy to face up; the second steps to (3,3).
		play("UU");
		assertCursor(3, 3);
		assertEquals("Pushy_oben.png", this.game.playerSprite.q().name);
		assertEquals(1, played("Move"));

		start(1, 17, 0);
		// With nothing to push, level 1's held R walks along row 6 to (8,6), the last cell before
		// the wall.
		touch('R', MotionEvent.ACTION_DOWN);
		idle();
		assertCursor(8, 6);
	}

	@Test
	public void ballsFallIntoTheirOwnHoleOnlyAndOilRecoloursThem() {
		start(4, 17, 0);
		// Level 4 places a green ball at (3,4) and oil at (5,4). Three steps push the ball onto
		// the oil, where it turns red (code 1).
		play("RRR");
		assertEquals(1, state(5, 4));
		assertEquals("RoteKugel.png", tile(5, 4));
		// Pushing the ball off leaves board code 0, so the oil is used up.
		play("R");
		assertEquals(0, this.game.level.getBoardAt(5, 4));
		// Two more steps drop the ball into the red hole at (8,4), which then reads 4; only the
		// red ball at (3,2) is left.
		play("RR");
		assertEquals(4, state(8, 4));
		assertEquals(1, this.game.level.countTiles(1));
		// That ball is pushed onto the oil at (5,2) and takes the blue tile.
		play("LLLLLLUURRR");
		assertEquals("BlaueKugel.png", tile(5, 2));

		start(1, 17, 0);
		// In level 1 the red ball is pushed toward the blue hole at (7,5); it stays at (6,5) with
		// Pushy behind it.
		play("UUURRRRURDDLDR");
		assertCursor(5, 5);
		assertEquals(1, state(6, 5));
	}

	@Test
	public void buttonOpensTheTrapdoorAndFreeingItClosesIt() {
		start(13, 17, 0);
		// In level 13 the trapdoor at (6,5) stays closed (14) until the box at (6,4) reaches the
		// button at (7,4).
		play("UURRDRR");
		assertEquals(14, state(6, 5));
		// Once the box is on the button, the trapdoor opens to 0 and shows the open tile.
		play("DR");
		assertEquals(0, state(6, 5));
		assertEquals("Leer2.png", tile(6, 5));
		// Pushing the box back off the button closes the trapdoor again.
		play("URRDL");
		assertEquals(14, state(6, 5));
		assertEquals("Falltuer.png", tile(6, 5));
	}

	@Test
	public void doorNeedsTheKeyAndUsesItUp() {
		start(7, 17, 0);
		// Without the key, the door at (4,4) blocks the way and Pushy stops at (3,4).
		play("URRR");
		assertCursor(3, 4);
		// The key lies at (1,3).
		play("LLU");
		assertTrue(this.game.level.hasKey());
		// With the key, Pushy passes onto the door cell; the door clears from the board and the
		// key is spent.
		play("DRRR");
		assertCursor(4, 4);
		assertEquals(0, this.game.level.getBoardAt(4, 4));
		assertFalse(this.game.level.hasKey());
	}

	@Test
	public void twoStarsSideBySideVanish() {
		start(5, 17, 0);
		// Level 5's star at (6,5) is pushed up to (6,4); stars read code 19.
		play("DRRRRRU");
		assertEquals(19, state(6, 4));
		assertEquals(2, this.game.level.countTiles(19));
		// The star from (3,4) is pushed right to (5,4), next to the other star, and both vanish.
		play("LLLLURR");
		assertEquals(0, this.game.level.countTiles(19));
		assertEquals("Leer.png", tile(5, 4));
	}

	@Test
	public void fireSetsBombsOffAndClearsTheBombWallBeside() {
		start(10, 17, 0);
		// The bomb is pushed from (3,4) to (4,4), beside the bomb wall at (5,4), which keeps code
		// 44.
		play("RR");
		assertEquals(44, state(5, 4));
		// After one touch below Pushy, toward the fire at (3,5), no bomb is left, the bomb wall's
		// cell reads 0 and the fire stays on the board.
		play("D");
		assertEquals(0, state(5, 4));
		assertEquals(0, this.game.level.countTiles(43));
		assertEquals("Leer.png", tile(5, 4));
		assertEquals(45, this.game.level.getBoardAt(3, 5));
	}

	@Test
	public void pushlineMovesMirroredAndIsCaught() {
		start(11, 17, 0);
		// The pushline at (5,4) moves the opposite way to Pushy, one cell left to (4,4).
		play("R");
		assertEquals(4 * 48, this.game.pushLineSprite.c(), 0);
		assertEquals(40, state(4, 4));
		// A second step puts Pushy and the line on the same cell, which catches the line and
		// removes code 40.
		play("R");
		assertFalse(this.game.pushLineSprite.a());
		assertEquals(0, this.game.level.countTiles(40));
	}

	@Test
	public void ammoShowsTheBulletinAndTheShotDestroysTargetsUntilAWall() {
		start(9, 17, 0);
		// Menu is not handled without ammo. Level 9 has ammo at (1,3) and (1,5) and targets at
		// (6,3), (4,5) and (7,5).
		assertFalse(key(KeyEvent.KEYCODE_MENU));
		touch('U', MotionEvent.ACTION_DOWN);
		touch('U', MotionEvent.ACTION_UP);
		idle();
		// Picking up ammo shows a bulletin. The touches are sent without play so the bulletin
		// stays open to be checked.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(this.game.level.hasAmmo());
		play("R");
		// Fired to the right along row 3, the shot clears the target at (6,3), stops at the wall
		// and ends the shooting state.
		assertTrue(key(KeyEvent.KEYCODE_MENU));
		idle();
		assertEquals(0, state(6, 3));
		assertEquals("Leer.png", tile(6, 3));
		assertFalse(this.game.level.isShooting());
		assertFalse(this.game.ammoSprite.a());
		assertEquals(1, played("Schluessel"));
	}

	@Test
	public void beamerMovesToTheOtherBeamerAndApplesAreEaten() {
		start(6, 17, 0);
		// Stepping onto the beamer at (3,4) carries Pushy to the other beamer at (5,4).
		play("RR");
		assertCursor(5, 4);
		start(3, 17, 0);
		// In level 3, Pushy at (4,5) walks left onto the apple at (1,5), which is eaten and
		// cleared from the board.
		play("LLL");
		assertEquals(0, this.game.level.getBoardAt(1, 5));
		assertEquals("Leer.png", tile(1, 5));
	}

	@Test
	public void solvingRecordsTheLevelOnceAndTheDialogLeadsOn() {
		final PlayerStore store = new PlayerStore(RuntimeEnvironment.getApplication()).open();
		final long id = store.insertPlayer("Anna");
		store.close();
		// With the highest level at 1, solving level 1 counts as new and earns one coin.
		start(1, 1, id);
		play(SOLUTIONS[0]);
		assertEquals(1, this.game.coins);
		// On a level other than the last, the negative button loads the next level in place: level
		// 2, with its box at (3,4).
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, this.game.levelNumber);
		assertEquals(9, state(3, 4));
		play(SOLUTIONS[1]);
		// The positive button ends the activity; the player's stored level is now 3 and the coins
		// are 2.
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(this.game.isFinishing());
		assertPlayer("Anna", "3", "2");

		// an already solved level is not recorded again
		start(1, 3, id);
		// With 3 levels unlocked, level 1 shows the solved icon and earns no coin again.
		assertEquals("lvl_solved.png", SettingsTest.sprite(this.game, "lvl_"));
		play(SOLUTIONS[0]);
		assertEquals(0, this.game.coins);
		assertPlayer("Anna", "3", "2");
	}

	static void assertPlayer(final String name, final String level, final String coins) {
		final PlayerStore store = new PlayerStore(RuntimeEnvironment.getApplication()).open();
		final String[] data = store.loadPlayer(name);
		store.close();
		// Index 4 holds the level and index 2 the coins, joined as level/coins.
		assertEquals(level + "/" + coins, data[4] + "/" + data[2]);
	}

	@Test
	public void buyAfterTheLastLevelOpensTheFullVersionListing() {
		start(16, 17, 0);
		play(SOLUTIONS[15]);
		// After level 16, the positive button starts a view intent on the full version's store
		// listing.
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		final Intent market = shadowOf(this.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=de.fk.android.pushy", market.getDataString());
	}

	@Test
	public void optionsMenuRestartsMutesAndExits() {
		start(1, 17, 0);
		play("R");
		// Menu is not handled without ammo, so the options menu is opened directly.
		assertFalse(key(KeyEvent.KEYCODE_MENU));
		this.game.openOptionsMenu();
		idle();
		final Menu menu = shadowOf(this.game).getOptionsMenu();
		// Item 1 restarts the level and returns Pushy to (1,6).
		menu.performIdentifierAction(1, 0);
		assertCursor(1, 6);
		// Item 2 mutes the sound to volume 0 and switches its title; a second press restores
		// volume 1.
		menu.performIdentifierAction(2, 0);
		assertEquals(0, this.game.e().d().volume, 0);
		assertEquals("Sound AN", menu.findItem(2).getTitle());
		menu.performIdentifierAction(2, 0);
		assertEquals(1, this.game.e().d().volume, 0);
		assertEquals("Sound AUS", menu.findItem(2).getTitle());
		// Item 4 exits the game.
		menu.performIdentifierAction(4, 0);
		assertTrue(this.game.isFinishing());
	}

	@Test
	public void backAsksBeforeLeaving() {
		start(1, 17, 0);
		// Back is handled by opening a confirmation dialog rather than leaving at once.
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		idle();
		// The negative button closes the dialog and play goes on.
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(this.game.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		idle();
		// The positive button finishes the activity.
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(this.game.isFinishing());
	}
}
