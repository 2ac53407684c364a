/*
 * Opens a local SQLite file, people.db, at version 1 with one table of text rows keyed by an
 * auto-increment SID. addData inserts one row of id, school name, district and state and reports
 * whether the insert worked. showDataTable returns a cursor over every row.
 */
package com.fenvobex.www.alig.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBManager extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "usertable";
    private static final String id = "id";
    private static final String school_name = "school_name";
    private static final String district = "district";
    private static final String alig_type = "alig_type";
    private static final String state = "state";
    private static final String DATABASE_NAME = "people.db";

    private Context context;

    public DBManager(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SID is the real primary key, so the text id column is not unique and may repeat across
        // rows.
        String create_table = "CREATE TABLE usertable(SID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id TEXT, school_name TEXT, district TEXT, state TEXT)";
        db.execSQL(create_table);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table with all its rows and then builds it empty again.
        db.execSQL("drop table if exists "+TABLE_NAME);
        onCreate(db);
    }

    public boolean addData(String id, String school_name, String district, String state) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(DBManager.id, id);
        contentValues.put(DBManager.school_name, school_name);
        contentValues.put(DBManager.district, district);
        contentValues.put(DBManager.state, state);

        // SQLiteDatabase.insert returns -1 when the row could not be written, and that is the case
        // mapped to false.
        long result = db.insert(TABLE_NAME, null, contentValues);

        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The caller owns the returned cursor and must close it. Its columns follow the create order:
     * SID, id, school_name, district, state.
     */
    public Cursor showDataTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * fROM "+TABLE_NAME,null);
        return res;
    }


}
