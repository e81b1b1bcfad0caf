// Stand-in for the game engine (not the real library): sequence: ends after the sum of its parts, then ends each part in order.
package org.anddev.andengine.d.a;

public class r extends c {
	private final org.anddev.andengine.f.a.e[] parts;

	public r(org.anddev.andengine.f.a.e... parts) {
		super(total(parts), null);
		this.parts = parts;
	}

	private static float total(org.anddev.andengine.f.a.e[] parts) {
		float sum = 0;
		for (org.anddev.andengine.f.a.e m : parts) {
			if (m.duration() < 0) return NEVER;
			sum += m.duration();
		}
		return sum;
	}

	@Override
	public void started(org.anddev.andengine.d.b entity) {
		for (org.anddev.andengine.f.a.e m : parts) m.started(entity);
	}

	@Override
	protected void end(org.anddev.andengine.d.b entity) {
		for (org.anddev.andengine.f.a.e m : parts) m.finished(entity);
	}
}
