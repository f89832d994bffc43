/*
 * Stores player names and daily best scores in SQLite, across six score tables. Each score row
 * holds a name, a score and the day, month and year it was recorded. Build the adapter, then call
 * open before any other method: open gets a writable database and creates each missing table with
 * its own statement; close releases it. insertUser adds a name together with a zero row for today
 * in every score table. updateScore keeps the highest score for each name and day. The getters
 * return the name count, ids, names and a player's best score over all days.
 */
package com.veldaro.pocketrocketfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.sql.Date;
import java.util.Calendar;

public class DBAdapter 
{
    // vars
    private static final String TAG = "DBAdapter";     // used for logging database version changes

    // database
    private static final String DATABASE_NAME = "CityDefence";
    private static final String DATABASE_TABLE = "tblCityDefence"; 
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
     * this value is higher.
     */
    private static final int DATABASE_VERSION = 1;     // used to control database version

    // table names
    private static final String DATABASE_NAMES = "tblNames";
    private static final String DATABASE_QUICKSERVE = "tblQuickserve";
    private static final String DATABASE_CHANGE = "tblChange";
    private static final String DATABASE_ORDER = "tblOrder";
    private static final String DATABASE_NUMBERSERVE = "tblNumberserve";
    private static final String DATABASE_NUMBERSHOT = "tblNumbershot";
    private static final String DATABASE_COCKTAIL = "tblCocktail";
    
    // column names
    public static final String KEY_NAME = "Name";
    /**
     * Matches the autoincrement primary key of tblNames, which getID and getName query.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_QUICKSERVESCORE = "QuickServeScore";
    public static final String KEY_CHANGESCORE = "ChangeScore";
    public static final String KEY_ORDERSCORE = "OrderScore";
    public static final String KEY_NUMBERSERVESCORE = "NumberServeScore";
    public static final String KEY_NUMBERSHOTSCORE = "NumberShotScore";
    public static final String KEY_COCKTAILSCORE = "CocktailScore";
    public static final String KEY_BEERPOURSCORE = "BeerPourScore";
    
    /**
     * The score tables all share these date columns; callers pass in the score column and the
     * table name.
     */
    private static final String KEY_DAY = "Day";
    private static final String KEY_MONTH = "Month";
    private static final String KEY_YEAR = "Year";
    
    	int _id = 0;
    	Date date = new Date(0, 0, 0);
		/**
		 * Calendar.getInstance captures the time once, and the fields read from c do not advance
		 * on their own, so insertUser and updateScore set it to now before reading today's date.
		 */
		final Calendar c = Calendar.getInstance();
		
    /**
     * Month is read from Calendar.MONTH, which counts from zero, so January is stored as 0 and
     * December as 11. Rows match in updateScore only because the same convention is used on both
     * sides.
     */
    private int currentDay = 0;  
	private int currentMonth = 0;
	private int currentYear = 0;

    // executes SQL script
    private static final String DATABASE_CREATE = 
    		"create table tblNames (_id integer primary key autoincrement, "
        + "Name text not null);" + 
           "create table tblQuickserve (Name text not null, QuickServeScore integer, Day integer, Month integer, Year integer);" +    
           "create table tblChange (Name text not null, ChangeScore integer, Day integer, Month integer, Year integer);" +
           "create table tblOrder (Name text not null, OrderScore integer, Day integer, Month integer, Year integer);" +
           "create table tblNumberserve (Name text not null, NumberServeScore integer, Day integer, Month integer, Year integer);" +
           "create table tblNumbershot (Name text not null, NumberShotScore integer, Day integer, Month integer, Year integer);" +
           "create table tblCocktail (Name text not null, CocktailScore integer, Day integer, Month integer, Year integer);";
    	
