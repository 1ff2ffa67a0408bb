/*
 * Holds the single PersistentAppDB instance, created once when this holder class loads.
 */
package com.privenex.appshut.db;

class PersistentAppDBLoader {
    static final PersistentAppDB INSTANCE = new PersistentAppDB();
    private PersistentAppDBLoader() {
    }
}
