// Stand-in for the game engine (not the real library): solid colour background.
package org.anddev.andengine.d.c.a;

public class b extends a {
	public b(float r, float g, float bl) {}
}
