/*
 * Shows the help tab as three text views. Each is filled from a string resource through the same
 * bracket-to-HTML formatting, and only the third has its links detected and coloured.
 */
package de.fk.android.pushylite;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.widget.TextView;

public class MenuTabHelp extends Activity
{
	/**
	 * Maps [br], [b] and [/b] to their HTML tags before parsing, so a resource like
	 * [b]Goal[/b][br] shows Goal in bold followed by a line break.
	 */
	private Spanned formatHtml(int textId)
	{
		return Html.fromHtml(getResources().getString(textId).replace("[br]", "<br>").replace("[b]", "<b>").replace("[/b]", "</b>"));
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.tab_help);

        TextView txt0 = this.findViewById(R.id.help_text_0);
        TextView txt1 = this.findViewById(R.id.help_text_1);
        TextView txtInfo = this.findViewById(R.id.help_text_2);
        
        txt0.setText(formatHtml(R.string.help_text0));
        txt1.setText(formatHtml(R.string.help_text1));
        txtInfo.setText(formatHtml(R.string.help_text2));
        Linkify.addLinks(txtInfo, Linkify.ALL);
        txtInfo.setLinkTextColor(Color.parseColor("#26c832"));
    }
}
