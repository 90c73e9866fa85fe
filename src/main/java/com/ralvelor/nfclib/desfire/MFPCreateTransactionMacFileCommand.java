/*
 * Builds the command that creates a transaction MAC file: CLA 0x90, INS 0xCE. The header carries
 * the file number, the serialized file settings and a key-option byte. The data carries the key
 * bytes followed by the key version and is sent Encrypted, while the reply comes back Plain.
 * Authentication is required, and handleResponse raises on an ISO 7816 error before it stores the
 * data and marks execution over.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

class MFPCreateTransactionMacFileCommand extends AbstractMIFAREPrimeCommand {
    private final byte mFileNumber;
    private final MFPDESFireFile.TransactionMACFileSettings mFileSettings;
    private final byte[] mKeyData;
    private byte[] createTmacResponse;

    MFPCreateTransactionMacFileCommand(int fileNumber, MFPDESFireFile.TransactionMACFileSettings fileSettings, byte[] keyData) {
        // The cast keeps only the low 8 bits, so 0x1F stays 0x1F but 256 becomes 0.
        this.mFileNumber = (byte) fileNumber;
        this.mKeyData = keyData;
        this.mFileSettings = fileSettings;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xce, (byte) 0x00, (byte) 0x00);
        byte[] fileSettings_b = MFPDESFireFile.FileSettings.toByteArray(mFileSettings);
        byte[] commandHeaderData = CardCryptoHelper.getInstance().concat(new byte[]{mFileNumber}, fileSettings_b);
        // The option byte is 0x02 when the settings name AES and 0x00 for any other key type.
        int keySettings = mFileSettings.getKeyType() == MFPCard.KeyType.AES ? 0x02 : 0x00;
        apdu.setCommandHeader(CardCryptoHelper.getInstance().appendByte(commandHeaderData, (byte) keySettings));
        // The key version is appended last, so a 16-byte key yields 17 bytes of command data.
        byte[] data = CardCryptoHelper.getInstance().appendByte(mKeyData, mFileSettings.getTmKeyVersion());
        apdu.setCommandData(data);
        return apdu;
    }

    @Override
    public Object returnResponse() {
        return createTmacResponse;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean auth) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean auth) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        createTmacResponse = response.getResponseData();
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }
}
