/*
 * Converts NTAG 424 DNA TT file settings between the settings object and the byte layout used on
 * the card. generateFileSettingBitMapForNTAG424DNATT appends the SDM fields to a prefix supplied
 * by the caller. parse reads a settings response back into a new NTAG424DNATTFileSettings. Both
 * methods walk the same field order: an option byte, two SDM access-right bytes, then 3-byte
 * offsets that appear only when the option bits and the access-right nibbles call for them. Static
 * counters are stepped on every call and shared by both methods, and in a few branches their
 * parity chooses between alternative paths.
 */
package com.ralvelor.nfclib.desfire;

import com.cipher.state.BlockCursor;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import utils.StringByteEncoder;

import java.util.Arrays;

public class NTAG424DNATTFileSettingsHelper {

    /**
     * Static counters stepped modulo 128 as the methods run. Being static, they are shared by
     * every call and every thread, and their parity picks a path at a few branch points.
     */
    private static int branchState = 1;
    private static int branchStateAlt = 0;

    private static int scrambleStateB = 1;
    private static int scrambleStateA = 0;

    /**
     * Used only inside decryptString, where each is XORed with the same long constant before it
     * enters the round function.
     */
    private static char keyD = '\uc19e';
    private static char keyB = '\u1278';
    private static char keyC = '\ucadf';
    private static char keyA = '\uaa28';

    // Decrypts an obfuscated string two characters at a time with a TEA-style round function.
    private static void decryptString(String encrypted, int length, Object[] result) {
        // A null string leaves input null, so input.length two lines below throws
        // NullPointerException, and callers must pass a non-null string.
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        BlockCursor cursor = new BlockCursor();
        char[] output = new char[Math.max(input.length, length)];
        cursor.index = 0;
        char[] block = new char[2];
        scrambleStateB = (scrambleStateA + 119) % 128;
        int entryParity = scrambleStateB % 2;
        // Input is consumed two chars per pass, so its length is expected to be even. With an odd
        // length, the read of input[cursor.index + 1] goes past the end.
        while (cursor.index < input.length) {
            scrambleStateA = (scrambleStateB + 35) % 128;
            int blockParity = scrambleStateA % 2;
            block[0] = input[cursor.index];
            block[1] = input[cursor.index + 1];
            int sum = 58224;

            // Each round first updates block[1] from block[0], then updates block[0] from the new
            // block[1], and lowers sum by a fixed step afterward. The two updates depend on each
            // other, so their order cannot be swapped.
            for (int round = 0; round < 16; ++round) {
                scrambleStateB = (scrambleStateA + 101) % 128;
                int roundParity = scrambleStateB % 2;
                char left = block[0];
                block[1] = (char) (block[1] - (left + sum ^ (left << 4) + (char) (int) (keyD ^ 0xebabe605337844f0L)
                        ^ (left >>> 5) + (char) (int) (keyA ^ 0xebabe605337844f0L)));
                char right = block[1];
                block[0] = (char) (left - ((right >>> 5) + (char) (int) (keyC ^ 0xebabe605337844f0L)
                        ^ (right + sum ^ (right << 4) + (char) (int) (keyB ^ 0xebabe605337844f0L))));
                sum -= 40503;
            }

            int position = cursor.index;
            output[position] = block[0];
            output[position + 1] = block[1];
            cursor.index = position + 2;
        }

        // Only the first length chars become the result, so any decoded chars past length are
        // dropped.
        result[0] = new String(output, 0, length);
    }

    public NTAG424DNATTFileSettingsHelper() {
    }

