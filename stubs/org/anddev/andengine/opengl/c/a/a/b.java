// Stand-in for the game engine (not the real library): texture region factory; a missing image asset throws IllegalStateException.
package org.anddev.andengine.opengl.c.a.a;

public final class b {
	private static String basePath = "";

	private b() {}

	public static void a(String path) { basePath = path; }

	public static org.anddev.andengine.opengl.c.d.b a(a_2 atlas, android.content.Context ctx, String name, int x, int y) {
		try {
			ctx.getAssets().open(basePath + name).close();
		} catch (java.io.IOException ex) {
			throw new IllegalStateException("missing texture asset " + basePath + name, ex);
		}
		return new org.anddev.andengine.opengl.c.d.b(name);
	}
}
