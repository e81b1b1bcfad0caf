/*
 * Opens the app's SQLite database at schema version 1 and creates the players table, whose columns
 * PlayerStore reads by position.
 */
package de.fk.android.pushylite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PlayerDbHelper extends SQLiteOpenHelper
{
	public PlayerDbHelper(Context context)
	{
		super(context, "applicationdata", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db
			.execSQL("create table players (_id integer primary key autoincrement, name text not null, coins integer, last integer, level integer, skipped text, volume integer, extras text, levelgenius integer, skippedgenius text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Log.w(PlayerDbHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		// An upgrade keeps no data: the table is dropped and rebuilt empty through onCreate.
		db.execSQL("DROP TABLE IF EXISTS players");
		onCreate(db);
	}
}
