/*
 * Builds a version-one database file by hand, holding only TargetApp with one row, then opens it
 * through DbHelper. The version must become current, CustomApp and PersistantApp must appear
 * empty, and the old row must keep id 1.
 */
package com.privenex.appshut.db;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.privenex.appshut.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/** Runs in a JVM of its own, so the app's DbHelper has not opened the database yet. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    @Test
    public void versionOneDatabaseGainsTheNewTablesAndKeepsItsRows() {
        File file = App.getContext().getDatabasePath(DbHelper.DATABASE_NAME);
        // The databases folder may not exist yet, since nothing has opened a database before this
        // point.
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE TargetApp(id INTEGER PRIMARY KEY, package TEXT)");
        v1.execSQL("INSERT INTO TargetApp(package) VALUES (?)", new Object[]{"com.example.kept"});
        // Stamping version 1 is what marks this file as the old schema for DbHelper to bring up to
        // date.
        v1.setVersion(1);
        v1.close();

        SQLiteDatabase db = App.getDbHelper().getWritableDatabase();

        assertEquals(DbHelper.DATABASE_VERSION, db.getVersion());
        assertEquals(Arrays.asList("CustomApp", "PersistantApp", "TargetApp"), SchemaTest.tables(db));
        assertEquals(1, ExceptionAppDB.getOneByPackage("com.example.kept").getId());
        assertEquals(0, CustomAppDB.getCount());
        assertEquals(0, PersistentAppDB.getCount());
    }
}
