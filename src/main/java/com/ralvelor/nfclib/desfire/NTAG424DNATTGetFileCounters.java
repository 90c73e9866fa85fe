/*
 * Builds one card command that fetches a file's SDM counters and keeps the first five bytes of the
 * reply. The constructor reduces the SDM access rights to two nibbles, and the communication-mode
 * and authentication answers compare those nibbles with 14. generateAPDU sends the file number,
 * handleResponse checks and stores the reply, and returnResponse hands it back. returnResponse
 * yields null until handleResponse has stored at least five bytes. Static counters are stepped by
 * the methods and shared by every instance.
 */
package com.ralvelor.nfclib.desfire;

import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.state.DigraphState;
import com.ralvelor.nfclib.CardCryptoHelper;

import java.io.PrintStream;
import java.util.Arrays;

class NTAG424DNATTGetFileCounters extends AbstractMIFAREPrimeCommand {

    /**
     * Static counters stepped modulo 128 by every method and shared across all instances; their
     * parity selects the comparison used at some branches.
     */
    private static int branchState = 0;
    private static int branchStateAlt = 1;

    private static int scrambleStateB = 1;
    private static int scrambleStateA = 0;

    /**
     * Both are XORed with a long constant in decryptString: the key gives the grid width, and the
     * table entries give the lookup grid.
     */
    private static char tableKey = '\uecad';
    private static char[] table = {};

    // Decodes an obfuscated string by substituting character pairs through a keyed table.
    private static void decryptString(byte shift, String encoded, int length, Object[] result) {
        scrambleStateA = (scrambleStateB + 49) % 128;
        int entryParity = scrambleStateA % 2;
        char[] input = encoded != null ? Arrays.copyOf(encoded.toCharArray(), length) : null;
        DigraphState state = new DigraphState();
        char[] lookup = table;
        if (lookup != null) {
            int tableLength = lookup.length;
            char[] decoded = new char[tableLength];

            for (int index = 0; index < tableLength; index++) {
                decoded[index] = (char) (int) (lookup[index] ^ 0x81c781a5df6ceca9L);
            }

            scrambleStateB = (scrambleStateA + 51) % 128;
            int tableParity = scrambleStateB % 2;
            lookup = decoded;
        }

        // A char c sits in the grid at row c / width and column c % width, and grid cell (r, k) is
        // lookup[r * width + k].
        char width = (char) (int) (0x81c781a5df6ceca9L ^ tableKey);
        char[] output = new char[length];
        int pairLength;
        if (length % 2 != 0) {
            scrambleStateB = (scrambleStateA + 19) % 128;
            if (scrambleStateB % 2 == 0) {
                pairLength = length + 3;
                output[pairLength] = (char) (input[pairLength] % shift);
            } else {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - shift);
            }
        } else {
            pairLength = length;
        }

        // Pairs of equal chars are each lowered by shift. Pairs in the same column move up one row
        // with wraparound. Pairs in the same row move left one column. Any other pair swaps
        // columns: with width 5, chars 7 and 13 sit at (1,2) and (2,3) and become lookup[8] and
        // lookup[12].
        if (pairLength > 1) {
            state.position = 0;

            while (state.position < pairLength) {
                int position = state.position;
                char first = input[position];
                state.first = first;
                char second = input[position + 1];
                state.second = second;
                if (first == second) {
                    output[position] = (char) (first - shift);
                    output[position + 1] = (char) (second - shift);
                } else {
                    int firstRow = first / width;
                    state.firstRow = firstRow;
                    int firstColumn = first % width;
                    state.firstColumn = firstColumn;
                    int secondRow = second / width;
                    state.secondRow = secondRow;
                    int secondColumn = second % width;
                    state.secondColumn = secondColumn;
                    if (firstColumn == secondColumn) {
                        scrambleStateB = (scrambleStateA + 101) % 128;
                        int columnParity = scrambleStateB % 2;
                        int shiftedFirstRow = state.firstRow = (firstRow + width - 1) % width;
                        int shiftedSecondRow = state.secondRow = (secondRow + width - 1) % width;
                        output[position] = lookup[shiftedFirstRow * width + firstColumn];
                        output[position + 1] = lookup[shiftedSecondRow * width + secondColumn];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = state.firstColumn = (firstColumn + width - 1) % width;
                        int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                        output[position] = lookup[firstRow * width + shiftedFirstColumn];
                        output[position + 1] = lookup[secondRow * width + shiftedSecondColumn];
                    } else {
                        output[position] = lookup[firstRow * width + secondColumn];
                        output[position + 1] = lookup[secondRow * width + firstColumn];
                    }
                }

                position += 2;
                state.position = position;
            }
        }

        int index = 0;

        while (index < length) {
            scrambleStateB = (scrambleStateA + 27) % 128;
            if (scrambleStateB % 2 != 0) {
                output[index] ^= 0x359a;
                ++index;
            } else {
                output[index] &= 0x4725;
                index += 65;
            }
        }

