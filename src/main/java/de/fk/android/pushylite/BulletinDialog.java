/*
 * A Runnable that builds and shows the bulletin alert on the activity, titled with the app name.
 * Its single Continue button closes it through BulletinContinueListener.
 */
package de.fk.android.pushylite;

import android.app.AlertDialog;

final class BulletinDialog implements Runnable {

	BulletinDialog(final PushyActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public final void run() {

		final AlertDialog alert = new AlertDialog.Builder(
				this.activity)
				.create();

		alert.setTitle(this.activity.getString(R.string.app_name));
		alert.setIcon(R.drawable.ic_tab_info);

		// Not cancelable, so Continue is the only way to close it.
		alert.setCancelable(false);
		alert.setMessage(this.activity.getString(R.string.s_bulletinfo));
		alert.setButton(
				this.activity.getString(R.string.s_continue),
				new BulletinContinueListener(this, alert)
				);

		alert.show();

	}

	final PushyActivity activity;

}
