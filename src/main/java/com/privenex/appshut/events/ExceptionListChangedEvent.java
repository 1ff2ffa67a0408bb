package com.privenex.appshut.events;

/**
 * Posted on EventBus.getDefault() after the list changes.
 */
public class ExceptionListChangedEvent {
}
