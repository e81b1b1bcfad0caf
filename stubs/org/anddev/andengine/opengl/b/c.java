// Stand-in for the game engine (not the real library): font manager, a list of loaded fonts.
package org.anddev.andengine.opengl.b;

public class c {
	public final java.util.List<a> fonts = new java.util.ArrayList<>();

	public void a(a font) { fonts.add(font); }
}
