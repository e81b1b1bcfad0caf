// Stand-in for the game engine (not the real library): music manager, a list of the loaded music.
package org.anddev.andengine.a.a;

public class c {
	public final java.util.List<a> loaded = new java.util.ArrayList<>();
}