    /**
     * fileSettings must be an NTAG424DNATTFileSettings or the cast throws ClassCastException. With
     * SDM off, bitMap comes back untouched. With SDM on, bit 0x40 is set directly in the caller's
     * bitMap[0] and the array built by the concat calls is returned.
     */
    public static byte[] generateFileSettingBitMapForNTAG424DNATT(byte[] bitMap,
            MFPDESFireFile.FileSettings fileSettings) {
        NTAG424DNATTFileSettings settings = (NTAG424DNATTFileSettings) fileSettings;
        if (settings.isSDMEnabled()) {
            bitMap[0] |= 64;
            // Option bits are 0x80 for UID mirroring (written -128 because byte is signed), 0x40
            // for read counter, 0x20 for counter limit, 0x10 for encrypted file data and 0x08 for
            // TT status, and 0x01 is always added below. For example, UID mirroring plus read
            // counter gives 0xC1.
            byte sdmOptions = 0;
            if (settings.isUIDMirroringEnabled()) {
                sdmOptions = -128;
            }

            if (settings.isSDMReadCounterEnabled()) {
                sdmOptions = (byte) (sdmOptions | 64);
            }

            if (settings.isSDMReadCounterLimitEnabled()) {
                sdmOptions = (byte) (sdmOptions | 32);
            }

            if (settings.isSDMEncryptFileDataEnabled()) {
                sdmOptions = (byte) (sdmOptions | 16);
            }

            sdmOptions = (byte) (settings.isTTStatusEnabled() ? sdmOptions | 8 : sdmOptions);
            sdmOptions = (byte) (sdmOptions | 1);
            bitMap = CardCryptoHelper.getInstance().concat(bitMap, new byte[] {sdmOptions});
            bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getSdmAccessRights());
            // The high nibble of the second access-right byte, masked to 0..15 after sign
            // extension, so 0xE3 gives 14. Because of the mask it is never negative, and the check
            // further down always passes.
            byte sdmReadAccess = (byte) (settings.getSdmAccessRights()[1] >> 4 & 15);
            // The UID offset is written only for UID mirroring with sdmReadAccess 14, the same
            // test parse applies before reading it.
            if (settings.isUIDMirroringEnabled() && sdmReadAccess == 14) {
                branchState = (branchStateAlt + 113) % 128;
                boolean evenBranch = branchState % 2 == 0;
                bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getUidOffset());
            }

