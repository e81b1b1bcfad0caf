package de.fk.android.pushylite;

final class CellTapAction implements org.anddev.andengine.d.a.n
{
	final PushyActivity activity;
	
	private final int eorgx;
	private final int xoff;
	private final int eorgy;
	private final int yoff;
	private final org.anddev.andengine.opengl.c.d.b tile;

	CellTapAction(PushyActivity activity, int eorgx, int xoff, int eorgy, int yoff, org.anddev.andengine.opengl.c.d.b tile)
	{
		this.activity = activity;
		this.eorgx = eorgx;
		this.xoff = xoff;
		this.eorgy = eorgy;
		this.yoff = yoff;
		this.tile = tile;
	}

	@Override
	public final void a()
	{
		activity.crateSprite.a(false);
		
		// The cell acted on is the origin plus the offset.
		int x = eorgx + xoff;
		int y = eorgy + yoff;
		switch(activity.level.getBoardAt(x, y))
		{
			// Codes 4 to 6 are applied again with their own value.
			case 4:
			case 5:
			case 6:
				activity.level.setStateAt(x, y, activity.level.getBoardAt(x, y));
				activity.sndBall.f();
				break;
			// Codes 15, 16 and 17 become 1, 2 and 3, shown with the red, blue and green ball
			// textures.
			case 15:
				activity.sndSplat.f();
				activity.level.setStateAt(x, y, 1);
				activity.level.updateCell(x, y);
				activity.tiles[x][y].a(activity.texRedBall);
				break;
			case 16:
				activity.sndSplat.f();
				activity.level.setStateAt(x, y, 2);
				activity.level.updateCell(x, y);
				activity.tiles[x][y].a(activity.texBlueBall);
				break;
			case 17:
				activity.sndSplat.f();
				activity.level.setStateAt(x, y, 3);
				activity.level.updateCell(x, y);
				activity.tiles[x][y].a(activity.texGreenBall);
				break;
			default:
				// Any other code only changes the sprite, to the tile given at construction.
				activity.tiles[x][y].a(tile);
				break;
		}
	}
}
