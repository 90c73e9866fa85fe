/*
 * Unchecked and carrying only a message, so callers need no throws clause.
 */
package com.ralvelor.nfclib.exceptions;

/**
 * A library method was called with arguments or in a state it does not accept.
 */
public class UsageException extends RuntimeException {

    public UsageException(String message) {
        super(message);
    }
}
