package com.zalvetro.programmingquizzes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads the questions from "MyDB", the copy of the bundled asset quizCategories that
 * QuizShow.GetDatabase makes. DATABASE_VERSION equals the asset's PRAGMA user_version, so the copy
 * is opened as it is and neither onCreate nor onUpgrade runs on it.
 */
public class DBAdapter 
{
	static final String DATABASE_NAME = "MyDB";
	static final String DATABASE_TABLE = "questions";
	static final int DATABASE_VERSION = 1;
	
	final DatabaseHelper DBHelper;
	SQLiteDatabase db;
	
	public DBAdapter(Context ctx)
	{
		DBHelper = new DatabaseHelper(ctx);
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db)
		{
			// The table comes from the asset.
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			// The asset is copied anew each time, so there is nothing to upgrade.
		}
	}
	
	public DBAdapter open()
	{
		db = DBHelper.getWritableDatabase();
		return this;
	}
	
	public void close()
	{
		DBHelper.close();
	}
	
	//Returns the questions of one language and category: 0 question, 1-4 options, 5 right answer, 6 category
	public Cursor getQuestions(String lang, String cat)
	{
		return db.query(DATABASE_TABLE, new String[] {"question", "option1", "option2", "option3",
				"option4", "answer", "category"}, "language=? AND category=?", new String[] {lang, cat},
				null, null, "_id");
	}
}
