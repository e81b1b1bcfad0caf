// Stand-in for the game engine (not the real library): path of points.
package org.anddev.andengine.d.a;

import java.util.ArrayList;
import java.util.List;

public class o {
	final List<float[]> points = new ArrayList<>();

	public o a(float x, float y) {
		points.add(new float[] { x, y });
		return this;
	}
}
