// Stand-in for the game engine (not the real library): entity base; modifiers end on a main-looper Handler after their duration.
package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

public class b {
	public float x, y, alpha = 1, scale = 1, rotation;
	public boolean visible = true;
	public final List<b> children = new ArrayList<>();
	private Handler handler;

	public b() {}

	public b(float x, float y) { this.x = x; this.y = y; }

	public void a_(float x, float y) { this.x = x; this.y = y; }

	public float c() { return x; }

	public float d() { return y; }

	public void a(boolean v) { visible = v; }

	public boolean a() { return visible; }

	public void c(float a) { alpha = a; }

	public void b(b child) { children.add(child); }

	public void f() { children.clear(); }

	public void e() {}

	public void g() {
		if (handler != null) handler.removeCallbacksAndMessages(null);
	}

	public void a(org.anddev.andengine.f.a.e m) {
		m.started(this);
		float s = m.duration();
		if (s < 0) return;
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		// Only the end state is applied, once, when the delay elapses, whereas the engine's
		// modifiers change the entity gradually on every frame.
		handler.postDelayed(() -> m.finished(this), Math.round(s * 1000));
	}
}
