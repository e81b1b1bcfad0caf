// Stand-in for the game engine (not the real library): rotation modifier.
package org.anddev.andengine.d.a;

public class p extends c {
	private final float to;

	public p(float from, float to) { this(from, to, null); }

	public p(h listener) { this(0, 360, listener); }

	private p(float from, float to, h listener) {
		super(DEFAULT_DURATION, listener);
		this.to = to;
	}

	@Override
	protected void end(org.anddev.andengine.d.b entity) { entity.rotation = to; }
}
