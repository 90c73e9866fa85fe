/*
 * Static builders for set-configuration payloads, each a byte array that starts with an option
 * code followed by a fixed field layout. Each builder takes typed arguments, checks them through
 * ParameterValidator where the layout needs it, and packs the result with CardCryptoHelper's int
 * and ID encoders. decryptString decodes the messages used for logging and for the UsageException.
 * The static counters are shared by all callers and change on each call.
 */
package com.ralvelor.nfclib.desfire;

import android.view.MotionEvent;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.protection.strings.StringDecodeState;

import java.io.PrintStream;

public final class MFPSetConfigDataHelper {
    /**
     * This mask is XORed with a constant in decryptString to form the per-char XOR value.
     */
    private static long keyMask = 5304818951031974295L;
    private static final byte OPTION_0 = 0;
    static final byte OPTION_1 = 1;
    static final byte OPTION_2 = 2;
    static final byte OPTION_3 = 3;
    static final byte OPTION_6 = 6;
    private static final byte OPTION_7 = 7;
    private static final byte OPTION_8 = 8;
    private static final byte OPTION_9 = 9;
    private static final byte OPTION_10 = 10;
    private static final byte OPTION_11 = 11;
    private static final byte OPTION_4 = 4;
    private static final byte OPTION_5 = 5;
    // Control-flow counters.
    private static int stateIndex = 1;
    private static int lastIndex = 0;
    private static int stateCounter = 1;
    private static int lastState = 0;

    // Decodes a string by XOR-ing each char with its index times the key and a masked constant.
    private static void decryptString(String str, int key, Object[] args) {
        Object source = str;
        int counter = lastState;
        int next = counter + 75;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (str != null) {
            counter += 37;
            stateCounter = counter % 128;
            source = str.toCharArray();
        }
        char[] chars = (char[]) source;
        StringDecodeState state = new StringDecodeState();
        state.key = key;
        int length = chars.length;
        long[] mixed = new long[length];
        state.index = 0;
        while (true) {
            int index = state.index;
            if (index >= chars.length) {
                break;
            }
            mixed[index] = chars[index] ^ (long) index * state.key ^ (keyMask ^ 0x5ade2d329c5ef74eL);
            index++;
            state.index = index;
        }
        char[] cArr = new char[length];
        state.index = 0;
        while (true) {
            int index = state.index;
            if (index >= chars.length) {
                break;
            }
            cArr[index] = (char) (int) mixed[index];
            index++;
            state.index = index;
        }
        args[0] = new String(cArr);
    }

