/*
 * Checks the truncated MAC of a secure dynamic message read from a card, in either an AES mode or
 * an LRP mode. Each verifier builds a session vector from a fixed prefix, the optional card data
 * and the converted extra data. It derives a session key by MACing that vector under the given
 * key, MACs the message data with the session key, keeps every second byte of the 16-byte result
 * and compares those 8 bytes with the received MAC. Log text and cipher names are produced at run
 * time by decodeShifted and decodeBits, which read and advance shared static counters. The AES
 * path falls back to a CMAC of the empty message when there is no message data.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.state.BitState;
import com.codec.state.ShiftState;

import com.ralvelor.nfclib.CardCryptoHelper;

import security.KeyConfig;
import interfaces.KeyData;
import support.KeyDataProvider;
import logging.SecureLogger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static-only helper with package access; its only state is the static counters and table below,
 * shared by every call.
 */
class SUNMessageUtility
{
    /**
     * The decoder counters: each update adds a constant and reduces modulo 128, so they stay in
     * 0..127.
     */
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * XORed with a long constant and narrowed to int, this gives the amount decodeShifted
     * subtracts from every character.
     */
    private static int charKey = 247921801;
    /**
     * The MAC methods' counters, kept in 0..127 by the same add-then-modulo-128 update.
     */
    private static int macBranchState = 1;
    private static int macBranchSeed;
    /**
     * decodeBits copies params[1] characters from an unmasked copy of this table, starting at
     * params[0]; System.arraycopy throws if that range falls outside the table.
     */
    private static char[] encodedChars = {};

    // Decodes a string by offsetting, rotating and optionally reversing its characters.
    private static void decodeShifted(boolean reverse, int offset, int length, String input, int rotation, Object[] result) {
        // A null input leaves source null, so the cast below gives null and reading chars[0]
        // throws NullPointerException once length is positive.
        Object source = input;
        if (input != null) {
            int next = branchState + 115;
            branchSeed = next % 128;
            int parity = next % 2;
            source = Arrays.copyOf(input.toCharArray(), length);
        }
        char[] chars = (char[]) source;
        ShiftState state = new ShiftState();
        char[] decoded = new char[length];
        state.index = 0;
        while (true) {
            int index = state.index;
            if (index >= length) {
                break;
            }
            // Each output character is the input character plus offset minus the key-derived
            // amount, narrowed to char so the sum wraps modulo 65536; for example input 10, offset
            // 5 and a subtracted amount of 2 give 13.
            decoded[index] = (char) ((decoded[index] = (char) ((state.current = chars[index]) + offset))
                    - (int) (charKey ^ 0xfaacd80d0ec6fcfdL));
            index++;
            state.index = index;
        }
        // Rotates left by rotation positions: with length 5 and rotation 2, "abcde" becomes
        // "cdeab". A rotation larger than length makes length - shift negative and arraycopy
        // throws.
        if (rotation > 0) {
            int next = branchSeed + 115;
            branchState = next % 128;
            int parity = next % 2;
            state.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int shift = state.shift;
            System.arraycopy(copy, 0, decoded, length - shift, shift);
            int remaining = state.shift;
            System.arraycopy(copy, remaining, decoded, 0, length - remaining);
        }
        if (reverse) {
            int next = branchSeed + 59;
            branchState = next % 128;
            char[] reversed;
            if (next % 2 != 0) {
                reversed = new char[length];
                state.index = 1;
            } else {
                reversed = new char[length];
                state.index = 0;
            }
            while (true) {
                int index = state.index;
                if (index >= length) {
                    break;
                }
                // reversed[i] takes decoded[length - 1 - i], so "cdeab" becomes "baedc".
                reversed[index] = decoded[length - index - 1];
                index++;
                state.index = index;
            }
            decoded = reversed;
        }
        // The result leaves through result[0] rather than a return value; callers cast it to
        // String and intern it.
        result[0] = new String(decoded);
    }

