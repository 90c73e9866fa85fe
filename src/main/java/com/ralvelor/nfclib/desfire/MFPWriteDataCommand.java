/*
 * Builds the Write Data APDUs for one file and sends the data in chunks. The payload is split by
 * the secure-messaging state: 224 bytes per command when authenticated and 248 when not. Each call
 * to generateAPDU takes the next chunk, moves the file offset forward and keeps the rest for the
 * next call. The final chunk sets isExecutionOver, which handleResponse passes on after the status
 * check. Static counters, kept in 0..127 by % 128, are shared by every instance and moved forward
 * by each method; their parity picks between branches in several places.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.codec.state.ArrayCursor;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;

import java.util.Arrays;

class MFPWriteDataCommand
extends AbstractMIFAREPrimeCommand {
    private final byte readWriteAccess;
    /**
     * Moves forward by each chunk size that generateAPDU emits, so the next header carries the
     * file position of the next chunk.
     */
    private int mOffset;
    /**
     * Holds the bytes not yet sent; generateAPDU swaps it for the remainder after each full-size
     * chunk.
     */
    private byte[] mData;
    private final int mFileNumber;
    /**
     * Used only when neither access byte selects Plain mode.
     */
    private final MFPCard.CommunicationMode mCommunicationMode;
    private final byte writeAccess;
    /**
     * Set only when generateAPDU emits the last chunk; handleResponse reports it through
     * setExecutionOver.
     */
    private boolean isExecutionOver;
    private static int sequenceA;
    private static int sequenceB;
    private static int stateFlagA;
    private static int stateFlagB;
    private static char[] keyTable;
    private static int keyMask;
    private static boolean flagA;
    private static boolean flagB;

    /**
     * mOffset and mData are not final because generateAPDU uses them up chunk by chunk, so one
     * instance serves a single write.
     */
    MFPWriteDataCommand(int mFileNumber, int mOffset, byte[] mData, MFPCard.CommunicationMode mCommunicationMode, byte writeAccess, byte readWriteAccess) {
        this.mFileNumber = mFileNumber;
        this.mOffset = mOffset;
        this.mData = mData;
        this.mCommunicationMode = mCommunicationMode;
        this.writeAccess = writeAccess;
        this.readWriteAccess = readWriteAccess;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeText(String chars, int[] codes, int shift, String encoded, Object[] result) {
        try {
            // Three inputs are possible (chars, codes or encoded). flagA and flagB are set only in
            // the static initializer, both true, so the encoded-bytes loop at the end is the
            // branch that runs.
            Object source = chars;
            byte[] bytes = encoded != null ? encoded.getBytes() : null;
            if (chars != null) {
                int step = sequenceB + 33;
                sequenceA = step % 128;
                if (step % 2 != 0) {
                    source = chars.toCharArray();
                    int trap = 99 / 0;
                } else {
                    source = chars.toCharArray();
                }
            }
            char[] charArray = (char[]) source;
            ArrayCursor cursor = new ArrayCursor();
            // Each key table entry is XORed with the 64-bit constant and cast back to char before
            // use.
            char[] table = keyTable;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                int step = sequenceA + 57;
                sequenceB = step % 128;
                int parity = step % 2;
                for (int i = 0; i < length; i++) {
                    int loopStep = sequenceB + 109;
                    sequenceA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    decodedTable[i] = (char) (int) (table[i] ^ 0xd423615ab5dc70a2L);
                }
                table = decodedTable;
            }
            // The same constant XORed with keyMask gives the value subtracted from each table
            // lookup.
            int mask = (int) (0xd423615ab5dc70a2L ^ keyMask);
            if (!flagA) {
                if (flagB) {
                    char[] output = new char[cursor.length = charArray.length];
                    cursor.index = 0;
                    int step = sequenceA + 95;
                    sequenceB = step % 128;
                    int parity = step % 2;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            break;
                        }
                        int loopStep = sequenceA + 109;
                        sequenceB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        length--;
                        // Reads the input from its end (length - 1 - index), so the output comes
                        // out in reverse input order.
                        output[index] = (char) (table[charArray[length - index] - shift] - mask);
                        index++;
                        cursor.index = index;
                    }
                    result[0] = new String(output);
                    return;
                }
                char[] output = new char[cursor.length = codes.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        break;
                    }
                    int step = sequenceA + 97;
                    sequenceB = step % 128;
                    if (step % 2 == 0) {
                        output[index] = (char) (table[codes[0 / index] >>> shift] * mask);
                        index %= 1;
                    } else {
                        length--;
                        output[index] = (char) (table[codes[length - index] - shift] - mask);
                        index++;
                    }
                    cursor.index = index;
                }
                result[0] = new String(output);
                return;
            }
            int step = sequenceA + 21;
            sequenceB = step % 128;
            char[] output;
            if (step % 2 == 0) {
                output = new char[cursor.length = bytes.length];
                cursor.index = 1;
            } else {
                output = new char[cursor.length = bytes.length];
                cursor.index = 0;
            }
            while (true) {
                int index = cursor.index;
                int length = cursor.length;
                if (index >= length) {
                    break;
                }
                int loopStep = sequenceA + 101;
                sequenceB = loopStep % 128;
                int loopParity = loopStep % 2;
                length--;
                // Uses the same reversed walk over the encoded bytes, adding shift to each byte
                // before the table lookup.
                output[index] = (char) (table[bytes[length - index] + shift] - mask);
                index++;
                cursor.index = index;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable unchanged as an unchecked exception, so
            // decodeText needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        int step = stateFlagB + 23;
        stateFlagA = step % 128;
        int parity = step % 2;
        // Checks run in this order: null data, then empty data, then a file number above 31 after
        // masking to 7 bits, then a negative offset. Each failure throws UsageException with its
        // own decoded message.
        byte[] data = this.mData;
        if (data != null) {
            if (data.length != 0) {
                int fileNumber = this.mFileNumber & 0x7f;
                if (fileNumber <= 31) {
                    if (this.mOffset >= 0) {
                        // Reads the session-wide authentication state from the
                        // MFPSecureMessagingManager singleton, so the chunk size follows the
                        // current session rather than this command.
                        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
                        byte[] fullData = this.mData;
                        if (authenticated) {
                            int authStep = stateFlagA + 91;
                            stateFlagB = authStep % 128;
                            if (authStep % 2 != 0 ? fullData.length > 31633 : fullData.length > 224) {
                                // mData briefly holds just the 224-byte chunk so that the header's
                                // length field and the command data agree. For example, 300 bytes
                                // at offset 0 send 224 bytes at offset 0, and the next call sends
                                // 76 bytes at offset 224.
                                this.mData = Arrays.copyOfRange(fullData, 0, 224);
                                MIFAREPrimeAPDU apdu = (MIFAREPrimeAPDU) new MIFAREPrimeAPDU((byte) -112, (byte) -115, (byte) 0, (byte) 0).setCommandHeader(CardCryptoHelper.getInstance().concat(new byte[]{(byte) fileNumber}, CardCryptoHelper.getInstance().intToBytes(this.mOffset, 3), CardCryptoHelper.getInstance().intToBytes(this.mData.length, 3))).setCommandData(this.mData);
                                this.mOffset += 224;
                                // The remainder replaces mData, and the next call starts again
                                // from the size checks.
                                this.mData = Arrays.copyOfRange(fullData, 224, fullData.length);
                                return apdu;
                            }
                        }
                        // Unauthenticated example: 500 bytes at offset 0 go out as 248 bytes at
                        // offset 0, then 248 at offset 248, then the final 4 at offset 496.
                        if (!authenticated && fullData.length > 248) {
                            int offset = this.mOffset;
                            this.mData = Arrays.copyOfRange(fullData, 0, 248);
                            MIFAREPrimeAPDU apdu = (MIFAREPrimeAPDU) new MIFAREPrimeAPDU((byte) -112, (byte) -115, (byte) 0, (byte) 0).setCommandHeader(CardCryptoHelper.getInstance().concat(new byte[]{(byte) fileNumber}, CardCryptoHelper.getInstance().intToBytes(offset, 3), CardCryptoHelper.getInstance().intToBytes(this.mData.length, 3))).setCommandData(this.mData);
                            this.mOffset = offset + 248;
                            this.mData = Arrays.copyOfRange(fullData, 248, fullData.length);
                            int plainStep = stateFlagA + 39;
                            stateFlagB = plainStep % 128;
                            int plainParity = plainStep % 2;
                            return apdu;
                        }
                        // Reached when the remaining data fits in one command. The header is the
                        // file number byte followed by 3-byte offset and length fields, sent with
                        // CLA 0x90 and INS 0x8D.
                        this.isExecutionOver = true;
                        return (MIFAREPrimeAPDU) new MIFAREPrimeAPDU((byte) -112, (byte) -115, (byte) 0, (byte) 0).setCommandHeader(CardCryptoHelper.getInstance().concat(new byte[]{(byte) fileNumber}, CardCryptoHelper.getInstance().intToBytes(this.mOffset, 3), CardCryptoHelper.getInstance().intToBytes(this.mData.length, 3))).setCommandData(this.mData);
                    }
                    // The decode shift comes from a platform value; the decoded text becomes the
                    // exception message.
                    int shift = 127 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] result = new Object[1];
                    decodeText(null, null, shift, "", result);
                    String message = ((String) result[0]).intern();
                    throw new UsageException(message);
                }
                int shift = 127 - (android.os.Process.myPid() >> 22);
                Object[] result = new Object[1];
                decodeText(null, null, shift, "", result);
                String message = ((String) result[0]).intern();
                throw new UsageException(message);
            }
            int shift = Color.argb(0, 0, 0, 0) + 127;
            Object[] result = new Object[1];
            decodeText(null, null, shift, "", result);
            String message = ((String) result[0]).intern();
            throw new UsageException(message);
        }
        int shift = 127 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] result = new Object[1];
        decodeText(null, null, shift, "", result);
        String message = ((String) result[0]).intern();
        throw new UsageException(message);
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
        // If either access byte equals 14, the command is sent in Plain mode; otherwise the
        // configured mode is used.
        if (this.writeAccess != 14) {
            int current = stateFlagA;
            int step = current + 9;
            stateFlagB = step % 128;
            if (step % 2 != 0 ? this.readWriteAccess != 103 : this.readWriteAccess != 14) {
                MFPCard.CommunicationMode mode = this.mCommunicationMode;
                current += 115;
                stateFlagB = current % 128;
                int parity = current % 2;
                return mode;
            }
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int step = stateFlagB + 31;
        stateFlagA = step % 128;
        if (step % 2 == 0) {
            int trap = 91 / 0;
        }
        return mode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
        int step = stateFlagA + 107;
        stateFlagB = step % 128;
        int parity = step % 2;
        // Uses the same rule as the command direction: the configured mode only when neither
        // access byte is 14.
        if (this.writeAccess != 14 && this.readWriteAccess != 14) {
            return this.mCommunicationMode;
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int exitStep = stateFlagA + 105;
        stateFlagB = exitStep % 128;
        int exitParity = exitStep % 2;
        return mode;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        int step = stateFlagB + 77;
        stateFlagA = step % 128;
        int parity = step % 2;
        // The response status is checked before the finished flag is reported, so the flag is
        // passed on only after the status check returns.
        Error.checkForISO7816Error(apdu.getResponseCode());
        this.setExecutionOver(this.isExecutionOver);
        int exitStep = stateFlagB + 5;
        stateFlagA = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Returns true only when neither access byte is 14, matching the cases in which the
        // communication modes keep the configured mode.
        if (this.writeAccess != 14) {
            int step = stateFlagA + 105;
            int state = step % 128;
            stateFlagB = state;
            int parity = step % 2;
            if (this.readWriteAccess != 14) {
                state += 121;
                stateFlagA = state % 128;
                int stateParity = state % 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public Object returnResponse() {
        // A write produces no result object, so the normal return is null.
        int step = stateFlagB + 99;
        int state = stateFlagA = step % 128;
        int parity = step % 2;
        int exitStep = state + 7;
        stateFlagB = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        sequenceB = 1;
        sequenceA = 0;
        stateFlagA = 1;
        keyTable = new char[]{};
        keyMask = -1243844167;
        flagA = true;
        flagB = true;
    }
}
