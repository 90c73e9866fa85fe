/*
 * Builds an ISO 7816 SELECT command that picks a card application by name, using a name that is
 * decoded at runtime. The static initializer decodes one hex name into PICC_MF_NAME_HEX, and
 * generateAPDU decodes its own copy of the name for the command data. Both sends and replies use
 * plain mode and need no prior authentication. handleResponse drops any secure session before
 * checking the status word, so every SELECT leaves the card's messaging state reset. The static
 * counters are shared by all instances and are changed by each overridden method.
 */
package com.ralvelor.nfclib.desfire;

import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.protection.strings.BlockCipherCore;

import utils.StringByteEncoder;

class MFPSelectPICCCommand extends AbstractMIFAREPrimeCommand {
    // Control-flow counters.
    private static int stateIndex = 1;
    private static int lastIndex = 0;
    private static int stateCounter = 1;
    private static int lastState = 0;
    private static int[] xorKeys;
    private static final String PICC_MF_NAME_HEX;

    static {
        // The key table must be set before decryptString runs, because decryptString reads xorKeys
        // to build its key schedule.
        initXorKeys();
        int[] encrypted = {};
        // The requested length is 14 minus the key-repeat delay shifted right by 16. decryptString
        // sizes its output to at least this length, so new String(decrypted, 0, length) stays in
        // range.
        int length = 14 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] result = new Object[1];
        decryptString(encrypted, length, result);
        // Interning lets every caller share one String instance for the decoded name.
        PICC_MF_NAME_HEX = ((String) result[0]).intern();
        int counter = lastIndex + 93;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Decrypts a string with a 16-round Feistel cipher keyed by the unmasked xorKeys.
    private static void decryptString(int[] encrypted, int length, Object[] result) {
        BlockCipherCore state = new BlockCipherCore();
        char[] block = new char[4];
        char[] decrypted = new char[Math.max(encrypted.length * 2, length)];
        int[] keys = xorKeys;
        // Each stored key is XORed with the same 64-bit constant and narrowed to int before use. A
        // null table skips this step.
        if (keys != null) {
            lastState = (stateCounter + 5) % 128;
            int maskedCount = keys.length;
            int[] unmasked = new int[maskedCount];
            for (int k = 0; k < maskedCount; k++) {
                lastState = (stateCounter + 97) % 128;
                unmasked[k] = (int) (keys[k] ^ 0x48270871cceb0bb9L);
            }
            keys = unmasked;
        }
        int keyCount = keys.length;
        int[] keySchedule = new int[keyCount];
        int[] source = xorKeys;
        if (source != null) {
            int sourceCount = source.length;
            int[] unmasked = new int[sourceCount];
            int k = 0;
            while (k < sourceCount) {
                int counter = stateCounter;
                lastState = (counter + 101) % 128;
                unmasked[k] = (int) (source[k] ^ 0x48270871cceb0bb9L);
                k++;
                lastState = (counter + 47) % 128;
            }
            source = unmasked;
        }
        // The key schedule needs at least 18 entries: 16 for the rounds and 2 for the output
        // whitening at indices 16 and 17.
        System.arraycopy(source, 0, keySchedule, 0, keyCount);
        state.position = 0;
        while (true) {
            int position = state.position;
            if (position >= encrypted.length) {
                break;
            }
            int word = encrypted[position];
            char c0 = block[0] = (char) (word >> 16);
            char c1 = block[1] = (char) word;
            char c2 = block[2] = (char) (encrypted[position + 1] >> 16);
            position++;
            char c3 = block[3] = (char) encrypted[position];
            state.left = (c0 << 16) + c1;
            state.right = (c2 << 16) + c3;
            BlockCipherCore.permuteKeys(keySchedule);
            // Each round XORs the left half with a round key, puts that through the round
            // function, mixes in the right half, and then swaps the halves.
            for (int round = 0; round < 16; round++) {
                lastState = (stateCounter + 73) % 128;
                int mixed = BlockCipherCore.roundFunction(state.left ^= keySchedule[round]) ^ state.right;
                int previousLeft = state.left;
                state.left = mixed;
                state.right = previousLeft;
            }
            int left = state.left;
            int right = state.right;
            // After the rounds, each half is whitened with one of the two extra keys while being
            // swapped, and then split back into four chars.
            int newRight = left ^ keySchedule[16];
            state.right = newRight;
            int newLeft = right ^ keySchedule[17];
            state.left = newLeft;
            block[0] = (char) (newLeft >>> 16);
            block[1] = (char) newLeft;
            block[2] = (char) (newRight >>> 16);
            block[3] = (char) newRight;
            BlockCipherCore.permuteKeys(keySchedule);
            int offset = state.position;
            decrypted[offset * 2] = block[0];
            decrypted[offset * 2 + 1] = block[1];
            decrypted[offset * 2 + 2] = block[2];
            decrypted[offset * 2 + 3] = block[3];
            // position advances by 2 because each block uses two input ints.
            state.position = offset + 2;
        }
        result[0] = new String(decrypted, 0, length);
    }

    static void initXorKeys() {
        xorKeys = new int[0];
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat fmt) {
        // The header is CLA 0x00, INS 0xA4 (SELECT), P1 0x04 (select by name) and P2 0x00.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0, (byte) -92, (byte) 4, (byte) 0);
        StringByteEncoder encoder = CardCryptoHelper.getInstance();
        int[] encrypted = {};
        // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so 14 chars are
        // decoded.
        int length = View.resolveSize(0, 0) + 14;
        Object[] objArr = new Object[1];
        decryptString(encrypted, length, objArr);
        // The decoded text is hex, so 14 hex chars become a 7-byte application name.
        apdu.setCommandData(encoder.hexStringToBytes(((String) objArr[0]).intern()));
        int counter = stateIndex + 29;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            int failure = 45 / 0;
        }
        return apdu;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isLegacyMode) {
        int counter = stateIndex + 89;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isLegacyMode) {
        int counter = lastIndex + 113;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public void handleResponse(ResponseAPDU rspApdu) {
        lastIndex = (stateIndex + 65) % 128;
        // The session is cleared before the status check, so an error reply still leaves no stale
        // authentication behind.
        MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
        Error.checkForISO7816Error(rspApdu.getResponseCode());
        // Marks the command finished, because a SELECT takes only one exchange.
        setExecutionOver(true);
        int counter = stateIndex + 15;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            int failure = 40 / 0;
        }
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public Object returnResponse() {
        int i = lastIndex;
        stateIndex = (i + 15) % 128;
        int counter = i + 37;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        // SELECT gives the caller no payload, so the result is null.
        return null;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public boolean isAuthenticationRequired() {
        int first = stateIndex + 123;
        lastIndex = first % 128;
        int counter = lastIndex + 45;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        // SELECT has to work before any authentication, so it never asks for a session.
        return false;
    }
}
