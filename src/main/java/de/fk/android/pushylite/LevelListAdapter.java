/*
 * Feeds the level list with one row per level name. Each row gets its text and an icon chosen from
 * the row's position and the limited flag. Count, items and ids come straight from the array
 * passed in, with the position itself used as the id.
 */
package de.fk.android.pushylite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class LevelListAdapter extends ArrayAdapter
{
    private Context context;
    private String[] levels;
    private boolean limited = false;
    
    public LevelListAdapter(Context context, String[] strings, boolean limited)
    {
    	super(context, R.layout.listviewitem, strings);
    	this.context = context;
    	this.levels = strings;
    	this.limited = limited;
    }
    
    
    @Override
    public final int getCount()
    {
        return levels.length;
    }
    
    @Override
    public final Object getItem(int position)
    {
        return levels[position];
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {        
        // Rows are recycled: a new view is inflated only when the list offers none. Every field
        // below must therefore be set on each call, or values from an earlier row would show.
        if(convertView == null)
        {
            convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listviewitem, null);
        }
        
        final TextView textView = convertView.findViewById(R.id.text1);
        final ImageView img = convertView.findViewById(R.id.image1);
        
        textView.setText(levels[position]);
        img.setPadding(0, 8, 0, 0);
        
        // only the last level shows as unlocked, unless in limited mode
        if(position==levels.length-1&&!limited)
        	img.setImageResource(R.drawable.unlocked);
        else
        	img.setImageResource(R.drawable.solved);

        return convertView;
    }
}
