/*
 * Stores the packages on the persistent list, in the PersistantApp table, and notifies listeners
 * with PersistentAppsListChangedEvent. Adding a package here also removes it from the custom list
 * through CustomAppDB, so the package moves from one list to the other. add and the package and
 * entity deletes take a postNotification flag, and their single-argument overloads pass true;
 * delete by int id never posts. Data methods are static, synchronized on the class, and get the
 * database from App.getDbHelper().
 */
package com.privenex.appshut.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privenex.appshut.App;
import com.privenex.appshut.events.PersistentAppsListChangedEvent;
import com.privenex.taflib.helpers.LogHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PersistentAppDB {
    public static String TAG = PersistentAppDB.class.getSimpleName();
    public static final String TABLE_NAME = "PersistantApp";

    private static final String COL_ID = "id";
    private static final String COL_PACKAGE = "package";

    private SQLiteDatabase mDB;
    private Context mContext;

    /**
     * Returns the shared instance from PersistentAppDBLoader after setting its context; the data
     * methods are static and do not need it.
     */
    public static PersistentAppDB i(Context context) {
        PersistentAppDB db = PersistentAppDBLoader.INSTANCE;
        db.setContext(context);
        return db;
    }

    public void setContext(Context context) {
        mContext = context;
    }


    public static String getTableName(){
        return TABLE_NAME;
    }

    public static  String[] getColumns () {
        return new String[] {
                COL_ID
                , COL_PACKAGE
        };
    }


    /**
     * Same schema as the other two tables, with the name read through getTableName.
     */
    public static String getCreateQuery () {
        return "CREATE TABLE "+ getTableName() +"("
            + COL_ID + " INTEGER PRIMARY KEY,"
            + COL_PACKAGE + " TEXT"
            +")";
    }

    /**
     * Creates the table when upgrading from a version below 2, e.g. from 1 to 2; fresh databases
     * get it from DbHelper.onCreate instead.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        if (oldVersion < 2) {
            db.execSQL(getCreateQuery());
        }
    }


    /**
     * Adds the package and always posts the change event.
     */
    public static synchronized void add(AppEntity entity) {
        add(entity, true);
    }

    /**
     * A package already stored is skipped entirely: no insert, no removal from the custom list and
     * no event. After an insert, the id, -1 if SQLite reports an error, goes into the entity.
     * CustomAppDB.delete then removes the package from the custom list, taking that class's lock
     * while this one's is held, and posts its own CustomListChangedEvent if a row was removed.
     * Exceptions are logged and swallowed.
     */
    public static synchronized void add(AppEntity entity, boolean postNotification)

    {
        try {
            if (!exists(entity.getPackage())) {
                SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
                ContentValues values = getContentValues(entity);

                long id = db.insert(getTableName(), null, values);




                entity.setId((int) id);
                // we move it from custom apps
                CustomAppDB.delete(entity.getPackage());
                if (postNotification)
                    EventBus.getDefault().post(new PersistentAppsListChangedEvent());
            }
        }catch (Exception e){
            LogHelper.logx (e);
        }
    }


    /**
     * Primary-key lookup that returns null when no row matches.
     */
    public static synchronized AppEntity getOne(int id) {
        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        Cursor cursor = db.query(getTableName(), null, COL_ID + "=?",
                new String[]{id + ""}, null, null, null, null);
        AppEntity entity = null;
        if (cursor.moveToFirst()) {
            entity = new AppEntity();
            readCursor(cursor, entity);
        }
        cursor.close();

        return entity;
    }


    /**
     * A null package returns null without a query.
     */
    public static synchronized AppEntity getOneByPackage(String strPackage) {
        if (strPackage == null) return null;
        return getOne(COL_PACKAGE, strPackage);
    }



    /**
     * column is inserted into the selection text and must name a column of this table; value is
     * bound, and only the first match is read.
     */
    public static synchronized AppEntity getOne(String column, String value) {
        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        Cursor cursor = db.query(getTableName(), null, column + "=?",
                new String[]{value}, null, null, null, null);
        AppEntity entity = null;
        if (cursor.moveToFirst()) {
            entity = new AppEntity();
            readCursor(cursor, entity);
        }
        cursor.close();
        return entity;
    }


    /**
     * Returns a raw list with one AppEntity per row, empty when the table is empty.
     */
    public static synchronized List getAll() {
        List list = new ArrayList();
        String selectQuery = "SELECT  * FROM " + getTableName();

        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                AppEntity entity = new AppEntity();
                readCursor(cursor, entity);


                list.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Counts rows from a cursor over the full table.
     */
    public static synchronized int getCount() {
        int num = 0;
        String selectQuery = "SELECT  * FROM " + getTableName();

        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        num = cursor.getCount();
        cursor.close();

        return num;
    }

    /**
     * Updates the package of the row with the entity's id. No event is posted, and failures are
     * logged.
     */
    public static synchronized void update(AppEntity entity) {
        try {
            SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
            ContentValues values = getContentValues(entity);

            // update row
            db.update(getTableName(), values, COL_ID + " = ?",
                    new String[]{String.valueOf(entity.getId())});
        }catch (Exception e){
            LogHelper.logx (e);
        }
    }


    /**
     * Deletes by package and posts the event.
     */
    public static synchronized void delete(String strPackage) {
        delete(strPackage, true);
    }
// delete one row by value
    public static synchronized void delete(String strPackage, boolean postNotification) {
        // A null or unknown package finds no row, so nothing is deleted and no event is posted,
        // even when postNotification is true.
        AppEntity appInfo = getOneByPackage(strPackage);
        if (appInfo != null) {
            SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
            db.delete(getTableName(), COL_ID + " = ?",
                    new String[]{String.valueOf(appInfo.getId())});
            if (postNotification)
                EventBus.getDefault().post(new PersistentAppsListChangedEvent());
        }
    }

    /**
     * Deletes by id and posts the event.
     */
    public static synchronized void delete(AppEntity entity) {
        delete(entity, true);
    }
// delete one row by id
    public static synchronized void delete(AppEntity entity, boolean postNotification) {
        SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
        db.delete(getTableName(), COL_ID + " = ?",
                new String[]{String.valueOf(entity.getId())});

        // Posted whenever requested, whether or not a row matched the id.
        if (postNotification)
            EventBus.getDefault().post(new PersistentAppsListChangedEvent());
    }

    // delete one row by id
    public static synchronized void delete(int id) {
        // Unlike the other deletes, this one never posts a change event, so listeners are not told
        // about this removal.
        SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
        db.delete(getTableName(), COL_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Removes every row and always posts the event; the custom list is untouched.
     */
    public static synchronized void deleteAll () {
        // delete all rows
        SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
        db.delete(getTableName(), null, null);
        EventBus.getDefault().post(new PersistentAppsListChangedEvent());
    }

    public static synchronized boolean exists(String strPackage) {
        return colExists(COL_PACKAGE, strPackage);
    }

    /**
     * Returns false for a null value without querying; otherwise true when at least one row
     * matches.
     */
    public static synchronized boolean colExists(String column, String value) {
        int num = 0;
        if (value == null) return false;
        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        Cursor cursor = db.query(getTableName(), null, column + "=?",
                new String[]{value}, null, null, null);
        num = cursor.getCount();
        cursor.close();

        return (num > 0);
    }

    /**
     * Reads by column name, so the column order in the result does not matter.
     */
    private static void readCursor(Cursor cursor, AppEntity entity) {
        entity.setId(cursor.getInt(cursor.getColumnIndex(COL_ID)));
        entity.setPackage(cursor.getString(cursor.getColumnIndex(COL_PACKAGE)));
    }


    /**
     * Puts only the package, so insert assigns the id and update keeps it.
     */
    private static ContentValues getContentValues (AppEntity entity) {
        ContentValues values = new ContentValues();
        values.put(COL_PACKAGE, entity.getPackage());
        return values;
    }

}
