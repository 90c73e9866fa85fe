/*
 * Builds an ISO 7816 READ BINARY APDU (CLA 0x00, INS 0xB0) from an offset, a length and an
 * optional file id, and stores the card's raw answer. A negative offset or a non-positive length
 * is rejected with a UsageException when the APDU is generated. Asking for an authenticated
 * communication mode in either direction also throws a UsageException, so only Plain is ever
 * returned. The messages for these exceptions come from decodeString.
 */
package com.ralvelor.nfclib.desfire;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.decoder.runtime.DecodeHelper;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;

class MFPReadBinaryCommand extends AbstractMIFAREPrimeCommand {

    /**
     * Not final, because generateAPDU replaces it with its reversed form each time it runs with a
     * non-empty id; a second call therefore reverses it back.
     */
    private byte[] fileId;
    private final int offset;
    private final int length;
    private byte[] isoReadResponse;

    private static int decodeCount;
    private static int decodeRound = 1;
    private static int flowCount = 1;
    private static long decodeKey = -7961042431141358317L;
    private static int flowRound;

    MFPReadBinaryCommand(final byte[] argFileId, final int argOffset, final int argLength) {
        this.fileId = argFileId;
        this.offset = argOffset;
        this.length = argLength;
    }

    // Decodes an obfuscated string constant into result[0]; the first four chars seed the XOR mask.
    private static void decodeString(String s, int key, Object[] result) {
        char[] input;
        if (s != null) {
            int step = decodeCount + 103;
            decodeRound = step % 128;
            int parity = step % 2;
            input     = s.toCharArray();
        } else {
            input     = null;
        }
        DecodeHelper decryptHelper = new DecodeHelper();
        char[] decoded = DecodeHelper.unpack(decodeKey ^ 0x735a8a4c0b094192L, input,
                key);
        decryptHelper.position = 4;
        // Every char after the first four is XORed with one of those four (position % 4) and with
        // (position - 4) times the derived key, then narrowed to a char.
        while (decryptHelper.position < decoded.length) {
            int step = decodeCount + 117;
            decodeRound = step % 128;
            int parity = step % 2;
            decryptHelper.counter = decryptHelper.position - 4;
            decoded[decryptHelper.position] = (char) ((long) decoded[decryptHelper.position]
                    ^ ((long) decoded[decryptHelper.position % 4])
                    ^ ((long) decryptHelper.counter * (decodeKey ^ 0x735a8a4c0b094192L)));
            decryptHelper.position = decryptHelper.position + 1;
        }

        // The four seed chars are dropped; fewer than four decoded chars would make this
        // constructor throw.
        String output = new String(decoded, 4, decoded.length - 4);
        result[0] = output;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        int step = flowCount + 7;
        int round = step % 128;
        flowRound = round;
        int parity = step % 2;

        byte p1;
        byte p2;
        if (offset < 0) {
            Object[] objectArray = new Object[1];
            decodeString("", -TextUtils.lastIndexOf("", '0', 0), objectArray);
            String message = ((String) objectArray[0]).intern();
            throw new UsageException(message);
        } else {
            if (length <= 0) {
                Object[] result = new Object[1];
                decodeString("", 1 - KeyEvent.getDeadChar(0, 0), result);
                String message = ((String) result[0]).intern();
                throw new UsageException(message);
            } else {
                if (fileId != null) {
                    round += 33;
                    flowCount = round % 128;
                    if (round % 2 == 0) {
                        int fileIdLength = fileId.length;
                        throw null;
                    }
                    if (fileId.length != 0) {
                        fileId = CardCryptoHelper.getInstance().reverse(fileId);
                        // P1 gets the top bit set plus the low 5 bits of the byte that was first
                        // before reversal. For the id {0x02, 0x10}, the reversed id is {0x10,
                        // 0x02} and P1 is 0x82. An id of exactly one byte would throw
                        // ArrayIndexOutOfBoundsException here.
                        p1 = (byte) ((byte) ((fileId[1] & 31) | 128));
                        int next = flowRound + 55;
                        flowCount = next % 128;
                        int nextParity = next % 2;
                    } else {
                        // Without a file id, P1 carries offset bits 8 to 14 with the top bit
                        // cleared. For offset 0x0123, P1 is 0x01 and P2 is 0x23.
                        p1 = (byte) ((byte) ((byte)(offset >> 8) & (byte) 0x7F));
                    }
                } else {
                    p1 = (byte) ((byte) ((byte)(offset >> 8) & (byte) 0x7F));
                }
                // Only the low 8 bits of the offset go into P2, so when a file id is used, the
                // higher offset bits are not sent.
                p2 = (byte) this.offset;

                // The length is truncated to a byte: 256 becomes 0 and 300 becomes 0x2C.
                byte fl = (byte) ((byte) this.length);
                return new MIFAREPrimeAPDU((byte) 0x00, (byte) 0xB0, p1, p2, fl);
            }
        }
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        int step = flowCount + 121;
        flowRound = step % 128;
        int parity = step % 2;
        // An authenticated session is refused outright with a UsageException rather than switched
        // to another mode.
        if (isAuthenticated == true) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int key = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
            Object[] result    = new Object[1];
            decodeString("", key,
                    result);
            String message = ((String) result[0]).intern();
            throw new UsageException(message);
        } else {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            int next = flowCount + 123;
            flowRound = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return mode;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        int step = flowCount + 109;
        flowRound = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (isAuthenticated == true) {
            int key = -TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] result = new Object[1];
            decodeString("", key,
                    result);
            String message = ((String) result[0]).intern();
            throw new UsageException(message);
        } else {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            int next = flowCount + 23;
            flowRound = next % 128;
            int parity = next % 2;
            return mode;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        int step = flowRound + 61;
        flowCount = step % 128;
        Error.checkForISO7816Error(response.getResponseCode());
        super.setExecutionOver(true);
        // Stored only after the status check returns and the command has been flagged over.
        isoReadResponse = response.getResponseData();
    }

    @Override
    public boolean isAuthenticationRequired() {
        int step = flowCount + 63;
        int round = flowRound = step % 128;
        int parity = step % 2;
        int next = round + 69;
        flowCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public Object returnResponse() {
        int step = flowRound + 19;
        int round = flowCount = step % 128;
        int parity = step % 2;
        byte[] response = this.isoReadResponse;
        int next = round + 119;
        flowRound = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Null until handleResponse has stored the data.
        return response;
    }
}
