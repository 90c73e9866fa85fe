/*
 * Converts EV3C file settings objects into the bytes ChangeFileSettings sends, and GetFileSettings
 * answers back into objects. toByteArray starts from the EV3 encoding of option and access rights
 * and ORs the EV3C flag bits into the option byte. generateFileSettingBitMapForDESFireEV3C then
 * appends a variable tail whose fields and order depend on those same flags and on the SDM
 * access-right nibbles. parse walks an answer with mirror logic, and parseSdm must read fields in
 * exactly the order the generator writes them, so a change to one needs the same change in the
 * other. All methods are static and share only the encoder.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.UsageException;

import utils.StringByteEncoder;

import java.util.Arrays;

/**
 * DESFire EV3C file settings as ChangeFileSettings (5F) takes them and GetFileSettings (F5)
 * returns them. The file option carries the communication mode (bits 1..0), the MIFARE Classic
 * file-level support (bit 5; the TMC limit for transaction MAC files), SDM (bit 6) and additional
 * access rights (bit 7).
 */
final class DESFireEV3CFileSettingsHelper {

    /**
     * One encoder for concat and toInt, taken from the CardCryptoHelper singleton when the class
     * loads.
     */
    private static final StringByteEncoder UTIL = CardCryptoHelper.getInstance();

    /**
     * The class has static helpers only and no instances.
     */
    private DESFireEV3CFileSettingsHelper() {
    }

    /** File option and access rights of {@code settings}. */
    static byte[] toByteArray(DESFireEV3CFile.EV3CFileSettings settings) {
        // data[0] is the file option; the EV3C flags below are ORed into it, so the communication
        // mode bits are kept.
        byte[] data = DESFireEV3File.EV3FileSettings.toByteArray(settings);
        if (settings instanceof DESFireEV3CFile.EV3CDataFileSettings) {
            DESFireEV3CFile.EV3CDataFileSettings file = (DESFireEV3CFile.EV3CDataFileSettings) settings;
            // Example: SDM on, MIFARE Classic support off, additional rights given and mode bits
            // 03 give an option of C3 (0x40 | 0x80 | 0x03).
            data[0] |= (file.isSDMEnabled() ? 0x40 : 0) | (file.isMifareClassicFileLevelSupportEnabled() ? 0x20 : 0)
                    | (file.getNumberOfAdditionalAccessRights() != null ? 0x80 : 0);
        } else if (settings instanceof DESFireEV3CFile.ValueFileSettings) {
            DESFireEV3CFile.ValueFileSettings file = (DESFireEV3CFile.ValueFileSettings) settings;
            data[0] |= (file.isMifareClassicFileLevelSupportEnabled() ? 0x20 : 0)
                    | (file.getNumberOfAdditionalAccessRights() != null ? 0x80 : 0);
        } else if (settings instanceof DESFireEV3CFile.RecordFileSettings) {
            // Record files get only the additional-rights flag here.
            data[0] |= ((DESFireEV3CFile.RecordFileSettings) settings).getNumberOfAdditionalAccessRights() != null ? 0x80 : 0;
        } else if (settings instanceof DESFireEV3CFile.EV3CTransactionMacFileSettings) {
            // For transaction MAC files, bit 5 means TMC limit rather than MIFARE Classic support.
            data[0] |= ((DESFireEV3CFile.EV3CTransactionMacFileSettings) settings).isTMCLimitEnabled() ? 0x20 : 0;
        }
        return data;
    }

