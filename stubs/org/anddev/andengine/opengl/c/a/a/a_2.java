// Stand-in for the game engine (not the real library): texture atlas.
package org.anddev.andengine.opengl.c.a.a;

public class a_2 {
	public a_2(int w, int h, org.anddev.andengine.opengl.c.f options) {}
}