    /**
     * The layout is [7, enable flag, default status]. data[1] stays 0 when tag tamper is disabled,
     * because new arrays are zero-filled.
     */
    public static byte[] generateTagTamperConfigData(boolean shouldEnableTT, byte statusDefaultValue) {
        byte[] data = new byte[3];
        data[0] = OPTION_7;
        if (shouldEnableTT) {
            stateIndex = (lastIndex + 17) % 128;
            data[1] = 1;
        }
        data[2] = statusDefaultValue;
        int counter = stateIndex + 67;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * The layout is [10, enable flag, good-auth limit (2 bytes), failed-auth limit (2 bytes)].
     * Validation runs first, so the values cut to 2 bytes by intToBytes have already been checked.
     */
    public static byte[] generateFailedAuthenticationCounterConfig(boolean shouldEnableFAC, int nrGoodAuthAllowed, int nrFailedAuthAllowed) {
        ParameterValidator.validateSetFailedAuthenticationParams(shouldEnableFAC, nrGoodAuthAllowed, nrFailedAuthAllowed);
        byte[] nrGoodAuthConfigData = CardCryptoHelper.getInstance().intToBytes(nrGoodAuthAllowed, 2);
        byte[] nrFailedAuthConfigData = CardCryptoHelper.getInstance().intToBytes(nrFailedAuthAllowed, 2);
        byte optionValue;
        if (shouldEnableFAC) {
            stateIndex = (lastIndex + 99) % 128;
            optionValue = 1;
        } else {
            stateIndex = (lastIndex + 93) % 128;
            optionValue = 0;
        }
        byte[] data = new byte[6];
        data[0] = OPTION_10;
        data[1] = optionValue;
        System.arraycopy(nrGoodAuthConfigData, 0, data, 2, 2);
        System.arraycopy(nrFailedAuthConfigData, 0, data, 4, 2);
        return data;
    }

    public static byte[] generateHardwareConfigData(MFPCard.HardwareOption hardwareOption) {
        int counter = lastIndex + 31;
        stateIndex = counter % 128;
        byte optionValue;
        if (counter % 2 == 0) {
            hardwareOption.ordinal();
            optionValue = 1;
        } else {
            // Only StrongBackModulation maps to 1, and every other option maps to 0. The result
            // goes after option code 11.
            switch (hardwareOption) {
                case StrongBackModulation:
                    optionValue = 1;
                    break;
                default:
                    optionValue = 0;
                    break;
            }
        }
        byte[] data = {OPTION_11, optionValue};
        stateIndex = (lastIndex + 115) % 128;
        return data;
    }

    /**
     * Options bit 0 marks new file IDs, and bit 1 marks a second file pair. The second pair is
     * present when secondFileNewNumber is not -1. New IDs count as present when either ID is
     * non-null.
     */
    public static byte[] generateSetConfigDataForRenameFile(FileRenamingConfigurationStructure parameters) {
        lastIndex = (stateIndex + 115) % 128;
        ParameterValidator.validateFileRenamingConfiguration(parameters);
        boolean FILE_B_OLD_NR_AND_FILE_B_NEW_NR_PRESENT = parameters.getSecondFileNewNumber() != -1;
        boolean newIdsPresent;
        if (parameters.getFirstFileNewID() == null) {
            int counter = lastIndex + 83;
            stateIndex = counter % 128;
            if (counter % 2 == 0) {
                parameters.getSecondFileNewID();
                throw null;
            }
            if (parameters.getSecondFileNewID() == null) {
                lastIndex = (stateIndex + 109) % 128;
                newIdsPresent = false;
            } else {
                newIdsPresent = true;
            }
        } else {
            newIdsPresent = true;
        }
        int position = 4;
        // The body is 2 number bytes plus 2 ID bytes when IDs are present, and the second pair
        // adds the same again. Example: with both features, noOfBytes is 4 + 4 = 8. The data is
        // then 10 bytes: [8, 3, oldA, newA, idA(2), oldB, newB, idB(2)].
        int noOfBytes = newIdsPresent ? 4 : 2;
        byte options;
        if (FILE_B_OLD_NR_AND_FILE_B_NEW_NR_PRESENT) {
            options = (byte) ((newIdsPresent ? 1 : 0) | 2);
            noOfBytes += newIdsPresent ? 4 : 2;
        } else {
            options = (byte) (newIdsPresent ? 1 : 0);
        }
        PrintStream printStream = System.out;
        StringBuilder builder = new StringBuilder();
        int key = MotionEvent.axisFromString("") + 12512;
        Object[] objArr = new Object[1];
        decryptString("", key, objArr);
        // Logs the decoded label followed by the body size to standard output.
        printStream.println(builder.append(((String) objArr[0]).intern()).append(noOfBytes).toString());
        byte[] data = new byte[noOfBytes + 2];
        data[0] = 8;
        data[1] = options;
        data[2] = parameters.getFirstFileOldNumber();
        data[3] = parameters.getFirstFileNewNumber();
        if (newIdsPresent) {
            System.arraycopy(CardCryptoHelper.getInstance().idToBytes(parameters.getFirstFileNewID()), 0, data, 4, 2);
            position = 6;
        }
        // position is 6 whenever IDs are present, so the second pair fills indices 6 and 7, and
        // the fixed offset 8 for the second ID follows right after.
        if (FILE_B_OLD_NR_AND_FILE_B_NEW_NR_PRESENT) {
            data[position] = parameters.getSecondFileOldNumber();
            data[position + 1] = parameters.getSecondFileNewNumber();
            if (newIdsPresent) {
                System.arraycopy(CardCryptoHelper.getInstance().idToBytes(parameters.getSecondFileNewID()), 0, data, 8, 2);
            }
        }
        int counter = stateIndex + 73;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            int failure = 82 / 0;
        }
        return data;
    }

