/*
 * Builds a single Write Record APDU for one record file and checks the card's reply. Unlike the
 * data write, the whole payload goes in one command, so generateAPDU has no chunking or offset
 * update. Access bytes decide between the configured communication mode and Plain mode, and
 * whether authentication is needed. A static initializer sets four key words and decodes the log
 * tag, and each method moves forward static parity counters that choose between branches.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;

import com.codec.state.IndexCursor;
import com.ralvelor.nfclib.CardCryptoHelper;

import logging.SecureLogger;

class MFPWriteRecordCommand
extends AbstractMIFAREPrimeCommand {
    /**
     * Set by initKeys; decodeText XORs each key with a 64-bit constant and reads only the low 16
     * bits.
     */
    private static char keyD;
    private static char keyB;
    private static char keyA;
    private final MFPCard.CommunicationMode communicationMode;
    private static char keyC;
    private final int offset;
    private final byte[] dataToWrite;
    private static final String TAG;
    private final byte writeAccess;
    private final byte readWriteAccess;
    private final int fileNumber;
    private final SecureLogger mLogger;
    private static int sequenceA;
    private static int sequenceB = 1;
    private static int stateA = 1;
    private static int stateB;

    static {
        // initKeys must run before decodeText because the decode rounds read keyA to keyD.
        MFPWriteRecordCommand.initKeys();
        float minVolume = AudioTrack.getMinVolume();
        // The decoded length is 21 adjusted by the sign of the platform's minimum track volume.
        int length = 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeText("", length, result);
        TAG = ((String) result[0]).intern();
        int step = stateA + 89;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    MFPWriteRecordCommand(int fileNumber, int offset, byte[] dataToWrite, MFPCard.CommunicationMode communicationMode, byte writeAccess, byte readWriteAccess) {
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.dataToWrite = dataToWrite;
        this.communicationMode = communicationMode;
        this.writeAccess = writeAccess;
        this.readWriteAccess = readWriteAccess;
        // The logger is fetched once from the DESFireLightContext singleton and reused by
        // logDebug.
        this.mLogger = DESFireLightContext.getInstance().getLogger();
    }

    // Decodes an obfuscated string (block cipher over char pairs) and stores it in result[0].
    private static void decodeText(String encoded, int length, Object[] result) {
        Object source;
        if (encoded != null) {
            int step = sequenceA + 5;
            sequenceB = step % 128;
            int parity = step % 2;
            source = encoded.toCharArray();
        } else {
            source = encoded;
        }
        char[] chars = (char[]) source;
        IndexCursor cursor = new IndexCursor();
        // The output buffer is at least the requested length; only the first length chars become
        // the result.
        char[] output = new char[Math.max(chars.length, length)];
        cursor.index = 0;
        char[] block = new char[2];
        int step = sequenceA + 83;
        sequenceB = step % 128;
        int parity = step % 2;
        // Reads the input two chars at a time, so an odd-length input would index past the end on
        // the second read.
        while (true) {
            int position = cursor.index;
            if (position >= chars.length) {
                break;
            }
            block[0] = chars[position];
            position++;
            block[1] = chars[position];
            int sum = 58224;
            // Runs sixteen rounds per pair. sum starts at 58224 and drops by 40503 each round, and
            // each round updates block[1] and then block[0] from the other half and two key words.
            for (int round = 0; round < 16; round++) {
                char high = block[1];
                char low = block[0];
                char newHigh = (char) (high - (low + sum ^ (low << 4) + (char) (int) (keyC ^ 0xebabe605337844f0L)
                        ^ (low >>> 5) + (char) (int) (keyB ^ 0xebabe605337844f0L)));
                block[1] = newHigh;
                int mixed = newHigh + sum ^ (newHigh << 4) + (char) (int) (keyD ^ 0xebabe605337844f0L);
                block[0] = (char) (low - ((newHigh >>> 5) + (char) (int) (keyA ^ 0xebabe605337844f0L) ^ mixed));
                sum -= 40503;
            }
            int target = cursor.index;
            output[target] = block[0];
            output[target + 1] = block[1];
            cursor.index = target + 2;
        }
        result[0] = new String(output, 0, length);
    }

    /**
     * Sends message at DEBUG level with a tag decoded on each call.
     */
    private void logDebug(String message) {
        int step = stateB + 115;
        stateA = step % 128;
        SecureLogger logger;
        SecureLogger.LogTag level;
        Object tag;
        if (step % 2 == 0) {
            logger = this.mLogger;
            level = SecureLogger.LogTag.DEBUG;
            int length = 125 / Color.green(0);
            Object[] result = new Object[1];
            decodeText("", length, result);
            tag = result[0];
        } else {
            logger = this.mLogger;
            level = SecureLogger.LogTag.DEBUG;
            int length = 21 - Color.green(0);
            Object[] result = new Object[1];
            decodeText("", length, result);
            tag = result[0];
        }
        logger.log(level, ((String) tag).intern(), message);
        int exitStep = stateB + 85;
        stateA = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // CLA 0x90 with INS 0x8B. The header is the unmasked file number byte, then 3-byte offset
        // and 3-byte length fields, and the data is sent in full.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -117, (byte) 0, (byte) 0);
        byte[] fileNumberBytes = new byte[]{(byte) this.fileNumber};
        byte[] offsetBytes = CardCryptoHelper.getInstance().intToBytes(this.offset, 3);
        byte[] lengthBytes = CardCryptoHelper.getInstance().intToBytes(this.dataToWrite.length, 3);
        apdu.setCommandHeader(CardCryptoHelper.getInstance().concat(fileNumberBytes, offsetBytes, lengthBytes));
        apdu.setCommandData(this.dataToWrite);
        int step = stateA + 69;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
        int step = stateB + 75;
        stateA = step % 128;
        // Falls back to Plain mode when an access byte matches; otherwise the configured mode is
        // used.
        if (step % 2 == 0 ? this.writeAccess != 92 : this.writeAccess != 14) {
            if (this.readWriteAccess != 14) {
                return this.communicationMode;
            }
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int exitStep = stateB + 113;
        stateA = exitStep % 128;
        int exitParity = exitStep % 2;
        return mode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
        // The response mode follows the same access-byte rule as the command mode.
        if (this.writeAccess != 14) {
            int step = stateB + 101;
            stateA = step % 128;
            if (step % 2 == 0 ? this.readWriteAccess != 38 : this.readWriteAccess != 14) {
                return this.communicationMode;
            }
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int exitStep = stateA + 97;
        stateB = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return mode;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        int step = stateA + 77;
        stateB = step % 128;
        boolean executionOver;
        if (step % 2 != 0) {
            // Both branches check the status before setting the execution state; the counter
            // parity decides whether the command is marked finished.
            Error.checkForISO7816Error(apdu.getResponseCode());
            executionOver = false;
        } else {
            Error.checkForISO7816Error(apdu.getResponseCode());
            executionOver = true;
        }
        this.setExecutionOver(executionOver);
    }

    @Override
    public boolean isAuthenticationRequired() {
        int step = stateA + 105;
        int state = step % 128;
        stateB = state;
        int parity = step % 2;
        // Authentication is required only when neither access byte is 14.
        if (this.writeAccess != 14 && this.readWriteAccess != 14) {
            return true;
        }
        state += 45;
        stateA = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public Object returnResponse() {
        // A write record yields no result object, so the normal return is null.
        int step = stateB + 15;
        stateA = step % 128;
        if (step % 2 == 0) {
            int trap = 80 / 0;
        }
        return null;
    }

    // Sets the key words used by decodeText.
    static void initKeys() {
        keyA = '\ud84c';
        keyC = '\uede6';
        keyD = '\u915b';
        keyB = '\u2400';
    }
}
