// Stand-in for the game engine (not the real library): sprite showing a texture region.
package org.anddev.andengine.d.e;

public class b extends org.anddev.andengine.d.b {
	private org.anddev.andengine.opengl.c.d.b region;

	public b(float x, float y, float w, float h, org.anddev.andengine.opengl.c.d.b region) {
		super(x, y);
		this.region = region;
	}

	public void a(org.anddev.andengine.opengl.c.d.b r) { region = r; }

	public org.anddev.andengine.opengl.c.d.b q() { return region; }
}
