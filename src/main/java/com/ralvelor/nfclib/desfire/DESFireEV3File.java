/*
 * Models the settings of the six DESFire EV3 file kinds and builds the bytes that describe some of
 * them to the card. The abstract base holds the file type, the communication mode and four access
 * rights, and every subclass fixes the type through its constructor. The base's static toByteArray
 * packs mode and rights into three bytes, and the data-file toByteArray appends the size and flags
 * additional access rights. Data files also carry mutable Secure Dynamic Messaging flags and
 * offsets that are set after construction. Value, record and transaction MAC settings only hold
 * their values and have no serialiser here.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;

/** File settings of DESFire EV3 files (with additional access rights and Secure Dynamic Messaging). */
public class DESFireEV3File {

    /** File type byte of GetFileSettings. */
    public enum EV3FileType {
        /**
         * Declaration order is the wire value, because get indexes values() with the type byte:
         * DataStandard is 0 and TransactionMac is 5. Reordering or inserting a constant changes
         * how every type byte decodes.
         */
        DataStandard, DataBackup, Value, RecordLinear, RecordCyclic, TransactionMac;

        public static EV3FileType get(byte type) {
            // Out-of-range bytes give null instead of throwing, so callers must check the result.
            // For example 5 gives TransactionMac, while 6 or any negative byte gives null.
            return type >= 0 && type < values().length ? values()[type] : null;
        }
    }

    /** Communication mode and the four access rights (key number, E free, F never). */
    public abstract static class EV3FileSettings {
        final EV3FileType type;
        final IDESFireEV1.CommunicationType comSettings;
        /**
         * The rights are stored exactly as passed; only toByteArray reduces each one to four bits.
         */
        final byte readAccess;
        final byte writeAccess;
        final byte readWriteAccess;
        final byte changeAccess;

        /**
         * Package-private, so only subclasses in this package choose the type; the four rights are
         * kept unmasked.
         */
        EV3FileSettings(EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess) {
            this.type = type;
            this.comSettings = comSettings;
            this.readAccess = readAccess;
            this.writeAccess = writeAccess;
            this.readWriteAccess = readWriteAccess;
            this.changeAccess = changeAccess;
        }

        public EV3FileType getType() {
            return type;
        }

        public IDESFireEV1.CommunicationType getComSettings() {
            return comSettings;
        }

        public byte getReadAccess() {
            return readAccess;
        }

        public byte getWriteAccess() {
            return writeAccess;
        }

        public byte getReadWriteAccess() {
            return readWriteAccess;
        }

        public byte getChangeAccess() {
            return changeAccess;
        }

        /** File option (communication mode) and the two access-right bytes: (RW, Car), (R, W). */
        public static byte[] toByteArray(EV3FileSettings settings) {
            // comSettings must be non-null, or getValue throws NullPointerException. The shift
            // binds tighter than the mask and the mask tighter than the OR, and the byte cast
            // drops bits shifted past bit 7, so each right contributes only its low nibble.
            // Example: RW 0x0E, Car 0x00, R 0x0E, W 0x01 gives the mode byte, then 0xE0, then
            // 0xE1.
            return new byte[]{settings.comSettings.getValue(), (byte) (settings.readWriteAccess << 4 | settings.changeAccess & 0x0F),
                    (byte) (settings.readAccess << 4 | settings.writeAccess & 0x0F)};
        }
    }

    /** A standard or backup data file; standard files can carry SDM settings. */
    public static class EV3DataFileSettings extends EV3FileSettings {
        /**
         * The size is written as three bytes by toByteArray, so only values that fit in 24 bits
         * survive the encoding.
         */
        final int fileSize;
        final byte numberOfAdditionalAccessConditions;
        /**
         * Only whether this array is null matters to toByteArray; the count in
         * numberOfAdditionalAccessConditions is stored separately and is never compared with its
         * length.
         */
        final byte[] numberOfAdditionalAccessRights;
        /**
         * The SDM flags start false and the offset arrays start null; only the setters change
         * them, and toByteArray leaves all of them out of its output.
         */
        boolean isSDMEnabled;
        boolean isUIDMirroringEnabled;
        boolean isSDMReadCounterEnabled;
        boolean isSDMReadCounterLimitEnabled;
        boolean isSDMEncryptFileDataEnabled;
        /**
         * Setters store the caller's array and getters return the same array, with no copy, so
         * later changes to it by either side show through.
         */
        byte[] sdmReadCounterLimit;
        byte[] uidOffset;
        byte[] sdmReadCounterOffset;
        byte[] piccDataOffset;
        byte[] sdmMacInputOffset;
        byte[] sdmMacOffset;
        byte[] sdmEncryptionOffset;
        byte[] sdmEncryptionLength;
        byte[] sdmAccessRights;

