/*
 * Runs the tab where a player is picked from a spinner and a level from a list. populatePlayers
 * fills the spinner with stored names, most recently loaded first, and appends a new-player entry.
 * Picking that entry opens a name dialog; picking a name loads that player's row into the fields
 * and rebuilds the level list. Tapping a level starts the game activity with the level number and
 * those fields as extras, so it relies on a player having been selected.
 */
package de.fk.android.pushylite;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

public class MenuTabSettings extends ListActivity implements OnClickListener, OnItemClickListener, OnItemSelectedListener
{
	private Spinner playerSpinner;
	private ListView levelList;
	
	/**
	 * Spinner position of the new-player entry, which is always the last one; it is set each time
	 * populatePlayers runs.
	 */
	private int newPlayerIndex;
	
	private int playerId;
	private int maxLevel;
	private int coins;
	private String playerName;
	
	final void populatePlayers()
	{
        PlayerStore playerStore;
        
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		playerStore = new PlayerStore(this);
		playerStore.open();
		String[] names = playerStore.listNames();
		playerStore.close();
		for(int i = 0;i<names.length;i++)
			spinnerArrayAdapter.add(names[i]);
		// the last entry creates a new player
		spinnerArrayAdapter.add(getString(R.string.s_newplayer));
		// With two stored names, the new-player entry lands at index 2, which onItemSelected
		// compares with the item id.
		newPlayerIndex = spinnerArrayAdapter.getCount()-1;
		playerSpinner.setAdapter(spinnerArrayAdapter);
	}
	
	@Override
	public void onClick(View v)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.fk.android.pushy")));
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.tab_settings);
        
        levelList = this.getListView();
        levelList.setOnItemClickListener(this);

        playerSpinner = this.findViewById(R.id.spinner_name);
        playerSpinner.setOnItemSelectedListener(this);

        this.findViewById(R.id.txtBuy).setOnClickListener(this);
        this.findViewById(R.id.imgLogo).setOnClickListener(this);

        populatePlayers();
    }

	@Override
	public void onItemClick(AdapterView parent, View arg1, int position, long id)
	{
		// List position 0 is level 1, so the extra is the position plus one.
		Intent psIntent = new Intent(this, PushyActivity.class);
		psIntent.putExtra("level", position+1);
		psIntent.putExtra("id", playerId);
		
		psIntent.putExtra("maxlvl", maxLevel);
		psIntent.putExtra("coins", coins);

		startActivity(psIntent);
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id)
	{
		// An ArrayAdapter's item id equals its position, so this test matches the last spinner
		// entry.
		if(id==newPlayerIndex)
		{
			final Dialog content = new Dialog(this);
			content.setContentView(R.layout.new_player_dialog);
			content.setTitle(getString(R.string.s_entername));
			final TextView editText = content.findViewById(R.id.editText1);
			content.findViewById(R.id.button1).setOnClickListener(new NewPlayerClickListener(this, editText, content));
			content.setOnCancelListener(new DialogCancelListener(this));
			content.show();
		}
		else
		{
	        PlayerStore playerStore = new PlayerStore(this);
			playerStore.open();
			// loadPlayer also stamps the player's last-used time, so the next refill of the
			// spinner lists this name first.
			String[] data = playerStore.loadPlayer(playerSpinner.getSelectedItem().toString());
			playerStore.close();

			// Indices follow the table's column order: 0 is _id, 1 is name, 2 is coins and 4 is
			// level. The stored strings are parsed back into numbers.
			this.playerId = Integer.valueOf(data[0]);
			this.playerName = data[1];
			this.coins = Integer.valueOf(data[2]);
			this.maxLevel = Integer.valueOf(data[4]);

			
			String[] levels;
			boolean limitedmode = false;
			// above level 16 the last level is left out and every listed level shows as solved
			if(maxLevel>16)
			{
				limitedmode = true;
				// For example, maxLevel 20 lists Level 1 to Level 19, using a fixed English prefix
				// instead of the localized one.
				levels = new String[maxLevel-1];
				for(int i = 0;i<maxLevel-1;i++)
					levels[i] = "Level " + (i+1);
			}
			else
			{
				levels = new String[maxLevel];
				for(int i = 0;i<maxLevel;i++)
					levels[i] = getString(R.string.s_level) + " " + (i+1);
			}
			
			
			levelList.setAdapter(new LevelListAdapter(this, levels, limitedmode));
			// Scrolls to the last listed entry, which is the highest level shown.
			levelList.setSelection(levels.length-1);
		}
	}

	@Override
	public void onNothingSelected(AdapterView arg0)
	{
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		this.populatePlayers();
	}
}
