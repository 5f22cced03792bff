/*
 * Reads and updates a prebuilt SQLite word list that pairs English entries with Hindi meanings,
 * held in the app's database directory under DATABASE_NAME. createDataBase puts the packaged asset
 * of the same name in place, using a version kept in SettingsSharedPref and the helpers
 * checkDataBase and copyDataBase. Most query methods take a database from the shared
 * DatabaseHelper, turn the cursor rows into DictionaryData objects or string arrays, then close
 * both cursor and database. Favourites live in the Fav column, and recent words live in the
 * recentwords column, whose cursor GetAllRecent hands back still open for the caller to close.
 */
package com.JalvaBex.bengalivoicekeyboard.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.JalvaBex.bengalivoicekeyboard.activity.DictionaryData;
import com.JalvaBex.bengalivoicekeyboard.prefrencies.SettingsSharedPref;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBManager
{
    // Database Information
    private static final String DATABASE_NAME = "hndtml";
    /**
     * Only SetRecentEnglish reads this table name; every raw query names LearnHindiDB literally,
     * so changing this value changes only that update.
     */
    public static String TBL_ENG = "LearnHindiDB";
    // database version
    private static final int DATABASE_VERSION = 1;
    /**
     * Set by open, SetRecentEnglish, GetAllRecent and RemoveRecentWord; the other methods use a
     * local database they close themselves, leaving this field as it was.
     */
    private SQLiteDatabase db;

    // Table columns
    public static final String FLD_ID = "_id";
    /**
     * Used as the match column in SetRecentEnglish's update.
     */
    public static String FLD_WORD = "English";
    public static String FLD_FAVOURITE="Fav";
    /**
     * Spliced into getHindiWord's query text, so it must stay a valid column name.
     */
    public static final String FLD_MEANING = "Hindi";
    public static final String FLD_CATEGORY="category";
    public static final String FLD_QUESTION = "question";
    public static final String FLD_SUBCATEGORY ="subcategory";
    public static final String FLD_CONTENT = "content";
    public static final String FLD_FAV="favorite";
    /**
     * SetRecentEnglish writes 1 here and RemoveRecentWord writes 0, while GetAllRecent selects
     * rows holding 1 or 2.
     */
    public static final String FLD_RECENT = "recentwords";
    public static final String FLD_ANSWER="answer";
    public static final String recent="recent";
    public static final String FLD_OPT1 = "opt1";
    public static final String FLD_OPT2 = "opt2";
    public static final String FLD_OPT3 = "opt3";
    public static final String FLD_OPT4 = "opt4";
    public String tablename = "LearnHindiDB";
    private String TBL_HINDIDB = "LearnHindiDB";
    private String TBL_HINDITITLES = "hindiTitles";
    // Context of application who uses us.
    private final Context context;

    /**
     * One helper per DBManager; every method gets its database from it, and close releases the
     * database it holds.
     */
    private  DatabaseHelper DBHelper;
    public DBManager(Context ctx)
    {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * onCreate and onUpgrade do nothing, so the helper creates no tables; the tables exist only
     * because copyDataBase writes the packaged file over the database path.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper
    {
        DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);

        }
        @Override
        public void onCreate(SQLiteDatabase db)
        {

        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion)
        {

        }
    }
    //---opens the database---
    public DBManager open() throws SQLException
    {
        // Returns this so a caller can write new DBManager(ctx).open() in one expression.
        db = DBHelper.getWritableDatabase();
        return this;
    }
    //---closes the database---
    public void close()
    {
        DBHelper.close();

    }



    /**
     * The posted runnables use the calling thread's Looper, so they run only if that thread has
     * one. Example with a stored version of 2 and a deleted file: dbExist is false, the first
     * block queues a copy, the last branch copies at once, and after 4000 ms checkDataBase
     * succeeds, so the queued copies do nothing.
     */
    public void createDataBase() throws IOException
    {
        SettingsSharedPref prefs=new SettingsSharedPref(context);
        boolean dbExist = checkDataBase();
        int version = prefs.chkDbVersion();
        // When no openable file exists yet, a copy is also queued for 4000 ms later; it places the
        // asset only if the file still does not open then, so words marked meanwhile stay.
        if (!dbExist)
        {
            Handler handler=new Handler(Looper.myLooper());
            handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        if (!checkDataBase()) copyDataBase();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                }
            }, 4000);

        }

        // The stored version starts at or below DATABASE_VERSION (1), so the asset is copied now
        // and the stored value becomes 2; later calls copy again only when the file is missing, so
        // favourites and recent words are kept.
        if(version<=DATABASE_VERSION){
            copyDataBase();
            prefs.setDbVersion(2);

        }
        else if(DATABASE_VERSION>version){

            prefs.setDbVersion(2);
        }
        else if (!dbExist) {
            // Opening and closing through the helper creates the database directory and an empty
            // file, so the FileOutputStream in copyDataBase has a parent directory to write into;
            // the copy then overwrites that empty file.
            DBHelper.getReadableDatabase();
            DBHelper.close();
            try {
                Handler handler=new Handler(Looper.myLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            if (!checkDataBase()) copyDataBase();


                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }, 4000);
                // The copy runs here at once; the posted runnable copies only if the file still
                // does not open then.
                copyDataBase();
                prefs.setDbVersion(2);
            } catch (IOException mIOException) {
                // The IOException becomes an unchecked Error, so callers do not see it through the
                // IOException this method declares.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Returns true only if a file at the database path opens as SQLite in read-only mode; a
     * missing or unreadable file raises SQLiteException and gives false. The handle is closed at
     * once, so the check holds nothing open.
     */
    private boolean checkDataBase()
    {
        SQLiteDatabase checkDB = null;
        try
        {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();

            checkDB = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e)
        {
            // database doesn't exist yet.
        }
        if (checkDB != null)
        {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Replaces the whole file at the database path with the asset, which resets any Fav and
     * recentwords values stored there. Both streams close through try-with-resources even when a
     * read or write fails. read returns -1 at end of stream, which ends the loop.
     */
    public void copyDataBase() throws IOException
    {

        String outFileName = context.getDatabasePath(DATABASE_NAME).getPath();

        try (InputStream myInput = context.getAssets().open(DATABASE_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0)
            {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }

    }


    /**
     * Prefix search on English: an input of "ap" becomes the pattern "ap%" and matches "apple" and
     * "apply"; SQLite's LIKE ignores ASCII case. An empty input gives "%" and returns every row,
     * and a % or _ typed by the user acts as a wildcard. Id and Fav are read as text and parsed,
     * so a null or non-numeric value throws NumberFormatException.
     */
    public ArrayList<DictionaryData> getEnglishWord(String eng) {

        String selectQuery = "SELECT * FROM LearnHindiDB WHERE English LIKE ?";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,new String[]{eng + "%"});
        DictionaryData dictionaryData;
        ArrayList<DictionaryData> dataArray = new ArrayList<DictionaryData>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                dictionaryData = new DictionaryData();
                dictionaryData.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id"))));
                dictionaryData.setWord(cursor.getString(cursor.getColumnIndex("English")));
                dictionaryData.setHint(cursor.getString(cursor.getColumnIndex("Hindi")));
                dictionaryData.setFavorite(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Fav"))));
                dataArray.add(dictionaryData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataArray;
    }

    /**
     * Returns every English entry in cursor order, with one array slot per row.
     */
    public String[] getEnglishSuggestion(){
        String selectQuery = "select English from LearnHindiDB";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        // The array is sized from getCount before the walk, and the loop visits exactly that many
        // rows, so every slot is filled once.
        String[] dataArray = new String[cursor.getCount()];
        if (cursor != null && cursor.moveToFirst()) {
            int i=0;
            do {
                dataArray[i] = cursor.getString(cursor.getColumnIndex("English"));
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataArray;
    }

    /**
     * Same prefix matching as getEnglishWord, but returns only the English strings in an array
     * sized to the match count.
     */
    public String[] getEnglishSuggestionspell(String eng){
        String selectQuery = "SELECT * FROM LearnHindiDB WHERE English LIKE ?";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,new String[]{eng + "%"});
        String[] dataArray = new String[cursor.getCount()];
        if (cursor != null && cursor.moveToFirst()) {
            int i=0;
            do {
                dataArray[i] = cursor.getString(cursor.getColumnIndex("English"));
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataArray;
    }

    /**
     * Reads from the hindiDB table, filtered to rows whose Sub_Category is Alphabets, rather than
     * from LearnHindiDB.
     */
    public String[] getHindiAlphabets() {
        String selectQuery = "select hindi from hindiDB where Sub_Category='Alphabets'";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        String[] dataArray = new String[cursor.getCount()];
        if (cursor != null && cursor.moveToFirst()) {
            int i=0;
            do {
                dataArray[i] = cursor.getString(cursor.getColumnIndex("Hindi"));
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataArray;
    }

    /**
     * Prefix search on the Hindi column, with the same row mapping and parse rules as
     * getEnglishWord.
     */
    public ArrayList<DictionaryData> getHindiWord(String hin) {
        String selectQuery = "SELECT * FROM LearnHindiDB WHERE "+FLD_MEANING+" LIKE ?";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,new String[]{hin + "%"});
        DictionaryData dictionaryData;
        ArrayList<DictionaryData> dataArray = new ArrayList<DictionaryData>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                dictionaryData = new DictionaryData();
                dictionaryData.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id"))));
                dictionaryData.setWord(cursor.getString(cursor.getColumnIndex("English")));
                dictionaryData.setHint(cursor.getString(cursor.getColumnIndex("Hindi")));
                dictionaryData.setFavorite(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Fav"))));
                dataArray.add(dictionaryData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataArray;
    }

    /**
     * Returns every Hindi entry in cursor order, with one array slot per row.
     */
    public String[] getHindiSuggestion(){
        String selectQuery = "select Hindi from LearnHindiDB";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        String[] dataArray = new String[cursor.getCount()];
        if (cursor != null && cursor.moveToFirst()) {
            int i=0;
            do {
                dataArray[i] = cursor.getString(cursor.getColumnIndex("Hindi"));
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataArray;
    }


    /**
     * Exact match that ignores ASCII case through COLLATE NOCASE. A single DictionaryData is
     * reused, so with several matches the last row's values win, and null comes back when nothing
     * matches. Only the word (through searchWord) and the hint are set; id and favourite stay at
     * their defaults.
     */
    public DictionaryData searchword(String record_word)
    {
        String selectQuery = "select * from LearnHindiDB where  English COLLATE NOCASE=?";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,new String[]{record_word});
        DictionaryData dictionaryData = new DictionaryData();
        DictionaryData dictData = null;
        if (cursor != null && cursor.moveToFirst())
        {

            do
            {
                String word =cursor.getString(cursor.getColumnIndex("English"));
                String hing = cursor.getString(cursor.getColumnIndex("Hindi"));
                dictionaryData.searchWord(word);
                dictionaryData.setHint(hing);

                dictData=dictionaryData;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dictData;
    }
    /**
     * Single quotes are doubled so the word stays inside the SQL literal: don't becomes 'don''t'.
     * Matching, last-row-wins and the null result are as in searchword, but id and favourite are
     * filled in too.
     */
    public DictionaryData getRecordEnglish(String record_word)
    {
        String re_str = record_word.replace("'", "''");
        String selectQuery = "select * from LearnHindiDB where English COLLATE NOCASE='" + re_str +"'";


        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        DictionaryData dictionaryData = new DictionaryData();
        DictionaryData dictData = null;
        if (cursor != null && cursor.moveToFirst())
        {

            do
            {
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id"))) ;
                String word =cursor.getString(cursor.getColumnIndex("English"));
                String hing = cursor.getString(cursor.getColumnIndex("Hindi"));
                int fav = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Fav")));
                dictionaryData.setId(id);
                dictionaryData.setWord(word);
                dictionaryData.setHint(hing);
                dictionaryData.setFavorite(fav);

                dictData=dictionaryData;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dictData;
    }
    /**
     * Compares Hindi with the default collation, so unlike the English lookups the match is exact.
     * Returns null when no row matches, and the last row when several do.
     */
    public DictionaryData getRecordHindi(String record_word)
    {

        String selectQuery = "select * from LearnHindiDB where Hindi=?";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,new String[]{record_word});
        DictionaryData dictionaryData = new DictionaryData();
        DictionaryData dictData = null;
        if (cursor != null && cursor.moveToFirst())
        {

            do
            {
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id"))) ;
                String word =cursor.getString(cursor.getColumnIndex("English"));
                String hing = cursor.getString(cursor.getColumnIndex("Hindi"));
                int fav = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Fav")));
                dictionaryData.setId(id);
                dictionaryData.setWord(word);
                dictionaryData.setHint(hing);
                dictionaryData.setFavorite(fav);

                dictData=dictionaryData;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dictData;
    }

    /**
     * Writes the object's favourite value into Fav for the row with its id; favourite 1 and id 42
     * give SET Fav='1' WHERE Id='42'. If no row has that id, nothing changes. getFavorites and
     * getFavoritesHindi later select on the values 1 and 2.
     */
    public void setFavorite(DictionaryData data){
        SQLiteDatabase db;
        String selectQuery = "UPDATE LearnHindiDB SET Fav='"+data.getFavorite()+"' WHERE Id='"+data.getId()+"'";
        db = DBHelper.getWritableDatabase();
        db.execSQL(selectQuery);
        db.close();
    }

    /**
     * Unlike getRecordEnglish, this never returns null: when no row has the id, the caller gets a
     * fresh DictionaryData with nothing set.
     */
    public DictionaryData getDailyWord( int record_id)
    {

        String selectQuery = "select * from LearnHindiDB where Id='"+record_id +"'";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        DictionaryData dictionaryData = new DictionaryData();
        if (cursor != null && cursor.moveToFirst())
        {

            do
            {
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id"))) ;
                String word =cursor.getString(cursor.getColumnIndex("English"));
                String hing = cursor.getString(cursor.getColumnIndex("Hindi"));
                int fav = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Fav")));
                dictionaryData.setId(id);
                dictionaryData.setWord(word);
                dictionaryData.setHint(hing);
                dictionaryData.setFavorite(fav);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return dictionaryData;
    }

    /**
     * Rows with Fav 1 are tagged setLanguage(true); getFavoritesHindi returns rows with Fav 2
     * tagged false, so a caller can merge both lists and still tell them apart.
     */
    public ArrayList<DictionaryData> getFavorites(){
        String selectQuery = "select * from LearnHindiDB where Fav='1'";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        ArrayList<DictionaryData> favData = new ArrayList<DictionaryData>();
        DictionaryData data;
        if (cursor != null && cursor.moveToFirst()) {
            do {
                data = new DictionaryData();
                data.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id"))));
                data.setWord(cursor.getString(cursor.getColumnIndex("English")));
                data.setHint(cursor.getString(cursor.getColumnIndex("Hindi")));
                data.setFavorite(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Fav"))));
                data.setLanguage(true);
                favData.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return favData;
    }

    public ArrayList<DictionaryData> getFavoritesHindi(){
        String selectQuery = "select * from LearnHindiDB where Fav='2'";
        SQLiteDatabase db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        ArrayList<DictionaryData> favData = new ArrayList<DictionaryData>();
        DictionaryData data;
        if (cursor != null && cursor.moveToFirst()) {
            do {
                data = new DictionaryData();
                data.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id"))));
                data.setWord(cursor.getString(cursor.getColumnIndex("English")));
                data.setHint(cursor.getString(cursor.getColumnIndex("Hindi")));
                data.setFavorite(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Fav"))));
                data.setLanguage(false);
                favData.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return favData;
    }


    /**
     * Marks every row whose English equals hword exactly as recent with value 1. The database is
     * kept in the db field and left open until close is called.
     */
    public void SetRecentEnglish(String hword)
    {

        db = DBHelper.getReadableDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put(FLD_RECENT, 1);
        db.update(TBL_ENG, newValues, FLD_WORD + " = ?", new
                String[]{hword});

    }
    /**
     * Keeps one row per Hindi meaning through GROUP BY, even when several rows share it. The
     * cursor is returned open, so the caller must close it.
     */
    public Cursor GetAllRecent() {
        db = DBHelper.getReadableDatabase();
        String selectquery  = "select * from LearnHindiDB where recentwords='1' or recentwords='2' group by Hindi";
        return db.rawQuery(selectquery, null);
    }

    /**
     * Resets the recent flag to 0 on rows where either column equals the word, so one call clears
     * an English or a Hindi entry.
     */
    public void RemoveRecentWord(String recentWord){
        db = DBHelper.getReadableDatabase();
        String selectQuery = "UPDATE LearnHindiDB SET "+FLD_RECENT+" ='"+0+"' WHERE Hindi=? or " +
                "English=?";
        db.execSQL(selectQuery, new Object[]{recentWord, recentWord});
    }


}
