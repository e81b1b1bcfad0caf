// Stand-in for the game engine (not the real library): error logger.
package org.anddev.andengine.f;

public final class a_2 {
	private a_2() {}

	public static void a(Throwable t) { android.util.Log.e("Engine", String.valueOf(t), t); }
}
