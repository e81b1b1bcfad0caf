/*
 * Builds the main menu as four tabs: settings, info, feedback and help. Each tab hosts its own
 * activity through an explicit intent and has a localized label and icon. Tabs are added in that
 * order, so selecting index 0 at the end opens settings first.
 */
package de.fk.android.pushylite;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

public class PushyMenu extends TabActivity
{
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout);

        Resources res = getResources();
        TabHost tabHost = getTabHost();
        TabHost.TabSpec spec;
        Intent intent;

        // The intent variable is reused, but each tab gets a fresh Intent, so every spec keeps its
        // own target.
        intent = new Intent().setClass(this, MenuTabSettings.class);
        spec = tabHost.newTabSpec("settings").setIndicator(getString(R.string.s_tab_settings), res.getDrawable(R.drawable.ic_tab_settings)).setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, MenuTabInfo.class);
        spec = tabHost.newTabSpec("info").setIndicator(getString(R.string.s_tab_info), res.getDrawable(R.drawable.ic_tab_info)).setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, MenuTabFeedback.class);
        spec = tabHost.newTabSpec("feedback").setIndicator(getString(R.string.s_tab_feedback), res.getDrawable(R.drawable.ic_tab_feedback)).setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, MenuTabHelp.class);
        spec = tabHost.newTabSpec("help").setIndicator(getString(R.string.s_tab_help), res.getDrawable(R.drawable.ic_tab_help)).setContent(intent);
        tabHost.addTab(spec);

        tabHost.setCurrentTab(0);
    }
}
