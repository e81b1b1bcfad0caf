package de.fk.android.pushylite;

import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;

import org.anddev.andengine.c.a.a_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Pushy Game - Hauptklasse
 */
public class PushyActivity extends BaseGameActivity implements
		org.anddev.andengine.d.c.d {

	// ===========================================================
	// Konstanten
	// ===========================================================
	private static final int MENU_RESET = 1;
	private static final int MENU_SOUNDONOFF = 2;
	private static final int MENU_EXIT = 4;

	static final int STATE_START = 1;
	static final int STATE_NEUTRAL = 0;

	/**
	 * One board cell in pixels, for the sprites' positions and animation paths.
	 */
	static final float fieldWidth = 48;
	static final float fieldHeight = 48;

	// ===========================================================
	// Felder
	// ===========================================================
	org.anddev.andengine.opengl.c.d.b texEmpty;
	private org.anddev.andengine.opengl.c.d.b texWall;
	private org.anddev.andengine.opengl.c.d.b texHouse;
	private org.anddev.andengine.opengl.c.d.b texCrate;
	private org.anddev.andengine.opengl.c.d.b texKey;
	private org.anddev.andengine.opengl.c.d.b texDoor;

	// "Starter-Objekte"
	org.anddev.andengine.opengl.c.d.b texRedBall;
	org.anddev.andengine.opengl.c.d.b texBlueBall;
	org.anddev.andengine.opengl.c.d.b texGreenBall;
	private org.anddev.andengine.opengl.c.d.b texRedHole;
	private org.anddev.andengine.opengl.c.d.b texBlueHole;
	private org.anddev.andengine.opengl.c.d.b texGreenHole;
	private org.anddev.andengine.opengl.c.d.b texRedOil;
	private org.anddev.andengine.opengl.c.d.b texBlueOil;
	private org.anddev.andengine.opengl.c.d.b texGreenOil;
	org.anddev.andengine.opengl.c.d.b texButton;
	org.anddev.andengine.opengl.c.d.b texTrapdoor;
	private org.anddev.andengine.opengl.c.d.b texApple;
	private org.anddev.andengine.opengl.c.d.b texStar;
	private org.anddev.andengine.opengl.c.d.b texBeam;
	org.anddev.andengine.opengl.c.d.b texEmptyAlt;
	private org.anddev.andengine.opengl.c.d.b texTarget;
	private org.anddev.andengine.opengl.c.d.b texAmmo;
	private org.anddev.andengine.opengl.c.d.b texTargetSmall;
	private org.anddev.andengine.opengl.c.d.b texPushLineSmall;
	private org.anddev.andengine.opengl.c.d.b texBomb;

	/**
	 * 1 up, 2 right, 3 down, and 4 (or any other value in movePlayer) left.
	 */
	public int direction;
	int playerId;
	private int maxLevel;
	int coins;
	org.anddev.andengine.d.e.b playerSprite;
	org.anddev.andengine.d.e.b crateSprite;
	org.anddev.andengine.d.e.b pusherSprite;
	org.anddev.andengine.d.e.b ammoSprite;
	org.anddev.andengine.d.e.b pushLineSprite;
	private org.anddev.andengine.d.e.b bgSprite;
	private org.anddev.andengine.d.e.b logoSprite;
	private org.anddev.andengine.d.e.b lvlStatusSprite;
	
	private org.anddev.andengine.opengl.c.d.b texBombWall;
	org.anddev.andengine.opengl.c.d.b texBombFire;

	private org.anddev.andengine.opengl.c.d.b texBackground;
	private org.anddev.andengine.opengl.c.d.b texLogo;

	private org.anddev.andengine.opengl.c.d.b texLvlSkipped;
	private org.anddev.andengine.opengl.c.d.b texLvlSolved;
	private org.anddev.andengine.opengl.c.d.b texLvlUnlocked;

	// Sound
	org.anddev.andengine.a.b.a sndSplat;
	org.anddev.andengine.a.b.a sndPushLine;
	org.anddev.andengine.a.b.a sndPushyRandom;
	org.anddev.andengine.a.b.a sndApple;
	org.anddev.andengine.a.b.a sndBall;
	private org.anddev.andengine.a.b.a sndSlide;
	org.anddev.andengine.a.b.a sndBeamer;
	org.anddev.andengine.a.b.a sndButton;
	org.anddev.andengine.a.b.a sndKey;
	org.anddev.andengine.a.b.a sndDoor;
	org.anddev.andengine.a.b.a sndAmmo;
	org.anddev.andengine.a.b.a sndAmmo2;
	org.anddev.andengine.a.b.a sndAmmo3;
	org.anddev.andengine.a.b.a sndBomb;
	/**
	 * Holds five move sounds and is filled in order in b().
	 */
	private org.anddev.andengine.a.b.a[] sndMoves = new org.anddev.andengine.a.b.a[5];

	// Andere Variablen
	private org.anddev.andengine.opengl.b.a font;
	private org.anddev.andengine.d.f.a levelLabel;
	// Level Daten
	SokobanBoard level;
	// Individual level
	int levelNumber;
	// Status
	public int touchState;
	// Bewegungsstatus
	public boolean moving;
	// Busy
	public boolean busy;
	// Kamera & Policy
	private a_2 camera;
	// Texturen
	@SuppressWarnings("unused")
	private org.anddev.andengine.opengl.c.a.a.a_2 atlasMain,
			atlasSprites, atlasUi, atlasFont;

	// Spieler Texturen
	private org.anddev.andengine.opengl.c.d.b texPushyUp;
	private org.anddev.andengine.opengl.c.d.b texPushyDown;
	private org.anddev.andengine.opengl.c.d.b texPushyLeft;
	private org.anddev.andengine.opengl.c.d.b texPushyRight;

	private org.anddev.andengine.opengl.c.d.b texPushyUpSmall;
	private org.anddev.andengine.opengl.c.d.b texPushyDownSmall;
	private org.anddev.andengine.opengl.c.d.b texPushyLeftSmall;
	private org.anddev.andengine.opengl.c.d.b texPushyRightSmall;

	private org.anddev.andengine.opengl.c.d.b texCrateSmall;

	// "Verschiebbare" Objekte
	private org.anddev.andengine.opengl.c.d.b texRedBallSmall;
	private org.anddev.andengine.opengl.c.d.b texBlueBallSmall;
	private org.anddev.andengine.opengl.c.d.b texGreenBallSmall;

	org.anddev.andengine.opengl.c.d.b texAmmoSmall;
	private org.anddev.andengine.opengl.c.d.b texBombSmall;

	// Feld
	// Set up the onscreen tile map graphics 10 wide, 13 high

	org.anddev.andengine.d.e.b[][] tiles = new org.anddev.andengine.d.e.b[10][13];

	// Meldung im UI-Thread anzeigen
	final void showSolvedDialog() {
		// Work is posted to the UI thread because the caller may run on the engine's update
		// thread.
		runOnUiThread(new LevelSolvedDialog(this));
	}

	// Grafik eines Feldes zurücksetzen; ein Knopf aktiviert dabei die erste
	// unbelegte Falltür
	final void restoreTileImage(int x, int y) {
		// A button cell stays a button and arms the first unarmed trapdoor (value 14 with state
		// 0), scanning rows top-down and columns left to right. It arms at most one per call. If
		// none is found, nothing else happens. A trapdoor cell becomes empty with the alternate
		// graphic, and every other value becomes plain empty.
		switch (level.getBoardAt(x, y)) {
		case 13:
			level.setBoardAt(x, y, 13);
			tiles[x][y].a(texButton);
			for (int row = 0; row < 13; row++) {
				for (int col = 0; col < 10; col++) {
					if (level.getBoardAt(col, row) == 14
							&& level.getStateAt(col, row) == 0) {
						sndButton.f();
						level.setButtonPressed(true);
						level.setBoardAt(col, row, 14);
						tiles[col][row].a(texTrapdoor);
						// Returning here stops the scan, so one button press arms exactly one
						// trapdoor.
						return;
					}
				}
			}
			break;
		case 14:
			level.setBoardAt(x, y, 0);
			tiles[x][y].a(texEmptyAlt);
			break;
		default:
			level.setBoardAt(x, y, 0);
			tiles[x][y].a(texEmpty);
			break;
		}
	}

	// Meldung im UI-Thread anzeigen
	final void showAmmoInfo() {
		runOnUiThread(new BulletinDialog(this));
	}

	// Methoden für dieses Spiel
	// Level "laden"
	final void loadLevel() {
		// Neues Spielfeld für das Level erzeugen
		// Every level load builds a fresh board, so a menu reset also discards all progress inside
		// the level.
		level = new SokobanBoard(levelNumber);

		// Read the BoardAt values for every tile in the level and use the
		// BoardAt value to display the correct graphic in tile sprite array.
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 13; y++) {
				switch (level.getBoardAt(x, y)) {
				// Set the correct graphic for every BoardAt value to create the
				// level
				case 1:
					// Level enthält Ball 1
					tiles[x][y].a(texRedBall);
					break;
				case 2:
					// Level enthält Ball 2
					tiles[x][y].a(texBlueBall);
					break;
				case 3:
					// Level enthält Ball 3
					tiles[x][y].a(texGreenBall);
					break;
				case 4:
					// Level enthält Loch 1
					tiles[x][y].a(texRedHole);
					break;
				case 5:
					// Level enthält Loch 2
					tiles[x][y].a(texBlueHole);
					break;
				case 6:
					// Level enthält Loch 3
					tiles[x][y].a(texGreenHole);
					break;
				case 7:
					// Level enthält Startfeld
					tiles[x][y].a(texHouse);
					break;
				case 8:
					// Level enthält Beamer
					tiles[x][y].a(texBeam);
					break;
				case 9:
					// Level enthält Kiste
					tiles[x][y].a(texCrate);
					break;
				case 12:
					// Level enthält eine Mauer
					tiles[x][y].a(texWall);
					break;
				case 13:
					// Level enthält Knopf
					tiles[x][y].a(texButton);
					break;
				case 14:
					// Level enthält Falltür
					tiles[x][y].a(texTrapdoor);
					break;
				case 15:
					// Level enthält Öl 1
					tiles[x][y].a(texRedOil);
					break;
				case 16:
					// Level enthält Öl 2
					tiles[x][y].a(texBlueOil);
					break;
				case 17:
					// Level enthält Öl 3
					tiles[x][y].a(texGreenOil);
					break;
				case 19:
					// Level enthält Stern
					tiles[x][y].a(texStar);
					break;
				case 21:
					// Level enthält Apfel
					tiles[x][y].a(texApple);
					break;
				case 28:
					// Level enthält Ziel
					tiles[x][y].a(texTarget);
					break;
				case 26:
					// Level enthält Munition
					tiles[x][y].a(texAmmo);
					break;
				case 33:
					// Level enthält Schlüssel
					tiles[x][y].a(texKey);
					break;
				case 34:
					// Level enthält Tür
					tiles[x][y].a(texDoor);
					break;
				case 40:
					// Level enthält Pushline
					pushLineSprite.a_(x * fieldWidth, y * fieldHeight);
					break;
				case 43:
					// Level enthält Bombe
					tiles[x][y].a(texBomb);
					break;	
					
				case 44: //Level enthält explodierte Wand
					tiles[x][y].a(texBombWall);
					break;
					
				case 45: //Level enthält Feuer
					tiles[x][y].a(texBombFire);
					break;
				// Leeres Feld
				default:
					tiles[x][y].a(texEmpty);
					break;
				}
			}
		}
		// Set the correct Pushy graphic using the player cursor direction
		// information
		texPushyUp = texPushyUpSmall;
		texPushyDown = texPushyDownSmall;
		texPushyLeft = texPushyLeftSmall;
		texPushyRight = texPushyRightSmall;
		// Refresh sprite for Pushy
		playerSprite.g();
		playerSprite.a(texPushyUpSmall);

		playerSprite.c(1);

		// Set Pushys position when a new level is loaded
		playerSprite.a_(level.getCursorX() * fieldWidth, level.getCursorY() * fieldHeight);

		int pushLineSymbol = 40;
		// Check to see if there are any push line symbols on the level
		// 40 = pushLineSymbol
		int countTiles = level.countTiles(pushLineSymbol);

		// Set a boolean value to show if the push line is on the level
		boolean pushLineNotOnTheLevel = (countTiles == 0);
		// The push-line sprite is shown only when at least one value-40 cell exists.
		pushLineSprite.a(!pushLineNotOnTheLevel);
		
		// Level unterhalb des höchsten freigeschalteten Levels als gelöst markieren
		if (levelNumber < maxLevel) {
			// Levels below the highest unlocked one start as 1 (solved), otherwise 0 (unlocked).
			// Status 2 (skipped) is only displayed here, never set.
			level.setStatus(1);
		} else {
			level.setStatus(0);
		} 
		
		levelLabel.a(String.valueOf(levelNumber));
		levelLabel.a_(432 - levelLabel.m(), levelLabel.d());
		switch (level.getStatus()) {
		case 0:
			lvlStatusSprite.a(texLvlUnlocked);
			break;
		case 1:
			lvlStatusSprite.a(texLvlSolved);
			break;
		case 2:
			lvlStatusSprite.a(texLvlSkipped);
			break;
		default:
			break;
		}

		// Zufälligen Pushy-Sound laden
		try {
			// Math.random()*20+1 lies in [1,21), so the cast yields 1 to 20. For example 0.37
			// gives 8.4, which becomes Pushy8.ogg. If loading fails, the previous sound object is
			// kept.
			sndPushyRandom = org.anddev.andengine.a.b.b.a(
					PushyActivity.this.e.d(), PushyActivity.this,
					"Pushy" + (int) ((Math.random()*20 + 1)) + ".ogg");
		} catch (IOException e) {
		}
		
		// Mark player as not busy
		busy = false;
	}

	final void movePlayer() {
		// Bewegungsrichtung setzen
		int dx = 0;
		int dy = 0;
		switch (direction) {
		case 1:
			// 1 nach oben
			dx = 0;
			dy = -1;
			// The facing texture changes before the move is checked, so Pushy turns even when the
			// step is blocked.
			playerSprite.a(texPushyUp);
			break;
		case 2:
			// 2 nach rechts
			dx = 1;
			dy = 0;
			playerSprite.a(texPushyRight);
			break;
		case 3:
			// 3 nach unten
			dx = 0;
			dy = 1;
			playerSprite.a(texPushyDown);
			break;
		default:
			// 4 nach links
			dx = -1;
			dy = 0;
			playerSprite.a(texPushyLeft);
			break;
		}
		// Check the state of the two tiles in the direction the player is
		// moving
		int state = level.getStateAt(level.getCursorX() + dx, level.getCursorY()
				+ dy);
		int state2 = 0;

		// Wrap in try catch exception for when the moving tile is next to the
		// edge of the game field
		// and the second tile would not exist (like using 10 on a 9
		// coordinate system)
		try {
			// This is the tile the pushed object would land on. If the lookup throws beyond the
			// board edge, state2 stays 0 and the exception is swallowed.
			state2 = level.getStateAt(level.getCursorX() + dx * 2, level
					.getCursorY()
					+ dy * 2);
		} catch (Exception ex) {
		}

		// Bewegung des Spielers nur, wenn sich das Spiel gerade nicht im "Level
		// beendet" Modus befindet

		// move: Spieler bewegt sich, pushObject: Objekt wird verschoben
		boolean move = false;
		boolean pushObject = false;

		// No movement, push or pulse happens once the level is finished.
		if (level.isFinished() == false) {
			if (level.isFloorTile(state)) {
				move = true;
				level.clearPushed();
			} else {
				if (state == 9) {
					// Kiste
					if (level.isTargetTile(state2)) {
						move = true;
						pushObject = true;
					}
				} else if (state == 1) {
					// ball can "fall" into holes or oil
					if (level.isTargetTile(state2) || state2 == 4
							|| state2 == 15 || state2 == 16 || state2 == 17) {
						crateSprite.a(texRedBallSmall);
						move = true;
						pushObject = true;
					}
				} else if (state == 2) {
					// ball can "fall" into holes or oil
					if (level.isTargetTile(state2) || state2 == 5
							|| state2 == 15 || state2 == 16 || state2 == 17) {
						crateSprite.a(texBlueBallSmall);
						move = true;
						pushObject = true;
					}
				} else if (state == 3) {
					// ball can "fall" into holes or oil
					if (level.isTargetTile(state2) || state2 == 6
							|| state2 == 15 || state2 == 16 || state2 == 17) {
						crateSprite.a(texGreenBallSmall);
						move = true;
						pushObject = true;
					}
				}

				else if (state == 19) {
					// stern
					if (level.isTargetTile(state2)) {
						move = true;
						pushObject = true;
					}
				} else if (state == 28) {
					// Ziel
					if (level.isTargetTile(state2)) {
						move = true;
						pushObject = true;
					}
				} else if (state == 43) {
					// Bombe
					if (level.isTargetTile(state2)) {
						move = true;
						pushObject = true;
					}
				} else if (state == 34) {
					// Tür
					if (level.hasKey()) {
						move = true;
					}
				}
			}

			// Objekt vor dem Spieler verschieben
			if (pushObject) {
				int objectX = level.getCursorX() + dx;
				int objectY = level.getCursorY() + dy;

				org.anddev.andengine.opengl.c.d.b objectTexture;

				// The board is changed before the tile is redrawn. The texture below is chosen
				// from the value pushTile leaves behind. objectTexture has already captured the
				// tile's old texture, and that texture is handed to CellTapAction.
				level.pushTile(objectX, objectY, direction);
				if (level.hasPushed()) {
					touchState = STATE_NEUTRAL;
				}
				sndSlide.f();
				objectTexture = tiles[objectX][objectY].q();
				if (level.getBoardAt(objectX, objectY) == 13) {
					tiles[objectX][objectY].a(texButton);
				}else if (level.getBoardAt(objectX, objectY) == 14){
					tiles[objectX][objectY].a(texEmptyAlt);
				}						
				 else
					tiles[objectX][objectY].a(texEmpty);

				switch (state) {
				case 9:
					crateSprite.a(texCrateSmall);
					break;
				case 1:
					crateSprite.a(texRedBallSmall);
					break;
				case 2:
					crateSprite.a(texBlueBallSmall);
					break;
				case 3:
					crateSprite.a(texGreenBallSmall);
					break;
				case 19:
					crateSprite.a(texStar);
					break;
				case 28:
					crateSprite.a(texTargetSmall);
					break;
				case 43:
					crateSprite.a(texBombSmall);
					break;
				default:
					break;
				}

				// The object glides from one cell ahead of the player to two cells ahead in 0.24
				// s. Pushing right from cursor x=2 places the crate at 144 and ends the path at
				// x=192. The player's own glide takes 0.25 s.
				final org.anddev.andengine.d.a.o objectPath = new org.anddev.andengine.d.a.o()
						.a(playerSprite.c() + dx * fieldWidth,
								playerSprite.d() + dy * fieldHeight).a(
								objectX * fieldWidth + dx * fieldWidth,
								objectY * fieldHeight + dy * fieldHeight);
				crateSprite.a_(objectX * fieldWidth, objectY * fieldHeight);
				final CellTapAction arrival = new CellTapAction(this, objectX, dx,
						objectY, dy, objectTexture);

				crateSprite.c(1);
				crateSprite.a(true);
				crateSprite.a( new org.anddev.andengine.d.a.k(
						0.24f, objectPath, arrival, org.anddev.andengine.f.a.a.a
								.a()));
			}

			if (move) {
				// Pushline an
				if ((pushLineSprite.a() == true)
						&& (level.canMovePushline(dx * -1, dy * -1))) {
					level.movePushline(dx * -1, dy * -1);
					org.anddev.andengine.d.a.o pushLinePath = new org.anddev.andengine.d.a.o()
							.a(pushLineSprite.c(), pushLineSprite.d())
							.a(pushLineSprite.c() + dx * -fieldWidth,
									pushLineSprite.d() + dy * -fieldHeight);
					pushLineSprite.a(new org.anddev.andengine.d.a.k(pushLinePath));
				}

				// Move player cursor to the tile
				level.moveCursorX(level.getCursorX() + dx);
				level.moveCursorY(level.getCursorY() + dy);
				// While this is true the touch handler ignores every new touch-down. It must be
				// cleared when the glide ends, or input stays blocked.
				moving = true;

				final org.anddev.andengine.d.a.o playerPath = new org.anddev.andengine.d.a.o()
						.a(playerSprite.c(), playerSprite.d()).a(
								level.getCursorX() * fieldWidth,
								level.getCursorY() * fieldHeight);

				// Let it cruise
				playerSprite.a(new org.anddev.andengine.d.a.k(0.25f, playerPath
						,new BoardTicker(this), org.anddev.andengine.f.a.a.a.a()));
			} else {
				// The index is 0 to 4 because the cast truncates a value below 5.
				sndMoves[(int) (Math.random() * 5)].f();
			}

			// Spielerkreisbewegung
			if (level.hasPushed() == false) {
				// The pulse runs only when the move pushed nothing.
				org.anddev.andengine.d.a.r pulse = new org.anddev.andengine.d.a.r(
						new org.anddev.andengine.d.a.q(0, 1, 1.25f),
						new org.anddev.andengine.d.a.q(0.15f, 1.25f, 1));
				playerSprite.a(pulse);
			}

		}

	}

	// Feuer
	final void fireShot() {
		// A shot already visible keeps flying from its current spot. Only a hidden shot is placed
		// at the shot's cell.
		playerSprite.f();
		if (ammoSprite.a() == false) {
			ammoSprite.a_(level.getShotX() * fieldWidth, level.getShotY()
					* fieldHeight);
		}
		ammoSprite.a(true);

		// Setze Kugel in dynamische Richtung
		switch (level.getShotDirection()) {
		case 1:
			level.moveShot(0, -1);
			break;
		case 2:
			level.moveShot(1, 0);
			break;
		case 3:
			level.moveShot(0, 1);
			break;
		case 4:
			level.moveShot(-1, 0);
			break;
		}

		final org.anddev.andengine.d.a.o shotPath = new org.anddev.andengine.d.a.o()
				.a(ammoSprite.c(), ammoSprite.d()).a(
						level.getShotX() * fieldWidth, level.getShotY() * fieldHeight);
		// Let it glide
		ammoSprite.a(new org.anddev.andengine.d.a.k(0.1f, shotPath,
				 new TileEffectUpdater(this), org.anddev.andengine.f.a.a.a.a()));
	}

	@Override
	public final org.anddev.andengine.c.a_2 a() {
		this.camera = new a_2();

		return new org.anddev.andengine.c.a_2(
				new org.anddev.andengine.c.c.a_2(
						org.anddev.andengine.c.c.b.PORTRAIT,
						new org.anddev.andengine.c.c.a.c(), this.camera)
						.i());
	}

	// ===========================================================
	// METHODEN
	// ===========================================================

	/*
	 * Behandelt Berührungen, die den Spieler in die Richtung der Berührung
	 * bewegen
	 */

	@Override
	public final boolean a(
			final org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
		// The direction comes from the slope between the touch point and Pushy's cell centre
		// (cursor*48+24). With the centre at (120,120), a touch at (20,150) gives slope -0.3, so
		// direction 4. A touch at (100,220) gives -5, so direction 3. A touch at (100,20) gives 5,
		// and since it lies above the centre, direction 1.
		if (pSceneTouchEvent.e() == 0) {
			// Während einer Bewegung keine neue Eingabe
			if (moving) {
				return false;
			}

			// Ausrichtungsdaten ermitteln
			float touchX = pSceneTouchEvent.b();
			float touchY = pSceneTouchEvent.c();
			float pushyX = level.getCursorX() * fieldWidth + 24;
			float pushyY = level.getCursorY() * fieldHeight + 24;

			// Berechnung um in die Bewegungslinie zu kommen
			if (touchX <= pushyX) {
				// Linke Hälfte des Bildschirm
				if (((pushyY - touchY) / (pushyX - touchX)) <= -1) {
					// Untere hälfte des Bildschirm
					direction = 3;
				} else if (((pushyY - touchY) / (pushyX - touchX)) <= 1) {
					direction = 4;
				} else {
					if (touchY < pushyY) {
						direction = 1;
					} else {
						direction = 3;
					}
				}
			} else {
				// Rechte hälfte des Bildschirm
				if (((pushyY - touchY) / (pushyX - touchX)) <= -1) {
					// Obere Hälfte des Bildschirm
					direction = 1;
				} else if (((pushyY - touchY) / (pushyX - touchX)) <= 1) {
					direction = 2;
				} else {
					direction = 3;
				}

			}

			// "Sperre" wurde umgeschaltet, invertiere Richtung
			if (level.isLocked()) {
				// Adding 2 and wrapping past 4 reverses the direction: 1 becomes 3, 2 becomes 4, 3
				// becomes 1 and 4 becomes 2.
				direction += 2;
				if (direction > 4) {
					direction -= 4;
				}
			}

			// Set before movePlayer, which may reset it to neutral when the move pushes.
			touchState = STATE_START;
			movePlayer();
		} else if (pSceneTouchEvent.e() == 1) {
			// After a push, lifting the finger keeps the current touch state.
			if (level.hasPushed() == false) {
				touchState = STATE_NEUTRAL;
			}
		}
		return true;
	}

	@Override
	public final void b() {

		// Texturen (spielfeld)
		org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
		// Spielfeld
		this.atlasMain = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 1024, org.anddev.andengine.opengl.c.f.f);
		// Regions sit in 64-pixel slots of the 256x1024 atlas. A new image needs a free slot, or
		// it overlaps another.
		this.texEmpty = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "Leer.png", 0, 0);
		this.texWall = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Mauer.png", 0, 64);
		this.texCrate = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Kiste.png", 0, 128);
		this.texHouse = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Haus.png", 0, 192);
		this.texRedBall = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "RoteKugel.png", 0, 256);
		this.texBlueBall = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "BlaueKugel.png", 0, 320);
		this.texGreenBall = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "GrueneKugel.png", 0, 384);
		this.texRedHole = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "RotesLoch.png", 0, 448);
		this.texBlueHole = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "BlauesLoch.png", 0, 512);
		this.texGreenHole = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "GruenesLoch.png", 0, 576);
		this.texRedOil = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "OelRot.png", 0, 640);
		this.texBlueOil = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "OelBlau.png", 0, 704);
		this.texGreenOil = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "OelGruen.png", 0, 768);
		this.texButton = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Knopf.png", 0, 832);
		this.texTrapdoor = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "Falltuer.png", 0, 896);
		this.texApple = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Apfel.png", 64, 64);
		this.texStar = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Stern.png", 64, 192);
		this.texBeam = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Beam.png", 64, 256);
		this.texEmptyAlt = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "Leer2.png", 64, 320);
		this.texKey = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Schluessel.png", 64, 576); // 576

		this.texDoor = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Tuer.png", 64, 640); // 640

		this.texTarget = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "Zielscheibe.png", 64, 960); // 960
		
		this.texAmmo = org.anddev.andengine.opengl.c.a.a.b.a(this.atlasMain,
				this, "Munition.png", 128, 0);
		
		this.texTargetSmall = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "ZielscheibeT.png", 128, 448);
		
		this.texPushLineSmall = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "PusholineT.png", 128, 512);
		
		this.texBomb = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "Bombe.png", 128, 576);
		
		this.texBombWall = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "BombeMauer.png", 128, 640);
		
		this.texBombFire = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasMain, this, "BombeFeuer.png", 128, 704);
		
		this.e.f().a(this.atlasMain);

		// Spieler Texturen in Level
		this.atlasSprites = new org.anddev.andengine.opengl.c.a.a.a_2(
				64, 1024, org.anddev.andengine.opengl.c.f.b);
		// This atlas is one 64-pixel column, so all its images stack vertically in steps of 64.
		this.texPushyUpSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this, "Pushy_oben.png",
						0, 0);
		this.texPushyDownSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this, "Pushy_unten.png",
						0, 64);
		this.texPushyLeftSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this, "Pushy_links.png",
						0, 128);
		this.texPushyRightSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this, "Pushy_rechts.png",
						0, 192);

		this.texCrateSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this, "KisteT.png",
						0, 512);

		this.texRedBallSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this,
						"RoteKugelT.png", 0, 576);
		this.texBlueBallSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this,
						"BlaueKugelT.png", 0, 640);
		this.texGreenBallSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this,
						"GrueneKugelT.png", 0, 704);
		this.texAmmoSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this, "MunitionT.png",
						0, 896);
		
		this.texBombSmall = org.anddev.andengine.opengl.c.a.a.b
				.a(this.atlasSprites, this, "BombeT.png",
						0, 960);
		
		this.e.f().a(this.atlasSprites);
		
		// UI Texturen
		this.atlasUi = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 512, org.anddev.andengine.opengl.c.f.b);
		this.texBackground = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasUi, this, "bg.png", 0, 0);
		this.texLogo = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasUi, this, "pushy_logo.png", 0, 100);
		this.texLvlSkipped = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasUi, this, "lvl_skipped.png", 0, 206);
		this.texLvlSolved = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasUi, this, "lvl_solved.png", 64, 206);
		this.texLvlUnlocked = org.anddev.andengine.opengl.c.a.a.b.a(
				this.atlasUi, this, "lvl_unlocked.png", 128, 206);
		this.e.f().a(this.atlasUi);

		org.anddev.andengine.a.b.b.a("mfx/");
		// One failing file skips every sound after it in this block, and those fields stay null.
		try {
			// Erzeuge Sounds
			sndApple = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Apfel2.ogg");
			sndBall = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Kugel.ogg");
			sndBeamer = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Beamer.ogg");
			sndButton = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Knopf2.ogg");
			sndKey = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Schluessel.ogg");
			sndDoor = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Tuer.ogg");
			sndAmmo = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Munition.ogg");
			sndAmmo2 = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Munition2.ogg");
			sndAmmo3 = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Munition3.ogg");
			sndSlide = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Schiebesound.ogg");
			sndSplat = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Fleck.ogg");
			sndPushLine = org.anddev.andengine.a.b.b.a(
					this.e.d(), this, "Pusholine.ogg");
			sndBomb = org.anddev.andengine.a.b.b.a(this.e
					.d(), this, "Bombe.ogg");

			sndMoves[0] = org.anddev.andengine.a.b.b.a(this.e.d(),
					this, "Move1.ogg");
			sndMoves[1] = org.anddev.andengine.a.b.b.a(this.e.d(),
					this, "Move2.ogg");
			sndMoves[2] = org.anddev.andengine.a.b.b.a(this.e.d(),
					this, "Move3.ogg");
			sndMoves[3] = org.anddev.andengine.a.b.b.a(this.e.d(),
					this, "Move4.ogg");
			sndMoves[4] = org.anddev.andengine.a.b.b.a(this.e.d(),
					this, "Move5.ogg");
		} catch (IOException e) {
			org.anddev.andengine.f.a_2.a(e);
		}

		// Text erstellen
		this.atlasFont = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 256, org.anddev.andengine.opengl.c.f.f);
		org.anddev.andengine.opengl.b.b.a("font/");
		this.font = org.anddev.andengine.opengl.b.b.a(this.atlasFont,
				this, "DroidSansBold.ttf");
		this.e.f().a(this.atlasFont);
		this.f().a(this.font);
	}

	@Override
	public final org.anddev.andengine.d.c.b c() {

		if (getIntent() != null) {
			// These extras must be read before loadLevel, which needs levelNumber and maxLevel.
			levelNumber = getIntent().getExtras().getInt("level");
			playerId = getIntent().getExtras().getInt("id");
			maxLevel = getIntent().getExtras().getInt("maxlvl");
			coins = getIntent().getExtras().getInt("coins");
		} 

		final org.anddev.andengine.d.c.b scene = new org.anddev.andengine.d.c.b();
		scene.a(new org.anddev.andengine.d.c.a.b(0.09804f, 0.6274f, 0.9784f));
		scene.a(this);
		
		// Hintergrundbild
		bgSprite = new org.anddev.andengine.d.e.b(0, 624, 480, 96, texBackground);
		scene.b(bgSprite);
		
		// Logo
		logoSprite = new org.anddev.andengine.d.e.b(40, 639, 260, 70, texLogo);
		scene.b(this.logoSprite);
		
		// LevelStatus
		lvlStatusSprite = new org.anddev.andengine.d.e.b(340, 676, 32, 32, texLvlUnlocked);
		scene.b(this.lvlStatusSprite);

		// Level Label
		scene.b(new org.anddev.andengine.d.f.b(font, getString(R.string.s_level),
				org.anddev.andengine.f.c.CENTER));
		
		// Levelnummer
		this.levelLabel = new org.anddev.andengine.d.f.a(font, "888",
				org.anddev.andengine.f.c.RIGHT);
		scene.b(this.levelLabel);

		// Erzeuge Feld
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 13; j++) {
				// 10 columns by 13 rows of 48 pixels cover 480 by 624 pixels. This is why the
				// background bar starts at y=624 and is 480 wide.
				tiles[i][j] = new org.anddev.andengine.d.e.b(
						i * fieldWidth, j * fieldHeight, fieldWidth,
						fieldHeight, this.texEmpty);

				scene.b(tiles[i][j]);
			}
		}

		pusherSprite = new org.anddev.andengine.d.e.b(0, 0, fieldWidth, fieldHeight,
				this.texPushyUpSmall);
		pusherSprite.a(false);
		scene.b(pusherSprite);
		
		// "Crate" bzw verschiebbare Elemente, kann wiederholt verwendet werden
		crateSprite = new org.anddev.andengine.d.e.b(0, 0, fieldWidth, fieldHeight,
				this.texCrateSmall);
		crateSprite.a(false);
		scene.b(crateSprite);
		
		// Push linie
		pushLineSprite = new org.anddev.andengine.d.e.b(0, 0, fieldWidth, fieldHeight,
				this.texPushLineSmall);
    	scene.b(pushLineSprite);
    	
		// Spieler sprite
		this.playerSprite = new org.anddev.andengine.d.e.b(0, 0, fieldWidth,
				fieldHeight, this.texPushyUpSmall);
		scene.b(playerSprite);

		// Munition
		this.ammoSprite = new org.anddev.andengine.d.e.b(0, 0, fieldWidth,
				fieldHeight, this.texAmmoSmall);
		this.ammoSprite.a(false);
		scene.b(ammoSprite);
	
		// This must come after all sprites and labels exist, because loadLevel positions and
		// retextures them.
		loadLevel();

		return scene;
	}

	@Override
	public final void d() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.e("", "OPTIONSMENU");
		super.onCreateOptionsMenu(menu);
		menu.add(0, MENU_RESET, 0, getString(R.string.s_menu_restart)).setIcon(
				android.R.drawable.ic_menu_revert);
		
		menu.add(0, MENU_SOUNDONOFF, 0, getString(R.string.s_menu_sound_off)).setIcon(
				R.drawable.ic_menu_sound_off);
		menu.add(0, MENU_EXIT, 0, getString(R.string.s_menu_exit)).setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);

		return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Handle keyup events
		// "moving or shooting"
		
		boolean retVal = true;

	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	           // The back key never finishes directly. Exit goes through the confirmation dialog.
	           runOnUiThread(new ExitConfirmDialog(this));
	    } else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Menu Button was pressed so fire a shot in the player's direction
	    	if (level.hasAmmo()) {
				level.setShooting(true, direction);
				// Schritt 1 : FEUER
				fireShot();
				level.setAmmo(false);
			} else if (!busy && !level.isShooting()) {
				// Menü nur öffnen, wenn der Spieler nicht beschäftigt ist
				retVal = false;
			}
	    } else {
	    	retVal = false;
	    }
	    
	    return retVal;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		
		boolean retVal = false;
		
		switch (item.getItemId()) {
		case MENU_RESET:
			loadLevel();
			retVal = true;
			break;

		case MENU_EXIT:
			finish();
			retVal = true;
			break;
			
		case MENU_SOUNDONOFF:
			// The toggle works only if the sound-on string resource reads exactly "Sound AN".
			// Otherwise every press mutes.
			if (item.getTitle().toString().equals("Sound AN")) {
				this.e().d().a(1.0f);
				item.setIcon(R.drawable.ic_menu_sound_off);
				item.setTitle(getString(R.string.s_menu_sound_off));
			} else {
				this.e().d().a(0.0f);
				item.setIcon(R.drawable.ic_menu_sound);
				item.setTitle(getString(R.string.s_menu_sound_on));
			}
			retVal = true;	
			break;
			
		default:
			
			break;
		}
		
		return retVal;
	}
}