            if (settings.isSDMReadCounterEnabled() && sdmReadAccess == 14) {
                branchState = (branchStateAlt + 43) % 128;
                if (branchState % 2 == 0) {
                    StringByteEncoder encoder = CardCryptoHelper.getInstance();
                    byte[][] parts = new byte[5][];
                    parts[1] = bitMap;
                    parts[1] = settings.getSdmReadCounterOffset();
                    bitMap = encoder.concat(parts);
                } else {
                    bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getSdmReadCounterOffset());
                }
            }

            if (sdmReadAccess >= 0) {
                branchState = (branchStateAlt + 117) % 128;
                // Whether the PICC data offset is appended depends on sdmReadAccess, and the upper
                // bound of 2 or 4 is chosen by the parity of the freshly stepped branchState.
                if (branchState % 2 == 0 ? sdmReadAccess <= 2 : sdmReadAccess <= 4) {
                    bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getPiccDataOffset());
                }
            }

            if (settings.isTTStatusEnabled()) {
                bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getTtStatusOffset());
            }

            // The low nibble of the same byte, so 0xE3 gives 3. A value of 15 suppresses the MAC
            // input offset, the encryption fields and the MAC offset.
            byte sdmFileReadAccess = (byte) (settings.getSdmAccessRights()[1] & 15);
            if (sdmFileReadAccess != 15) {
                bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getSdmMacInputOffset());
            }

            // The encryption offset and length are appended only together and only between the MAC
            // input offset and the MAC offset, which is the order parse reads them in.
            if (sdmFileReadAccess != 15 && settings.isSDMEncryptFileDataEnabled()) {
                branchStateAlt = (branchState + 87) % 128;
                boolean oddBranch = branchStateAlt % 2 != 0;
                if (oddBranch) {
                    StringByteEncoder encoder = CardCryptoHelper.getInstance();
                    byte[][] parts = new byte[3][];
                    parts[1] = bitMap;
                    parts[0] = settings.getSdmEncryptionOffset();
                    byte[] joined = encoder.concat(parts);
                    StringByteEncoder lengthEncoder = CardCryptoHelper.getInstance();
                    byte[][] lengthParts = new byte[2][];
                    lengthParts[0] = joined;
                    lengthParts[0] = settings.getSdmEncryptionLength();
                    bitMap = lengthEncoder.concat(lengthParts);
                } else {
                    bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getSdmEncryptionOffset());
                    bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getSdmEncryptionLength());
                }
            }

            if (sdmFileReadAccess != 15) {
                bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getSdmMacOffset());
            }

            // The counter limit is the last field, matching parse, which reads it after the MAC
            // offset.
            if (settings.isSDMReadCounterLimitEnabled()) {
                bitMap = CardCryptoHelper.getInstance().concat(bitMap, settings.getSdmReadCounterLimit());
            }
        }

        return bitMap;
    }

    /**
     * Throws InvalidResponseLengthException for a null response or one shorter than 7 bytes.
     * Returns null when byte 0 is not a DATA_FILE type. Otherwise it returns settings with size
     * and access rights filled, plus SDM fields when byte 1 has bit 0x40 set.
     */
    public static NTAG424DNATTFileSettings parse(byte[] response) {
        boolean ttStatusEnabled = false;
        if (response != null && response.length >= 7) {
            if (MFPDESFireFile.FileType.get(response[0]) == MFPDESFireFile.FileType.DATA_FILE) {
                // Byte 1 is the file option byte: MFPCardHelper derives the communication mode
                // from it, and bit 0x40 marks SDM as enabled.
                MFPCard.CommunicationMode mode = MFPCardHelper.getCommunicationModeForFile(response[1]);
                boolean sdmEnabled = false;
                if ((response[1] & 64) == 64) {
                    branchStateAlt = (branchState + 7) % 128;
                    boolean evenBranch = branchStateAlt % 2 == 0;
                    sdmEnabled = true;
                }

                // Byte 3 holds read (high nibble) and write (low nibble), and byte 2 holds
                // read-write (high) and change (low). Bytes 0x30 0xE1 at positions 2..3 give read
                // 14, write 1, read-write 3, change 0.
                byte accessRightsHigh = response[3];
                byte accessRightsLow = response[2];
                // Bytes 4..6 form the 3-byte file size, and the byte order is whatever bytesToInt
                // applies.
                int fileSize = CardCryptoHelper.getInstance().bytesToInt(Arrays.copyOfRange(response, 4, 7));
                byte readAccess = (byte) (accessRightsHigh >> 4 & 15);
                byte writeAccess = (byte) (accessRightsHigh & 15);
                byte readWriteAccess = (byte) (accessRightsLow >> 4 & 15);
                byte changeAccess = (byte) (accessRightsLow & 15);
                NTAG424DNATTFileSettings settings = new NTAG424DNATTFileSettings(mode, readAccess, writeAccess,
                        readWriteAccess, changeAccess);
                settings.setFileSize(fileSize);
                settings.setSDMEnabled(sdmEnabled);
                if (sdmEnabled) {
                    int counter = branchState;
                    int next = counter + 119;
                    branchStateAlt = next % 128;
                    // The SDM body is parsed only when the response is longer than a threshold of
                    // 7 or 60, chosen by the parity of next. Otherwise only the sdmEnabled flag is
                    // recorded.
                    if (next % 2 != 0 ? response.length > 60 : response.length > 7) {
                        // Byte 7 is decoded with the same bit layout the generator writes.
                        byte sdmOptions = response[7];
                        boolean uidMirroringEnabled = false;
                        if ((sdmOptions & -128) == -128) {
                            uidMirroringEnabled = true;
                        }

                        boolean readCounterEnabled = false;
                        if ((sdmOptions & 64) == 64) {
                            readCounterEnabled = true;
                        }

                        boolean readCounterLimitEnabled = false;
                        if ((sdmOptions & 32) == 32) {
                            counter += 5;
                            branchStateAlt = counter % 128;
                            boolean limitBranch = counter % 2 == 0;
                            readCounterLimitEnabled = true;
                        }

                        boolean encryptFileDataEnabled = false;
                        if ((sdmOptions & 16) == 16) {
                            encryptFileDataEnabled = true;
                        }

                        if ((sdmOptions & 8) == 8) {
                            branchState = (branchStateAlt + 105) % 128;
                            boolean ttBranch = branchState % 2 == 0;
                            ttStatusEnabled = true;
                        }

                        settings.setUIDMirroringEnabled(uidMirroringEnabled);
                        settings.setSDMReadCounterEnabled(readCounterEnabled);
                        settings.setSDMReadCounterLimitEnabled(readCounterLimitEnabled);
                        settings.setSDMEncryptFileDataEnabled(encryptFileDataEnabled);
                        settings.setTTStatusEnabled(ttStatusEnabled);
                        // offset is a cursor that starts after the access-right bytes 8..9. Each
                        // optional 3-byte field is copied from the cursor and advances it by 3.
                        int offset = 10;
                        byte[] sdmAccessRights = Arrays.copyOfRange(response, 8, 10);
                        settings.setSdmAccessRights(sdmAccessRights);
                        byte sdmReadAccess = (byte) (sdmAccessRights[1] >> 4 & 15);
                        byte sdmFileReadAccess = (byte) (sdmAccessRights[1] & 15);
                        // Trace with UID mirroring and read counter on and sdmAccessRights[1] =
                        // 0xEF: UID offset at 10..12, counter offset at 13..15, PICC data skipped
                        // because 14 > 4, and no MAC fields because the low nibble is 15.
                        if (uidMirroringEnabled && sdmReadAccess == 14) {
                            settings.setUidOffset(Arrays.copyOfRange(response, 10, 13));
                            offset = 13;
                        }

                        if (readCounterEnabled && sdmReadAccess == 14) {
                            int end = offset + 3;
                            settings.setSdmReadCounterOffset(Arrays.copyOfRange(response, offset, end));
                            offset = end;
                        }

                        if (sdmReadAccess <= 4) {
                            int end = offset + 3;
                            settings.setPiccDataOffset(Arrays.copyOfRange(response, offset, end));
                            offset = end;
                        }

                        if (ttStatusEnabled) {
                            int end = offset + 3;
                            settings.setTtStatusOffset(Arrays.copyOfRange(response, offset, end));
                            offset = end;
                        }

                        // The MAC input offset takes [offset, offset+3). With encryption, the
                        // encryption offset takes [offset+3, offset+6), the length takes
                        // [offset+6, offset+9) and the MAC offset takes [offset+9, offset+12).
                        // Without it, the MAC offset takes [offset+3, offset+6). From offset 13
                        // with encryption, the MAC offset lands at 22..24 and the cursor ends at
                        // 25.
                        if (sdmFileReadAccess != 15) {
                            int position = offset + 3;
                            settings.setSdmMacInputOffset(Arrays.copyOfRange(response, offset, position));
                            if (encryptFileDataEnabled) {
                                int encryptionOffsetEnd = offset + 6;
                                settings.setSdmEncryptionOffset(
                                        Arrays.copyOfRange(response, position, encryptionOffsetEnd));
                                position = offset + 9;
                                settings.setSdmEncryptionLength(
                                        Arrays.copyOfRange(response, encryptionOffsetEnd, position));
                            }

                            offset = position + 3;
                            settings.setSdmMacOffset(Arrays.copyOfRange(response, position, offset));
                        }

                        // Arrays.copyOfRange pads with zeros when the end passes response.length
                        // and throws when the start exceeds it. A truncated response therefore
                        // yields zero-filled or failing trailing fields.
                        if (readCounterLimitEnabled) {
                            settings.setSdmReadCounterLimit(Arrays.copyOfRange(response, offset, offset + 3));
                        }
                    }
                }

                return settings;
            } else {
                return null;
            }
        } else {
            // Reached for a null or under-length response; the exception text is produced by
            // decryptString.
            int length = (android.os.Process.myPid() >> 22) + 27;
            Object[] result = new Object[1];
            decryptString("", length, result);
            String message = ((String) result[0]).intern();
            throw new InvalidResponseLengthException(message);
        }
    }
}
