// Stand-in for the game engine (not the real library): path-finished listener.
package org.anddev.andengine.d.a;

public interface n {
	void a();
}
