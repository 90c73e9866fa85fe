/*
 * Models one card command: building its APDU, handling each response, an end flag, the result,
 * communication mode per direction and whether authentication is required.
 */
package com.ralvelor.nfclib.desfire;

interface IMIFAREPrimeCommand {

	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat fformat);

	public void handleResponse(ResponseAPDU response);

	public boolean isExecutionOver();

	public Object returnResponse();

	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean allowRegularForMA);

	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean allowRegularForMA);

	public boolean isAuthenticationRequired();
}
