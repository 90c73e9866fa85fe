/*
 * Byte helpers for one-byte hex formatting and for stripping trailing padding made of 0x80
 * followed by zeros.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

class CryptoUtil {
    static String byteToHexString(byte b) {
        return CardCryptoHelper.getInstance().toHexString(new byte[]{b});
    }

    /**
     * Skips trailing zeros; if the next byte is 0x80, returns the bytes before it, otherwise
     * returns the input unchanged. For example, {0x41,0x80,0,0} gives {0x41}.
     */
    static byte[] removeMethod2Padding(byte[] onlyData) {
        int index;
        index = onlyData.length - 1;
        while (true) {
            if (onlyData[index] != 0) {
                break;
            }
            index--;
        }
        if (onlyData[index] != Byte.MIN_VALUE) {
            return onlyData;
        }
        byte[] datawithoutpad = new byte[(index)];
        System.arraycopy(onlyData, 0, datawithoutpad, 0, index);
        return datawithoutpad;
    }
}
