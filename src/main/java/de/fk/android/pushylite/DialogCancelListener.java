/*
 * Refills the given settings tab's player spinner whenever the dialog this listener is attached to
 * is cancelled.
 */
package de.fk.android.pushylite;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class DialogCancelListener implements OnCancelListener
{
	final MenuTabSettings settings;

	DialogCancelListener(MenuTabSettings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		settings.populatePlayers();
    }
}
