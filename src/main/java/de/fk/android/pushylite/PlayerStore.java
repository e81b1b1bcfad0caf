/*
 * Wraps the players table. open must be called before any query and close afterwards, because each
 * open makes the helper and database handle the other methods use. insertPlayer adds a row, and
 * loadPlayer returns a row by name as strings while stamping its last-used time. listNames returns
 * names most recently used first, and recordSolved updates progress after a level.
 */
package de.fk.android.pushylite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public final class PlayerStore
{
	private Context context;
	private PlayerDbHelper dbHelper;
	private SQLiteDatabase db;

	public PlayerStore(Context context)
	{
		this.context = context;
	}

	public final long insertPlayer(String name)
	{
		ContentValues initialValues = new ContentValues();
		
		// this name starts at level 18
		if(name.equals("AoE"))
		{
			initialValues.put("name", name);
			initialValues.put("coins", 0);
			initialValues.put("last", System.currentTimeMillis());

			initialValues.put("level", 18);
			// The skipped list starts as a single comma, so entries kept comma-wrapped, like ,3,5,
			// can later be removed by matching ,n, in recordSolved.
			initialValues.put("skipped", ",");
			
			initialValues.put("volume", 1);
		}
		else
		{
			initialValues.put("name", name);
			initialValues.put("coins", 0);
			initialValues.put("last", System.currentTimeMillis());

			initialValues.put("level", 1);
			initialValues.put("skipped", ",");
			
			initialValues.put("volume", 1);
		}

		return db.insert("players", null, initialValues);
	}
	
	
	public final PlayerStore open()
	{
		dbHelper = new PlayerDbHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	public final void recordSolved(int id, int levelNum)
	{
		Cursor cursor = db.rawQuery("SELECT * FROM players WHERE _id='"+id+"' LIMIT 1", null);
		cursor.moveToFirst();
		
		// The stored level only moves forward. Solving level 3 with a stored 5 keeps 5, while
		// solving 5 with a stored 5 gives 6.
		int newLevel = levelNum+1;
		if(levelNum<Integer.valueOf(cursor.getString(4)))
			newLevel = Integer.valueOf(cursor.getString(4));
		
		String newSkipped = cursor.getString(5).replaceAll(","+levelNum+",", ",");
		int newCoins = Integer.valueOf(cursor.getString(2))+1;
		cursor.close();
		
		Log.e("LL", "newlvl="+newLevel);
		Log.e("LL", "newskipped="+newSkipped);

		db.execSQL("UPDATE players SET level='"+newLevel+"', skipped='"+newSkipped+"', coins='"+newCoins+"' WHERE _id="+id);
	}
	
	public final void close()
	{
		dbHelper.close();
	}

	public final String[] loadPlayer(String name)
	{
		// The array holds the first seven columns as strings, from _id through volume.
		String[] data = new String[7];
		Cursor cursor = db.rawQuery("SELECT * FROM players WHERE name=? LIMIT 1", new String[] { name });
		cursor.moveToFirst();
		
		data[0] = cursor.getString(0);
		data[1] = cursor.getString(1);
		data[2] = cursor.getString(2);
		data[3] = cursor.getString(3);
		data[4] = cursor.getString(4);
		data[5] = cursor.getString(5);
		data[6] = cursor.getString(6);
		

		db.execSQL("UPDATE players SET last='"+System.currentTimeMillis()+"' WHERE _id="+cursor.getInt(0));
		cursor.close();
		
		return data;
	}

	public final String[] listNames()
	{
		Cursor cursor = db.rawQuery("SELECT * FROM players ORDER BY last DESC", null);
		String[] names = new String[cursor.getCount()];
		for(int i = 0;i<names.length;i++)
		{
			cursor.moveToPosition(i);
			names[i] = cursor.getString(1);
		}
		cursor.close();
		return names;
	}
}
