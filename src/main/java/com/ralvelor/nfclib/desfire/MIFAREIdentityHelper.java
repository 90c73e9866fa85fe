/*
 * Adapts the DESFire EV2 command set for identity cards. It fixes the frame size at 128 bytes,
 * swaps two command codes for the card's own and reports no originality keys. It also runs ISO
 * file selection as if EV2 authentication were off.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

class MIFAREIdentityHelper
extends DESFireEV2 {
    MIFAREIdentityHelper(CardCryptoHelper cardCryptoHelper) {
        super(cardCryptoHelper);
        this.setPICCFrameSize(PICCFrameSize.PICC_FRAME_SIZE_128);
    }

    @Override
    byte getProperFrameCommand(byte command) {
        // Maps 0x3D to 0x8D and 0xBD to 0xAD; every other code goes to the EV2 mapping.
        if (command == 61) return -115;
        if (command == -67) {
            return -83;
        }
        return super.getProperFrameCommand(command);
    }

    @Override
    boolean isGivenKeyIsOriginalityKey(int keyNumber) {
        return false;
    }

    @Override
    public byte[] isoSelectFile(boolean selectOption, byte selectionControl, boolean responseOption, byte[] fileIdentifier) {
        // The EV2 flag is cleared only for the select call and then restored, so the authenticated
        // state afterwards matches the state before.
        boolean wasEv2Authenticated = this.mIsEv2Authenticated;
        this.mIsEv2Authenticated = false;
        byte[] response = super.isoSelectFile(selectOption, selectionControl, responseOption, fileIdentifier);
        this.mIsEv2Authenticated = wasEv2Authenticated;
        return response;
    }
}
