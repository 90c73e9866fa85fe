/*
 * Builds, splits and prints the byte arrays of card frames. The many concat, append and prepend
 * names all end in the varargs concat, and the byte-order names all end in reverse. Integers go in
 * and out least significant byte first through intToBytes and bytesToInt. Hex text goes in and out
 * through toHexString and hexStringToBytes. No input array is changed in place; results are new
 * arrays.
 */
package utils;

import java.util.Arrays;

/**
 * Byte-array helpers of the card library (reached through {@code CardCryptoHelper.getInstance()}).
 * Multi-byte integers are little endian (least significant byte first), as on DESFire cards.
 * Every concatenation skips null parts.
 */
public class StringByteEncoder {

    /**
     * Upper-case digits, indexed by a nibble from 0 to 15.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public byte[] concat(byte[]... parts) {
        // A first pass sizes the result so it is allocated once. Null parts count 0, so
        // concat(null, x) copies x, and no parts or only null parts give an empty array.
        int length = 0;
        for (byte[] part : parts) {
            length += part == null ? 0 : part.length;
        }
        byte[] out = new byte[length];
        int pos = 0;
        for (byte[] part : parts) {
            if (part != null) {
                // pos moves only past copied parts, which keeps the parts back to back with no
                // gaps for skipped nulls.
                System.arraycopy(part, 0, out, pos, part.length);
                pos += part.length;
            }
        }
        return out;
    }

    /**
     * With a byte first this overload is chosen over the varargs one, and the byte lands at index
     * 0.
     */
    public byte[] concat(byte first, byte[] rest) {
        return prependByte(first, rest);
    }

    public byte[] concatAll(byte[]... parts) {
        return concat(parts);
    }

    public byte[] concatenate(byte[] first, byte[] second) {
        // Two byte[] arguments resolve to the varargs concat, so a null side is skipped here too.
        return concat(first, second);
    }

    public byte[] combine(byte[]... parts) {
        return concat(parts);
    }

    public byte[] append(byte[] first, byte[] second) {
        return concat(first, second);
    }

    public byte[] append(byte[] data, byte value) {
        return appendByte(data, value);
    }

    public byte[] appendByte(byte[] data, byte value) {
        // Wrapping the byte in a one-byte array lets concat do the work; a null data gives just
        // the byte.
        return concat(data, new byte[]{value});
    }

    public byte[] prependByte(byte value, byte[] data) {
        return concat(new byte[]{value}, data);
    }

    /** Inserts {@code insert} before position {@code index} of {@code data}. */
    public byte[] insertAt(byte[] data, int index, byte[] insert) {
        // index must lie in 0..data.length, or copyOfRange throws. Example: data 01 02 03, index
        // 1, insert AA gives 01 AA 02 03. A null insert returns a plain copy.
        return concat(Arrays.copyOfRange(data, 0, index), insert, Arrays.copyOfRange(data, index, data.length));
    }

    public byte[] toSingleByteArray(byte value) {
        return new byte[]{value};
    }

    /** The low {@code length} bytes of {@code value}, least significant first. */
    public byte[] intToBytes(int value, int length) {
        // Byte i takes bits 8i to 8i+7. Lengths over 4 leave the extra bytes 0, and shorter
        // lengths drop the high bytes. Example: 0x1234 with length 3 gives 34 12 00.
        byte[] out = new byte[length];
        for (int i = 0; i < length && i < 4; i++) {
            out[i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    public byte[] toBytes(int value, int length) {
        return intToBytes(value, length);
    }

    /** A two-byte ISO file identifier (given most significant byte first) in the card's byte order. */
    public byte[] idToBytes(byte[] id) {
        // Example: 3F 00 becomes 00 3F.
        return reverse(id);
    }

    /** Reads up to four bytes, least significant first. */
    public int bytesToInt(byte[] data) {
        int value = 0;
        // Starts at the last of the first four bytes and shifts each earlier byte in below it, so
        // 34 12 00 gives 0x1234. Bytes after the fourth are ignored, and an empty array gives 0. A
        // set top bit in the fourth byte makes the result negative; the & 0xFF keeps a negative
        // byte from filling the upper bits with ones.
        for (int i = Math.min(data.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    public int toInt(byte[] data) {
        return bytesToInt(data);
    }

    public int byteArrayToInt(byte[] data) {
        return bytesToInt(data);
    }

    public byte[] reverse(byte[] data) {
        if (data == null) {
            // null is passed through as null.
            return null;
        }
        byte[] out = new byte[data.length];
        // The result is a new array, so the caller's array keeps its order.
        for (int i = 0; i < data.length; i++) {
            out[i] = data[data.length - 1 - i];
        }
        return out;
    }

    public byte[] swapByteOrder(byte[] data) {
        return reverse(data);
    }

    public byte[] reverseBytes(byte[] data) {
        return reverse(data);
    }

    /** Changes the byte order (big endian to little endian and back). */
    public byte[] convert(byte[] data) {
        return reverse(data);
    }

    /** Changes the byte order of a two-byte ISO file identifier. */
    public byte[] convertFileId(byte[] fileId) {
        return reverse(fileId);
    }

    /** Rotates left by one byte: 01 02 03 becomes 02 03 01. */
    public byte[] rotateLeft(byte[] data) {
        // A one-byte array comes back as a copy of itself.
        byte[] out = new byte[data.length];
        System.arraycopy(data, 1, out, 0, data.length - 1);
        out[data.length - 1] = data[0];
        return out;
    }

    /** Shifts the whole array left by one bit. */
    public byte[] shiftLeft(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // Each byte's new low bit is the top bit of the byte after it, so bits cross byte
            // borders. The & 0xFF stops a negative next byte from shifting in ones. Example: 01 80
            // gives 03 00, and the first byte's top bit is dropped by the cast.
            int next = i + 1 < data.length ? (data[i + 1] & 0xFF) >> 7 : 0;
            out[i] = (byte) ((data[i] << 1) | next);
        }
        return out;
    }

    public byte[] xor(byte[] first, byte[] second) {
        // Only the common prefix is combined: inputs of 3 and 5 bytes give 3 bytes.
        byte[] out = new byte[Math.min(first.length, second.length)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (first[i] ^ second[i]);
        }
        return out;
    }

    public String toHexString(byte[] data) {
        if (data == null) {
            // null prints as an empty string, as in formatBytes.
            return "";
        }
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The mask after >> 4 removes the sign bits of a negative byte, so 0xAE gives AE and
            // never a negative index.
            builder.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return builder.toString();
    }

    public String bytesToString(byte[] data) {
        return toHexString(data);
    }

    public String byteArrayToString(byte[] data) {
        return toHexString(data);
    }

    public String toText(byte[] data) {
        return toHexString(data);
    }

    /** Hex with a space between bytes, e.g. "91 AE". */
    public String formatBytes(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Each byte goes through toHexString on its own, with a space before every byte but
            // the first.
            builder.append(i == 0 ? "" : " ").append(toHexString(new byte[]{data[i]}));
        }
        return builder.toString();
    }

    public byte[] hexStringToBytes(String hex) {
        // Spaces are dropped so grouped text such as 91 AE parses. With an odd digit count the
        // integer division ignores the last digit.
        String digits = hex.replace(" ", "");
        byte[] out = new byte[digits.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // The high digit is shifted by four and the low digit is OR-ed in: 9 and 1 give 0x91.
            out[i] = (byte) ((Character.digit(digits.charAt(2 * i), 16) << 4) | Character.digit(digits.charAt(2 * i + 1), 16));
        }
        return out;
    }
}