    /**
     * The layout is 15 bytes: [9, file number, lower limit (4), upper limit (4), value (4),
     * options]. The numbers are encoded by intToBytes in the order that helper uses.
     */
    public static byte[] generateSetConfigDataForValueFile(ValueFileConfigurationStructure parameters) {
        ParameterValidator.validateSetValueConfigParams(parameters);
        byte fileNr = (byte) parameters.getFileNumber();
        byte[] lowerLimit = CardCryptoHelper.getInstance().intToBytes(parameters.getLowerLimit(), 4);
        byte[] upperLimit = CardCryptoHelper.getInstance().intToBytes(parameters.getUpperLimit(), 4);
        byte[] value = CardCryptoHelper.getInstance().intToBytes(parameters.getValue(), 4);
        boolean FREE_VALUE = parameters.isSetFreeAccessToGetValueCommand();
        boolean LIMITED_CREDIT = parameters.isEnableLimitedCreditCommand();
        // Option bit 0 stands for limited credit and bit 1 for free value access. Both give 3,
        // free access alone gives 2, limited credit alone gives 1, and neither gives 0.
        int optionValue = 0;
        if (FREE_VALUE) {
            if (LIMITED_CREDIT) {
                lastIndex = (stateIndex + 81) % 128;
                optionValue = OPTION_3;
            } else {
                stateIndex = (lastIndex + 125) % 128;
                optionValue = OPTION_2;
            }
        } else if (LIMITED_CREDIT) {
            optionValue = OPTION_1;
        }
        byte[] data = new byte[15];
        data[0] = OPTION_9;
        data[1] = fileNr;
        System.arraycopy(lowerLimit, 0, data, 2, 4);
        System.arraycopy(upperLimit, 0, data, 6, 4);
        System.arraycopy(value, 0, data, 10, 4);
        data[14] = (byte) optionValue;
        return data;
    }

    /**
     * The layout is 11 bytes with code 5 at index 0. Index 5 becomes 2 when the feature is
     * enabled. The first two capability bytes go to indices 9 and 10, so capabilityData needs at
     * least two entries or the copy throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] generateCapabilityDataConfig(boolean enabled, byte[] capabilityData) {
        lastIndex = (stateIndex + 65) % 128;
        byte[] data = new byte[11];
        data[0] = OPTION_5;
        if (enabled) {
            lastIndex = (stateIndex + 49) % 128;
            data[5] = 2;
        }
        data[9] = capabilityData[0];
        data[10] = capabilityData[1];
        return data;
    }

    public static byte[] generateSecureMessagingConfig(boolean shouldEnableMAC_CMD_FWDING) {
        byte[] configData = null;
        lastIndex = (stateIndex + 55) % 128;
        if (shouldEnableMAC_CMD_FWDING) {
            lastIndex = (stateIndex + 31) % 128;
            // The second config byte is 4 when MAC command forwarding is enabled and 0 otherwise.
            configData = new byte[]{0, 4};
        } else {
            configData = new byte[]{0, 0};
            stateIndex = (lastIndex + 1) % 128;
        }
        // The helper's concat joins option code 4 with the two config bytes.
        byte[] data = CardCryptoHelper.getInstance().concat(OPTION_4, configData);
        int counter = stateIndex + 69;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * The payload is two bytes, [0, option]. The option is 0 when the UID is not configurable, 2
     * for an ISO-compliant random ID, and 34 for a legacy random ID.
     */
    public static byte[] generatePICCConfiguration(boolean UIDConfigurable, MFPCard.RandomIDType randomIDType) {
        int counter = lastIndex + 25;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        // The only rejected case is a configurable UID with a null ID type. That case skips this
        // block and throws UsageException.
        if (!UIDConfigurable || randomIDType != null) {
            int option;
            if (UIDConfigurable) {
                lastIndex = (stateIndex + 65) % 128;
                switch (randomIDType) {
                    case ISOCompliantRandomID:
                        option = 2;
                        break;
                    case LegacyRandomID:
                        lastIndex = (stateIndex + 115) % 128;
                        option = 34;
                        break;
                    default:
                        option = 0;
                        break;
                }
            } else {
                option = 0;
            }
            return new byte[]{0, (byte) option};
        }
        int key = (android.os.Process.myPid() >> 22) + 11677;
        Object[] objArr = new Object[1];
        decryptString("", key, objArr);
        throw new UsageException(((String) objArr[0]).intern());
    }
}
