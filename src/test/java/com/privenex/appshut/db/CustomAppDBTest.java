/*
 * Exercises CustomAppDB's add, lookup, update and delete calls against the Robolectric database,
 * counting CustomListChangedEvent posts through ListEvents. setUp empties the table before
 * registering the counter, so the clearing itself is never counted; tearDown unregisters it so
 * later tests do not feed this counter.
 */
package com.privenex.appshut.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.privenex.appshut.App;
import com.privenex.appshut.ListEvents;
import com.privenex.taflib.helpers.LogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomAppDBTest {
    private ListEvents events;

    @Before
    public void setUp() {
        CustomAppDB.deleteAll();
        events = ListEvents.register();
    }

    @After
    public void tearDown() {
        events.unregister();
    }

    @Test
    public void storesLooksUpUpdatesAndDeletesPackages() {
        AppEntity a = new AppEntity("com.example.a");
        AppEntity b = new AppEntity("com.example.b");
        CustomAppDB.add(a);
        CustomAppDB.add(b);
        // add writes the new row id back into the entity, and ids start above zero.
        assertTrue(a.getId() > 0);
        assertNotEquals(a.getId(), b.getId());
        assertEquals(2, events.custom);
        assertEquals(2, CustomAppDB.getCount());
        assertEquals(2, CustomAppDB.getAll().size());
        assertEquals("com.example.a", CustomAppDB.getOne(a.getId()).getPackage());
        assertEquals(b.getId(), CustomAppDB.getOneByPackage("com.example.b").getId());
        // getOne(column, value) looks a row up by column name; package is the column holding
        // package names.
        assertEquals(a.getId(), CustomAppDB.getOne("package", "com.example.a").getId());

        // update rewrites the stored row for this entity, so afterwards the old name is gone and
        // the new one is found.
        a.setPackage("com.example.c");
        CustomAppDB.update(a);
        assertFalse(CustomAppDB.exists("com.example.a"));
        assertTrue(CustomAppDB.colExists("package", "com.example.c"));

        CustomAppDB.delete("com.example.c");
        CustomAppDB.delete(b);
        AppEntity d = new AppEntity("com.example.d");
        CustomAppDB.add(d);
        CustomAppDB.delete(d.getId());
        assertEquals(0, CustomAppDB.getCount());
        // Six events from seven changing calls: the three adds post, so exactly one of the update
        // and delete calls in between posts nothing.
        assertEquals(6, events.custom);

        CustomAppDB.add(new AppEntity("com.example.e"));
        CustomAppDB.deleteAll();
        assertEquals(0, CustomAppDB.getAll().size());
    }

    @Test
    public void harmlessMistakesChangeNothing() {
        CustomAppDB.add(new AppEntity("com.example.a"));
        AppEntity again = new AppEntity("com.example.a");
        // Adding a package that is already stored is skipped: the entity keeps id 0 and no row or
        // event is added.
        CustomAppDB.add(again);
        assertEquals(0, again.getId());
        assertEquals(1, CustomAppDB.getCount());

        // A null package and an unknown id give null or false rather than throwing.
        assertNull(CustomAppDB.getOneByPackage(null));
        assertFalse(CustomAppDB.exists(null));
        assertNull(CustomAppDB.getOne(12345));

        // Deleting an absent package posts no event; the single event counted comes from the first
        // add.
        CustomAppDB.delete("com.example.not.stored");
        assertEquals(1, CustomAppDB.getCount());
        assertEquals(1, events.custom);
    }

    @Test
    public void addLogsWhatItCatches() {
        SQLiteDatabase db = App.getDbHelper().getWritableDatabase();
        // Dropping the table makes add's insert fail; add must catch the SQLite error, log it once
        // through LogHelper at error level and post no event.
        db.execSQL("DROP TABLE " + CustomAppDB.TABLE_NAME);
        try {
            CustomAppDB.add(new AppEntity("com.example.a"));
        } finally {
            // Recreates the table even if add throws, so the test leaves the schema as it found
            // it.
            db.execSQL(CustomAppDB.getCreateQuery());
        }

        // ShadowLog captures android.util.Log calls under Robolectric; filtering by LogHelper.TAG
        // isolates what logx wrote.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogHelper.TAG);
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).throwable.getMessage().contains("no such table"));
        assertEquals(0, events.custom);
    }
}
