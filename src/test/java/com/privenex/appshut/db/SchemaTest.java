/*
 * Checks that a fresh install's database holds exactly the three app tables and carries DbHelper's
 * current version. tables lists table names from sqlite_master in sorted order and is reused by
 * UpgradeTest.
 */
package com.privenex.appshut.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privenex.appshut.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchemaTest {
    static List<String> tables(SQLiteDatabase db) {
        List<String> tables = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? ORDER BY name",
                new String[]{"table"});
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        // Android adds android_metadata to the databases it opens; removing it leaves only the
        // app's own tables for the comparison.
        tables.remove("android_metadata");
        return tables;
    }

    @Test
    public void newInstallHasTheThreeTables() {
        SQLiteDatabase db = App.getDbHelper().getReadableDatabase();
        assertEquals(Arrays.asList("CustomApp", "PersistantApp", "TargetApp"), tables(db));
        assertEquals(DbHelper.DATABASE_VERSION, db.getVersion());
    }
}