    private static final String DATABASE_CREATE_NAMES = "create table tblNames (_id integer primary key autoincrement, Name text not null);";
    private static final String DATABASE_CREATE_QUICKSERVE = "create table tblQuickserve (Name text not null, QuickServeScore integer, Day integer, Month integer, Year integer);";
    private static final String DATABASE_CREATE_CHANGE = "create table tblChange (Name text not null, ChangeScore integer, Day integer, Month integer, Year integer);";
    private static final String DATABASE_CREATE_ORDER = "create table tblOrder (Name text not null, OrderScore integer, Day integer, Month integer, Year integer);";
    private static final String DATABASE_CREATE_NUMBERSERVE = "create table tblNumberserve (Name text not null, NumberServeScore integer, Day integer, Month integer, Year integer);";
    private static final String DATABASE_CREATE_NUMBERSHOT = "create table tblNumbershot (Name text not null, NumberShotScore integer, Day integer, Month integer, Year integer);";
    private static final String DATABASE_CREATE_COCKTAIL = "create table tblCocktail (Name text not null, CocktailScore integer, Day integer, Month integer, Year integer);";
    
    private static final String DATABASE_CREATE_FULL = 
    		"create table if not exists tblNames (_id integer primary key autoincrement, "
        + "Name text not null);" + 
           "create table if not exists tblQuickserve (Name text not null, QuickServeScore integer, Day integer, Month integer, Year integer);" +    
           "create table if not exists tblChange (Name text not null, ChangeScore integer, Day integer, Month integer, Year integer);" +
           "create table if not exists tblOrder (Name text not null, OrderScore integer, Day integer, Month integer, Year integer);" +
           "create table if not exists tblNumberserve (Name text not null, NumberServeScore integer, Day integer, Month integer, Year integer);" +
           "create table if not exists tblNumbershot (Name text not null, NumberShotScore integer, Day integer, Month integer, Year integer);" +
           "create table if not exists tblCocktail (Name text not null, CocktailScore integer, Day integer, Month integer, Year integer);";

    private static final String DATABASE_UPDATE = "DROP TABLE IF EXISTS tblNames" +
    											  "DROP TABLE IF EXISTS tblQuickserve" +
    											  "DROP TABLE IF EXISTS tblChange" +
    											  "DROP TABLE IF EXISTS tblOrder" +
    											  "DROP TABLE IF EXISTS tblNumberserve" +
    											  "DROP TABLE IF EXISTS tblNumbershot" +
    											  "DROP TABLE IF EXISTS tblCocktail";

	
    private final Context _context; 

    private DatabaseHelper _dBHelper;
    private SQLiteDatabase _db;

    /**
     * Only the helper is built here; no database connection exists until open is called.
     */
    public DBAdapter(Context ctx) 
    {
        this._context = ctx;
        _dBHelper = new DatabaseHelper(_context);
    }

