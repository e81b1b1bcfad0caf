package de.fk.android.pushylite;

/**
 * Opens the solved dialog from the two-argument callback; the one-argument one does nothing.
 */
final class PlaybackEndCallback implements org.anddev.andengine.d.a.h {

	@Override
	public final void a(Object pData) {
	}

	@Override
	public final void a(org.anddev.andengine.f.a.e pModifier, Object pData) {
		this.owner.activity.showSolvedDialog();
	}
	final BoardTicker owner;

	PlaybackEndCallback(final BoardTicker aOwner) {
		this.owner = aOwner;
	}

}
