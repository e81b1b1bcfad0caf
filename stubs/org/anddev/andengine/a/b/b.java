// Stand-in for the game engine (not the real library): sound factory; checks that the asset exists and returns a silent sound.
package org.anddev.andengine.a.b;

public final class b {
	private static String basePath = "";

	private b() {}

	public static void a(String path) { basePath = path; }

	public static a a(c manager, android.content.Context ctx, String name) throws java.io.IOException {
		ctx.getAssets().open(basePath + name).close();
		a sound = new a(name);
		manager.loaded.add(sound);
		return sound;
	}
}
