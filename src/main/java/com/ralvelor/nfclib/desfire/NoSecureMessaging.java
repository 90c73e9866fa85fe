package com.ralvelor.nfclib.desfire;

class NoSecureMessaging implements IMFPSecureMessagingType {
	
	/** For Plain Communication Mode, no encoding is required. */
	@Override
	public MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU packet) {		
		return packet;
	}

	/* For Plain Communication Mode, the response is returned unchanged. */
	@Override
	public ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU command, ResponseAPDU response) {	
		return response;
	}

}
