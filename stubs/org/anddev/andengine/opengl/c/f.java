// Stand-in for the game engine (not the real library): texture options.
package org.anddev.andengine.opengl.c;

public final class f {
	public static final f b = new f(), f = new f();

	private f() {}
}
