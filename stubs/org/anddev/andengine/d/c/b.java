// Stand-in for the game engine (not the real library): scene: background, touch listener and the root of the entities.
package org.anddev.andengine.d.c;

public class b extends org.anddev.andengine.d.b {
	public org.anddev.andengine.d.c.a.a background;
	private d touchListener;

	public void a(org.anddev.andengine.d.c.a.a bg) { background = bg; }

	public void a(d listener) { touchListener = listener; }

	public boolean onTouch(org.anddev.andengine.e.a.a_2 event) {
		return touchListener != null && touchListener.a(event);
	}
}
