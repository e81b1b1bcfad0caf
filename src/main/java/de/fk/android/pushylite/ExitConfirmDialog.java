/*
 * A Runnable that shows a yes/no exit question. Yes finishes the activity through
 * ExitConfirmYesListener, and No cancels the dialog through ExitConfirmNoListener.
 */
package de.fk.android.pushylite;

import android.app.AlertDialog;

final class ExitConfirmDialog implements Runnable {

	ExitConfirmDialog(final PushyActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public final void run() {

		final AlertDialog alert = new AlertDialog.Builder(
				this.activity)
				.create();

		alert.setTitle(this.activity.getString(R.string.app_name));
		alert.setIcon(R.drawable.ic_tab_help);

		// Cancelable, so the back key dismisses it just like answering no.
		alert.setCancelable(true);
		alert.setMessage(this.activity.getString(R.string.s_exitquestion));
		alert.setButton(this.activity.getString(R.string.s_yes), new ExitConfirmYesListener( this ) );
		alert.setButton2(this.activity.getString(R.string.s_no), new ExitConfirmNoListener( this, alert ));

		alert.show();

	}

	final PushyActivity activity;

}
