/*
 * Click handler for a dialog button: it opens a store listing by starting a view intent through
 * the activity of the dialog it was built with.
 */
package de.fk.android.pushylite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the full version's store listing from the all-solved dialog.
 */
final class BuyButtonListener implements DialogInterface.OnClickListener {

	final LevelSolvedDialog owner;

	BuyButtonListener(final LevelSolvedDialog host) {
		this.owner = host;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The owner's activity must already be set when the button is clicked, because the intent
		// is started through it.
		this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.fk.android.pushy")));
	}
}
