// Stand-in for the game engine (not the real library): font factory; a missing font asset throws IllegalStateException.
package org.anddev.andengine.opengl.b;

public final class b {
	private static String basePath = "";

	private b() {}

	public static void a(String path) { basePath = path; }

	public static a a(org.anddev.andengine.opengl.c.a.a.a_2 atlas, android.content.Context ctx, String name) {
		try {
			ctx.getAssets().open(basePath + name).close();
		} catch (java.io.IOException ex) {
			throw new IllegalStateException("missing font asset " + basePath + name, ex);
		}
		return new a();
	}
}
