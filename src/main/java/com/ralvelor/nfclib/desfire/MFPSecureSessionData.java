/*
 * Holds the per-session values that secure messaging works with: the key number and transaction
 * identifier fixed at construction, a command counter starting at 0, an optional LRP master key,
 * and the AES session ENC and MAC keys together with KeyData objects built from them. Both
 * constructors reject a null or empty transaction identifier by throwing UsageException with a
 * message decoded at runtime. The keys are filled in later through setSecureSessionKeys or
 * setSecureSessionMasterKeyLRP. toString prints the state with the raw key bytes replaced by
 * asterisks.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.text.decoding.DecodeHelper;

import interfaces.KeyData;
import support.KeyDataProvider;

class MFPSecureSessionData {
    private static int mutationCounter;
    private static int mutationIndex = 1;
    private static long xorKey = 4154049069728746641L;
    /**
     * Starts at 0 in both constructors and changes only through incrementCommandCounter, one step
     * per call.
     */
    private int commandCounter;
    private final int keyNumber;
    /**
     * Stays null for sessions made with the two-argument constructor until
     * setSecureSessionMasterKeyLRP is called.
     */
    private byte[] secureSessionMasterKeyLRP;
    /**
     * A private copy made by setSecureSessionKeys, so later changes to the caller's array do not
     * reach it; sessionMACKey is handled the same way.
     */
    private byte[] sessionENCKey;
    /**
     * Created from the stored copy of the ENC key rather than the caller's array;
     * sessionMACKeyKeyData is built the same way.
     */
    private KeyData sessionENCKeyKeyData;
    private byte[] sessionMACKey;
    private KeyData sessionMACKeyKeyData;
    private static int stateCounter = 1;
    private static int stateIndex;
    private final byte[] transactionIdentifier;

    // Decodes an embedded string constant and stores the result in objects[0].
    private static void decodeString(String s, int seed, Object[] objects) {
        Object source = s;
        int step = mutationCounter + 15;
        int index = step % 128;
        mutationIndex = index;
        convert:
        {
            if (step % 2 == 0) {
                int trap = 15 / 0;
                if (s == null) {
                    break convert;
                }
            } else if (s == null) {
                break convert;
            }
            index += 115;
            mutationCounter = index % 128;
            if (index % 2 != 0) {
                source = s.toCharArray();
                int trap = 7 / 0;
            } else {
                source = s.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        DecodeHelper helper = new DecodeHelper();
        // Uses the same scheme as the manager's decoder, but with this class's xorKey: decrypt
        // with the derived key and seed, then unmask from index 4.
        char[] cArr = DecodeHelper.decrypt(MFPSecureSessionData.xorKey ^ 0x735a8a4c0b094192L, chars, seed);
        helper.pos = 4;
        while (true) {
            int idx = helper.pos;
            if (idx >= cArr.length) {
                break;
            }
            int loopStep = mutationIndex + 65;
            mutationCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            int keyIdx = helper.keyIdx = idx - 4;
            // The char at idx is mixed with its cycling partner among the first four chars, then
            // XORed with offset times the derived key; at idx 6 the partner is cArr[2] and the
            // offset is 2.
            long mixed = cArr[idx] ^ cArr[idx % 4];
            cArr[idx] = (char) (int) (keyIdx * (MFPSecureSessionData.xorKey ^ 0x735a8a4c0b094192L) ^ mixed);
            idx++;
            helper.pos = idx;
        }
        // The first four chars only act as a mask and are not part of the result.
        String result = new String(cArr, 4, cArr.length - 4);
        int exitStep = mutationCounter + 123;
        mutationIndex = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        objects[0] = result;
    }

    /**
     * Stores transactionIdentifier by reference and clears the LRP master key; a null or empty
     * identifier causes UsageException to be thrown instead.
     */
    MFPSecureSessionData(int keyNumber, byte[] transactionIdentifier) {
        if (transactionIdentifier != null && transactionIdentifier.length != 0) {
            this.transactionIdentifier = transactionIdentifier;
            this.commandCounter = 0;
            this.secureSessionMasterKeyLRP = null;
            this.keyNumber = keyNumber;
            return;
        }
        float maxVolume = AudioTrack.getMaxVolume();
        // The seed is the sign of AudioTrack.getMaxVolume(): 1 if positive, 0 if zero, -1 if
        // negative.
        int seed = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] message = new Object[1];
        decodeString("", seed, message);
        // The decoded message is interned before it is passed to UsageException.
        throw new UsageException(((String) message[0]).intern());
    }

    /**
     * Works like the two-argument constructor, but also keeps the given LRP master key by
     * reference, without cloning it.
     */
    MFPSecureSessionData(int keyNumber, byte[] transactionIdentifier, byte[] secureSessionMasterKeyLRP) {
        if (transactionIdentifier != null && transactionIdentifier.length != 0) {
            this.transactionIdentifier = transactionIdentifier;
            this.commandCounter = 0;
            this.secureSessionMasterKeyLRP = secureSessionMasterKeyLRP;
            this.keyNumber = keyNumber;
            return;
        }
        int seed = 49 - AndroidCharacter.getMirror('0');
        Object[] message = new Object[1];
        decodeString("", seed, message);
        throw new UsageException(((String) message[0]).intern());
    }

    int getCommandCounter() {
        int step = stateIndex + 113;
        int index = stateCounter = step % 128;
        int parity = step % 2;
        int counter = this.commandCounter;
        int exitStep = index + 37;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return counter;
    }

    public int getKeyNumber() {
        int step = stateIndex + 121;
        int index = step % 128;
        stateCounter = index;
        int number;
        if (step % 2 == 0) {
            number = this.keyNumber;
            int trap = 24 / 0;
        } else {
            number = this.keyNumber;
        }
        index += 85;
        stateIndex = index % 128;
        int exitParity = index % 2;
        return number;
    }

    byte[] getSecureSessionMasterKeyLRP() {
        int step = stateIndex + 121;
        int index = step % 128;
        stateCounter = index;
        byte[] bArr;
        if (step % 2 == 0) {
            bArr = this.secureSessionMasterKeyLRP;
            int trap = 47 / 0;
        } else {
            bArr = this.secureSessionMasterKeyLRP;
        }
        index += 83;
        stateIndex = index % 128;
        int exitParity = index % 2;
        return bArr;
    }

    KeyData getSessionENCKeyData() {
        int step = stateCounter + 7;
        int index = stateIndex = step % 128;
        int parity = step % 2;
        KeyData keyData = this.sessionENCKeyKeyData;
        int exitStep = index + 69;
        stateCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return keyData;
    }

    KeyData getSessionMACKeyData() {
        int step = stateIndex + 43;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.sessionMACKeyKeyData;
    }

    byte[] getTransactionIdentifier() {
        int counter = stateCounter;
        int step = counter + 89;
        stateIndex = step % 128;
        int parity = step % 2;
        byte[] bArr = this.transactionIdentifier;
        int exitStep = counter + 19;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return bArr;
    }

    /**
     * Adds one to the command counter using plain int arithmetic; the new value is returned by
     * later getCommandCounter calls.
     */
    void incrementCommandCounter() {
        int step = stateCounter + 97;
        int index = stateIndex = step % 128;
        int parity = step % 2;
        this.commandCounter++;
        int exitStep = index + 81;
        stateCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 12 / 0;
        }
    }

    /**
     * Each array is cloned before its KeyData is created, so both KeyData objects are built over
     * the stored copies. A null key array fails in clone() with NullPointerException before any
     * field is changed.
     */
    void setSecureSessionKeys(KeyDataProvider keyDataProvider, byte[] sessionENCKey, byte[] sessionMACKey) {
        int step = stateCounter + 41;
        stateIndex = step % 128;
        int parity = step % 2;
        this.sessionENCKey = (byte[]) sessionENCKey.clone();
        this.sessionMACKey = (byte[]) sessionMACKey.clone();
        this.sessionENCKeyKeyData = keyDataProvider.createKeyData(this.sessionENCKey);
        this.sessionMACKeyKeyData = keyDataProvider.createKeyData(this.sessionMACKey);
        int exitStep = stateIndex + 29;
        stateCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Stores the array reference as given; later writes by the caller to that array show up here.
     */
    public void setSecureSessionMasterKeyLRP(byte[] secureSessionMasterKeyLRP) {
        int index = stateIndex;
        int step = index + 107;
        stateCounter = step % 128;
        int parity = step % 2;
        this.secureSessionMasterKeyLRP = secureSessionMasterKeyLRP;
        int exitStep = index + 91;
        stateCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    // The session keys are masked: the text goes to debug logs.
    @Override
    public String toString() {
        // Each label is decoded at runtime with a seed taken from the sign or high bits of an
        // Android API value. The transaction identifier is printed as hex and the command counter
        // as a number; the master key and raw session keys always print as four asterisks, and the
        // KeyData objects print through their own toString.
        StringBuilder builder = new StringBuilder();
        int transactionSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        Object[] transactionLabel = new Object[1];
        decodeString("", transactionSeed, transactionLabel);
        StringBuilder withTransactionIdentifier = builder.append(((String) transactionLabel[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(this.transactionIdentifier));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The seed is the sign of the global action key timeout: -1, 0 or 1.
        int masterKeySeed = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        Object[] masterKeyLabel = new Object[1];
        decodeString("", masterKeySeed, masterKeyLabel);
        StringBuilder withMasterKey = withTransactionIdentifier.append(((String) masterKeyLabel[0]).intern())
                .append("****");
        int counterSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] counterLabel = new Object[1];
        decodeString("", counterSeed, counterLabel);
        StringBuilder withCommandCounter = withMasterKey.append(((String) counterLabel[0]).intern()).append(this.commandCounter);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int encKeySeed = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] encKeyLabel = new Object[1];
        decodeString("", encKeySeed, encKeyLabel);
        StringBuilder withEncKey = withCommandCounter.append(((String) encKeyLabel[0]).intern())
                .append("****");
        float complexToFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is the float value of a complex 0, and one minus its sign
        // gives the seed.
        int encKeyDataSeed = 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] encKeyDataLabel = new Object[1];
        decodeString("", encKeyDataSeed, encKeyDataLabel);
        StringBuilder withEncKeyData = withEncKey.append(((String) encKeyDataLabel[0]).intern()).append(this.sessionENCKeyKeyData);
        int macKeySeed = -ImageFormat.getBitsPerPixel(0);
        Object[] macKeyLabel = new Object[1];
        decodeString("", macKeySeed, macKeyLabel);
        StringBuilder withMacKey = withEncKeyData.append(((String) macKeyLabel[0]).intern())
                .append("****");
        int macKeyDataSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
        Object[] macKeyDataLabel = new Object[1];
        decodeString("", macKeyDataSeed, macKeyDataLabel);
        // The closing '}' is appended after the MAC KeyData, ending the text.
        String str = withMacKey.append(((String) macKeyDataLabel[0]).intern()).append(this.sessionMACKeyKeyData).append('}').toString();
        int exitStep = stateCounter + 87;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return str;
    }
}
