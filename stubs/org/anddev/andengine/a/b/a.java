// Stand-in for the game engine (not the real library): sound that counts how often it was played.
package org.anddev.andengine.a.b;

public class a {
	public final String name;
	public int played;

	public a(String name) { this.name = name; }

	public void f() { played++; }
}
