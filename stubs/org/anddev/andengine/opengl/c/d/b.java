// Stand-in for the game engine (not the real library): texture region, known by its asset name.
package org.anddev.andengine.opengl.c.d;

public class b {
	public final String name;

	public b(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}
