/*
 * Reads unit lists and shoe-size rows from the SQLite file "converter.sqlite" in the app's
 * database folder. It reports version 1, and its onCreate and onUpgrade do nothing, so the tables
 * must already be in that file. The query methods go through getWritableDatabase, while
 * openDatabase and closeDatabase manage a separate handle kept in mDatabase. getUnitList reads the
 * Options table, getDrawerList reads a table named by the caller, and getShoesList picks a table
 * and a column from its input string and returns one size in five systems.
 */
package com.rendatra.unitplus.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rendatra.unitplus.getter_setter.DrawerDetails;
import com.rendatra.unitplus.getter_setter.UnitDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper {


    public static final String DBLOCATION = "/data/data/com.rendatra.unitplus/databases/";
    public static final String DBNAME = "converter.sqlite";
    private Context mContext;
    /**
     * Handle owned by openDatabase and closeDatabase, separate from the helper's own connection
     * that the query methods use.
     */
    private SQLiteDatabase mDatabase;

    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // Returning while the handle is still open keeps repeated calls from opening a second
        // connection; without a create flag, opening a missing file throws.
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        // The closed handle stays in the field, so a later openDatabase sees isOpen false and
        // opens a new one.
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public List<UnitDetails> getUnitList() {

        List<UnitDetails> list = new ArrayList<UnitDetails>();
        SQLiteDatabase db = this.getWritableDatabase();
        // "where 1" matches every row; column 0 must hold an integer id as text, or parseInt
        // throws NumberFormatException, and column 1 is the name.
        Cursor cursor = db.rawQuery("SELECT  * FROM  Options  where 1", null);
        if (cursor.moveToFirst()) {
            do {
                UnitDetails details = new UnitDetails();
                details.setId(Integer.parseInt(cursor.getString(0)));
                details.setName(cursor.getString(1));
                list.add(details);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public List<DrawerDetails> getDrawerList(String item) {

        List<DrawerDetails> list = new ArrayList<DrawerDetails>();

        // An empty name returns an empty list without querying, while a null name throws.
        if (!item.equalsIgnoreCase("")) {

            // The caller's string is used as the table name as given; the table must have id, unit
            // and name in columns 0, 1 and 2.
            String sql = "SELECT  * FROM  " + item + "  where 1";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {

                do {
                    DrawerDetails details = new DrawerDetails();
                    details.setId(Integer.parseInt(cursor.getString(0)));
                    details.setUnit(cursor.getString(1));
                    details.setName(cursor.getString(2));
                    list.add(details);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    public Map<String, Double> getShoesList(String input, double size) {

        // Input must hold at least two words, else words[1] throws; e.g. "Women US" with size 7.5
        // queries table "Women" where US = 7.5.
        String[] words = input.split(" ");
        String keyPrefix;
        // Any first word other than "Women" (ignoring case) gets the "Men " key prefix.
        if (words[0].equalsIgnoreCase("Women")) {
            keyPrefix = "Women ";
        } else {
            keyPrefix = "Men ";
        }
        // Quoting makes the first word a quoted table identifier; the column name taken from the
        // second word stays unquoted.
        words[0] = "\"" + words[0] + "\"";
        String sql = "SELECT  * FROM  " + words[0] + "  where " + words[1] + " = " + size;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        Map<String, Double> map = new HashMap<String, Double>();

        // When several rows match, each later row overwrites the same five keys, so the last row's
        // values are returned.
        if (cursor.moveToFirst()) {
            do {
                map.put(keyPrefix + "US", cursor.getDouble(cursor.getColumnIndex("US")));
                map.put(keyPrefix + "Euro", cursor.getDouble(cursor.getColumnIndex("Euro")));
                map.put(keyPrefix + "UK", cursor.getDouble(cursor.getColumnIndex("UK")));
                map.put(keyPrefix + "Inches", cursor.getDouble(cursor.getColumnIndex("Inches")));
                map.put(keyPrefix + "Centimetre", cursor.getDouble(cursor.getColumnIndex("Centimetre")));
            } while (cursor.moveToNext());
        } else {

            // With no matching row, the same five keys are returned with zero, so callers always
            // get a complete map.
            map.put(keyPrefix + "US", Double.valueOf(0.00));
            map.put(keyPrefix + "Euro", Double.valueOf(0.00));
            map.put(keyPrefix + "UK", Double.valueOf(0.00));
            map.put(keyPrefix + "Inches", Double.valueOf(0.00));
            map.put(keyPrefix + "Centimetre", Double.valueOf(0.00));

        }
        cursor.close();

        return map;
    }
}
