/*
 * Shows the feedback tab. Its text comes from a string resource whose bracket tags become HTML,
 * with links detected and coloured. Two buttons each open a store details page through a view
 * intent, and both use this activity as their click handler.
 */
package de.fk.android.pushylite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

public class MenuTabFeedback extends Activity implements OnClickListener
{
	@Override
	public void onClick(View v)
	{
		// Only btn_market_full opens the full package's page. Every other view registered here,
		// which is btn_market alone, opens this lite package's page.
		if(v.getId()==R.id.btn_market_full)
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.fk.android.pushy")));
		else
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.fk.android.pushylite")));
	}

    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.tab_feedback);
        
        TextView txtInfo = this.findViewById(R.id.txt_info);
        txtInfo.setText(Html.fromHtml(getString(R.string.feedback_text).replace("[br]", "<br>").replace("[b]", "<b>").replace("[/b]", "</b>")));
        Linkify.addLinks(txtInfo, Linkify.ALL);
        txtInfo.setLinkTextColor(Color.parseColor("#26c832"));
        ((TextView)this.findViewById(R.id.btn_market)).setText(this.getResources().getString(R.string.feedback_market));
        this.findViewById(R.id.btn_market).setOnClickListener(this);
        this.findViewById(R.id.btn_market_full).setOnClickListener(this);
    }
}
