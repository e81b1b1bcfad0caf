// Stand-in for the game engine (not the real library): modifier, as the entity runs it.
package org.anddev.andengine.f.a;

public interface e {
	/** Seconds until it ends; negative: it never ends. */
	float duration();

	void started(org.anddev.andengine.d.b entity);

	void finished(org.anddev.andengine.d.b entity);
}
