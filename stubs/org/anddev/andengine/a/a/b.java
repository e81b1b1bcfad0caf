// Stand-in for the game engine (not the real library): music factory; checks that the asset exists and returns a silent music.
package org.anddev.andengine.a.a;

public final class b {
	private static String basePath = "";

	private b() {}

	public static void a(String path) { basePath = path; }

	public static a a(c manager, android.content.Context ctx, String name) throws java.io.IOException {
		ctx.getAssets().open(basePath + name).close();
		a music = new a();
		manager.loaded.add(music);
		return music;
	}
}
