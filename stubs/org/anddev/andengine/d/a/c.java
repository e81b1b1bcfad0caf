// Stand-in for the game engine (not the real library): modifier base: a duration, an optional listener and an end step.
package org.anddev.andengine.d.a;

public abstract class c implements org.anddev.andengine.f.a.e {
	public static final float DEFAULT_DURATION = 0.5f;
	public static final float NEVER = -1;
	protected final float duration;
	protected final h listener;

	protected c(float duration, h listener) {
		this.duration = duration;
		this.listener = listener;
	}

	@Override
	public float duration() { return duration; }

	@Override
	public void started(org.anddev.andengine.d.b entity) {
		if (listener != null) listener.a(entity);
	}

	@Override
	public void finished(org.anddev.andengine.d.b entity) {
		end(entity);
		if (listener != null) listener.a(this, entity);
	}

	protected abstract void end(org.anddev.andengine.d.b entity);
}
