package de.fk.android.pushylite;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class MenuTabInfo extends Activity
{
    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.tab_info);

        TextView txtInfo = this.findViewById(R.id.info_text);
        txtInfo.setText(Html.fromHtml(getString(R.string.info_text).replace("[br]", "<br>").replace("[b]", "<b>").replace("[/b]", "</b>")));
        
        PackageInfo info = null;
        try
        {
            // Flag 0 asks for no extra package details; only versionName is read from the result.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
        }
        ((TextView)this.findViewById(R.id.version_text)).setText("LITE Version "+info.versionName);
        TextView txtCopyright = this.findViewById(R.id.copyright_text);
        // Only [br] is translated here, unlike the info text above, which also maps the bold tags.
        txtCopyright.setText(Html.fromHtml(getString(R.string.copyright_text).replace("[br]", "<br>")));
    }
}
