/*
 * Touch handler for the Splash scene. When the event's e() returns 1, it starts PushyMenu and
 * finishes the splash; it always returns true.
 */
package de.fk.android.pushylite;

import android.content.Intent;

import org.anddev.andengine.e.a.a_2;

final class SplashLevelListener implements org.anddev.andengine.d.c.d {

	SplashLevelListener(final Splash aActivity) {
		this.activity = aActivity;
	}

	@Override
	public final boolean a(final a_2 pSceneTouchEvent) {
		if (pSceneTouchEvent.e() == 1) {
			final Intent myIntent = new Intent(this.activity, PushyMenu.class);
			this.activity.startActivity(myIntent);
			this.activity.finish();
		}
		return true;
	}

	final Splash activity;

}
