// Stand-in for the game engine (not the real library): game activity that builds engine and scene and turns view touches into scene touches.
package org.anddev.andengine.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseGameActivity extends android.app.Activity {
	protected org.anddev.andengine.c.a_2 e;
	private final org.anddev.andengine.opengl.b.c fontManager = new org.anddev.andengine.opengl.b.c();

	public abstract org.anddev.andengine.c.a_2 a();

	public abstract void b();

	public abstract org.anddev.andengine.d.c.b c();

	public abstract void d();

	public org.anddev.andengine.c.a_2 e() { return e; }

	public org.anddev.andengine.opengl.b.c f() { return fontManager; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		e = a();
		b();
		e.setScene(c());
		d();
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent ev) {
				org.anddev.andengine.d.c.b scene = BaseGameActivity.this.e.getScene();
				if (scene != null) scene.onTouch(new org.anddev.andengine.e.a.a_2(ev.getAction(), ev.getX(), ev.getY()));
				return true;
			}
		});
	}
}
