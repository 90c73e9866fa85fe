/*
 * Static checks that either return quietly or throw UsageException through check. The two
 * read-data checks share validateRange, which tests the file number, the three-byte offset and
 * length, and the end of the file when its size is known. The remaining checks each test one
 * argument against a fixed range, a required length or a non-null rule.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.UsageException;

/** Argument checks of the card library; each throws UsageException with the library's message. */
final class ParameterValidator {

    private static final int MAX_FILE_NUMBER = 31;
    /**
     * The largest value of a three-byte field, 16777215.
     */
    private static final int MAX_THREE_BYTE_VALUE = 0xFFFFFF;

    private ParameterValidator() {
    }

    private static void check(boolean condition, String message) {
        if (!condition) {
            // Unchecked, so callers need no throws clause; the message is one of the Error
            // constants.
            throw new UsageException(message);
        }
    }

    static void validateNotNull(Object value) {
        // Accepts any non-null value, whatever its type.
        check(value != null, Error.DATA_CANNOT_BE_NULL);
    }

    static void validateNonNegative(int value, String message) {
        // Zero passes; only negative values throw.
        check(value >= 0, message);
    }

    /** DESFire file numbers run from 0 to 31. */
    static void validateFileNumber(int fileNumber) {
        check(fileNumber >= 0 && fileNumber <= MAX_FILE_NUMBER, Error.FILE_NUM_BTWN_0_TO_31);
    }

    static void validateFileNumberForDESFire(int fileNumber) {
        // Same 0..31 rule as validateFileNumber.
        validateFileNumber(fileNumber);
    }

    static void validateFileNumberForMFCMapping(int fileNumber) {
        validateFileNumber(fileNumber);
    }

    static void validateFileSettingsForDESFireEV3C(DESFireEV3CFile.EV3CFileSettings settings) {
        // Only null is rejected; the content of the settings is not inspected.
        check(settings != null, Error.FILE_SETTINGS_CANNOT_BE_NULL);
    }

    /** MIFARE Classic operations need a card whose MFC support has not been killed. */
    static void validateMFCSupportEnabled(EV3CMFCState state) {
        // Any other state, null included, throws.
        check(state == EV3CMFCState.Unlocked, Error.COMMAND_NOT_SUPPORTED);
    }

    static void validateEV3CValueFileType(DESFireEV3CFile.EV3CFileSettings settings) {
        // A null settings object throws NullPointerException here instead of UsageException.
        check(settings.type == DESFireEV3File.EV3FileType.Value, Error.WRONG_FILE_TYPE_VAL_EXPECTED);
    }

    /** An ISO file identifier has two bytes. */
    static void validateISOFileID(byte[] isoFileId) {
        // A null ID and a wrong length give the same error.
        check(isoFileId != null && isoFileId.length == 2, Error.INVALID_ISOFileID);
    }

    /** Value files cannot get an ISO file identifier. */
    static void validateValueFileCreationWithISOFID(DESFireEV3File.EV3FileType type) {
        check(type != DESFireEV3File.EV3FileType.Value, Error.INVALID_FILE_TYPE);
    }

    /** Transaction MAC files cannot get an ISO file identifier. */
    static void validateTMACFileCreationWithISOFID(DESFireEV3File.EV3FileType type) {
        check(type != DESFireEV3File.EV3FileType.TransactionMac, Error.INVALID_FILE_TYPE);
    }

    /** The value-pair flag byte has one bit per pair: 1 to 8 pairs. */
    static void validateMFCValuePairConfigurationLength(int length) {
        // 0 and 9 fail; 8 is the most that one flag byte can carry.
        check(length >= 1 && length <= 8, Error.LENGTH_OUT_OF_RANGE);
    }

    /** MIFARE Classic 4K has 256 blocks. */
    static void validateBlockNumber(int blockNumber) {
        // The range is inclusive, so 256 fails.
        check(blockNumber >= 0 && blockNumber <= 255, Error.INVALID_PARAMS);
    }

    /** DESFire Light and NTAG 424 DNA have the application keys 0 to 4. */
    static void validateGetKeyVersionKeyNumber(byte keyNumber) {
        // The byte is signed, so 0x80 arrives as -128 and fails along with every value above 4.
        check(keyNumber >= 0 && keyNumber <= 4, Error.INVALID_KEY_NUMBER);
    }

    /** A file size of 0 means the size is not known, so only the ranges are checked. */
    static void validateReadDataParams(MFPCard.CommunicationMode mode, byte fileNumber, int offset, int length, int fileSize) {
        // The mode is checked before the ranges, so a null mode reports its own error even when
        // the file number is also bad.
        check(mode != null, Error.COMM_MODE_CANNOT_BE_NULL);
        validateRange(fileNumber, offset, length, fileSize);
    }

    static void validateReadDataParamsWithFileSettings(byte fileNumber, int offset, int length,
            MFPDESFireFile.FileSettings settings) {
        check(settings != null, Error.FILE_SETTINGS_CANNOT_BE_NULL);
        // Settings of any other type give size 0, which skips the end-of-file check.
        int fileSize = settings instanceof MFPDESFireFile.DataFileSettings ? ((MFPDESFireFile.DataFileSettings) settings).fileSize : 0;
        validateRange(fileNumber, offset, length, fileSize);
    }

    private static void validateRange(byte fileNumber, int offset, int length, int fileSize) {
        // A byte file number such as (byte) 0xFF arrives here as -1 and fails.
        validateFileNumber(fileNumber);
        check(offset >= 0 && offset <= MAX_THREE_BYTE_VALUE, Error.INVALID_OFFSET);
        check(length >= 0 && length <= MAX_THREE_BYTE_VALUE, Error.LENGTH_OUT_OF_RANGE);
        // With a known size of 32, offset 30 and length 4 reach 34 and fail, while offset 32 with
        // length 0 passes; the sum is taken in long.
        check(fileSize <= 0 || (long) offset + length <= fileSize, Error.LENGTH_OUT_OF_RANGE);
    }

    /** The authentication counters are two-byte values. */
    static void validateSetFailedAuthenticationParams(boolean enable, int goodAuthentications, int failedAuthentications) {
        // The enable flag is not looked at; both counts must lie in 0..65535.
        check(goodAuthentications >= 0 && goodAuthentications <= 0xFFFF
                && failedAuthentications >= 0 && failedAuthentications <= 0xFFFF, Error.INVALID_PARAMS);
    }

    static void validateFileRenamingConfiguration(FileRenamingConfigurationStructure configuration) {
        check(configuration != null, Error.INVALID_SET_CONFIG_DATA);
        // A null new ID passes; an ID that is given must have two bytes.
        check(configuration.getFirstFileNewID() == null || configuration.getFirstFileNewID().length == 2,
                Error.INVALID_FILEID_LENGTH);
    }

    static void validateSetValueConfigParams(ValueFileConfigurationStructure configuration) {
        check(configuration != null, Error.VALUE_FILE_CONFIG_NULL);
        // Equal limits are allowed, and the value must lie in lowerLimit..upperLimit inclusive;
        // with limits 0 and 100, 100 passes and 101 fails.
        check(configuration.getLowerLimit() <= configuration.getUpperLimit(), Error.INVALID_LOWER_LIMIT);
        check(configuration.getValue() >= configuration.getLowerLimit()
                && configuration.getValue() <= configuration.getUpperLimit(), Error.INVALID_VALUE);
    }
}
