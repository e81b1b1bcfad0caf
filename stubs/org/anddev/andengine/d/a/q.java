// Stand-in for the game engine (not the real library): scale modifier.
package org.anddev.andengine.d.a;

public class q extends c {
	private final float to;

	public q(float duration, float from, float to) {
		super(duration, null);
		this.to = to;
	}

	@Override
	protected void end(org.anddev.andengine.d.b entity) { entity.scale = to; }
}
