/*
 * Models the settings of one card file as an abstract base plus one subclass per file type. The
 * base holds the file type, the communication mode and four access-right nibbles; each subclass
 * adds the fields of its type. FileType maps the type byte from the card to one of four kinds and
 * folds the backup and linear/cyclic variants together. FileSettings.toByteArray packs the base
 * fields into the three-byte option and access header, and for the transaction MAC subtype it also
 * adds that subtype's two flags.
 */
package com.ralvelor.nfclib.desfire;

/** File settings of the MIFARE Prime cards (DESFire Light, NTAG 424 DNA), as GetFileSettings reports them. */
public class MFPDESFireFile {

    /** File type byte of GetFileSettings. */
    public enum FileType {
        DATA_FILE(0), VALUE_FILE(2), RECORD_FILE(4), TRANSACTION_MAC_FILE(5);

        /**
         * Holds the code passed to the constructor, so RECORD_FILE reports 4 even for a file the
         * card listed as 3.
         */
        private final byte fileType;

        FileType(int fileType) {
            this.fileType = (byte) fileType;
        }

        public byte getFileType() {
            return fileType;
        }

        /** 00 standard and 01 backup data, 02 value, 03 linear and 04 cyclic record, 05 transaction MAC. */
        public static FileType get(byte type) {
            // Several codes collapse to one constant, so get(1).getFileType() gives 0, not 1, and
            // the backup and linear variants cannot be told apart afterwards.
            switch (type) {
                case 0:
                case 1:
                    return DATA_FILE;
                case 2:
                    return VALUE_FILE;
                case 3:
                case 4:
                    return RECORD_FILE;
                case 5:
                    return TRANSACTION_MAC_FILE;
                default:
                    // Any other code, such as 6, yields null instead of throwing, so callers must
                    // check before dereferencing.
                    return null;
            }
        }
    }

    /** Settings every file has: communication mode and the four access rights (key number, E free, F never). */
    public abstract static class FileSettings {
        /**
         * Package-private, so toByteArray and ParameterValidator read these fields directly
         * instead of through the getters.
         */
        FileType fileType;
        MFPCard.CommunicationMode communicationMode;
        /**
         * Each access value is one nibble: a key number, E or F. toByteArray keeps only its low
         * four bits, so 0x1E is written as E.
         */
        byte readAccess;
        byte writeAccess;
        byte readWriteAccess;
        byte changeAccess;

        FileSettings(FileType fileType, MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess) {
            this.fileType = fileType;
            this.communicationMode = communicationMode;
            this.readAccess = readAccess;
            this.writeAccess = writeAccess;
            this.readWriteAccess = readWriteAccess;
            this.changeAccess = changeAccess;
        }

        public FileType getFileType() {
            return fileType;
        }

        public MFPCard.CommunicationMode getCommunicationMode() {
            return communicationMode;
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

        /** File option and access rights as ChangeFileSettings and the create commands take them. */
        public static byte[] toByteArray(FileSettings settings) {
            // Every subtype starts from the mode bits 1..0.
            byte option = MFPCardHelper.getFileOptionBits(settings.communicationMode);
            if (settings instanceof TransactionMACFileSettings) {
                TransactionMACFileSettings tmac = (TransactionMACFileSettings) settings;
                // Only the transaction MAC subtype adds flags here: bit 5 for the TMC limit and
                // bit 4 for excluding unauthenticated operations. Encrypted with both flags set
                // gives 0x33.
                option |= (tmac.isTMCLimitConfigEnabled ? 0x20 : 0) | (tmac.isExcludeUnAuthenticatedOpEnabled ? 0x10 : 0);
            }
            // Byte 1 packs RW high and Car low, and byte 2 packs R high and W low; R=0xE, W=0,
            // RW=1, Car=0 gives 0x10 and then 0xE0 after the option byte. No subtype field such as
            // a size or a limit is written.
            return new byte[]{option, (byte) (settings.readWriteAccess << 4 | settings.changeAccess & 0x0F),
                    (byte) (settings.readAccess << 4 | settings.writeAccess & 0x0F)};
        }

        @Override
        public String toString() {
            // Access values print as signed decimals, so 0x0E shows as 14.
            return fileType + " " + communicationMode + " R=" + readAccess + " W=" + writeAccess + " RW=" + readWriteAccess
                    + " Car=" + changeAccess;
        }
    }

