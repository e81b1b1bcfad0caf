// Stand-in for the game engine (not the real library): text that can change; its width is length times the font's glyph width.
package org.anddev.andengine.d.f;

public class a extends b {
	public a(org.anddev.andengine.opengl.b.a font, String text, org.anddev.andengine.f.c align) {
		super(font, text, align);
	}

	public void a(String t) { text = t; }

	public float m() { return text.length() * org.anddev.andengine.opengl.b.a.GLYPH_WIDTH; }
}
