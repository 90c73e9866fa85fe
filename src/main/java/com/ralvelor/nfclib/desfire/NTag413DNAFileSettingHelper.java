/*
 * Turns a raw file-settings byte array into an NTag413DNAFileSettings object. create() needs at
 * least 7 bytes and decodes from them the file type, the SDM flag, the communication mode, four
 * access-right nibbles and a 3-byte file size. If SDM is on and more bytes follow, it reads the
 * SDM options and SDM access rights. It then walks a moving offset through optional 3-byte fields,
 * and whether each field is present depends on flags just stored. The order of calls therefore
 * matters, because later presence checks read values that earlier populate calls wrote into the
 * settings.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

import java.util.Arrays;

class NTag413DNAFileSettingHelper {

    private final byte[] mSettingData;

    NTag413DNAFileSettingHelper(byte[] settingData) {
        mSettingData = settingData;
    }

    NTag413DNAFileSettings create() {
        // Seven bytes cover the type, option, two access-right bytes and the 3-byte size. Null or
        // shorter input returns null, so callers must check for it.
        if (mSettingData == null || mSettingData.length < 7) {
            return null;
        }

        final INTag413DNA.FileType fileType;
        final boolean isSdmEnabled;

        // Only type byte 0x00 maps to StandardData; every other value gives UNKNOWN.
        if (mSettingData[0] == 0x00)
            fileType = INTag413DNA.FileType.StandardData;
        else
            fileType = INTag413DNA.FileType.UNKNOWN;

        // Bit 6 of byte 1 is the SDM flag, and populateCommunicationMode reads the low nibble of
        // the same byte.
        isSdmEnabled = (byte) (mSettingData[1] & 0x40) == 0x40;

        INTag413DNA.CommunicationMode communicationMode = populateCommunicationMode();

        // Masking before the shift drops sign extension: byte 0xE0 widens to 0xFFFFFFE0, and &
        // 0xF0 then >> 4 gives change access 0x0E and read-write access 0x00.
        int accessRights = mSettingData[3];
        byte changeAccess = (byte) ((accessRights & 0xF0) >> 4);
        byte readWriteAccess = (byte) (accessRights & 0x0F);
        accessRights = mSettingData[2];
        byte writeAccess = (byte) ((accessRights & 0xF0) >> 4);
        byte readAccess = (byte) (accessRights & 0x0F);

        NTag413DNAFileSettings fileSettings =  NTag413DNAFileSettings.getInstance(isSdmEnabled, changeAccess, readWriteAccess, writeAccess, readAccess, communicationMode);
        fileSettings.setFileType(fileType);

        // File size
        byte[] size = Arrays.copyOfRange(mSettingData, 4, 7);
        int fileSize = CardCryptoHelper.getInstance().byteArrayToInt(size);
        fileSettings.setFileSize(fileSize);

        // if SDM has been enabled
        if (mSettingData.length > 7 && isSdmEnabled) {
            populateSDMOption(mSettingData[7], fileSettings);
            populateSDMAccessRights(Arrays.copyOfRange(mSettingData, 8, 10), fileSettings);

            int offset = 10;
            // Each present field moves offset on by 3. With both mirroring flags on and SDM read
            // key 0x0F, the UID offset sits at bytes 10 to 12 and the counter offset at 13 to 15,
            // with no MAC fields.
            if (fileSettings.isEnableVCUIDMirroring() && fileSettings.isPICCDataMirroringEnable()) {
                populateUIDOffset(Arrays.copyOfRange(mSettingData, offset, offset + 3), fileSettings);
                offset += 3;
            }
            if (fileSettings.isEnableReadNfcCounter() && fileSettings.isPICCDataMirroringEnable()) {
                populateNfcCounterOffset(Arrays.copyOfRange(mSettingData, offset, offset + 3), fileSettings);
                offset += 3;
            }
            // A read key of 0x0F means no MAC fields follow. Otherwise the MAC input offset and
            // the MAC offset follow each other.
            if (fileSettings.getEnableSDMFileReadWithKey() != 0x0F) {
                populateMacInputOffset(Arrays.copyOfRange(mSettingData, offset, offset + 3), fileSettings);
                offset += 3;
                populateMacOffset(Arrays.copyOfRange(mSettingData, offset, offset + 3), fileSettings);
            }
        }
        return fileSettings;
    }

    private void populateSDMOption(final byte sdmOption, NTag413DNAFileSettings fileSettings) {
        // Bit 7 turns on VCUID mirroring and bit 6 turns on counter reading.
        fileSettings.enableVCUIDMirroring((sdmOption & 0x80) == 0x80);
        fileSettings.enableReadNfcCounter((sdmOption & 0x40) == 0x40);
    }

    private void populateSDMAccessRights(final byte[] sdmAccessRight, NTag413DNAFileSettings fileSettings) {
        int accessRights = sdmAccessRight[1];
        // PICC data mirroring is on only when the high nibble of byte 1 is exactly 0xE. For
        // example, 0xE2 turns mirroring on with SDM read key 2, and the counter key comes from the
        // low nibble of byte 0.
        boolean piccDataMirroring = (accessRights & 0xF0) == 0xE0;
        byte readAccess = (byte) (accessRights & 0x0F);
        byte ctrRetAccess = (byte) (sdmAccessRight[0] & 0x0F);

        fileSettings.enablePICCDataMirroring(piccDataMirroring);
        fileSettings.enableSDMCounterReadWithKey(ctrRetAccess);
        fileSettings.enableSDMFileReadWithKey(readAccess);
    }

    private void populateUIDOffset(final byte[] uidOffset, NTag413DNAFileSettings fileSettings) {
        // The 3-byte value is cut to one byte, keeping only its low 8 bits: 300 becomes 44, and
        // values from 128 to 255 become negative.
        byte offset = (byte) CardCryptoHelper.getInstance().byteArrayToInt(uidOffset);
        fileSettings.setUIDOffset(offset);
    }

    private void populateNfcCounterOffset(final byte[] nfcOffset, NTag413DNAFileSettings fileSettings) {
        byte offset = (byte) CardCryptoHelper.getInstance().byteArrayToInt(nfcOffset);
        fileSettings.setNfcCtrOffset(offset);
    }

    private void populateMacInputOffset(final byte[] macInputOffset, NTag413DNAFileSettings fileSettings) {
        byte offset = (byte) CardCryptoHelper.getInstance().byteArrayToInt(macInputOffset);
        fileSettings.setMacInputOffset(offset);
    }

    private void populateMacOffset(final byte[] macOffset, NTag413DNAFileSettings fileSettings) {
        byte offset = (byte) CardCryptoHelper.getInstance().byteArrayToInt(macOffset);
        fileSettings.setMacOffset(offset);
    }

    private INTag413DNA.CommunicationMode populateCommunicationMode() {
        INTag413DNA.CommunicationMode communicationMode;
        // Only the low nibble is used, so for example 0x02 falls through to Plain.
        byte commMode = (byte) (mSettingData[1] & 0x0F);

        switch (commMode) {
            case 0x01:
                communicationMode = INTag413DNA.CommunicationMode.MACed;
                break;
            case 0x03:
                communicationMode = INTag413DNA.CommunicationMode.FULL;
                break;
            case 0x00:
            default:
                // If invalid byte found, take the default trend.
                // Also, treat for Plain communication mode.
                communicationMode = INTag413DNA.CommunicationMode.Plain;
                break;
        }

        return communicationMode;
    }
}
