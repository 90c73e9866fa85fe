/*
 * Unchecked and carrying only a message, so no throws clause is needed.
 */
package com.ralvelor.nfclib.exceptions;

/**
 * The card type does not support the requested operation.
 */
public class NotSupportedException extends RuntimeException {

    public NotSupportedException(String message) {
        super(message);
    }
}
