// Stand-in for the game engine (not the real library): ease function (ignored: modifiers only jump to their end).
package org.anddev.andengine.f.a.a;

public final class a {
	private static final a INSTANCE = new a();

	private a() {}

	public static a a() { return INSTANCE; }
}