    /** Appends the additional access rights, the SDM settings of a standard file or the TMC limit. */
    static byte[] generateFileSettingBitMapForDESFireEV3C(byte[] data, DESFireEV3CFile.EV3CFileSettings settings) {
        if (settings instanceof DESFireEV3CFile.EV3CTransactionMacFileSettings) {
            DESFireEV3CFile.EV3CTransactionMacFileSettings file = (DESFireEV3CFile.EV3CTransactionMacFileSettings) settings;
            // Transaction MAC files get only the TMC limit appended, never additional rights or
            // SDM data.
            return file.isTMCLimitEnabled() ? UTIL.concat(data, file.getTmcLimit()) : data;
        }
        byte[] additional = additionalRights(settings);
        if (additional != null) {
            // Writes a count byte, then the rights themselves; 4 bytes of rights give a count of
            // 2.
            data = UTIL.concat(data, new byte[]{(byte) (additional.length / 2)}, additional);
        }
        // SDM data follows only for standard data files with SDM on; backup files never carry it
        // here.
        if (!(settings instanceof DESFireEV3CFile.StdEV3CDataFileSettings)
                || !((DESFireEV3CFile.StdEV3CDataFileSettings) settings).isSDMEnabled()) {
            return data;
        }
        DESFireEV3CFile.StdEV3CDataFileSettings file = (DESFireEV3CFile.StdEV3CDataFileSettings) settings;
        // Bit 0 is always set. Example: UID mirroring and read counter only give C1.
        byte options = (byte) ((file.isUIDMirroringEnabled() ? 0x80 : 0) | (file.isSDMReadCounterEnabled() ? 0x40 : 0)
                | (file.isSDMReadCounterLimitEnabled() ? 0x20 : 0) | (file.isSDMEncryptFileDataEnabled() ? 0x10 : 0) | 0x01);
        data = UTIL.concat(data, new byte[]{options}, file.getSdmAccessRights());
        // The high nibble of the second SDM rights byte is the meta-read right, and the low nibble
        // is the file-read right.
        int metaRead = file.getSdmAccessRights()[1] >> 4 & 0x0F;
        int fileRead = file.getSdmAccessRights()[1] & 0x0F;
        // The UID and counter offsets are written only when meta read is E and the feature is on.
        // Example: a second rights byte of E1 with UID mirroring gives UID offset, MAC input
        // offset and MAC offset.
        if (file.isUIDMirroringEnabled() && metaRead == 0x0E) {
            data = UTIL.concat(data, file.getUidOffset());
        }
        if (file.isSDMReadCounterEnabled() && metaRead == 0x0E) {
            data = UTIL.concat(data, file.getSdmReadCounterOffset());
        }
        // A meta-read value from 0 to 4 adds the PICC data offset instead; E and F add nothing
        // here.
        if (metaRead <= 4) {
            data = UTIL.concat(data, file.getPiccDataOffset());
        }
        // File read F skips the MAC input offset, the optional encryption range and the MAC offset
        // together.
        if (fileRead != 0x0F) {
            data = UTIL.concat(data, file.getSdmMacInputOffset());
            if (file.isSDMEncryptFileDataEnabled()) {
                data = UTIL.concat(data, file.getSdmEncryptionOffset(), file.getSdmEncryptionLength());
            }
            data = UTIL.concat(data, file.getSdmMacOffset());
        }
        // The read counter limit is always the last field.
        if (file.isSDMReadCounterLimitEnabled()) {
            data = UTIL.concat(data, file.getSdmReadCounterLimit());
        }
        return data;
    }

    /**
     * The getters used here return the rights bytes themselves, two per right; null means no
     * additional-rights list.
     */
    private static byte[] additionalRights(DESFireEV3CFile.EV3CFileSettings settings) {
        if (settings instanceof DESFireEV3CFile.EV3CDataFileSettings) {
            return ((DESFireEV3CFile.EV3CDataFileSettings) settings).getNumberOfAdditionalAccessRights();
        }
        if (settings instanceof DESFireEV3CFile.ValueFileSettings) {
            return ((DESFireEV3CFile.ValueFileSettings) settings).getNumberOfAdditionalAccessRights();
        }
        if (settings instanceof DESFireEV3CFile.RecordFileSettings) {
            return ((DESFireEV3CFile.RecordFileSettings) settings).getNumberOfAdditionalAccessRights();
        }
        return null;
    }

