// Stand-in for the game engine (not the real library): timed effect that only calls its listener at the end.
package org.anddev.andengine.d.a;

public class b extends c {
	public b(h listener) { super(DEFAULT_DURATION, listener); }

	@Override
	protected void end(org.anddev.andengine.d.b entity) {}
}
