/*
 * Adds a read and a write of file settings in the NTag413DNA format. The read parses the
 * GetFileSettings answer with NTag413DNAFileSettingHelper, and the write passes the settings' own
 * bytes to the inherited changeFileSettings.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.CardType;

/** NTAG 413 DNA: the MIFARE Prime command set with the NTAG 413 DNA SDM file settings. */
class NTag413DNA extends DESFireLightImpl implements INTag413DNA {

    NTag413DNA(CardCryptoHelper cardCryptoHelper) {
        super(cardCryptoHelper);
    }

    @Override
    public CardType getType() {
        return CardType.NTag413DNA;
    }

    @Override
    public NTag413DNAFileSettings getNTag413DNAFileSettings(int fileNumber) {
        return new NTag413DNAFileSettingHelper((byte[]) run(new MFPGetFileSettings(fileNumber))).create();
    }

    @Override
    public void changeNTag413DNAFileSettings(int fileNumber, NTag413DNAFileSettings settings) {
        // The bytes come from settings.toByteArray, not from fileSettingBitMap.
        changeFileSettings(fileNumber, settings.toByteArray());
    }
}
