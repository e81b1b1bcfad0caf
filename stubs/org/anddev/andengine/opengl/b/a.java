// Stand-in for the game engine (not the real library): font with one fixed glyph width.
package org.anddev.andengine.opengl.b;

public class a {
	public static final int GLYPH_WIDTH = 20;
}