        EV3DataFileSettings(EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int fileSize, byte numberOfAdditionalAccessConditions,
                byte[] numberOfAdditionalAccessRights) {
            super(type, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.fileSize = fileSize;
            this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
            this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
        }

        public int getFileSize() {
            return fileSize;
        }

        public byte getNumberOfAdditionalAccessConditions() {
            return numberOfAdditionalAccessConditions;
        }

        public byte[] getNumberOfAdditionalAccessRights() {
            // Returns the stored array itself, so changing it changes these settings and whether
            // toByteArray sets bit 7.
            return numberOfAdditionalAccessRights;
        }

        public boolean isSDMEnabled() {
            return isSDMEnabled;
        }

        public void setSDMEnabled(boolean enabled) {
            // Each SDM flag is independent; setting one does not set the related offsets or the
            // other flags.
            isSDMEnabled = enabled;
        }

        public boolean isUIDMirroringEnabled() {
            return isUIDMirroringEnabled;
        }

        public void setUIDMirroringEnabled(boolean enabled) {
            isUIDMirroringEnabled = enabled;
        }

        public boolean isSDMReadCounterEnabled() {
            return isSDMReadCounterEnabled;
        }

        public void setSDMReadCounterEnabled(boolean enabled) {
            isSDMReadCounterEnabled = enabled;
        }

        public boolean isSDMReadCounterLimitEnabled() {
            return isSDMReadCounterLimitEnabled;
        }

        public void setSDMReadCounterLimitEnabled(boolean enabled) {
            isSDMReadCounterLimitEnabled = enabled;
        }

        public boolean isSDMEncryptFileDataEnabled() {
            return isSDMEncryptFileDataEnabled;
        }

        public void setSDMEncryptFileDataEnabled(boolean enabled) {
            isSDMEncryptFileDataEnabled = enabled;
        }

        public byte[] getSdmReadCounterLimit() {
            return sdmReadCounterLimit;
        }

        public void setSdmReadCounterLimit(byte[] value) {
            // Stored as given; no length is checked here for any of the SDM byte arrays.
            sdmReadCounterLimit = value;
        }

        public byte[] getUidOffset() {
            return uidOffset;
        }

        public void setUidOffset(byte[] value) {
            uidOffset = value;
        }

        public byte[] getSdmReadCounterOffset() {
            return sdmReadCounterOffset;
        }

        public void setSdmReadCounterOffset(byte[] value) {
            sdmReadCounterOffset = value;
        }

        public byte[] getPiccDataOffset() {
            return piccDataOffset;
        }

        public void setPiccDataOffset(byte[] value) {
            piccDataOffset = value;
        }

        public byte[] getSdmMacInputOffset() {
            return sdmMacInputOffset;
        }

        public void setSdmMacInputOffset(byte[] value) {
            sdmMacInputOffset = value;
        }

        public byte[] getSdmMacOffset() {
            return sdmMacOffset;
        }

        public void setSdmMacOffset(byte[] value) {
            sdmMacOffset = value;
        }

        public byte[] getSdmEncryptionOffset() {
            return sdmEncryptionOffset;
        }

        public void setSdmEncryptionOffset(byte[] value) {
            sdmEncryptionOffset = value;
        }

        public byte[] getSdmEncryptionLength() {
            return sdmEncryptionLength;
        }

        public void setSdmEncryptionLength(byte[] value) {
            sdmEncryptionLength = value;
        }

        public byte[] getSdmAccessRights() {
            return sdmAccessRights;
        }

        public void setSdmAccessRights(byte[] value) {
            sdmAccessRights = value;
        }

        /** Settings followed by the file size (3 bytes); bit 7 of the option marks additional access rights. */
        public static byte[] toByteArray(EV3DataFileSettings settings) {
            // The three base bytes come first, so index 0 of out is the file option byte that the
            // flag below changes.
            byte[] out = CardCryptoHelper.getInstance().concat(EV3FileSettings.toByteArray(settings),
                    CardCryptoHelper.getInstance().toBytes(settings.fileSize, 3));
            // Only null counts as absent, so an empty array still sets the flag. The rights and
            // their count are not appended; the flag is their only trace in the output.
            if (settings.numberOfAdditionalAccessRights != null) {
                // The OR keeps the mode bits in the low part of the option byte: a mode value of
                // 0x01 becomes 0x81.
                out[0] |= (byte) 0x80;
            }
            return out;
        }
    }

