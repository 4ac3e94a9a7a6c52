/*
 * Gives SQLiteOpenHelper a full path rather than a bare file name as the database name, so it
 * opens that file instead of one in the default databases folder. onCreate runs only when the
 * helper creates a fresh database at that path, and it then builds the eleven-column calvera
 * table.
 */
package com.calvera.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the calvera table in the files directory, the same file MainMenuActivity copies the
 * bundled database to.
 */
public final class CalveraDbHelper extends SQLiteOpenHelper {
	private static final int DB_VERSION = 1;
	private Context context;
	private static final String DB_NAME="calvera.db";

	public CalveraDbHelper(Context context) {
		super(context, context.getFilesDir() + "/" + DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table calvera(_id INTEGER PRIMARY KEY AUTOINCREMENT,level INTEGER,pic TEXT,c1 TEXT,p1 TEXT,c2 TEXT,p2 TEXT,c3 TEXT,p3 TEXT,cnt INTEGER,explain TEXT) ");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	}
}
