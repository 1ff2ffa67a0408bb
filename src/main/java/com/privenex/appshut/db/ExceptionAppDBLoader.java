/*
 * Holds the single ExceptionAppDB instance, created once when this holder class loads.
 */
package com.privenex.appshut.db;

class ExceptionAppDBLoader {
    static final ExceptionAppDB INSTANCE = new ExceptionAppDB();
    private ExceptionAppDBLoader() {
    }
}