    /** A standard data file. */
    public static class DataFileSettings extends FileSettings {
        /**
         * Stays 0 until setFileSize is called; ParameterValidator takes 0 as an unknown size and
         * skips its end-of-file check.
         */
        int fileSize;

        public DataFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess) {
            // Fixed to DATA_FILE whether the file on the card is a standard or a backup file.
            super(FileType.DATA_FILE, communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }
    }

    /** A value file. */
    public static class ValueFileSettings extends FileSettings {
        /**
         * Set once in the constructor and stored as given; toByteArray writes none of these
         * values.
         */
        final int lowerLimit;
        final int upperLimit;
        final int limitedCreditValue;
        final boolean limitedCreditValueEnabled;
        final boolean getValueEnabled;

        public ValueFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, int lowerLimit, int upperLimit, int limitedCreditValue,
                boolean limitedCreditValueEnabled, boolean getValueEnabled) {
            super(FileType.VALUE_FILE, communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
            this.limitedCreditValue = limitedCreditValue;
            this.limitedCreditValueEnabled = limitedCreditValueEnabled;
            this.getValueEnabled = getValueEnabled;
        }

        public int getLowerLimit() {
            return lowerLimit;
        }

        public int getUpperLimit() {
            return upperLimit;
        }

        public int getLimitedCreditValue() {
            return limitedCreditValue;
        }

        public boolean isLimitedCreditValueEnabled() {
            return limitedCreditValueEnabled;
        }

        /** Free GetValue: the value can be read without authentication. */
        public boolean isGetValueEnabled() {
            return getValueEnabled;
        }
    }

    /** A cyclic record file. */
    public static class RecordFileSettings extends FileSettings {
        /**
         * All three start at 0 and are filled only through the setters.
         */
        int recordSize;
        int maxNumberOfRecords;
        int currentNumberOfRecords;

        public RecordFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess) {
            // The type is RECORD_FILE whichever of codes 3 and 4 the card reported.
            super(FileType.RECORD_FILE, communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
        }

        public int getRecordSize() {
            return recordSize;
        }

        public void setRecordSize(int recordSize) {
            this.recordSize = recordSize;
        }

        public int getMaxNumberOfRecords() {
            return maxNumberOfRecords;
        }

        public void setMaxNumberOfRecords(int maxNumberOfRecords) {
            this.maxNumberOfRecords = maxNumberOfRecords;
        }

        public int getCurrentNumberOfRecords() {
            return currentNumberOfRecords;
        }

        public void setCurrentNumberOfRecords(int currentNumberOfRecords) {
            this.currentNumberOfRecords = currentNumberOfRecords;
        }
    }

    /** The transaction MAC file. */
    public static class TransactionMACFileSettings extends FileSettings {
        /**
         * These two flags are the only subtype fields toByteArray reads; they become option bits 5
         * and 4.
         */
        final boolean isTMCLimitConfigEnabled;
        final boolean isExcludeUnAuthenticatedOpEnabled;
        /**
         * Kept by reference: getTMCLimit returns this same array, so a change made through the
         * caller's array or through the returned one shows in the other.
         */
        private final byte[] tmcLimit;
        /**
         * AES unless setKeyType replaces it.
         */
        MFPCard.KeyType keyType = MFPCard.KeyType.AES;
        /**
         * 0 until setTmKeyVersion is called.
         */
        byte mTmKeyVersion;

        public TransactionMACFileSettings(MFPCard.CommunicationMode communicationMode, boolean tmcLimitConfigEnabled,
                boolean excludeUnAuthenticatedOpEnabled, byte readAccess, byte writeAccess, byte readWriteAccess,
                byte changeAccess, byte[] tmcLimit) {
            super(FileType.TRANSACTION_MAC_FILE, communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.isTMCLimitConfigEnabled = tmcLimitConfigEnabled;
            this.isExcludeUnAuthenticatedOpEnabled = excludeUnAuthenticatedOpEnabled;
            this.tmcLimit = tmcLimit;
        }

        public byte[] getTMCLimit() {
            return tmcLimit;
        }

        public MFPCard.KeyType getKeyType() {
            return keyType;
        }

        public void setKeyType(MFPCard.KeyType keyType) {
            this.keyType = keyType;
        }

        public byte getTmKeyVersion() {
            return mTmKeyVersion;
        }

        public void setTmKeyVersion(byte tmKeyVersion) {
            this.mTmKeyVersion = tmKeyVersion;
        }
    }
}
