/*
 * Checks PersistentAppDB: adding a package removes it from CustomAppDB, a boolean argument on add
 * and delete controls whether PersistentAppsListChangedEvent is posted, and reads leave no cursor
 * open. setUp clears both tables before registering the counter, so those clears are never
 * counted.
 */
package com.privenex.appshut.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privenex.appshut.ListEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class PersistentAppDBTest {
    private ListEvents events;

    @Before
    public void setUp() {
        CustomAppDB.deleteAll();
        PersistentAppDB.deleteAll();
        events = ListEvents.register();
    }

    @After
    public void tearDown() {
        events.unregister();
    }

    @Test
    public void addMovesThePackageOutOfTheCustomList() {
        CustomAppDB.add(new AppEntity("com.example.a"));
        AppEntity entity = new AppEntity("com.example.a");
        PersistentAppDB.add(entity);

        assertFalse(CustomAppDB.exists("com.example.a"));
        assertEquals(entity.getId(), PersistentAppDB.getOneByPackage("com.example.a").getId());
        assertEquals(1, events.persistent);
        // Two custom events: the add on the line above and the removal that PersistentAppDB.add
        // caused.
        assertEquals(2, events.custom);

        // The one-argument delete posts an event, bringing the persistent count to two.
        PersistentAppDB.delete("com.example.a");
        assertEquals(0, PersistentAppDB.getCount());
        assertEquals(2, events.persistent);
    }

    @Test
    public void flagFalseAndDeleteByIdPostNoEvent() {
        AppEntity a = new AppEntity("com.example.a");
        AppEntity b = new AppEntity("com.example.b");
        AppEntity c = new AppEntity("com.example.c");
        // Passing false suppresses the event for add and for delete by name or by entity; delete
        // by id posts none at all.
        PersistentAppDB.add(a, false);
        PersistentAppDB.add(b, false);
        PersistentAppDB.add(c, false);
        assertTrue(PersistentAppDB.exists("com.example.c"));

        PersistentAppDB.delete("com.example.a", false);
        PersistentAppDB.delete(b, false);
        PersistentAppDB.delete(c.getId());
        assertEquals(0, PersistentAppDB.getCount());
        assertEquals(0, events.persistent);
    }

    @Test
    public void readsCloseTheirCursors() {
        AppEntity entity = new AppEntity("com.example.a");
        PersistentAppDB.add(entity, false);

        PersistentAppDB.getOne(entity.getId());
        PersistentAppDB.getOneByPackage("com.example.a");
        PersistentAppDB.getAll();
        // Fails if any error ShadowCloseGuard has collected mentions CursorWindow, which is how
        // this test detects an unclosed cursor; String.valueOf copes with a null message.
        for (Throwable error : ShadowCloseGuard.getErrors()) {
            assertFalse(String.valueOf(error.getMessage()).contains("CursorWindow"));
        }
    }
}
