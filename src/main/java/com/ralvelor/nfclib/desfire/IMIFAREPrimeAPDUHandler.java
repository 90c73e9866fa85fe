/*
 * Sends one command APDU and returns the response APDU.
 */
package com.ralvelor.nfclib.desfire;

interface IMIFAREPrimeAPDUHandler {
	
	public ResponseAPDU transceive(CommandAPDU apdu);
	
}
