/*
 * Holds the status bytes and payload of one card reply; the mode and command set are fixed at
 * creation and setResult fills in the rest.
 */
package com.ralvelor.nfclib.desfire;

/**
 * The card's answer to one DESFireCommand: its status (SW1 91 and the DESFire status in SW2 for
 * native frames, the ISO status word otherwise) and its data, already unwrapped from the secure
 * messaging the response was announced with.
 */
class DESFireResponse {

    final IDESFireEV1.CommunicationType mComType;
    final IDESFireEV1.CommandSet mCmdSet;
    byte mSW1;
    byte mSW2;
    /**
     * Empty until setResult runs; after that it is the caller's array itself, not a copy.
     */
    private byte[] mData = new byte[0];

    DESFireResponse(IDESFireEV1.CommunicationType comType, IDESFireEV1.CommandSet cmdSet) {
        this.mComType = comType;
        this.mCmdSet = cmdSet;
    }

    void setResult(byte sw1, byte sw2, byte[] data) {
        this.mSW1 = sw1;
        this.mSW2 = sw2;
        this.mData = data;
    }

    byte[] getData() {
        return mData;
    }

    /** True for the status words of a completed command (91 00, 90 00). */
    boolean isSuccess() {
        // Masking with 0xFF turns the signed byte 0x91 (-111) into 145, so the hex comparison can
        // match.
        return mSW2 == 0 && ((mSW1 & 0xFF) == 0x91 || (mSW1 & 0xFF) == 0x90);
    }

    /** Throws the library's exception for an error status. */
    void invalidResponse() {
        DESFireUtil.invalidResponse(this);
    }
}
