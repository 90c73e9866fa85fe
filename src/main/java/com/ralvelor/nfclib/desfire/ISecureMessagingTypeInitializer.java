/*
 * Covers a two-part secure messaging setup: initializing a key, the part 1 command, turning its
 * response into part 2, deriving session keys from two randoms, and handling part 2's response.
 */
package com.ralvelor.nfclib.desfire;

interface ISecureMessagingTypeInitializer {

	public void initialize(byte keyNum, byte[] encKey, Object additional);
	
	public CommandAPDU generateSecureMessagingPart1Command(byte keyNumber, byte[] betaCookie, Object additional);

	public Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(ResponseAPDU response);

	public byte[] generateSessionKeysForSecureMessaging(byte[] random_a, byte[] random_b);

	public void handleSecureMessagingPart2Response(byte[] betaCookie, byte[] additional, ResponseAPDU resp);

}
