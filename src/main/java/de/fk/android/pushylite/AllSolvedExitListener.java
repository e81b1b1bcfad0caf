/*
 * Handles the exit button of the dialog shown when level 16 is solved: any click finishes the
 * owner's activity.
 */
package de.fk.android.pushylite;

import android.content.DialogInterface;

final class AllSolvedExitListener implements DialogInterface.OnClickListener {

	final LevelSolvedDialog owner;

	AllSolvedExitListener(final LevelSolvedDialog host) {
		this.owner = host;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		this.owner.activity.finish();
	}
}
