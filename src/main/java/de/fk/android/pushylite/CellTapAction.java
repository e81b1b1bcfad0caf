/*
 * Acts on one board cell of the activity. The cell is found as origin plus offset on each axis.
 * The level's board code at that cell then decides how the level state and the tile at tiles[x][y]
 * are updated. The level, tiles, sounds and textures all live on the activity, while this object
 * keeps only the coordinates and a fallback texture.
 */
package de.fk.android.pushylite;

final class CellTapAction implements org.anddev.andengine.d.a.n
{
	final PushyActivity activity;
	
	private final int originX;
	private final int offsetX;
	private final int originY;
	private final int offsetY;
	private final org.anddev.andengine.opengl.c.d.b objectTexture;

	CellTapAction(PushyActivity activity, int originX, int offsetX, int originY, int offsetY, org.anddev.andengine.opengl.c.d.b objectTexture)
	{
		this.activity = activity;
		this.originX = originX;
		this.offsetX = offsetX;
		this.originY = originY;
		this.offsetY = offsetY;
		this.objectTexture = objectTexture;
	}

	@Override
	public final void a()
	{
		activity.crateSprite.a(false);
		
		// For example, origin 2 with offset 1 and origin 5 with offset -1 give cell 3,4. The same
		// x and y index both the level and the tiles array.
		int x = originX + offsetX;
		int y = originY + offsetY;
		switch(activity.level.getBoardAt(x, y))
		{
			case 4:
			case 5:
			case 6:
				// For codes 4, 5 and 6 the state takes the same code the board holds, and the tile
				// is left as it was.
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
				// Any other code only changes the sprite, to the object texture given at construction.
				activity.tiles[x][y].a(objectTexture);
				break;
		}
	}
}
