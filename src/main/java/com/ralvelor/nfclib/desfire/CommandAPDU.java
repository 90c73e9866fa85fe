/*
 * Holds one APDU's class, instruction, two parameters and optional le, plus an optional header and
 * data. getBytes joins the header and data, then frames them in one of three layouts: a 5-byte
 * form when there is no payload, a short form with a one-byte length, or an extended form with a
 * two-byte length. The format field is only stored and read back here.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

import java.util.Arrays;

class CommandAPDU {
    private final byte cla;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    private byte le = 0;
    private MFPCard.APDUFormat apduFormat;
    private byte[] commandData = null;
    private byte[] commandHeader = null;

    CommandAPDU(byte cla, byte ins, byte p1, byte p2) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
    }

    private void setAPDUHeader(byte[] apdu) {
        apdu[0] = this.cla;
        apdu[1] = this.ins;
        apdu[2] = this.p1;
        apdu[3] = this.p2;
    }

    MFPCard.APDUFormat getApduFormat() {
        return this.apduFormat;
    }

    byte[] getBytes() {
        byte[] apdu;
        byte[] concatBytes = CardCryptoHelper.getInstance().concatenate(this.commandHeader, this.commandData);
        // With no header or data, the APDU is the four header bytes followed by le, 5 bytes in
        // all.
        if (concatBytes == null || concatBytes.length == 0) {
            apdu = new byte[5];
            setAPDUHeader(apdu);
            apdu[4] = this.le;
        } else {
            int length = concatBytes.length;
            if (length <= 255) {
                // Short form: 4 header bytes, one length byte, the data, then a trailing le
                // byte (zero unless le is set). For example, 3 data bytes give a 9-byte APDU.
                apdu = new byte[(length + 6)];
                setAPDUHeader(apdu);
                byte leValue = this.le;
                // Both branches write the same length byte; only a nonzero le overwrites the final
                // byte, which otherwise stays zero.
                if (leValue == 0) {
                    apdu[4] = (byte) length;
                } else {
                    apdu[4] = (byte) length;
                    apdu[length + 5] = leValue;
                }
                System.arraycopy(concatBytes, 0, apdu, 5, length);
            } else {
                // Above 255 bytes, le sits at index 4, a big-endian two-byte length at 5 and 6,
                // and the data from 7, with two trailing zero bytes. For example, 300 bytes give a
                // 309-byte APDU with length bytes 0x01 0x2C.
                apdu = new byte[(length + 9)];
                setAPDUHeader(apdu);
                apdu[4] = this.le;
                apdu[5] = (byte) (length >> 8);
                apdu[6] = (byte) length;
                System.arraycopy(concatBytes, 0, apdu, 7, length);
            }
        }
        // ISO UPDATE BINARY is sent without the trailing byte
        if (apdu[1] == DESFireCommandSet.CMD_ISO_UPDATE_BINARY) {
            return Arrays.copyOfRange(apdu, 0, apdu.length - 1);
        }
        return apdu;
    }

    byte getCla() {
        return this.cla;
    }

    byte[] getCommandData() {
        return this.commandData;
    }

    byte[] getCommandHeader() {
        return this.commandHeader;
    }

    byte getIns() {
        return this.ins;
    }

    public byte getLe() {
        return this.le;
    }

    byte getP1() {
        return this.p1;
    }

    byte getP2() {
        return this.p2;
    }

    void setApduFormat(MFPCard.APDUFormat apduFormat) {
        this.apduFormat = apduFormat;
    }

    CommandAPDU setCommandData(byte[] commandData) {
        // A copy is stored, so later edits to the caller's array don't change this command; a null
        // argument throws NullPointerException.
        this.commandData = (byte[]) commandData.clone();
        return this;
    }

    CommandAPDU setCommandHeader(byte[] commandHeader) {
        // Unlike the data, the header array is kept by reference, so caller edits made before
        // getBytes appear in the output.
        this.commandHeader = commandHeader;
        return this;
    }

    CommandAPDU(byte cla, byte ins, byte p1, byte p2, byte le) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.le = le;
    }
}
