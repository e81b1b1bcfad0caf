// Stand-in for the game engine (not the real library): alpha modifier.
package org.anddev.andengine.d.a;

public class a extends c {
	private final float to;

	public a(float from, float to) {
		super(DEFAULT_DURATION, null);
		this.to = to;
	}

	@Override
	protected void end(org.anddev.andengine.d.b entity) { entity.alpha = to; }
}
