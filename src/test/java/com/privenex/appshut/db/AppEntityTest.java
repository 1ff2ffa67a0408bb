/*
 * Checks that AppEntity.clone returns an object detached from its source: giving the copy id 4 and
 * a new package leaves the original at id 3 with its old package.
 */
package com.privenex.appshut.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppEntityTest {
    @Test
    public void cloneChangesApartFromTheOriginal() {
        AppEntity original = new AppEntity("com.example.a");
        original.setId(3);
        AppEntity copy = original.clone();
        copy.setId(4);
        copy.setPackage("com.example.b");

        assertEquals(3, original.getId());
        assertEquals("com.example.a", original.getPackage());
        assertEquals(4, copy.getId());
    }
}
