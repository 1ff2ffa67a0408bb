/*
 * Holds the single CustomAppDB instance, created once when this holder class loads.
 */
package com.privenex.appshut.db;

class CustomAppDBLoader {
    static final CustomAppDB INSTANCE = new CustomAppDB();
    private CustomAppDBLoader() {
    }
}
