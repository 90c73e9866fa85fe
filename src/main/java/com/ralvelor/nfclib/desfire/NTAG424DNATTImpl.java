/*
 * Adds the tamper-aware calls on top of NTAG424DNAImpl. Each of them first reads the file's
 * settings from the card with GetFileSettings and parses them with NTAG424DNATTFileSettingsHelper,
 * then uses them for the counter read or the data read.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.CardType;

/** NTAG 424 DNA TagTamper: NTAG 424 DNA with the tamper status in its SDM file settings. */
class NTAG424DNATTImpl extends NTAG424DNAImpl implements INTAG424DNATT {

    NTAG424DNATTImpl(CardCryptoHelper cardCryptoHelper) {
        super(cardCryptoHelper);
    }

    @Override
    public CardType getType() {
        return CardType.NTAG424DNATagTamper;
    }

    @Override
    public NTAG424DNATTFileSettings getNTAG424DNATTFileSettings(int fileNumber) {
        return NTAG424DNATTFileSettingsHelper.parse((byte[]) run(new MFPGetFileSettings(fileNumber)));
    }

    @Override
    public byte[] getFileCounters(int fileNumber) {
        // Two exchanges happen here: the settings first, then the counters.
        return (byte[]) run(new NTAG424DNATTGetFileCounters(fileNumber, getNTAG424DNATTFileSettings(fileNumber)));
    }

    @Override
    public byte[] readData(int fileNo, int offset, int noOfBytes) {
        // The helper takes the length before the offset, the reverse of readData's own parameter
        // order.
        return new NTAG424DNATTHelper(modulesObj).readDataHelper(fileNo, noOfBytes, offset, getNTAG424DNATTFileSettings(fileNo));
    }

    @Override
    byte[] fileSettingBitMap(MFPDESFireFile.FileSettings fileSettings) {
        // Starts from toByteArray instead of super, so NTAG424DNAImpl's SDM block is never added
        // here; other settings types get the bare three bytes.
        byte[] data = MFPDESFireFile.FileSettings.toByteArray(fileSettings);
        return fileSettings instanceof NTAG424DNATTFileSettings
                ? NTAG424DNATTFileSettingsHelper.generateFileSettingBitMapForNTAG424DNATT(data, fileSettings) : data;
    }
}
