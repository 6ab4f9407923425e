package com.evvirio.core.generic.exceptions.application;

/**
 * Stand-in for the maker's BusinessException (its core library can't be had here).
 * An unchecked exception carrying a message.
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String message) {
        super(message);
    }
}
