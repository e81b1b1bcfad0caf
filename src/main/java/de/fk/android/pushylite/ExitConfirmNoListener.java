/*
 * No-button handler of the exit question. It cancels the AlertDialog given at construction, and
 * the activity keeps running.
 */
package de.fk.android.pushylite;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ExitConfirmNoListener implements DialogInterface.OnClickListener {

	final ExitConfirmDialog owner;
	private final AlertDialog dialog;

	ExitConfirmNoListener(final ExitConfirmDialog host, final AlertDialog dlg) {
		this.owner = host;
		this.dialog = dlg;
	}

	@Override
	public final void onClick(final DialogInterface dlgi, final int which) {
		this.dialog.cancel();
	}

}
