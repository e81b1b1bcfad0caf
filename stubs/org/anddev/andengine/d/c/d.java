// Stand-in for the game engine (not the real library): scene touch listener.
package org.anddev.andengine.d.c;

public interface d {
	boolean a(org.anddev.andengine.e.a.a_2 event);
}
