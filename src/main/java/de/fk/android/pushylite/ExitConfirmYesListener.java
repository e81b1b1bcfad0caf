/*
 * Yes-button handler of the exit question: any click finishes the owner's activity.
 */
package de.fk.android.pushylite;

import android.content.DialogInterface;

final class ExitConfirmYesListener implements DialogInterface.OnClickListener {

	final ExitConfirmDialog owner;

	ExitConfirmYesListener(final ExitConfirmDialog host) {
		this.owner = host;
	}

	@Override
	public final void onClick(final DialogInterface dlgi, final int which) {
		this.owner.activity.finish();
	}
}
