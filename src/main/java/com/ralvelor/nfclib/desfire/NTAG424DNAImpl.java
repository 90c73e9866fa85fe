/*
 * Builds on the DESFireLightImpl command set. The extra calls run commands through the inherited
 * run method, and SUN checks go to SUNMessageUtility with the inherited modulesObj.
 * fileSettingBitMap appends an SDM block to the parent's settings bytes when it serialises
 * SDM-enabled NTAG424DNAFileSettings.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.CardType;

import utils.StringByteEncoder;

/** NTAG 424 DNA: the MIFARE Prime command set with SDM file settings, file counters and SUN checks. */
class NTAG424DNAImpl extends DESFireLightImpl implements INTAG424DNA {

    NTAG424DNAImpl(CardCryptoHelper cardCryptoHelper) {
        super(cardCryptoHelper);
    }

    @Override
    public CardType getType() {
        return CardType.NTAG424DNA;
    }

    @Override
    public byte[] getFileCounters(int fileNumber, NTAG424DNAFileSettings fileSettings) {
        // The caller supplies the settings, so no GetFileSettings runs here; the Object result is
        // cast to byte[].
        return (byte[]) run(new NTAG424GetFileCounters(fileNumber, fileSettings));
    }

    @Override
    public boolean verifySUNMessageAESMode(byte[] macInput, byte[] piccData, byte[] readCounter, byte[] key, byte[] mac) {
        // Computed from the given values alone, with no card exchange.
        return SUNMessageUtility.verifySecureDynamicMessagingMacAESMode(modulesObj, macInput, piccData, readCounter, key, mac);
    }

    @Override
    public boolean verifySUNMessageLRPMode(byte[] macInput, byte[] piccData, byte[] readCounter, byte[] key, byte[] mac) {
        return SUNMessageUtility.verifySecureDynamicMessagingMacLRPMode(modulesObj, macInput, piccData, readCounter, key, mac);
    }

    /**
     * With SDM enabled, the file option gets bit 6 and the SDM options, SDM access rights and the
     * offsets present for them follow (NTAG 424 DNA ChangeFileSettings layout).
     */
    @Override
    byte[] fileSettingBitMap(MFPDESFireFile.FileSettings fileSettings) {
        byte[] data = super.fileSettingBitMap(fileSettings);
        // Other settings types, or settings with SDM switched off, get the parent's bytes
        // unchanged.
        if (!(fileSettings instanceof NTAG424DNAFileSettings) || !((NTAG424DNAFileSettings) fileSettings).isSDMEnabled()) {
            return data;
        }
        NTAG424DNAFileSettings file = (NTAG424DNAFileSettings) fileSettings;
        StringByteEncoder util = CardCryptoHelper.getInstance();
        // Bit 6 of the option byte marks that the SDM data follows.
        data[0] |= 0x40;
        // Bits 7..4 come from the four flags and bit 0 is always set, so UID mirroring plus the
        // read counter gives 0xC1.
        byte options = (byte) ((file.isUIDMirroringEnabled() ? 0x80 : 0) | (file.isSDMReadCounterEnabled() ? 0x40 : 0)
                | (file.isSDMReadCounterLimitEnabled() ? 0x20 : 0) | (file.isSDMEncryptFileDataEnabled() ? 0x10 : 0) | 0x01);
        data = util.concat(data, new byte[]{options}, file.getSdmAccessRights());
        // The second access-rights byte holds the meta-read right in its high nibble and the
        // file-read right in its low one; 0xE1 gives metaRead 14 and fileRead 1. The & 0x0F
        // removes the sign extension of the shifted byte.
        int metaRead = file.getSdmAccessRights()[1] >> 4 & 0x0F;
        int fileRead = file.getSdmAccessRights()[1] & 0x0F;
        // The UID and read-counter offsets are written only when metaRead is E; for 0..4 a single
        // PICC data offset is written instead, and for F neither is written.
        if (file.isUIDMirroringEnabled() && metaRead == 0x0E) {
            data = util.concat(data, file.getUidOffset());
        }
        if (file.isSDMReadCounterEnabled() && metaRead == 0x0E) {
            data = util.concat(data, file.getSdmReadCounterOffset());
        }
        if (metaRead <= 4) {
            data = util.concat(data, file.getPiccDataOffset());
        }
        // When fileRead is F, the MAC input, encryption and MAC offsets are all left out;
        // otherwise the encryption offset and length sit between the other two.
        if (fileRead != 0x0F) {
            data = util.concat(data, file.getSdmMacInputOffset());
            if (file.isSDMEncryptFileDataEnabled()) {
                data = util.concat(data, file.getSdmEncryptionOffset(), file.getSdmEncryptionLength());
            }
            data = util.concat(data, file.getSdmMacOffset());
        }
        // The read-counter limit always comes last.
        if (file.isSDMReadCounterLimitEnabled()) {
            data = util.concat(data, file.getSdmReadCounterLimit());
        }
        return data;
    }
}
