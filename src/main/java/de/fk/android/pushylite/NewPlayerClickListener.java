/*
 * Handles the confirm button of the new-player dialog. A non-empty name is stored as a new player,
 * then the settings spinner is refilled and the dialog closed; an empty name leaves the dialog
 * open and changes nothing.
 */
package de.fk.android.pushylite;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

final class NewPlayerClickListener implements OnClickListener
{
	final MenuTabSettings settings;

	private final TextView input;
	private final Dialog dialog;

	NewPlayerClickListener(MenuTabSettings settings, TextView input, Dialog dialog)
	{
		this.settings = settings;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		if (!input.getText().toString().equals(""))
		{
	        final PlayerStore playerStore = new PlayerStore(settings);

			playerStore.open();
			playerStore.insertPlayer(input.getText().toString().replace("'", ""));
			playerStore.close();
			
			settings.populatePlayers();
			dialog.dismiss();
		}
	}
}
