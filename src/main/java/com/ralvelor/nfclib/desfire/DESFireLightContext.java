/*
 * Holds a logger in a single eagerly created shared instance; getLogger returns null until
 * setLogger is called, and later calls replace it.
 */
package com.ralvelor.nfclib.desfire;

import logging.SecureLogger;

class DESFireLightContext {
	
	private static final DESFireLightContext ourInstance = new DESFireLightContext() ;
	private SecureLogger mLogger;

	static DESFireLightContext getInstance() {
		return ourInstance;
	}

	private DESFireLightContext() {
	}
	
	public SecureLogger getLogger() {
		return mLogger;
	}
	
	public void setLogger(SecureLogger log) {
		mLogger = log;
	}

}
