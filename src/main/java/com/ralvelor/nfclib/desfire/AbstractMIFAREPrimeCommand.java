package com.ralvelor.nfclib.desfire;

import logging.SecureLogger;

/**
 * An abstract base class for MIFARE Prime commands that keeps track of
 * whether the command's execution is over. It implements the
 * {@link IMIFAREPrimeCommand} interface.
 */
abstract class AbstractMIFAREPrimeCommand implements IMIFAREPrimeCommand {
    /**
     * Uses the runtime class, so log entries carry the concrete subclass name rather than this
     * base class.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Starts false. Only subclasses change it, through setExecutionOver, which can also set it
     * back to false.
     */
    private boolean isExecutionOver = false;

    private void logDebug(String message) {
        DESFireLightContext.getInstance().getLogger().log(SecureLogger.LogTag.DEBUG, TAG, message);
    }

    private void logError(String message) {
        DESFireLightContext.getInstance().getLogger().log(SecureLogger.LogTag.ERROR, TAG, message);
    }

    private void logInfo(String message) {
        DESFireLightContext.getInstance().getLogger().log(SecureLogger.LogTag.INFO, TAG, message);
    }

    private void logWarning(String message) {
        DESFireLightContext.getInstance().getLogger().log(SecureLogger.LogTag.WARNING, TAG, message);
    }

    @Override
    public boolean isExecutionOver() {
        return isExecutionOver;
    }

    protected void setExecutionOver(boolean isExecutionOver) {
        this.isExecutionOver = isExecutionOver;
    }
}
