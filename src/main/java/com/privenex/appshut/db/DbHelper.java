/*
 * Opens the app's SQLite database and owns its schema. One lazily created helper builds the
 * custom, exception and persistent tables when the database is first created, and passes version
 * upgrades to each table class. Callers reach it through i(), not the private constructor.
 */
package com.privenex.appshut.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper{
    public static String TAG = DbHelper.class.getSimpleName();

    private static DbHelper sInstance = null;

    private Context mContext;

    public static final String DATABASE_NAME = "appshut";

    /************************************************************/
    /***********  Must be incremented  when DB modified **********/
    public static final int DATABASE_VERSION = 2;

    /**
     * Creates the helper on the first call and keeps it. The context from that first call is the
     * one kept, and later contexts are ignored.
     */
    public static synchronized DbHelper i(Context context) {
        if (sInstance == null) {
            sInstance = new DbHelper(context);
        }
        return sInstance;
    }

    /**
     * Constructor should be private to prevent direct instantiation.
     * make call to static method "i()" instead.
     */
    private DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A fresh database gets all three tables at the current version, so none of the per-table
        // onUpgrade steps run for it.
        db.execSQL(CustomAppDB.getCreateQuery());
        db.execSQL(ExceptionAppDB.getCreateQuery());
        db.execSQL(PersistentAppDB.getCreateQuery());
    }


    /**
     * called whenever DATABASE_VERSION number updated from its previous version
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table decides from oldVersion what to create. Going from 1 to 2 creates the custom
        // and persistent tables and leaves the exception table alone.
        if (newVersion > oldVersion) {
            CustomAppDB.onUpgrade(db, oldVersion, newVersion);
            ExceptionAppDB.onUpgrade(db, oldVersion, newVersion);
            PersistentAppDB.onUpgrade(db, oldVersion, newVersion);
        }

    }
}
