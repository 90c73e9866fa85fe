/*
 * Makes the parent handler's transceive return a reply that is split across frames as one
 * response. It keeps sending the additional-frame command, appends each frame's data, and returns
 * the joined data with the final frame's status code. Its private constructor leaves INS as the
 * sole instance.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

class ChainingAwareMIFAREAPDUHandler extends MIFAREPrimeAPDUHandler {
    static final ChainingAwareMIFAREAPDUHandler INS = new ChainingAwareMIFAREAPDUHandler();

    private ChainingAwareMIFAREAPDUHandler() {
    }

    @Override
    public ResponseAPDU transceive(CommandAPDU commandAPDU) {
        ResponseAPDU response = super.transceive(commandAPDU);
        byte[] responseData = response.getResponseData();
        // Keep requesting additional frames while the card answers 91 AF
        while (response.getSW1() == -111 && response.getSW2() == -81) {
            response = super.transceive(new MIFAREPrimeAPDU((byte) -112, (byte) -81, (byte) 0, (byte) 0));
            responseData = CardCryptoHelper.getInstance().concatenate(responseData, response.getResponseData());
        }
        return new ResponseAPDU(responseData, response.getResponseCode());
    }
}
