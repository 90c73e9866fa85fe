/*
 * Pairs enciphering an outgoing APDU with deciphering its response for a secure-messaging scheme.
 */
package com.ralvelor.nfclib.desfire;

interface IMFPSecureMessagingType {

	public MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU apdu);

	public ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU apdu, ResponseAPDU response);

}
