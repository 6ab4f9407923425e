package com.evvirio.commons;

/**
 * Stand-in for the maker's Validate (its commons library can't be had here).
 */
public final class Validate {

    private Validate() {
    }

    public static void checkNotBlank(String value) {
        if (value == null || value.isBlank()) {
            throw new IllegalArgumentException("value can not be blank");
        }
    }
}
