// Stand-in for the game engine (not the real library): background showing a sprite.
package org.anddev.andengine.d.c.a;

public class c extends a {
	public final org.anddev.andengine.d.e.b sprite;

	public c(org.anddev.andengine.d.e.b sprite) { this.sprite = sprite; }
}
