package de.fk.android.pushylite;

/**
 * One level on two layers of 10 columns by 13 rows, column first: the board keeps what the level
 * laid out (and the floor under anything pushed onto it), the state what stands on each cell now.
 */
final class SokobanBoard {

	// Zeichen der Level-Zeilen und ihre Feldwerte: Boden, Kugeln, Löcher, Haus, Beamer, Kiste,
	// Mauer, Knopf, Falltür, Öl, Stern, Apfel, Munition, Ziel, Schlüssel, Tür, Pushline, Bombe,
	// Bombenmauer, Feuer
	private static final String SYMBOLS = " rbgRBGH@K#_T123*amZkDLO%^";
	private static final int[] CODES = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 12, 13, 14, 15, 16, 17,
			19, 21, 26, 28, 33, 34, 40, 43, 44, 45 };

	// Schritt je Richtung: 1 oben, 2 rechts, 3 unten, 4 links
	private static final int[] STEP_X = { 0, 0, 1, 0, -1 };
	private static final int[] STEP_Y = { 0, -1, 0, 1, 0 };

	private static final String[][] LEVELS = {
	// 1: Kugeln und Löcher
	{
		"##########",
		"##########",
		"#        #",
		"#  r   R #",
		"#        #",
		"#  b   B #",
		"#H       #",
		"#  g   G #",
		"#        #",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 2: Kisten
	{
		"##########",
		"##########",
		"##########",
		"#   ######",
		"#H K  r R#",
		"#   ######",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 3: Äpfel
	{
		"##########",
		"##########",
		"##########",
		"#a      a#",
		"#### #####",
		"#a  H   a#",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 4: Öl
	{
		"##########",
		"##########",
		"#  r 2  B#",
		"# ########",
		"#H g 1  R#",
		"# ########",
		"#  b 3  G#",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 5: Sterne
	{
		"##########",
		"##########",
		"##########",
		"#        #",
		"#  *     #",
		"#H    *  #",
		"#        #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 6: Beamer
	{
		"##########",
		"##########",
		"##########",
		"#   # r R#",
		"#H @#@   #",
		"#   #    #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 7: Schlüssel und Tür
	{
		"##########",
		"##########",
		"##########",
		"#k  #    #",
		"#   D r R#",
		"#H  #    #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 8: Knopf und Falltür
	{
		"##########",
		"##########",
		"##########",
		"#   _#   #",
		"#H K Tr R#",
		"#    #   #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 9: Munition und Ziele
	{
		"##########",
		"##########",
		"##########",
		"#m    Z  #",
		"#H       #",
		"#m  Z  Z #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 10: Bombe, Feuer und Bombenmauer
	{
		"##########",
		"##########",
		"##########",
		"#    #   #",
		"#H O %r R#",
		"#  ^ #   #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 11: Pushline
	{
		"##########",
		"##########",
		"##########",
		"#        #",
		"#H   L   #",
		"#        #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 12: Sterne, Äpfel und Beamer
	{
		"##########",
		"##########",
		"#a  #    #",
		"#   #  * #",
		"#H @#@   #",
		"#   #*  a#",
		"#   #    #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 13: Schlüssel, Kiste, Knopf und Kugel
	{
		"##########",
		"##########",
		"#k  #    #",
		"#   D    #",
		"#H  # K_ #",
		"######T###",
		"#        #",
		"# B  b   #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 14: Munition, Ziele und Öl
	{
		"##########",
		"##########",
		"#m       #",
		"#     Z  #",
		"#H r 3Z G#",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 15: Bombe, Sterne und Pushline
	{
		"##########",
		"##########",
		"#    #   #",
		"#H O %*  #",
		"#  ^ # L #",
		"#    #*  #",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	// 16: Alles zusammen
	{
		"##########",
		"##########",
		"#   #  a #",
		"#   # K_ #",
		"#H @#@  m#",
		"#   ##T###",
		"#   #   k#",
		"#   DZr3G#",
		"#   ######",
		"##########",
		"##########",
		"##########",
		"##########",
	},
	};

	/**
	 * The states that hold a button down: the pushable objects.
	 */
	final int[] blockedStates = { 1, 2, 3, 9, 19, 28, 43 };

	private final int[][] board = new int[10][13];
	private final int[][] state = new int[10][13];

	private int cursorX;
	private int cursorY;
	// Pushline
	private int lineX;
	private int lineY;
	// the last move pushed an object
	private boolean pushed;
	// Munition
	private boolean ammo;
	// Schlüssel
	private boolean key;
	private boolean locked;
	private boolean buttonPressed;
	private boolean finished;
	// 0 unlocked, 1 solved, 2 skipped
	private int status;
	// Schuss
	private boolean shooting;
	private int shotX;
	private int shotY;
	private int shotDirection;

	SokobanBoard(final int levelNumber) {
		// Level numbers past the last level start again from the first.
		final String[] rows = LEVELS[(levelNumber - 1) % LEVELS.length];
		for (int y = 0; y < 13; y++) {
			for (int x = 0; x < 10; x++) {
				final int code = CODES[SYMBOLS.indexOf(rows[y].charAt(x))];
				this.board[x][y] = code;
				this.state[x][y] = code;
				if (code == 7) {
					this.cursorX = x;
					this.cursorY = y;
				} else if (code == 40) {
					this.lineX = x;
					this.lineY = y;
				}
			}
		}
	}

	final int getCursorX() {
		return this.cursorX;
	}

	final int getCursorY() {
		return this.cursorY;
	}

	final void moveCursorX(final int x) {
		this.cursorX = x;
	}

	final void moveCursorY(final int y) {
		this.cursorY = y;
	}

	final int getBoardAt(final int x, final int y) {
		return this.board[x][y];
	}

	final int getStateAt(final int x, final int y) {
		return this.state[x][y];
	}

	final void setBoardAt(final int x, final int y, final int value) {
		this.board[x][y] = value;
		this.state[x][y] = value;
	}

	final void clearBoardAt(final int x, final int y) {
		setBoardAt(x, y, 0);
	}

	final void setStateAt(final int x, final int y, final int value) {
		this.state[x][y] = value;
	}

	// Öl, das zur Kugel wurde, ist verbraucht
	final void updateCell(final int x, final int y) {
		this.board[x][y] = this.state[x][y];
	}

	final boolean isFloorTile(final int value) {
		switch (value) {
		case 0:
		case 7:
		case 8:
		case 13:
		case 21:
		case 26:
		case 33:
		case 40:
		case 45:
			return true;
		default:
			return false;
		}
	}

	final boolean isTargetTile(final int value) {
		return value == 0 || value == 13;
	}

	// Objekt eine Zelle weiter schieben
	final void pushTile(final int x, final int y, final int direction) {
		final int object = this.state[x][y];
		this.state[x + STEP_X[direction]][y + STEP_Y[direction]] = object;
		leave(x, y, object);
		this.pushed = true;
	}

	// The cell an object leaves shows its floor again: a button stays a button.
	private void leave(final int x, final int y, final int object) {
		this.state[x][y] = (this.board[x][y] == 13) ? 13 : 0;
		if (this.board[x][y] == object) {
			this.board[x][y] = 0;
		}
	}

	final boolean hasPushed() {
		return this.pushed;
	}

	final void clearPushed() {
		this.pushed = false;
	}

	// Beamer: zum anderen Beamer des Levels
	final void beamToOtherBeamer() {
		for (int y = 0; y < 13; y++) {
			for (int x = 0; x < 10; x++) {
				if (this.board[x][y] == 8 && (x != this.cursorX || y != this.cursorY)) {
					this.cursorX = x;
					this.cursorY = y;
					return;
				}
			}
		}
	}

	// Pushline
	final boolean canMovePushline(final int dx, final int dy) {
		final int x = this.lineX + dx;
		final int y = this.lineY + dy;
		return this.state[x][y] == 0 && (x != this.cursorX || y != this.cursorY);
	}

	final void movePushline(final int dx, final int dy) {
		leave(this.lineX, this.lineY, 40);
		this.lineX += dx;
		this.lineY += dy;
		this.state[this.lineX][this.lineY] = 40;
	}

	// Pushline gefangen
	final boolean catchPushline() {
		if (this.cursorX == this.lineX && this.cursorY == this.lineY
				&& this.state[this.lineX][this.lineY] == 40) {
			clearBoardAt(this.lineX, this.lineY);
			return true;
		}
		return false;
	}

	final boolean hasAmmo() {
		return this.ammo;
	}

	final void setAmmo(final boolean ammo) {
		this.ammo = ammo;
	}

	final boolean hasKey() {
		return this.key;
	}

	final void setKey(final boolean key) {
		this.key = key;
	}

	final boolean isLocked() {
		return this.locked;
	}

	// Falltüren folgen den Knöpfen: false öffnet die erste geschlossene, true schließt die
	// erste offene, auf der Pushy nicht steht
	final int[] toggleTrapdoor(final boolean close) {
		for (int y = 0; y < 13; y++) {
			for (int x = 0; x < 10; x++) {
				if (this.board[x][y] != 14) {
					continue;
				}
				if (!close && this.state[x][y] == 14) {
					this.state[x][y] = 0;
					return new int[] { x, y };
				}
				if (close && this.state[x][y] == 0 && (x != this.cursorX || y != this.cursorY)) {
					this.state[x][y] = 14;
					return new int[] { x, y };
				}
			}
		}
		return new int[0];
	}

	final void setButtonPressed(final boolean pressed) {
		this.buttonPressed = pressed;
	}

	final int countTiles(final int value) {
		int count = 0;
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 13; y++) {
				if (this.state[x][y] == value) {
					count++;
				}
			}
		}
		return count;
	}

	final void setFinished() {
		this.finished = true;
	}

	final boolean isFinished() {
		return this.finished;
	}

	final int getStatus() {
		return this.status;
	}

	final void setStatus(final int status) {
		this.status = status;
	}

	// Schuss von Pushys Feld aus in die Richtung
	final void setShooting(final boolean on, final int direction) {
		this.shooting = on;
		if (on) {
			this.shotX = this.cursorX;
			this.shotY = this.cursorY;
			this.shotDirection = direction;
		}
	}

	final boolean isShooting() {
		return this.shooting;
	}

	final int getShotX() {
		return this.shotX;
	}

	final int getShotY() {
		return this.shotY;
	}

	final int getShotDirection() {
		return this.shotDirection;
	}

	final void moveShot(final int dx, final int dy) {
		this.shotX += dx;
		this.shotY += dy;
	}
}
