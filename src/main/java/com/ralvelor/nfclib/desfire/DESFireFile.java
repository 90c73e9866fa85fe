/*
 * Describes EV1/EV2 file settings and encodes them into the byte strings that the create commands
 * take. The abstract base packs the communication mode and four access rights into three bytes.
 * The record subclass appends the record size and the maximum record count, each as three bytes.
 * Only these two kinds of settings are modelled here.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

/** File settings of DESFire EV1/EV2 files, as GetFileSettings reports and the create commands take them. */
public class DESFireFile {

    /** File type byte of GetFileSettings. */
    public enum FileType {
        /**
         * Declaration order is the wire value, because get indexes values() with the type byte.
         */
        DataStandard, DataBackup, Value, RecordLinear, RecordCyclic, TransactionMac;

        public static FileType get(byte type) {
            // Negative bytes or bytes of 6 and more give null, not an exception.
            return type >= 0 && type < values().length ? values()[type] : null;
        }
    }

    /** Communication mode and the four access rights (key number, E free, F never). */
    public abstract static class FileSettings {
        final FileType type;
        final IDESFireEV1.CommunicationType comSettings;
        final byte readAccess;
        final byte writeAccess;
        final byte readWriteAccess;
        final byte changeAccess;

        FileSettings(FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess) {
            this.type = type;
            this.comSettings = comSettings;
            this.readAccess = readAccess;
            this.writeAccess = writeAccess;
            this.readWriteAccess = readWriteAccess;
            this.changeAccess = changeAccess;
        }

        /** File option (communication mode) and the two access-right bytes. */
        public static byte[] toByteArray(FileSettings settings) {
            // Read-write and read rights go to the high nibbles, change and write rights to the
            // low ones, and the cast keeps four bits of each. For example RW 0x0E, Car 0x00, R
            // 0x0E, W 0x0E gives the mode byte, 0xE0, 0xE0.
            return new byte[]{settings.comSettings.getValue(), (byte) (settings.readWriteAccess << 4 | settings.changeAccess & 0x0F),
                    (byte) (settings.readAccess << 4 | settings.writeAccess & 0x0F)};
        }
    }

    /** A linear or cyclic record file. */
    public static class RecordFileSettings extends FileSettings {
        final int recordSize;
        final int maxNumberOfRecords;

        public RecordFileSettings(FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess,
                byte writeAccess, byte readWriteAccess, byte changeAccess, int recordSize, int maxNumberOfRecords) {
            super(type, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.recordSize = recordSize;
            this.maxNumberOfRecords = maxNumberOfRecords;
        }

        /** Settings followed by the record size and the maximum number of records (3 bytes each). */
        public static byte[] toByteArray(RecordFileSettings settings) {
            // Base bytes first, then the two three-byte counts, so values must fit in 24 bits to
            // round-trip.
            return CardCryptoHelper.getInstance().concat(FileSettings.toByteArray(settings),
                    CardCryptoHelper.getInstance().toBytes(settings.recordSize, 3),
                    CardCryptoHelper.getInstance().toBytes(settings.maxNumberOfRecords, 3));
        }
    }
}
