// Stand-in for the game engine (not the real library): text entity.
package org.anddev.andengine.d.f;

public class b extends org.anddev.andengine.d.b {
	public String text;

	public b(org.anddev.andengine.opengl.b.a font, String text, org.anddev.andengine.f.c align) {
		this.text = text;
	}
}
