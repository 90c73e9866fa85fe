/*
 * Unchecked and carrying only a message, so callers need no throws clause.
 */
package com.ralvelor.nfclib.exceptions;

/**
 * The library refused the request (for example, a missing licence).
 */
public class NxpNfcLibException extends RuntimeException {

    public NxpNfcLibException(String message) {
        super(message);
    }
}
