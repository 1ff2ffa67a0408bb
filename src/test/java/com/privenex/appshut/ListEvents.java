/*
 * Test helper that subscribes to the default EventBus and counts each of the three list-changed
 * event types in its own public counter. Call register before the code under test and unregister
 * afterwards, or the instance keeps receiving events in later tests.
 */
package com.privenex.appshut;

import com.privenex.appshut.events.CustomListChangedEvent;
import com.privenex.appshut.events.ExceptionListChangedEvent;
import com.privenex.appshut.events.PersistentAppsListChangedEvent;

import de.greenrobot.event.EventBus;

/** Counts the list events posted on EventBus.getDefault() while it is registered. */
public class ListEvents {
    public int custom;
    public int exception;
    public int persistent;

    public static ListEvents register() {
        ListEvents events = new ListEvents();
        EventBus.getDefault().register(events);
        return events;
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus of this package finds handlers by the onEvent name and the parameter type, so each
     * overload counts one event type.
     */
    public void onEvent(CustomListChangedEvent event) {
        custom++;
    }

    public void onEvent(ExceptionListChangedEvent event) {
        exception++;
    }

    public void onEvent(PersistentAppsListChangedEvent event) {
        persistent++;
    }
}
