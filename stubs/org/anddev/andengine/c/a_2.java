// Stand-in for the game engine (not the real library): engine holding the managers and the current scene.
package org.anddev.andengine.c;

public class a_2 {
	private final org.anddev.andengine.a.b.c soundManager = new org.anddev.andengine.a.b.c();
	private final org.anddev.andengine.a.a.c musicManager = new org.anddev.andengine.a.a.c();
	private final org.anddev.andengine.opengl.c.e textureManager = new org.anddev.andengine.opengl.c.e();
	private org.anddev.andengine.d.c.b scene;

	public a_2(org.anddev.andengine.c.c.a_2 options) {}

	public org.anddev.andengine.a.b.c d() { return soundManager; }

	public org.anddev.andengine.a.a.c e() { return musicManager; }

	public org.anddev.andengine.opengl.c.e f() { return textureManager; }

	public void setScene(org.anddev.andengine.d.c.b s) { scene = s; }

	public org.anddev.andengine.d.c.b getScene() { return scene; }
}
