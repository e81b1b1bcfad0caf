// Stand-in for the game engine (not the real library): texture manager, a list of loaded atlases.
package org.anddev.andengine.opengl.c;

public class e {
	public final java.util.List<org.anddev.andengine.opengl.c.a.a.a_2> atlases = new java.util.ArrayList<>();

	public void a(org.anddev.andengine.opengl.c.a.a.a_2 atlas) { atlases.add(atlas); }
}
