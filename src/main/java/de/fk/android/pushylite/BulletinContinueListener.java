/*
 * Continue-button handler for the bulletin dialog. It cancels the AlertDialog passed at
 * construction, ignoring the clicked interface and button index.
 */
package de.fk.android.pushylite;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class BulletinContinueListener implements DialogInterface.OnClickListener {

	private final AlertDialog dialog;

	final BulletinDialog owner;

	BulletinContinueListener(final BulletinDialog host, final AlertDialog dlg) {
		this.owner = host;
		this.dialog = dlg;
	}

	@Override
	public final void onClick(final DialogInterface dlgi, final int which) {
		this.dialog.cancel();
	}

}
