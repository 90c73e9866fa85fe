/*
 * Unchecked and carrying only a message; needs no throws clause.
 */
package com.ralvelor.nfclib.exceptions;

/**
 * The card (PICC) answered with an error status.
 */
public class PICCException extends RuntimeException {

    public PICCException(String message) {
        super(message);
    }
}
