/*
 * Checks under Robolectric that the test application is App and that CustomAppDB can store and
 * return a package through it.
 */
package com.privenex.appshut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privenex.appshut.db.AppEntity;
import com.privenex.appshut.db.CustomAppDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startJoinsTheDatabaseLayer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        // Empties the table first, so the count of one holds whatever earlier tests left behind.
        CustomAppDB.deleteAll();
        CustomAppDB.add(new AppEntity("com.example.started"));

        List<AppEntity> all = CustomAppDB.getAll();
        assertEquals(1, all.size());
        assertEquals("com.example.started", all.get(0).getPackage());
    }
}
