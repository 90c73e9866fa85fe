/*
 * Unchecked; the cause constructor uses the cause's toString as the message, and importing code
 * sees this class in place of java.lang.SecurityException.
 */
package com.ralvelor.nfclib.exceptions;

/**
 * A cryptographic check failed (MAC mismatch, wrong random challenge) or a cipher could not run.
 */
public class SecurityException extends RuntimeException {

    public SecurityException(String message) {
        super(message);
    }

    public SecurityException(Throwable cause) {
        super(cause);
    }
}
