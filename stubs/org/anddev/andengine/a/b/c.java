// Stand-in for the game engine (not the real library): sound manager holding the master volume.
package org.anddev.andengine.a.b;

public class c {
	public float volume = 1;
	public final java.util.List<a> loaded = new java.util.ArrayList<>();

	public void a(float v) { volume = v; }
}