    // Decodes a string from the character table using the given bit pattern and parameters.
    private static void decodeBits(String input, boolean reverse, int[] params, Object[] result) {
        try {
            int seed = branchSeed + 55;
            branchState = seed % 128;
            int seedParity = seed % 2;
            // The bytes of input, in the platform default charset, act as a per-position bit mask;
            // a null input leaves bits null and skips the bit pass. A mask shorter than length
            // throws ArrayIndexOutOfBoundsException in that pass.
            byte[] bits = (byte[]) (input != null ? input.getBytes() : input);
            BitState state = new BitState();
            params = Arrays.copyOf(params, 4); // parameters that are not given read as 0
            // An empty params array therefore gives start 0, length 0, no delta and no rotation.
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = SUNMessageUtility.encodedChars;
            // Unmasking writes into a new array, so encodedChars itself is never modified and
            // every call starts from the same table.
            if (table != null) {
                int tableLength = table.length;
                char[] unmasked = new char[tableLength];
                int position = 0;
                while (position < tableLength) {
                    int step = branchSeed + 87;
                    branchState = step % 128;
                    if (step % 2 != 0) {
                        unmasked[position] = (char) (int) (table[position] / -7825626611562707734L);
                        continue;
                    }
                    unmasked[position] = (char) (int) (table[position] ^ 0x9365ca0f08f604eaL);
                    position++;
                }
                table = unmasked;
            }
            char[] chars = new char[length];
            // Only the slice [start, start + length) of the unmasked table is decoded further.
            System.arraycopy(table, start, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                state.index = 0;
                char previous = '\0';
                while (true) {
                    int index = state.index;
                    if (index >= length) {
                        break;
                    }
                    int step = branchState + 53;
                    branchSeed = step % 128;
                    // Counter parity decides whether a mask byte of 0 or of 1 counts as a match. A
                    // match gives twice the table char plus one, minus the previous decoded char;
                    // otherwise twice the table char minus the previous one. Example: table chars
                    // 50 and 60 with only the first matching give 101 - 0 = 101, then 120 - 101 =
                    // 19.
                    if (step % 2 == 0 ? bits[index] == 0 : bits[index] == 1) {
                        decoded[index] = (char) (chars[index] * 2 + 1 - previous);
                    } else {
                        decoded[index] = (char) (chars[index] * 2 - previous);
                    }
                    // Each character depends on the one before it, so positions must be decoded in
                    // order from index 0.
                    previous = decoded[index];
                    index++;
                    state.index = index;
                }
                int step = branchSeed + 105;
                branchState = step % 128;
                int stepParity = step % 2;
                chars = decoded;
            }
            // Same left rotation as in decodeShifted: the first rotation characters move to the
            // end, and rotation above length makes split negative so arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                int step = branchState + 31;
                branchSeed = step % 128;
                int stepParity = step % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                    state.index = index;
                    int inner = branchState + 61;
                    branchSeed = inner % 128;
                    int innerParity = inner % 2;
                }
                chars = reversed;
            }
            // delta is params[2], so every remaining character is lowered by that amount; for
            // example 'd' with delta 3 becomes 'a'.
            if (delta > 0) {
                int index = 0;
                while (true) {
                    state.index = index;
                    index = state.index;
                    if (index >= length) {
                        break;
                    }
                    chars[index] -= params[2];
                    index++;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow passes the throwable on unchanged, including checked exceptions, without
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    // Computes the CMAC of an empty message with the given key and compares its truncated form.
    private static boolean handleEmptyInputDataCMACCalculation(byte[] key, byte[] expectedMac) {
        byte[] firstSubkey = new byte[16];
        byte[] shiftedSubkey = new byte[16];
        // Rb for 128-bit blocks: the last byte -121 is 0x87 as a signed byte.
        byte[] constantRb = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -121};
        // 0x80 followed by zeros is the CMAC padding of an empty final block.
        byte[] padding = {-128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        try {
            StringBuilder builder = new StringBuilder();
            int[] params = {};
            int position = 1;
            Object[] prefix = new Object[1];
            decodeBits("", false, params, prefix);
            // The transformation handed to Cipher.getInstance is a decoded prefix, the AES key
            // type name and a decoded suffix, joined in that order.
            StringBuilder transformation = builder.append(((String) prefix[0]).intern())
                    .append(KeyConfig.KeyType.AES.toString());
            int offset = TextUtils.getOffsetBefore("", 0) + 209;
            int length = ExpandableListView.getPackedPositionGroup(0L) + 10;
            int rotation = 8 - KeyEvent.getDeadChar(0, 0);
            Object[] suffix = new Object[1];
            decodeShifted(true, offset, length, "", rotation, suffix);
            Cipher cipher = Cipher.getInstance(transformation.append(((String) suffix[0]).intern()).toString());
            Object[] algorithm = new Object[1];
            decodeShifted(true, (ViewConfiguration.getFadingEdgeLength() >> 16) + 188, Color.red(0) + 3,
                    "", KeyEvent.normalizeMetaState(0) + 1,
                    algorithm);
            String keyAlgorithm = ((String) algorithm[0]).intern();
            // Mode 1 is Cipher.ENCRYPT_MODE; the key bytes are wrapped with the decoded algorithm
            // name.
            cipher.init(1, new SecretKeySpec(key, keyAlgorithm));
            // Encrypting one all-zero block gives L, from which both CMAC subkeys are derived.
            byte[] output = cipher.doFinal(new byte[cipher.getBlockSize()]);
            // Derive the CMAC subkeys K1 and K2
            System.arraycopy(CardCryptoHelper.getInstance().shiftLeft(output), 0, firstSubkey, 0, 16);
            // When the top bit of L is set, K1 becomes L shifted left XOR Rb; otherwise it stays L
            // shifted left.
            if ((output[0] & 0x80) != 0) {
                int next = macBranchSeed + 7;
                macBranchState = next % 128;
                int parity = next % 2;
                if (parity != 0) {
                    firstSubkey = CardCryptoHelper.getInstance().xor(firstSubkey, constantRb);
                } else {
                    CardCryptoHelper.getInstance().xor(firstSubkey, constantRb);
                    throw null;
                }
            }
            // K2 is K1 shifted left, XORed with Rb only when the top bit of K1 is set.
            System.arraycopy(CardCryptoHelper.getInstance().shiftLeft(firstSubkey), 0, shiftedSubkey, 0, firstSubkey.length);
            byte[] secondSubkey = (firstSubkey[0] & 0x80) != 0
                    ? CardCryptoHelper.getInstance().xor(shiftedSubkey, constantRb)
                    : shiftedSubkey;
            // For an empty message the single block is the padding block XOR K2, so one more
            // encryption with the same initialised cipher gives the full 16-byte MAC.
            byte[] mac = cipher.doFinal(CardCryptoHelper.getInstance().xor(secondSubkey, padding));
            int target = 0;
            // Keep the odd-indexed bytes of the full MAC
            while (true) {
                // On the step-by-2 path, positions 1, 3, ... 15 are copied to 0..7, so the first 8
                // bytes hold the truncated MAC when the loop ends.
                if (position >= 16) {
                    boolean equals = Arrays.equals(expectedMac, Arrays.copyOfRange(mac, 0, 8));
                    int next = macBranchSeed + 99;
                    macBranchState = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return equals;
                }
                int next = macBranchSeed + 115;
                macBranchState = next % 128;
                int parity = next % 2;
                if (parity == 0) {
                    mac[target] = mac[position];
                    position += 9;
                    target += 105;
                    continue;
                }
                // Writing in place is harmless here because target (k) stays below source (2k + 1)
                // and only reads bytes not yet overwritten.
                mac[target] = mac[position];
                position += 2;
                target++;
            }
        } catch (IllegalBlockSizeException e) {
            // Each JCA failure is rethrown as the library's SecurityException with only the
            // original message, so callers handle one exception type.
            throw new com.ralvelor.nfclib.exceptions.SecurityException(e.getMessage());
        } catch (BadPaddingException e2) {
            throw new com.ralvelor.nfclib.exceptions.SecurityException(e2.getMessage());
        } catch (InvalidKeyException e3) {
            throw new com.ralvelor.nfclib.exceptions.SecurityException(e3.getMessage());
        } catch (NoSuchPaddingException e4) {
            throw new com.ralvelor.nfclib.exceptions.SecurityException(e4.getMessage());
        } catch (NoSuchAlgorithmException e5) {
            throw new com.ralvelor.nfclib.exceptions.SecurityException(e5.getMessage());
        }
    }

    /**
     * Verifies an AES-mode MAC. It MACs the formatted session vector under key to get the session
     * key, then MACs macData with that key and compares the odd-indexed 8 bytes with receivedMac.
     * When macData is null or empty it defers to the empty-message CMAC instead.
     */
    static boolean verifySecureDynamicMessagingMacAESMode(CardCryptoHelper helper, byte[] macData, byte[] piccData,
            byte[] extraData, byte[] key, byte[] receivedMac) {
        // SV2 of the SDM MAC key starts with 3C C3 00 01 00 80 (NXP AN12196)
        byte[] sessionVector = {0x3C, (byte) 0xC3, 0x00, 0x01, 0x00, (byte) 0x80};
        // Card data is appended only when it is present and non-empty; otherwise the vector keeps
        // only the six fixed bytes.
        if (piccData != null) {
            int next = macBranchState + 25;
            macBranchSeed = next % 128;
            int parity = next % 2;
            if (piccData.length > 0) {
                sessionVector = CardCryptoHelper.getInstance().concat(sessionVector, piccData);
            }
        }
        if (extraData != null) {
            int next = macBranchState + 101;
            macBranchSeed = next % 128;
            if (next % 2 != 0) {
                int extraLength = extraData.length;
                throw null;
            }
            // Extra data goes through convert before it is appended, so it follows the card data
            // in the vector.
            if (extraData.length > 0) {
                sessionVector = CardCryptoHelper.getInstance().concat(sessionVector,
                        CardCryptoHelper.getInstance().convert(extraData));
            }
        }
        SecureLogger logger = helper.getLogger();
        SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
        Object[] tag = new Object[1];
        decodeShifted(true, android.os.Process.getGidForName("") + 189, 10 - (byte) KeyEvent.getModifierMetaStateMask(),
                "",
                1 - (ViewConfiguration.getEdgeSlop() >> 16), tag);
        String logTag = ((String) tag[0]).intern();
        StringBuilder builder = new StringBuilder();
        int offset = 185 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int length = ImageFormat.getBitsPerPixel(0) + 18;
        int rotation = 2 - ExpandableListView.getPackedPositionType(0L);
        Object[] label = new Object[1];
        decodeShifted(false, offset, length, "", rotation,
                label);
        // Logs the session vector as hex at DEBUG level under a decoded tag and label.
        logger.log(level, logTag, builder.append(((String) label[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(sessionVector)).toString());
        KeyDataProvider provider = helper.getKeyProviders().getProvider(KeyConfig.KeyType.AES);
        // Formats the vector with the provider's ZERO padding mode before it is MACed.
        byte[] formatted = provider.format(sessionVector, KeyDataProvider.PaddingMode.ZERO, 0);
        // The session key is the MAC of the formatted vector under the supplied key; it is both
        // wrapped as KeyData below and passed raw to the empty-message fallback.
        byte[] sessionKey = provider.computeMac(provider.createKey(key), formatted);
        int keyOffset = 188 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int keyLength = ImageFormat.getBitsPerPixel(0) + 12;
        int keyRotation = Color.green(0) + 1;
        Object[] keyTagResult = new Object[1];
        decodeShifted(true, keyOffset, keyLength, "", keyRotation, keyTagResult);
        String keyTag = ((String) keyTagResult[0]).intern();
        int[] keyParams = {};
        Object[] keyLabel = new Object[1];
        decodeBits("", true, keyParams, keyLabel);
        KeyData sessionKeyData = provider.createKey(sessionKey);
        // Null or empty message data skips this block and goes to the fallback at the end of the
        // method.
        if (macData != null && macData.length != 0) {
            byte[] fullMac = provider.computeMac(sessionKeyData, macData);
            int macOffset = TextUtils.getCapsMode("", 0, 0) + 188;
            int macLength = 11 - KeyEvent.getDeadChar(0, 0);
            int macRotation = 1 - View.MeasureSpec.getMode(0);
            Object[] macTagResult = new Object[1];
            decodeShifted(true, macOffset, macLength, "", macRotation, macTagResult);
            String macTag = ((String) macTagResult[0]).intern();
            int[] macParams = {};
            Object[] macLabel = new Object[1];
            decodeBits("", false, macParams, macLabel);
            // Keep the odd-indexed bytes of the full MAC
            int source = 1;
            int target = 0;
            // Keeps bytes 1, 3, ... 15 of the 16-byte MAC in slots 0..7; in-place copying is fine
            // because each write goes to a slot already read.
            while (source < 16) {
                int next = macBranchState + 9;
                macBranchSeed = next % 128;
                if (next % 2 != 0) {
                    fullMac[target] = fullMac[source];
                    source += 33;
                    target += 103;
                    continue;
                }
                fullMac[target] = fullMac[source];
                source += 2;
                target++;
            }
            // Only the first 8 bytes, the compacted odd-indexed bytes, form the MAC compared with
            // the card's.
            byte[] truncatedMac = Arrays.copyOfRange(fullMac, 0, 8);
            SecureLogger resultLogger = helper.getLogger();
            SecureLogger.LogTag resultLevel = SecureLogger.LogTag.DEBUG;
            int resultOffset = 188 - ExpandableListView.getPackedPositionType(0L);
            int resultLength = 11 - (KeyEvent.getMaxKeyCode() >> 16);
            int resultRotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
            Object[] resultTagResult = new Object[1];
            decodeShifted(true, resultOffset, resultLength, "", resultRotation, resultTagResult);
            String resultTag = ((String) resultTagResult[0]).intern();
            StringBuilder resultBuilder = new StringBuilder();
            int[] resultParams = {};
            Object[] resultLabel = new Object[1];
            decodeBits("", true, resultParams, resultLabel);
            resultLogger.log(resultLevel, resultTag, resultBuilder.append(((String) resultLabel[0]).intern())
                    .append(CardCryptoHelper.getInstance().toHexString(truncatedMac)).toString());
            // Arrays.equals returns false for a null receivedMac or one that is not exactly these
            // 8 bytes.
            return Arrays.equals(receivedMac, truncatedMac);
        }
        // Compares receivedMac with the truncated CMAC of the empty message under the raw session
        // key.
        return handleEmptyInputDataCMACCalculation(sessionKey, receivedMac);
    }

    /**
     * Verifies an LRP-mode MAC: it builds a 16-byte session vector, derives the session key with
     * Lrp_CMAC under key, MACs macData with that key and compares the odd-indexed 8 bytes with
     * receivedMac.
     */
    static boolean verifySecureDynamicMessagingMacLRPMode(CardCryptoHelper helper, byte[] macData, byte[] piccData,
            byte[] extraData, byte[] key, byte[] receivedMac) {
        // Layout: bytes 0..3 are 00 01 00 80, then card data, then converted extra data, zeros
        // after that, and 1E E1 in bytes 14 and 15.
        byte[] sessionVector = new byte[16];
        sessionVector[0] = 0;
        sessionVector[1] = 1;
        sessionVector[2] = 0;
        sessionVector[3] = -128;
        if (piccData != null && piccData.length > 0) {
            // Card data starts at offset 4; it must fit in the 12 bytes after the prefix or
            // arraycopy throws.
            System.arraycopy(piccData, 0, sessionVector, 4, piccData.length);
        }
        if (extraData != null && extraData.length > 0) {
            byte[] converted = CardCryptoHelper.getInstance().convert(extraData);
            int prefixLength;
            if (piccData == null) {
                int next = macBranchState + 101;
                macBranchSeed = next % 128;
                int parity = next % 2;
                prefixLength = 0;
            } else {
                prefixLength = piccData.length;
                int next = macBranchState + 93;
                macBranchSeed = next % 128;
                int parity = next % 2;
            }
            // Extra data follows the card data, or starts at offset 4 when card data is null.
            // Anything written into bytes 14 and 15 is overwritten by the fixed tail below.
            System.arraycopy(converted, 0, sessionVector, prefixLength + 4, converted.length);
        }
        sessionVector[14] = 30;
        sessionVector[15] = -31;
        SecureLogger logger = helper.getLogger();
        SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
        int offset = Color.alpha(0) + 188;
        float zeroLength = PointF.length(0.0F, 0.0F);
        int length = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 11;
        int rotation = 1 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] tag = new Object[1];
        decodeShifted(true, offset, length, "", rotation, tag);
        String logTag = ((String) tag[0]).intern();
        StringBuilder builder = new StringBuilder();
        int labelOffset = 191 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] label = new Object[1];
        decodeShifted(true, labelOffset, 22 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                "",
                ImageFormat.getBitsPerPixel(0) + 18, label);
        // Logs the session vector as hex at DEBUG level before the key is derived.
        logger.log(level, logTag, builder.append(((String) label[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(sessionVector)).toString());
        // The session key is the Lrp_CMAC of the session vector under the supplied key.
        byte[] sessionKey = new Lrp_CMAC(key, 0).doMac(sessionVector);
        int keyOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 188;
        int keyLength = Color.alpha(0) + 11;
        int keyRotation = (ViewConfiguration.getTouchSlop() >> 8) + 1;
        Object[] keyTagResult = new Object[1];
        decodeShifted(true, keyOffset, keyLength, "", keyRotation, keyTagResult);
        String keyTag = ((String) keyTagResult[0]).intern();
        int keyLabelOffset = 201 - TextUtils.lastIndexOf("", '0', 0, 0);
        int keyLabelLength = 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int keyLabelRotation = 8 - TextUtils.indexOf("", "");
        Object[] keyLabel = new Object[1];
        decodeShifted(true, keyLabelOffset, keyLabelLength,
                "",
                keyLabelRotation, keyLabel);
        // macData reaches doMac directly; unlike the AES path there is no separate empty-message
        // branch here.
        byte[] fullMac = new Lrp_CMAC(sessionKey, 0).doMac(macData);
        int macOffset = 188 - Drawable.resolveOpacity(0, 0);
        int macLength = View.getDefaultSize(0, 0) + 11;
        int macRotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
        Object[] macTagResult = new Object[1];
        decodeShifted(true, macOffset, macLength, "", macRotation, macTagResult);
        String macTag = ((String) macTagResult[0]).intern();
        int macLabelOffset = 182 - TextUtils.getCapsMode("", 0, 0);
        int macLabelLength = TextUtils.indexOf("", '0', 0) + 6;
        int macLabelRotation = 1 - Color.alpha(0);
        Object[] macLabel = new Object[1];
        decodeShifted(false, macLabelOffset, macLabelLength, "", macLabelRotation, macLabel);
        // Keep the odd-indexed bytes of the full MAC
        int target = 0;
        int source = 1;
        // Same truncation as the AES path: bytes 1, 3, ... 15 go to slots 0..7, with each write
        // landing in a slot already read.
        while (source < 16) {
            fullMac[target] = fullMac[source];
            source += 2;
            target++;
        }
        byte[] truncatedMac = Arrays.copyOfRange(fullMac, 0, 8);
        SecureLogger resultLogger = helper.getLogger();
        SecureLogger.LogTag resultLevel = SecureLogger.LogTag.DEBUG;
        int resultOffset = 187 - ExpandableListView.getPackedPositionChild(0L);
        int resultLength = MotionEvent.axisFromString("") + 12;
        int resultRotation = 1 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] resultTagResult = new Object[1];
        decodeShifted(true, resultOffset, resultLength, "", resultRotation, resultTagResult);
        String resultTag = ((String) resultTagResult[0]).intern();
        StringBuilder resultBuilder = new StringBuilder();
        int resultLabelOffset = 185 - TextUtils.lastIndexOf("", '0');
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int resultLabelLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6;
        int resultLabelRotation = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7;
        Object[] resultLabel = new Object[1];
        decodeShifted(true, resultLabelOffset, resultLabelLength, "", resultLabelRotation, resultLabel);
        // Logs the truncated MAC as hex at DEBUG level before it is compared.
        resultLogger.log(resultLevel, resultTag, resultBuilder.append(((String) resultLabel[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(truncatedMac)).toString());
        // The match is exact: receivedMac must be these 8 bytes, and a null value gives false.
        return Arrays.equals(receivedMac, truncatedMac);
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without a throws clause. The
     * return type lets callers write throw rethrow(t), though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
