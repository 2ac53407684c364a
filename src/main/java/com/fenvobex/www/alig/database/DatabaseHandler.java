package com.fenvobex.www.alig.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the dataManager SQLite database at version 1, which has two tables. The student table
 * holds DataModel rows (auto id, today, token, token_type), and attendance_list holds
 * AttendanceModel rows (id, today, batch_id, status). Each method gets its own handle from
 * getWritableDatabase or getReadableDatabase, and some of them close it after writing. The column
 * order in the two create strings fixes the cursor indexes that the readers use, so changing
 * either string means changing every reader.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "dataManager";
    // Contacts table name
    private static final String TABLE_CART = "student";
    /**
     * All attendance methods read from and write to this table name.
     */
    private static final String ATTENDANDECE_TABLE = "attendance_list";
    private static final String BATCH_ID = "batch_id";
    private static final String STATUS = "status";
    // Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_TYPE = "token_type";
    private static final String KEY_DATE = "today";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    public static final String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CART + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT" + "," + "today TEXT" + ","+ "token TEXT"               + "," + "token_type TEXT"+ " )";

    /**
     * Here id is a plain primary key with no autoincrement, so insertAttandance must supply it and
     * no two rows may share it. status is declared TEXT, so an int stored in it is kept as text,
     * and readers convert it back with getInt.
     */
    public static final String CREATE_ATTENDANDECE_TABLE = "CREATE TABLE " + ATTENDANDECE_TABLE + "("
            + "id INTEGER PRIMARY KEY" + "," + "today TEXT" + ","+ "batch_id TEXT"   + "," + "status TEXT"+ ")";

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables are created together the first time the database file is opened.
        db.execSQL(CREATE_CONTACTS_TABLE);
        db.execSQL(CREATE_ATTENDANDECE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CART);
        // Upgrading drops both tables, so every stored student and attendance row is lost.
        db.execSQL("DROP TABLE IF EXISTS " + ATTENDANDECE_TABLE);
        // Create tables again
        onCreate(db);
    }

    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */

    // Adding new contact
    public void addItem(DataModel dataModel) {
        // The id column is left out, so SQLite assigns the next autoincrement value and the
        // DataModel's own id is ignored.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DATE, dataModel.getToday());
        values.put(KEY_TOKEN, dataModel.getToken());
        values.put(KEY_TOKEN_TYPE, dataModel.getToken_type());
        // Inserting Row
        db.insert(TABLE_CART, null, values);
        // After this close, the next method call reopens the database through getWritableDatabase.
        db.close(); // Closing database connection
    }
    /**
     * Matches rows whose batch_id equals b_id. The loop overwrites contact on each row, so the
     * last row of the cursor is returned, or null when nothing matches. The projection order is
     * id, batch_id, today, status, which is why index 1 is the batch and index 2 is the date.
     */
    public AttendanceModel getAttandance (String b_id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(ATTENDANDECE_TABLE, new String[] { KEY_ID,
                        BATCH_ID, KEY_DATE,STATUS}, BATCH_ID + "=?",
                new String[] { b_id }, null, null, null, null);
        AttendanceModel contact= null;
        if (cursor != null && cursor.moveToFirst()) {
            do {
               contact=new AttendanceModel(cursor.getInt(0),
                        cursor.getString(1), cursor.getString(2), cursor.getInt(3));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contact;
    }

    // Getting All cart items
    public List<DataModel> getAllCart() {
        // Returns every student row in table order, or an empty list when the table has no rows.
        List<DataModel> cartList = new ArrayList<DataModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CART;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                // The indexes follow the create order: 0 id, 1 today, 2 token, 3 token_type. The
                // id is an INTEGER primary key, so parsing its text gives a number.
                dataModel.set_id(Integer.parseInt(cursor.getString(0)));
                dataModel.setToday(cursor.getString(1));
                dataModel.setToken(cursor.getString(2));
                dataModel.setToken_type(cursor.getString(3));
                // Adding contact to list
                cartList.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return contact list
        return cartList;
    }

    // Updating single contact
    public int updateItem(DataModel dataModel) {
        // Matches the row by the model's id and returns the number of rows changed: 0 when the id
        // is absent, otherwise 1, since id is the primary key.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DATE, dataModel.getToday());
        values.put(KEY_TOKEN, dataModel.getToken());
        values.put(KEY_TOKEN_TYPE, dataModel.getToken_type());

        // updating row
        return db.update(TABLE_CART, values, KEY_ID + " = ?",
                new String[]{String.valueOf(dataModel.get_id())});
    }

    // Deleting single contact
    public void deleteContact(DataModel dataModel) {
        // If no row has this id, nothing is removed.
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_CART, KEY_ID + " = ?",
                new String[]{String.valueOf(dataModel.get_id())});
        db.close();
    }


    // Getting contacts Count
    public int getContactsCount() {
        // Counts by loading every student row into a cursor and reading its size, so an empty
        // table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_CART;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }
    /**
     * The id written is the model's id plus one, so a model with id 4 is stored as row 5. The
     * insert result is not checked, so when that id already exists the table stays unchanged.
     */
    public void insertAttandance(AttendanceModel attendanceModel){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, attendanceModel.getId()+1);
        values.put(BATCH_ID, attendanceModel.getBatchID());
        values.put(KEY_DATE, attendanceModel.getCurrentDate());
        values.put(STATUS, attendanceModel.getStatus());

        // Inserting Row
        db.insert(ATTENDANDECE_TABLE, null, values);
        db.close(); // Closing database connection
    }

    // Updating single contact
    public int updateAttendance(AttendanceModel attendanceModel) {
        // Updates the date and status of every row with the model's batch id, not just one row,
        // and returns how many rows changed. A null batch id becomes the text "null".
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DATE, attendanceModel.getCurrentDate());

        values.put(STATUS, attendanceModel.getStatus());

        // updating row
        return db.update(ATTENDANDECE_TABLE, values, BATCH_ID + " = ?",
                new String[]{String.valueOf(attendanceModel.getBatchID())});
    }
    /**
     * SELECT * returns columns in create order (id, today, batch_id, status), so here index 1 is
     * the date and index 2 the batch. That is the reverse of the projection in getAttandance.
     */
    public List<AttendanceModel> getAttendance(String b_ID) {
        List<AttendanceModel> attendanceModelList = new ArrayList<AttendanceModel>();
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + ATTENDANDECE_TABLE+" WHERE " + BATCH_ID + " = ?";
        // Only the statement with its ? placeholder is logged, not the batch id that gets bound to
        // it.
        Log.v("SELECT_ATTANDENCE",selectQuery);

        // Any exception while reading ends the loop, and the rows collected so far are returned,
        // possibly none.
        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{b_ID});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    AttendanceModel dataModel = new AttendanceModel();
                    dataModel.setId(Integer.parseInt(cursor.getString(0)));
                    dataModel.setCurrentDate(cursor.getString(1));
                    dataModel.setBatchID(cursor.getString(2));
                    dataModel.setStatus(cursor.getInt(3));
                    // Adding contact to list
                    attendanceModelList.add(dataModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        }


        // return contact list
        return attendanceModelList;
    }
    /**
     * Returns every attendance row in table order, using the same index mapping as getAttendance,
     * or an empty list when the table is empty.
     */
    public List<AttendanceModel> getAllAttendanceList() {
        List<AttendanceModel> attendanceModelList = new ArrayList<AttendanceModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + ATTENDANDECE_TABLE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AttendanceModel dataModel = new AttendanceModel();
                dataModel.setId(Integer.parseInt(cursor.getString(0)));
                dataModel.setCurrentDate(cursor.getString(1));
                dataModel.setBatchID(cursor.getString(2));
                dataModel.setStatus(cursor.getInt(3));
                // Adding contact to list
                attendanceModelList.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return contact list
        return attendanceModelList;
    }
}
