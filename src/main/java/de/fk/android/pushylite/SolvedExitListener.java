/*
 * Exit-button handler of the ordinary solved dialog: any click finishes the owner's activity.
 */
package de.fk.android.pushylite;

import android.content.DialogInterface;

final class SolvedExitListener implements DialogInterface.OnClickListener {

	final LevelSolvedDialog owner;

	SolvedExitListener(final LevelSolvedDialog host) {
		this.owner = host;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		this.owner.activity.finish();
	}

}
