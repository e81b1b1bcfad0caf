// Stand-in for the game engine (not the real library): engine options.
package org.anddev.andengine.c.c;

public class a_2 {
	public a_2(b orientation, org.anddev.andengine.c.c.a.c policy, org.anddev.andengine.c.a.a_2 camera) {}

	public a_2 i() { return this; }

	public a_2 k() { return this; }
}