    /** Parses a GetFileSettings answer. */
    static DESFireEV3CFile.EV3CFileSettings parse(byte[] data) {
        // Six bytes cover the type, the option, both access-right bytes and the two bytes the
        // transaction MAC branch reads.
        if (data == null || data.length < 6) {
            throw new InvalidResponseLengthException(Error.INVALID_LENGTH_RESPONSE_RECEIVED);
        }
        // An unknown type code throws rather than falling into the default branch.
        DESFireEV3File.EV3FileType type = DESFireEV3File.EV3FileType.get(data[0]);
        if (type == null) {
            throw new UsageException(Error.INVALID_FILE_TYPE);
        }
        // Option bits 7 and 5 flag additional rights and MIFARE Classic support; bit 6 (SDM) is
        // tested only in the data file branch.
        IDESFireEV1.CommunicationType mode = IDESFireEV1.CommunicationType.get(data[1]);
        boolean additional = (data[1] & 0x80) != 0;
        boolean mifareClassic = (data[1] & 0x20) != 0;
        // Byte 3 holds read (high nibble) and write (low), and byte 2 holds read-write (high) and
        // change (low). Example: 30 E0 gives read E, write 0, read-write 3, change 0.
        byte read = (byte) (data[3] >> 4 & 0x0F);
        byte write = (byte) (data[3] & 0x0F);
        byte readWrite = (byte) (data[2] >> 4 & 0x0F);
        byte change = (byte) (data[2] & 0x0F);
        switch (type) {
            case DataStandard:
            case DataBackup: {
                // Data files have a 3-byte size at bytes 4 to 6, then the additional rights list
                // at byte 7 when flagged.
                int size = UTIL.toInt(Arrays.copyOfRange(data, 4, 7));
                byte[] rights = additional ? additionalRights(data, 7) : null;
                byte count = rights == null ? 0 : (byte) (rights.length / 2);
                DESFireEV3CFile.EV3CDataFileSettings file = type == DESFireEV3File.EV3FileType.DataStandard
                        ? new DESFireEV3CFile.StdEV3CDataFileSettings(mode, read, write, readWrite, change, size, count, rights)
                        : new DESFireEV3CFile.BackupEV3CDataFileSettings(mode, read, write, readWrite, change, size, count, rights);
                file.setMifareClassicFileLevelSupport(mifareClassic);
                if ((data[1] & 0x40) != 0) {
                    // SDM data starts right after the rights: at byte 12 with 2 extra rights
                    // (count byte plus 4 bytes), at byte 7 without any.
                    parseSdm(file, data, 7 + (rights == null ? 0 : 1 + rights.length));
                }
                return file;
            }
            case Value: {
                // Value files have three 4-byte values at bytes 4, 8 and 12, flags at byte 16
                // (bits 0 and 1), and additional rights at byte 17.
                byte[] rights = additional ? additionalRights(data, 17) : null;
                DESFireEV3CFile.ValueFileSettings file = new DESFireEV3CFile.ValueFileSettings(mode, read, write, readWrite,
                        change, UTIL.toInt(Arrays.copyOfRange(data, 4, 8)), UTIL.toInt(Arrays.copyOfRange(data, 8, 12)),
                        UTIL.toInt(Arrays.copyOfRange(data, 12, 16)), (data[16] & 0x01) != 0, (data[16] & 0x02) != 0,
                        rights == null ? 0 : (byte) (rights.length / 2), rights);
                file.setMifareClassicFileLevelSupport(mifareClassic);
                return file;
            }
            case RecordLinear:
            case RecordCyclic: {
                // Record files have record size, maximum and current record count at 3 bytes each
                // from byte 4, and additional rights at byte 13; the MIFARE Classic bit is not
                // applied to them.
                byte[] rights = additional ? additionalRights(data, 13) : null;
                byte count = rights == null ? 0 : (byte) (rights.length / 2);
                int recordSize = UTIL.toInt(Arrays.copyOfRange(data, 4, 7));
                int maxRecords = UTIL.toInt(Arrays.copyOfRange(data, 7, 10));
                int records = UTIL.toInt(Arrays.copyOfRange(data, 10, 13));
                return type == DESFireEV3File.EV3FileType.RecordLinear
                        ? new DESFireEV3CFile.LinearRecordFileSettings(mode, read, write, readWrite, change, recordSize,
                                maxRecords, records, count, rights)
                        : new DESFireEV3CFile.CyclicRecordFileSettings(mode, read, write, readWrite, change, recordSize,
                                maxRecords, records, count, rights);
            }
            default: {
                // Every remaining type is built as a transaction MAC file from bytes 4 and 5.
                DESFireEV3CFile.EV3CTransactionMacFileSettings file = new DESFireEV3CFile.EV3CTransactionMacFileSettings(mode,
                        read, write, readWrite, change, data[4], data[5]);
                // Here bit 5 is the TMC limit flag; the 4-byte limit follows at bytes 6 to 9.
                if ((data[1] & 0x20) != 0) {
                    file.setTMCLimitEnabled(true);
                    file.setTmcLimit(Arrays.copyOfRange(data, 6, 10));
                }
                return file;
            }
        }
    }