        result[0] = new String(output);
    }

    private final MFPCard.CommunicationMode mCommunicationMode;
    /**
     * Low nibble of SDM access-right byte 0.
     */
    private final byte sdmCtrAccess;
    /**
     * High nibble of SDM access-right byte 1.
     */
    private final byte sdmReadAccess;
    private final int fileNumber;
    /**
     * Null until handleResponse receives at least five bytes.
     */
    private byte[] getFileCounterResponse;

    NTAG424DNATTGetFileCounters(int fileNumber, NTAG424DNATTFileSettings settings) {
        this.fileNumber = fileNumber;
        this.mCommunicationMode = settings.getCommunicationMode();
        byte[] sdmAccessRights = settings.getSdmAccessRights();
        // The settings must carry at least two SDM access-right bytes. Rights 0x0E 0xE2 give
        // sdmCtrAccess 14 and sdmReadAccess 14.
        this.sdmReadAccess = (byte) (sdmAccessRights[1] >> 4 & 15);
        this.sdmCtrAccess = (byte) (sdmAccessRights[0] & 15);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // Class byte 0x90 (written -112), instruction 0xF6 (written -10), P1 and P2 zero. The
        // header is the file number cast to one byte, so 258 becomes 2.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -10, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[] {(byte) this.fileNumber});
        branchState = (branchStateAlt + 57) % 128;
        boolean evenBranch = branchState % 2 == 0;
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
        int counter = branchState + 3;
        int next = counter % 128;
        branchStateAlt = next;
        if (counter % 2 == 0 ? this.sdmReadAccess != 66 : this.sdmReadAccess != 14) {
            next += 45;
            branchState = next % 128;
            boolean evenBranch = next % 2 == 0;
            if (this.sdmCtrAccess != 14) {
                return this.mCommunicationMode;
            }
        }

        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        branchState = (branchStateAlt + 59) % 128;
        if (branchState % 2 != 0) {
            throw null;
        }
        return mode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
        branchState = (branchStateAlt + 119) % 128;
        boolean evenBranch = branchState % 2 == 0;
        // The file's own mode is used only when neither nibble is 14. If either is 14, the mode
        // falls to Plain.
        if (this.sdmReadAccess != 14 && this.sdmCtrAccess != 14) {
            return this.mCommunicationMode;
        }

        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        branchState = (branchStateAlt + 117) % 128;
        if (branchState % 2 != 0) {
            throw null;
        }
        return mode;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        // The status check runs before the payload is read.
        Error.checkForISO7816Error(response.getResponseCode());
        byte[] responseData = response.getResponseData();
        // Every response is printed to System.out as a label from decryptString followed by the
        // payload in hex.
        PrintStream out = System.out;
        StringBuilder builder = new StringBuilder();
        byte shift = (byte) (118 + View.MeasureSpec.getMode(0));
        int length = 23 + (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result = new Object[1];
        decryptString(shift, "", length, result);
        out.println(builder.append(((String) result[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(responseData)).toString());
        if (responseData != null) {
            branchStateAlt = (branchState + 35) % 128;
            boolean longEnough = branchStateAlt % 2 == 0;
            if (longEnough) {
                // Both parity branches reach the same answer: the reply counts only if it holds at
                // least five bytes.
                if (responseData.length >= 5) {
                    longEnough = true;
                } else {
                    longEnough = false;
                }
            } else if (responseData.length >= 5) {
                longEnough = true;
            } else {
                longEnough = false;
            }

            if (longEnough) {
                // Bytes after the fifth are dropped. A shorter reply leaves the field as it was.
                this.getFileCounterResponse = Arrays.copyOfRange(responseData, 0, 5);
                branchState = (branchStateAlt + 111) % 128;
                boolean evenBranch = branchState % 2 == 0;
            }
        }

        // The command is marked finished even when nothing was stored.
        this.setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Returns false whenever sdmReadAccess is 14. Otherwise sdmCtrAccess is compared against
        // 14 or 73, as chosen by parity, and a mismatch returns true.
        if (this.sdmReadAccess != 14) {
            int counter = branchStateAlt + 61;
            int next = counter % 128;
            branchState = next;
            if (counter % 2 != 0 ? this.sdmCtrAccess != 73 : this.sdmCtrAccess != 14) {
                next += 21;
                branchStateAlt = next % 128;
                boolean evenBranch = next % 2 == 0;
                return true;
            }
        }

        return false;
    }

    @Override
    public Object returnResponse() {
        int counter = branchStateAlt;
        branchState = (counter + 49) % 128;
        boolean evenBranch = branchState % 2 == 0;
        // The stored array itself is returned, so callers share it with this command.
        byte[] response = this.getFileCounterResponse;
        branchState = (counter + 17) % 128;
        boolean evenExit = branchState % 2 == 0;
        return response;
    }
}
