/*
 * A Runnable that shows the dialog after a level is solved. It is not cancelable, so the player
 * must choose one of its two buttons.
 */
package de.fk.android.pushylite;

import android.app.AlertDialog;

final class LevelSolvedDialog implements Runnable {

	LevelSolvedDialog(final PushyActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public final void run() {

		final AlertDialog alert = new AlertDialog.Builder(this.activity)
				.create();

		alert.setTitle(this.activity.getString(R.string.s_super));
		alert.setCancelable(false);

		// Level 16 gets the all-solved message with buy and exit buttons. Every other level gets
		// exit and next-level buttons.
		if (this.activity.levelNumber == 16) {
			alert.setMessage(this.activity
					.getString(R.string.s_allsolved));
			alert.setIcon(R.drawable.icon_lite);

			alert.setButton(this.activity.getString(R.string.s_buy),
					new BuyButtonListener(this)
			);
			alert.setButton2(
					this.activity.getString(R.string.s_exit),
					new AllSolvedExitListener(this)
			);

			alert.show();

		} else {

			// The level number fills the s_solved format, so solving level 5 shows 5 in the
			// message.
			alert.setMessage(this.activity.getString(R.string.s_solved,
					this.activity.levelNumber));
			alert.setIcon(R.drawable.icon_lite);

			alert.setButton(this.activity.getString(R.string.s_exit),
					new SolvedExitListener(this)
			);

			alert.setButton2(
					this.activity.getString(R.string.s_nextlevel),
					new NextLevelListener(this)
			);

			alert.show();

		}

	}

	final PushyActivity activity;

}
