/*
 * Holds one board cell for BoardTicker's bomb fire. Its two-argument callback restores that cell's
 * tile image on the activity; the one-argument callback does nothing.
 */
package de.fk.android.pushylite;

final class CellRevealCallback implements org.anddev.andengine.d.a.h {
	private final int column;
	private final int row;

	@Override
	public final void a(Object pData) {
	}

	@Override
	public final void a(org.anddev.andengine.f.a.e pModifier, Object pData) {
		this.owner.activity.restoreTileImage(column, row);
	}
	final BoardTicker owner;

	CellRevealCallback(final BoardTicker aOwner,
			final int column, final int row) {
		this.owner = aOwner;
		this.column = column;
		this.row = row;
	}
}
