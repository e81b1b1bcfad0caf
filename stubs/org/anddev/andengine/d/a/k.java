// Stand-in for the game engine (not the real library): path modifier: at its end the entity stands on the path's last point.
package org.anddev.andengine.d.a;

public class k extends c {
	private final o path;
	private final n pathListener;

	public k(float duration, o path, n listener, org.anddev.andengine.f.a.a.a ease) {
		super(duration, null);
		this.path = path;
		this.pathListener = listener;
	}

	public k(o path) { this(DEFAULT_DURATION, path, null, null); }

	@Override
	protected void end(org.anddev.andengine.d.b entity) {
		if (!path.points.isEmpty()) {
			float[] p = path.points.get(path.points.size() - 1);
			entity.a_(p[0], p[1]);
		}
		if (pathListener != null) pathListener.a();
	}
}
