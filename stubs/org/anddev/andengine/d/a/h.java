// Stand-in for the game engine (not the real library): modifier started / finished listener.
package org.anddev.andengine.d.a;

public interface h {
	void a(Object entity);

	void a(org.anddev.andengine.f.a.e modifier, Object entity);
}
