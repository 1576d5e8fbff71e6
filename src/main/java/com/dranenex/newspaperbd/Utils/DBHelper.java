/*
 * Keeps bookmarks, each a page title and link, in one SQLite table. SQLiteOpenHelper calls
 * onCreate on first open and onUpgrade when DATABASE_VERSION rises; the other methods open the
 * database as needed to insert, delete by id, clear, or query rows.
 */
package com.dranenex.newspaperbd.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranenex.newspaperbd.Model.Bookmark_Model;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "govt_site.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "tbl_bookmark";
    private static final String PageID = "id";
    private static final String PageTitle = "page_title";
    private static final String PageLink = "page_link";
    private Context context;
    /**
     * Ids auto-increment, so callers never supply one; both text columns reject null.
     */
    private String CREATE_TABLE = "CREATE TABLE  " + TABLE_NAME + "("
            + PageID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + PageTitle + " VARCHAR(500) Not Null,"
            + PageLink + " VARCHAR(1000) Not Null"
            + " )";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION therefore discards every stored bookmark.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public boolean addBookmark(Bookmark_Model bookmark_model) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PageTitle, bookmark_model.getPageTitle());
        contentValues.put(PageLink, bookmark_model.getPageUrl());

        // insert returns -1 when no row is written, such as when a null title or link breaks Not
        // Null.
        return database.insert(TABLE_NAME, null, contentValues) != -1;

    }


    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        db.close();
    }

    public void deleteRow(String row) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The string is bound to the placeholder, not spliced into the SQL; an unmatched id
        // deletes nothing.
        db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE id=?", new Object[]{row});
        db.close();
    }


    public Cursor getBookmarkData() {
        SQLiteDatabase database = this.getWritableDatabase();
        // The caller owns the returned Cursor, with columns id, page_title, page_link, and must
        // close it.
        return database.rawQuery("Select * From " + TABLE_NAME, null);
    }

}
