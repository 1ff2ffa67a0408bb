/*
 * Checks ExceptionAppDB's seeding on first read and its error path, using Robolectric's shadow
 * package manager to fake installed apps. install registers a package with the given
 * ApplicationInfo flags; packages lists the stored package names from getAll.
 */
package com.privenex.appshut.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.privenex.appshut.App;
import com.privenex.appshut.ListEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExceptionAppDBTest {
    private static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(App.getContext().getPackageManager()).installPackage(info);
    }

    private static List<String> packages() {
        List<String> packages = new ArrayList<>();
        // getAll's elements are read as Object here, so each is cast to AppEntity.
        for (Object entity : ExceptionAppDB.getAll()) {
            packages.add(((AppEntity) entity).getPackage());
        }
        return packages;
    }

    @Test
    public void firstGetAllSeedsTheVendorsUserAppsOnce() {
        // Starts from an empty table before installing packages, so whatever getAll returns comes
        // from its own seeding.
        ExceptionAppDB.deleteAll();
        install("com.privenex.one", 0);
        install("com.privenex.two", 0);
        install("com.other.app", 0);
        // A system-flagged package with the same prefix must be left out, as must a user app under
        // another prefix.
        install("com.privenex.system", ApplicationInfo.FLAG_SYSTEM);
        ListEvents events = ListEvents.register();

        List<String> seeded = packages();
        events.unregister();
        assertTrue(seeded.contains("com.privenex.one"));
        assertTrue(seeded.contains("com.privenex.two"));
        assertFalse(seeded.contains("com.other.app") || seeded.contains("com.privenex.system"));
        // Seeding posts one ExceptionListChangedEvent for each row it adds.
        assertEquals(seeded.size(), events.exception);

        // After one seeded package is deleted, later getAll calls must not add it back, so seeding
        // happens only once.
        ExceptionAppDB.delete("com.privenex.one");
        assertEquals(seeded.size() - 1, packages().size());
        assertFalse(packages().contains("com.privenex.one"));
    }

    @Test
    public void addLetsTheLookupsExceptionThrough() {
        SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
        db.execSQL("DROP TABLE " + ExceptionAppDB.TABLE_NAME);
        try {
            // Unlike CustomAppDB.add, this add lets the SQLiteException caused by the missing
            // table reach the caller.
            assertThrows(SQLiteException.class, () -> ExceptionAppDB.add(new AppEntity("com.example.a")));
        } finally {
            db.execSQL(ExceptionAppDB.getCreateQuery());
        }
    }
}
