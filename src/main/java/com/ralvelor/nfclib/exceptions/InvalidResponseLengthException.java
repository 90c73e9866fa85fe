/*
 * Unchecked and carrying only a message, so callers need no throws clause.
 */
package com.ralvelor.nfclib.exceptions;

/**
 * The card answered with a response of an unexpected length or content.
 */
public class InvalidResponseLengthException extends RuntimeException {

    public InvalidResponseLengthException(String message) {
        super(message);
    }
}