    /**
     * The context is kept in a static field so onUpgrade can show a Toast.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper 
    {
        public static Context myContext;

        DatabaseHelper(Context context) 
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            myContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) 
        {            
            db.execSQL(DATABASE_CREATE); 
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {
            // No tables are dropped here: onCreate just runs again on the existing file.
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            Toast.makeText(myContext, "ON Create called!", Toast.LENGTH_LONG).show();
            onCreate(db);
        }
    }    
    
    //---opens the database---
    public DBAdapter open() throws SQLException 
    {
        // getWritableDatabase runs onCreate or onUpgrade the first time the file is opened or when
        // the version changes. The create-if-not-exists statements that follow make sure every
        // table exists once open returns, and they do nothing for tables that already exist.
        _db = _dBHelper.getWritableDatabase();
        
       // execSQL runs only one statement, so each table is created separately
       _db.execSQL("create table if not exists tblNames (_id integer primary key autoincrement, Name text not null);");
       _db.execSQL("create table if not exists tblQuickserve (Name text not null, QuickServeScore integer, Day integer, Month integer, Year integer);");
       _db.execSQL("create table if not exists tblChange (Name text not null, ChangeScore integer, Day integer, Month integer, Year integer);");
       _db.execSQL("create table if not exists tblOrder (Name text not null, OrderScore integer, Day integer, Month integer, Year integer);");
       _db.execSQL("create table if not exists tblNumberserve (Name text not null, NumberServeScore integer, Day integer, Month integer, Year integer);");
       _db.execSQL("create table if not exists tblNumbershot (Name text not null, NumberShotScore integer, Day integer, Month integer, Year integer);");
       _db.execSQL("create table if not exists tblCocktail (Name text not null, CocktailScore integer, Day integer, Month integer, Year integer);");
        return this;
    }

    //---closes the database---    
    public void close() 
    {
        // _db still points at the closed database afterwards, so open must be called again before
        // more queries.
        _dBHelper.close();
    }    

    //---insert a user into the database---
    public long insertUser(String name) 
    {
        ContentValues initialValues = new ContentValues();
        
        c.setTimeInMillis(System.currentTimeMillis());
        currentDay = c.get(Calendar.DAY_OF_MONTH);	
		currentMonth = c.get(Calendar.MONTH);	
		currentYear = c.get(Calendar.YEAR);
		
        initialValues.put(KEY_NAME, name);
        // The six score rows go in before the name row, each with score 0 and today's date. A
        // later updateScore on the same day finds that row and updates it instead of inserting a
        // new one.
        this.insertTable(name, 0, currentDay, currentMonth, currentYear, KEY_QUICKSERVESCORE, DATABASE_QUICKSERVE);
        this.insertTable(name, 0, currentDay, currentMonth, currentYear, KEY_CHANGESCORE, DATABASE_CHANGE);
        this.insertTable(name, 0, currentDay, currentMonth, currentYear, KEY_ORDERSCORE, DATABASE_ORDER);
        this.insertTable(name, 0, currentDay, currentMonth, currentYear, KEY_NUMBERSERVESCORE, DATABASE_NUMBERSERVE);
        this.insertTable(name, 0, currentDay, currentMonth, currentYear, KEY_NUMBERSHOTSCORE, DATABASE_NUMBERSHOT);
        this.insertTable(name, 0, currentDay, currentMonth, currentYear, KEY_COCKTAILSCORE, DATABASE_COCKTAIL);
        
        // The value returned is the new tblNames row id, or -1 if that insert fails; the results
        // of the six score inserts are not returned.
        return _db.insert(DATABASE_NAMES, null, initialValues);
    }  

    public int getAllEntries() 
    {
        // Name is declared not null, so COUNT(Name) equals the number of rows, with any duplicate
        // names counted once per row.
        Cursor cursor = _db.rawQuery("SELECT COUNT(Name) FROM tblNames", null);
        if (cursor.moveToFirst()) 
        {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } 
        else 
        {
            cursor.close();
            return 0;
        }
    }
    
    /**
     * The name must exist, for example as checked with checkName. With no matching row,
     * moveToFirst returns false and reading column 0 fails. With duplicate names, the id of
     * whichever row comes first is returned.
     */
    public int getID(String name)
    {
    	Cursor cursor = _db.rawQuery("SELECT _id FROM tblNames" +
    									" WHERE Name = ?;", new String[] { name });
    	cursor.moveToFirst();
    	
    	int value = cursor.getInt(0);
    	cursor.close();
    	return value;
    }
    
    
    /**
     * The id is put straight into the SQL text as a number. As with getID, a missing row makes the
     * column read fail.
     */
    public String getName(int i)
    {
    	Cursor cursor = _db.rawQuery("SELECT Name FROM tblNames" +
    									" WHERE _id = " + i, null);
    	cursor.moveToFirst();
    	
    	String name = cursor.getString(0);
    	cursor.close();
    	return name;
    }    
    
