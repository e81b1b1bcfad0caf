package de.fk.android.pushylite;

final class TileEffectUpdater implements org.anddev.andengine.d.a.n {

	TileEffectUpdater(final PushyActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public final void a() {

		// The state at the shot's cell decides whether the shot flies on.
		switch (this.activity.level.getStateAt(
				this.activity.level.getShotX(),
				this.activity.level.getShotY())) {
		case 12:
		case 7:
		case 9:
		case 14:
		case 19:
		case 21:
		case 26:
		case 1:
		case 2:
		case 3: {
			// Blocked states end the shot, drop the ammo and hide the ammo sprite, then return
			// without firing.
			this.activity.sndKey.f();
			this.activity.level.setShooting(false, 0);
			this.activity.level.setAmmo(false);
			this.activity.ammoSprite.a(false);
			return;
		}
		case 28: {
			// State 28 gets its tile restored, and the shot is still fired.
			this.activity.sndAmmo3.f();
			this.activity.restoreTileImage(this.activity.level.getShotX(),
					this.activity.level.getShotY());
			break;
		}
		default:
			break;
		}

		this.activity.fireShot();
	}

	final PushyActivity activity;

}