    private static byte[] additionalRights(byte[] data, int offset) {
        // The count is at data[offset], followed by two bytes per right, the same layout the
        // generator writes.
        return Arrays.copyOfRange(data, offset + 1, offset + 1 + 2 * data[offset]);
    }

    /** SDM options, access rights and the offsets present for them (NTAG 424 DNA / DESFire EV3 layout). */
    private static void parseSdm(DESFireEV3CFile.EV3CDataFileSettings file, byte[] data, int offset) {
        // Reads an SDM options byte and then 2 bytes of SDM access rights; every later offset is 3
        // bytes long and present only when the generator would have written it.
        file.setSDMEnabled(true);
        byte options = data[offset];
        file.setUIDMirroringEnabled((options & 0x80) != 0);
        file.setSDMReadCounterEnabled((options & 0x40) != 0);
        file.setSDMReadCounterLimitEnabled((options & 0x20) != 0);
        file.setSDMEncryptFileDataEnabled((options & 0x10) != 0);
        byte[] rights = Arrays.copyOfRange(data, offset + 1, offset + 3);
        file.setSdmAccessRights(rights);
        int metaRead = rights[1] >> 4 & 0x0F;
        int fileRead = rights[1] & 0x0F;
        // pos moves 3 bytes for each field present, so the order of the checks below must stay as
        // it is.
        int pos = offset + 3;
        if (file.isUIDMirroringEnabled() && metaRead == 0x0E) {
            file.setUidOffset(Arrays.copyOfRange(data, pos, pos += 3));
        }
        if (file.isSDMReadCounterEnabled() && metaRead == 0x0E) {
            file.setSdmReadCounterOffset(Arrays.copyOfRange(data, pos, pos += 3));
        }
        if (metaRead <= 4) {
            file.setPiccDataOffset(Arrays.copyOfRange(data, pos, pos += 3));
        }
        if (fileRead != 0x0F) {
            file.setSdmMacInputOffset(Arrays.copyOfRange(data, pos, pos += 3));
            if (file.isSDMEncryptFileDataEnabled()) {
                file.setSdmEncryptionOffset(Arrays.copyOfRange(data, pos, pos += 3));
                file.setSdmEncryptionLength(Arrays.copyOfRange(data, pos, pos += 3));
            }
            file.setSdmMacOffset(Arrays.copyOfRange(data, pos, pos += 3));
        }
        if (file.isSDMReadCounterLimitEnabled()) {
            // This is the last field, so pos is not advanced.
            file.setSdmReadCounterLimit(Arrays.copyOfRange(data, pos, pos + 3));
        }
    }
}
