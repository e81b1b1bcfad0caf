// Stand-in for the game engine (not the real library): music that only records that it was played or looped.
package org.anddev.andengine.a.a;

public class a {
	public boolean playing, looping;

	public void f() { playing = true; }

	public void g() { looping = true; }
}
