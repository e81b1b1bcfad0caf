/*
 * Applies the effects of the cell under the level's cursor: the beamer at tile 8, pickups at tiles
 * 21, 26 and 33, the door at 34, and the pushline catch. It then scans all 13 rows by 10 columns
 * to update trapdoors, clear matching 19 pairs and start bomb fire, and checks whether the level
 * is won. Every read and write goes through the shared PushyActivity and its level. The tick ends
 * by clearing moving and calling movePlayer again while touchState is still STATE_START.
 */
package de.fk.android.pushylite;

final class BoardTicker implements org.anddev.andengine.d.a.n {

	final PushyActivity activity;

	BoardTicker(final PushyActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public final void a() {

		// Captured once, so the checks down to the tile-34 branch use this cell even after
		// beamToOtherBeamer() moves the cursor.
		int cursorX = this.activity.level.getCursorX();
		int cursorY = this.activity.level.getCursorY();

		// Tile 8 ends the move chain and beams the cursor to the other beamer. The player sprite
		// takes its coordinates from the new cursor, and the pusher sprite takes them from the
		// captured old cell.
		if (this.activity.level.getBoardAt(cursorX, cursorY) == 8) {

			this.activity.touchState = PushyActivity.STATE_NEUTRAL;
			this.activity.sndBeamer.f();
			this.activity.level.beamToOtherBeamer();
			this.activity.playerSprite.c(0.0F);

			// tiles are 48 px wide and high
			this.activity.playerSprite.a_(this.activity.level.getCursorX()
					* PushyActivity.fieldWidth, this.activity.level.getCursorY()
					* PushyActivity.fieldHeight);

			this.activity.playerSprite.a(new org.anddev.andengine.d.a.r(
					new org.anddev.andengine.d.a.a(0.0F, 1.0F)));

			this.activity.pusherSprite.a(this.activity.playerSprite
					.q());
			this.activity.pusherSprite.c(1.0F);
			this.activity.pusherSprite.a_(cursorX * PushyActivity.fieldWidth,
					cursorY * PushyActivity.fieldHeight);
			this.activity.pusherSprite.a(true);
			this.activity.pusherSprite.a(new org.anddev.andengine.d.a.r(
					new org.anddev.andengine.d.a.a(1.0F, 0.0F)));
		}
		// Clearing tile 21 here is what lets the win check's countTiles(21) reach zero.
		if (this.activity.level.getBoardAt(cursorX, cursorY) == 21) {
			this.activity.level.clearBoardAt(cursorX, cursorY);
			this.activity.tiles[cursorX][cursorY]
					.a(this.activity.texEmpty);
			this.activity.sndApple.f();
		}

		// Tile 26 is taken only while hasAmmo() is false, and it is set to true right after.
		// A second 26 stays on the board until the flag is cleared again.
		if (this.activity.level.getBoardAt(cursorX, cursorY) == 26 &&
				this.activity.level.hasAmmo() == false) {
			this.activity.sndAmmo.f();
			this.activity.level.clearBoardAt(cursorX, cursorY);
			this.activity.tiles[cursorX][cursorY]
					.a(this.activity.texEmpty);
			this.activity.playerSprite
					.b(new org.anddev.andengine.d.e.b(0.0F, 0.0F, PushyActivity.fieldWidth,
							PushyActivity.fieldHeight, this.activity.texAmmoSmall));
			this.activity.level.setAmmo(true);
			// For levelNumber 12 or lower, touchState goes neutral, so movePlayer is not chained
			// at the end of this tick.
			if (this.activity.levelNumber <= 12) {
				this.activity.touchState = PushyActivity.STATE_NEUTRAL;
				this.activity.showAmmoInfo();
			}
		}

		// catchPushline is asked on every tick, whatever the cell is.
		if (this.activity.level.catchPushline()) {
			this.activity.sndPushLine.f();
			this.activity.pushLineSprite.a(false);
		}

		if (this.activity.level.getBoardAt(cursorX, cursorY) == 33
				&& !this.activity.level.hasKey()) {
			this.activity.level.clearBoardAt(cursorX, cursorY);
			this.activity.tiles[cursorX][cursorY]
					.a(this.activity.texEmpty);
			this.activity.level.setKey(true);
			this.activity.sndButton.f();
		}

		// Unlike tile 33, tile 34 is taken whatever hasKey returns, and it always clears the key
		// flag.
		if (this.activity.level.getBoardAt(cursorX, cursorY) == 34) {
			this.activity.level.clearBoardAt(cursorX, cursorY);
			this.activity.tiles[cursorX][cursorY]
					.a(this.activity.texEmpty);
			this.activity.level.setKey(false);
			this.activity.sndDoor.f();
		}

		int i, j;

		int stateAt;

		// Rows i run 0..12 and columns j run 0..9. The level is queried as (column, row), so
		// getStateAt(j, i) means x=j, y=i.
		for (i = 0; i < 13; i++) {
			for (j = 0; j < 10; j++) {

				stateAt = this.activity.level.getStateAt(j, i);
				// Every board-13 cell calls toggleTrapdoor: false if its state matches an entry of
				// blockedStates, true otherwise. Only a two-element {x, y} result changes a
				// texture and plays sndAmmo2.
				if (this.activity.level.getBoardAt(j, i) == 13) {

					int[] pos;

					// is the state on this tile one of the blocked states?
					boolean blocked = false;
					for (int k = 0; k < this.activity.level.blockedStates.length; k++) {
						if (stateAt == this.activity.level.blockedStates[k]) {
							blocked = true;
							break;
						}
					}

					if (blocked) {
						if ((pos = this.activity.level.toggleTrapdoor(false)).length == 2) {
							this.activity.tiles[pos[0]][pos[1]]
									.a(this.activity.texEmptyAlt);
							this.activity.sndAmmo2.f();
						}
					} else {
						if ((pos = this.activity.level.toggleTrapdoor(true)).length == 2) {
							this.activity.tiles[pos[0]][pos[1]]
									.a(this.activity.texTrapdoor);
							this.activity.sndAmmo2.f();
						}
					}
				}

				// Two horizontally adjacent 19 states match. Example: at (3,5) with 19 at (4,5),
				// the code restores any 19 at (5,5), (4,4) or (4,6), then (4,5) and (3,5).
				if (stateAt == 19) {
					// >

					try {
						if (this.activity.level.getStateAt(j + 1, i) == 19) {
							if (this.activity.level.getStateAt(j + 2, i) == 19)
								this.activity.restoreTileImage(j + 2, i);
							if (this.activity.level.getStateAt(j + 1, i - 1) == 19)
								this.activity.restoreTileImage(j + 1, i - 1);
							if (this.activity.level.getStateAt(j + 1, i + 1) == 19)
								this.activity.restoreTileImage(j + 1, i + 1);
							this.activity.restoreTileImage(j + 1, i);
							this.activity.restoreTileImage(j, i);
							this.activity.sndBall.f();
						}
					} catch (final Exception e) {
					}

					// v

					try {
						if (this.activity.level.getStateAt(j, i + 1) == 19) {
							if (this.activity.level.getStateAt(j, i + 2) == 19)
								this.activity.restoreTileImage(j, i + 2);
							if (this.activity.level.getStateAt(j - 1, i + 1) == 19)
								this.activity.restoreTileImage(j - 1, i + 1);
							if (this.activity.level.getStateAt(j + 1, i + 1) == 19)
								this.activity.restoreTileImage(j + 1, i + 1);
							this.activity.restoreTileImage(j, i + 1);
							this.activity.restoreTileImage(j, i);
							this.activity.sndBall.f();
						}
					} catch (final Exception e) {
					}
				}

				// Tests the live cursor's board for 45, so each cell with state 43 can start fire
				// in the same tick.
				if (stateAt == 43
						&& this.activity.level
								.getBoardAt(this.activity.level.getCursorX(),
										this.activity.level.getCursorY()) == 45) {

					this.activity.sndBomb.f();

					// Only offsets with |k|+|l| < 2 count: the cell and its four orthogonal
					// neighbours. For example, k=1,l=1 sums to 2 and is skipped.
					for (int k = -1; k <= 1; k++) {
						for (int l = -1; l <= 1; l++) {
							if ((this.activity.level.getStateAt(j + k, i + l) == 44
									|| this.activity.level.getStateAt(j + k, i + l) == 43 || this.activity.level
									.getStateAt(j + k, i + l) == 0)
									&& ((Math.abs(k) + Math.abs(l)) < 2)) {
								this.activity.tiles[(j + k)][(i + l)]
										.a(this.activity.texBombFire);
								this.activity.tiles[(j + k)][(i + l)]
										.a(new org.anddev.andengine.d.a.b(
												new CellRevealCallback(this, j + k, i + l)));
							}
						}
					}

				}

			}
		}

		// Reads the live cursor, which may be a beamer's target, not the captured cell.
		if (this.activity.level
				.getBoardAt(this.activity.level.getCursorX(),
						this.activity.level.getCursorY()) == 7
				&& this.activity.level.countTiles(1) == 0 &&
				this.activity.level.countTiles(2) == 0 &&
				this.activity.level.countTiles(3) == 0) {

			// Turns false if any board-18 cell lacks state 9 or any board-39 cell lacks state 36.
			boolean solved = true;

			for (i = 0; i < 13; i++) {
				for (j = 0; j < 10; j++) {
					if (this.activity.level.getBoardAt(j, i) == 18 &&
							this.activity.level.getStateAt(j, i) != 9)
						solved = false;
					if (this.activity.level.getBoardAt(j, i) == 39 &&
							this.activity.level.getStateAt(j, i) != 36)
						solved = false;
				}
			}

			if (solved &&
					this.activity.level.countTiles(21) == 0 &&
					this.activity.level.countTiles(19) == 0 &&
					this.activity.level.countTiles(28) == 0 &&
					this.activity.level.countTiles(40) == 0
			)

			{
				this.activity.busy = true;

				this.activity.touchState = PushyActivity.STATE_NEUTRAL;

				this.activity.level.setFinished();
				this.activity.sndPushyRandom.f();

				// A solve with status 1 (solved) is neither recorded nor rewarded with a
				// coin.
				if (this.activity.level.getStatus() != 1) {

					PlayerStore playerStore = new PlayerStore(this.activity);
					playerStore.open();
					playerStore.recordSolved(this.activity.playerId,
							this.activity.levelNumber);
					playerStore.close();

					this.activity.coins++;
				}

				// The solved dialog is opened later by PlaybackEndCallback through
				// showSolvedDialog, not directly here.
				this.activity.playerSprite
						.a(new org.anddev.andengine.d.a.p(new PlaybackEndCallback(this)));
			}
		}

		// Cleared on every tick, solved or not, before any chained move.
		this.activity.moving = false;

		// STATE_START chains the next move. Every branch above that sets STATE_NEUTRAL ends the
		// chain after this tick.
		if (this.activity.touchState == PushyActivity.STATE_START) {
			this.activity.movePlayer();
		}
	}

}
