/*
 * Next-level handler: it increments the activity's levelNumber before calling loadLevel, so level
 * 4 becomes 5.
 */
package de.fk.android.pushylite;

import android.content.DialogInterface;

final class NextLevelListener implements DialogInterface.OnClickListener {

	final LevelSolvedDialog owner;

	NextLevelListener(final LevelSolvedDialog host) {
		this.owner = host;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		this.owner.activity.levelNumber++;
		this.owner.activity.loadLevel();
	}

}