    /** A standard data file. */
    public static class StdEV3DataFileSettings extends EV3DataFileSettings {
        /**
         * Delegates with count 0 and null rights, so toByteArray leaves bit 7 of the option byte
         * clear.
         */
        public StdEV3DataFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int fileSize) {
            this(comSettings, readAccess, writeAccess, readWriteAccess, changeAccess, fileSize, (byte) 0, null);
        }

        public StdEV3DataFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int fileSize, byte numberOfAdditionalAccessConditions,
                byte[] numberOfAdditionalAccessRights) {
            // Fixes the type to DataStandard, ordinal 0.
            super(EV3FileType.DataStandard, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess, fileSize,
                    numberOfAdditionalAccessConditions, numberOfAdditionalAccessRights);
        }
    }

    /** A backup data file. */
    public static class BackupEV3DataFileSettings extends EV3DataFileSettings {
        /**
         * Same defaults as the standard form: count 0 and null rights, so bit 7 stays clear.
         */
        public BackupEV3DataFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int fileSize) {
            this(comSettings, readAccess, writeAccess, readWriteAccess, changeAccess, fileSize, (byte) 0, null);
        }

        public BackupEV3DataFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int fileSize, byte numberOfAdditionalAccessConditions,
                byte[] numberOfAdditionalAccessRights) {
            // Fixes the type to DataBackup, ordinal 1; the encoding is the same as for a standard
            // file.
            super(EV3FileType.DataBackup, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess, fileSize,
                    numberOfAdditionalAccessConditions, numberOfAdditionalAccessRights);
        }
    }

    /** A value file. */
    public static class ValueFileSettings extends EV3FileSettings {
        /**
         * Limits and initial value are stored as given; the constructor does not order lowerLimit,
         * initialValue and upperLimit.
         */
        final int lowerLimit;
        final int upperLimit;
        final int initialValue;
        final boolean limitedCreditValueEnabled;
        final boolean getFreeValueEnabled;
        /**
         * Kept in this class rather than inherited, because value files do not extend the
         * data-file settings.
         */
        final byte numberOfAdditionalAccessConditions;
        final byte[] numberOfAdditionalAccessRights;

        public ValueFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int lowerLimit, int upperLimit, int initialValue,
                boolean limitedCreditValueEnabled, boolean getFreeValueEnabled) {
            // Delegates with count 0 and null additional rights.
            this(comSettings, readAccess, writeAccess, readWriteAccess, changeAccess, lowerLimit, upperLimit, initialValue,
                    limitedCreditValueEnabled, getFreeValueEnabled, (byte) 0, null);
        }

        public ValueFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int lowerLimit, int upperLimit, int initialValue,
                boolean limitedCreditValueEnabled, boolean getFreeValueEnabled, byte numberOfAdditionalAccessConditions,
                byte[] numberOfAdditionalAccessRights) {
            // Fixes the type to Value, ordinal 2; no serialiser exists for these settings here.
            super(EV3FileType.Value, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
            this.initialValue = initialValue;
            this.limitedCreditValueEnabled = limitedCreditValueEnabled;
            this.getFreeValueEnabled = getFreeValueEnabled;
            this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
            this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
        }

        public int getLowerLimit() {
            return lowerLimit;
        }

        public int getUpperLimit() {
            return upperLimit;
        }

        public int getInitialValue() {
            return initialValue;
        }

        public boolean isLimitedCreditValueEnabled() {
            return limitedCreditValueEnabled;
        }

        public boolean isGetFreeValueEnabled() {
            return getFreeValueEnabled;
        }

        public byte getNumberOfAdditionalAccessConditions() {
            return numberOfAdditionalAccessConditions;
        }

        public byte[] getNumberOfAdditionalAccessRights() {
            // Returns the stored array, not a copy.
            return numberOfAdditionalAccessRights;
        }
    }

    /** A linear or cyclic record file. */
    public static class RecordFileSettings extends EV3FileSettings {
        /**
         * Record size, maximum and current count are stored as given, with no check that the
         * current count stays within the maximum.
         */
        final int recordSize;
        final int maxNumberOfRecords;
        final int currentNumberOfRecords;
        final byte numberOfAdditionalAccessConditions;
        final byte[] numberOfAdditionalAccessRights;

        /**
         * Package-private, so only the linear and cyclic subclasses choose the type.
         */
        RecordFileSettings(EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int recordSize, int maxNumberOfRecords,
                int currentNumberOfRecords, byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(type, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.recordSize = recordSize;
            this.maxNumberOfRecords = maxNumberOfRecords;
            this.currentNumberOfRecords = currentNumberOfRecords;
            this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
            this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
        }

        public int getRecordSize() {
            return recordSize;
        }

        public int getMaxNumberOfRecords() {
            return maxNumberOfRecords;
        }

        public int getCurrentNumberOfRecords() {
            return currentNumberOfRecords;
        }

        public byte getNumberOfAdditionalAccessConditions() {
            return numberOfAdditionalAccessConditions;
        }

        public byte[] getNumberOfAdditionalAccessRights() {
            return numberOfAdditionalAccessRights;
        }
    }

    /** A linear record file. */
    public static class LinearRecordFileSettings extends RecordFileSettings {
        public LinearRecordFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int recordSize, int maxNumberOfRecords, int currentNumberOfRecords) {
            // Delegates with count 0 and null additional rights.
            this(comSettings, readAccess, writeAccess, readWriteAccess, changeAccess, recordSize, maxNumberOfRecords,
                    currentNumberOfRecords, (byte) 0, null);
        }

        public LinearRecordFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int recordSize, int maxNumberOfRecords, int currentNumberOfRecords,
                byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            // Fixes the type to RecordLinear, ordinal 3.
            super(EV3FileType.RecordLinear, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess, recordSize,
                    maxNumberOfRecords, currentNumberOfRecords, numberOfAdditionalAccessConditions,
                    numberOfAdditionalAccessRights);
        }
    }

    /** A cyclic record file. */
    public static class CyclicRecordFileSettings extends RecordFileSettings {
        public CyclicRecordFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int recordSize, int maxNumberOfRecords, int currentNumberOfRecords) {
            // Delegates with count 0 and null additional rights.
            this(comSettings, readAccess, writeAccess, readWriteAccess, changeAccess, recordSize, maxNumberOfRecords,
                    currentNumberOfRecords, (byte) 0, null);
        }

        public CyclicRecordFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int recordSize, int maxNumberOfRecords, int currentNumberOfRecords,
                byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            // Fixes the type to RecordCyclic, ordinal 4.
            super(EV3FileType.RecordCyclic, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess, recordSize,
                    maxNumberOfRecords, currentNumberOfRecords, numberOfAdditionalAccessConditions,
                    numberOfAdditionalAccessRights);
        }
    }

    /** The transaction MAC file: TM key option, key version and the optional TMC limit. */
    public static class EV3TransactionMacFileSettings extends EV3FileSettings {
        final byte tmKeyOption;
        final byte tmKeyVersion;
        /**
         * Never null in any instance: the first constructor rejects null and the second stores an
         * empty array.
         */
        final byte[] key;
        /**
         * The limit flag and the limit value start false and null and are independent; setting one
         * does not set the other.
         */
        private boolean isTMCLimitEnabled;
        private byte[] tmcLimit;

        public EV3TransactionMacFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, byte tmKeyOption, byte[] key, byte tmKeyVersion) {
            super(EV3FileType.TransactionMac, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            // Null is refused with a UsageException before any field is set, while an empty array
            // is accepted. The array is stored by reference.
            if (key == null) {
                throw new UsageException(Error.INVALID_KEYDATA);
            }
            this.tmKeyOption = tmKeyOption;
            this.key = key;
            this.tmKeyVersion = tmKeyVersion;
        }

        public EV3TransactionMacFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, byte tmKeyOption, byte tmKeyVersion) {
            super(EV3FileType.TransactionMac, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.tmKeyOption = tmKeyOption;
            // The key-less form stores an empty array, so code reading key never has to test for
            // null.
            this.key = new byte[0];
            this.tmKeyVersion = tmKeyVersion;
        }

        public boolean isTMCLimitEnabled() {
            return isTMCLimitEnabled;
        }

        public void setTMCLimitEnabled(boolean enabled) {
            isTMCLimitEnabled = enabled;
        }

        public byte[] getTmcLimit() {
            return tmcLimit;
        }

        public void setTmcLimit(byte[] tmcLimit) {
            // Stores the caller's array, so later changes to it show through.
            this.tmcLimit = tmcLimit;
        }
    }
}
