/*
 * Reads the card's signature. The request header is a single zero byte and no authentication is
 * demanded. If the session is already authenticated, though, both command and response use
 * Encrypted mode. The two mode getters record that flag, and handleResponse later relies on it to
 * strip padding, so one of them must run before the response is handled. A response is accepted
 * only if it is exactly 56 bytes long; otherwise a UsageException is thrown.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.strings.decoding.ShiftDecodeState;
import com.ralvelor.nfclib.exceptions.UsageException;

class MFPReadSignatureCommand extends AbstractMIFAREPrimeCommand {

    private static final int STRING_KEY = 247921753;

    private byte[] readSignatureResponse;
    /**
     * Set only by the mode getters. It defaults to false, so padding stays in place if neither
     * getter has run.
     */
    private boolean isAuthenticated;

    // Decodes an obfuscated string literal: shifts each char, rotates the result and optionally reverses it.
    private static String decodeString(boolean reverse, int offset, int length, String encoded, int shift)
    {
        // Adds offset to each character and subtracts the low 32 bits of a constant. The result is
        // then rotated left by shift and, if asked, reversed.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        ShiftDecodeState state = new ShiftDecodeState();
        char[] decoded = new char[length];
        state.index = 0;
        while (state.index < length) {
            int index = state.index;
            decoded[index] = (char) ((decoded[index] = (char) ((state.current = chars[index]) + offset))
                    - (int) (STRING_KEY ^ 0xfaacd80d0ec6fcfdL));
            state.index = index + 1;
        }
        if (shift > 0) {
            state.shift = shift;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // Together with the next copy, this rotates left: for "abcde" with shift 2, copy[0..1]
            // lands at the end and copy[2..4] at the front, giving "cdeab". Reversing that gives
            // "baedc".
            System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
        }
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                reversed[index] = decoded[length - index - 1];
                state.index = index + 1;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format)
    {
        MIFAREPrimeAPDU apdu;
        (apdu = new MIFAREPrimeAPDU((byte)-112, (byte)60, (byte)0, (byte)0)).setCommandHeader(new byte[] { 0 });
        return apdu;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU)
    {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        this.readSignatureResponse = responseAPDU.getResponseData();
        if (this.isAuthenticated) {
            // Padding is removed only in the authenticated case, and before the length check, so
            // the 56-byte rule applies to the unpadded signature.
            this.readSignatureResponse = CryptoUtil.removeMethod2Padding(this.readSignatureResponse);
        }
        // Execution is marked over only for a 56-byte signature.
        if (this.readSignatureResponse.length == 56) {
            setExecutionOver(true);
        } else {
            // The message is built at throw time. The ViewConfiguration, TextUtils and Color calls
            // supply decodeString's offset, length and shift.
            throw new UsageException(decodeString(true, 254 - (ViewConfiguration.getTapTimeout() >> 16), TextUtils.indexOf("", "", 0, 0) + 55, "", Color.alpha(0) + 21).intern());
        }
    }

    @Override
    public boolean isAuthenticationRequired()
    {
        // Never demands authentication, yet the mode getters below still switch to Encrypted when
        // the session is already authenticated.
        return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated)
    {
        // Records the session state here so handleResponse knows whether to strip padding.
        this.isAuthenticated = authenticated;
        if (this.isAuthenticated) {
            return MFPCard.CommunicationMode.Encrypted;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated)
    {
        this.isAuthenticated = authenticated;
        if (this.isAuthenticated) {
            return MFPCard.CommunicationMode.Encrypted;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public Object returnResponse()
    {
        return this.readSignatureResponse;
    }

}
