// Stand-in for the game engine (not the real library): loop: runs forever, so it never ends.
package org.anddev.andengine.d.a;

public class i extends c {
	public i(org.anddev.andengine.f.a.e body) { super(NEVER, null); }

	@Override
	protected void end(org.anddev.andengine.d.b entity) {}
}