    /**
     * MAX covers every date for this name, so the result is the best score of all time. With no
     * rows, MAX gives NULL, which getInt reads as 0. scoreName and tableName are put straight into
     * the SQL text, so they must be real column and table names.
     */
    public int getHighScore(String name, String scoreName, String tableName)
    {
    	Cursor cursor = _db.rawQuery("SELECT MAX(" + scoreName + ") FROM " + tableName +
    									" WHERE Name = ?;", new String[] { name });
    	cursor.moveToFirst();
    	
    	int value = cursor.getInt(0);
    	cursor.close();
    	return value;
    }    
    
    /**
     * Matching is exact and case-sensitive as SQLite compares text by default. As a side effect,
     * the current row count is stored in _id.
     */
    public Boolean checkName(String name)
    {
    	Boolean inTable = false;
    	
    	_id = this.getAllEntries();
    	
    	Cursor cursor = _db.rawQuery("SELECT Name FROM tblNames" +
    									" WHERE Name = ?;", new String[] { name });

    	inTable = cursor.moveToFirst();
    	cursor.close();
    
    	return inTable;
    }
    
    /**
     * Finds this name's row for today. If it exists, it is rewritten only when the new score is
     * higher; otherwise a new row is inserted with today's date. The return value says whether
     * today's row already existed. Example: today's row holds 120; a score of 150 changes it to
     * 150 and returns true, while 90 leaves it unchanged. The first call on a new day inserts a
     * row, so each player gets one row per day.
     */
    public boolean updateScore(String name, int score, String tableName, String scoreName)
    {    	
    	Boolean exist = false;
    	
    	c.setTimeInMillis(System.currentTimeMillis());
    	currentDay = c.get(Calendar.DAY_OF_MONTH);
		currentMonth = c.get(Calendar.MONTH);
		currentYear = c.get(Calendar.YEAR);
    	
		Cursor cursor = _db.rawQuery("SELECT " + scoreName + 
  				   					" FROM " + tableName +
  				   					" WHERE Name = ? AND Day = " + currentDay + 
  				   					" AND Month = " + currentMonth + " AND Year = " + currentYear + ";", new String[] { name });
    	
    	exist = cursor.moveToFirst();
    	cursor.close();
    	
    	if(exist)
    	{
    		int newScore = 0;
    	
	   		Cursor cursor2 = _db.rawQuery("SELECT " + scoreName + 
	   				   					" FROM " + tableName +
	   				   					" WHERE Name = ? AND Day = " + currentDay + 
	   				   					" AND Month = " + currentMonth + " AND Year = " + currentYear + ";", new String[] { name });
	
	    	cursor2.moveToFirst();
	    	
	    	// Only the first matching row is compared, but the UPDATE below rewrites every row
	    	// that matches the name and today's date.
	    	newScore = cursor2.getInt(0);  
	    	cursor2.close();
	    	
	    	// The comparison is strictly greater, so an equal score leaves the row unchanged.
	    	if(score > newScore)
	    		_db.execSQL("UPDATE " + tableName + 
	    				" SET " + scoreName + " = " + score +
	    				" WHERE Name = ? AND Day = " + currentDay + 
	  				   	" AND Month = " + currentMonth + " AND Year = " + currentYear + ";", new Object[] { name });	    		
    	}
    	else
    	{
    		// The positional VALUES list depends on every score table having its columns in the
    		// order Name, score, Day, Month, Year.
    		_db.execSQL("INSERT INTO " + tableName + " VALUES (?," + score + 
    				"," + currentDay + "," + currentMonth + "," + currentYear + ");", new Object[] { name });
    	}
    	
    	return exist;        
    }  
    
    //---insert a score row into a table---
    public long insertTable(String name, Integer score, Integer day, Integer month, Integer year, String gameMode, String databaseName) 
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NAME, name);
        initialValues.put(gameMode, score);
        initialValues.put(KEY_DAY, day);
        initialValues.put(KEY_MONTH, month);
        initialValues.put(KEY_YEAR, year);

        return _db.insert(databaseName, null, initialValues);
    }  
}
