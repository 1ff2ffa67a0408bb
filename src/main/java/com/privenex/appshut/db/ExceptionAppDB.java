/*
 * Stores the packages the app treats as exceptions, in a table named TargetApp, and notifies
 * listeners with ExceptionListChangedEvent on the default EventBus. Its data methods are static
 * and synchronized on the class, and each gets the database from App.getDbHelper(). The first
 * getAll call seeds the table with installed packages from the same package prefix, guarded by a
 * settings flag, before it runs its query. Rows map to AppEntity through readCursor and
 * getContentValues.
 */
package com.privenex.appshut.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privenex.appshut.App;
import com.privenex.appshut.events.ExceptionListChangedEvent;
import com.privenex.appshut.logic.SystemUtil;
import com.privenex.taflib.helpers.LogHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExceptionAppDB {
    public static String TAG = ExceptionAppDB.class.getSimpleName();
    public static final String TABLE_NAME = "TargetApp";

    private static final String COL_ID = "id";
    private static final String COL_PACKAGE = "package";

    private SQLiteDatabase mDB;
    private Context mContext;

    /**
     * Returns the shared instance from ExceptionAppDBLoader after setting its context; the data
     * methods are static and do not need it.
     */
    public static ExceptionAppDB i(Context context) {
        ExceptionAppDB db = ExceptionAppDBLoader.INSTANCE;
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


    public static String getCreateQuery () {
        return "CREATE TABLE "+ TABLE_NAME +"("
                + COL_ID + " INTEGER PRIMARY KEY,"
                + COL_PACKAGE + " TEXT"
                +")";
    }

    /**
     * Changes nothing on any upgrade, unlike the custom and persistent tables, which are created
     * when coming from a version below 2.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
    }


    /**
     * The exists check sits outside the try, so an exception from it reaches the caller, while a
     * failed insert is only logged. A duplicate package inserts nothing and posts no event;
     * otherwise the new id, -1 if SQLite reports an error, is stored in the entity.
     */
    public static synchronized void add(AppEntity entity) {
        if (!exists(entity.getPackage())) {
            try {
                SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
                ContentValues values = getContentValues(entity);

                long id = db.insert(TABLE_NAME, null, values);
                entity.setId((int) id);
                EventBus.getDefault().post(new ExceptionListChangedEvent());
            }catch (Exception e){
                LogHelper.logx(e);
            }
        }
    }


    /**
     * Returns the row with this primary key, or null when none matches.
     */
    public static synchronized AppEntity getOne(int id) {
        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, COL_ID + "=?",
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
     * The column name goes into the selection text, so it must be a real column of this table;
     * only the first matching row is returned.
     */
    public static synchronized AppEntity getOne(String column, String value) {
        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, column + "=?",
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
     * Seeding runs while the class lock is held, and add is synchronized on the same class; Java
     * locks are reentrant, so the nested calls go ahead. Because add skips stored packages,
     * running the seeding again would not duplicate rows.
     */
    public static synchronized List getAll() {


        // on first use, add the installed apps of the same vendor as exceptions
        if (!App.settings().getDbInitialized()) {
            List<String> apps = SystemUtil.getInstalledApps(App.getContext(), false, true);
            for(String app : apps){
                // Only packages starting with "com.privenex." are seeded. Each add() posts its own
                // ExceptionListChangedEvent.
                if (app.startsWith ("com.privenex.")) {
                    add(new AppEntity(app));
                }
            }
            // Set only after the loop, so later calls go straight to the query.
            App.settings().setDbInitialized(true);
        }


        // The query runs after seeding, so on the first call the returned list already holds the
        // seeded rows.
        List list = new ArrayList();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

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
     * Counts rows from a cursor over the whole table; unlike getAll, it never triggers seeding.
     */
    public static synchronized int getCount() {
        int num = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        num = cursor.getCount();
        cursor.close();

        return num;
    }

    /**
     * Rewrites the package of the row with the entity's id. No event is posted, and errors are
     * logged rather than thrown.
     */
    public static synchronized void update(AppEntity entity) {
        try {
            SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
            ContentValues values = getContentValues(entity);

            // update row
            db.update(TABLE_NAME, values, COL_ID + " = ?",
                    new String[]{String.valueOf(entity.getId())});
        }catch (Exception e){
            LogHelper.logx(e);
        }
    }


    /**
     * Finds the row by package and deletes by its id; no match means no delete and no event.
     */
    public static synchronized void delete(String strPackage) {
        // delete one row by value
        AppEntity appInfo = getOneByPackage(strPackage);
        if (appInfo != null) {
            SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
            db.delete(TABLE_NAME, COL_ID + " = ?",
                    new String[]{String.valueOf(appInfo.getId())});
            EventBus.getDefault().post(new ExceptionListChangedEvent());
        }
    }

    /**
     * The event is posted even if no row had this id.
     */
    public static synchronized void delete(AppEntity entity) {
        // delete one row by id
        SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
        db.delete(TABLE_NAME, COL_ID + " = ?",
                new String[]{String.valueOf(entity.getId())});
        EventBus.getDefault().post(new ExceptionListChangedEvent());
    }

    /**
     * Like the entity overload, this posts the event whether or not a row was removed.
     */
    public static synchronized void delete(int id) {
        // delete one row by id
        SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
        db.delete(TABLE_NAME, COL_ID + " = ?",
                new String[]{String.valueOf(id)});
        EventBus.getDefault().post(new ExceptionListChangedEvent());
    }

    /**
     * getAll reseeds only while the settings flag reads false, so emptying the table does not by
     * itself bring the seeded rows back.
     */
    public static synchronized void deleteAll () {
        // delete all rows
        SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        EventBus.getDefault().post(new ExceptionListChangedEvent());
    }

    public static synchronized boolean exists(String strPackage) {
        return colExists(COL_PACKAGE, strPackage);
    }

    /**
     * Returns false for a null value without querying; otherwise true when any row holds the value
     * in that column.
     */
    public static synchronized boolean colExists(String column, String value) {

        int num = 0;
        if (value == null) return false;
        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, column + "=?",
                new String[]{value}, null, null, null);
        num = cursor.getCount();
        cursor.close();


        return (num > 0);
    }

    /**
     * Reads by column name through getColumnIndex, so the column order in the result does not
     * matter.
     */
    private static void readCursor(Cursor cursor, AppEntity entity) {
        entity.setId(cursor.getInt(cursor.getColumnIndex(COL_ID)));
        entity.setPackage(cursor.getString(cursor.getColumnIndex(COL_PACKAGE)));
    }


    /**
     * Only the package is written, so insert assigns the id and update leaves it unchanged.
     */
    private static ContentValues getContentValues (AppEntity entity) {
        ContentValues values = new ContentValues();
        values.put(COL_PACKAGE, entity.getPackage());
        return values;
    }

}
