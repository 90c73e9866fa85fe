package com.ralvelor.nfclib.desfire;

import java.util.Arrays;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.CharDecodeState;
import com.decoder.state.TableDecodeState;
import com.ralvelor.nfclib.CardCryptoHelper;

public final class NTAG424DNAFileSettings extends MFPDESFireFile.DataFileSettings {
    private static int currentState = 0;
    private static int nextState = 1;
    private static int stateCounter = 1;
    private static int lastStateIndex = 0;
    private static char[] encodedChars = {};
    private static int baseCharKey = 1098661042;
    private static byte[] encodedBytes = {};
    private static int decodeKey = 397544281;
    private static int offsetKey = 2052077062;
    private static short[] encodedShortTable;

    private boolean isSDMEnabled;
    private boolean isSDMEncryptFileDataEnabled;
    private boolean isSDMReadCounterEnabled;
    private boolean isSDMReadCounterLimitEnabled;
    private boolean isUIDMirroringEnabled;
    private byte[] piccDataOffset;
    private byte[] sdmAccessRights;
    private byte[] sdmEncryptionLength;
    private byte[] sdmEncryptionOffset;
    private byte[] sdmMacInputOffset;
    private byte[] sdmMacOffset;
    private byte[] sdmReadCounterLimit;
    private byte[] sdmReadCounterOffset;
    private byte[] uidOffset;

    // Decodes a string from the byte or short table into out[0].
    private static void decodeFromTable(int charBase, int tableOffset, int lengthKey, byte xorKey, short shift, Object[] out) {
        TableDecodeState state = new TableDecodeState();
        StringBuilder sb = new StringBuilder();
        int charCount = (int) (decodeKey ^ 0xb93e9f5217b20b17L) + lengthKey;
        int fromTable;
        if (charCount == -1) {
            int step = stateCounter + 81;
            lastStateIndex = step % 128;
            int parity = step % 2;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] plain = new byte[count];
                for (int k = 0; k < count; k++) {
                    int step = stateCounter + 117;
                    lastStateIndex = step % 128;
                    int parity = step % 2;
                    plain[k] = (byte) (int) (bytes[k] ^ 0xb93e9f5217b20b17L);
                }
                bytes = plain;
            }
            if (bytes != null) {
                int step = stateCounter + 25;
                lastStateIndex = step % 128;
                int parity = step % 2;
                int at = (int) (offsetKey ^ 0xb93e9f5217b20b17L) + tableOffset; // an index past the table reads as 0
                charCount = (byte) ((byte) (int) ((at >= 0 && at < encodedBytes.length ? encodedBytes[at] : 0) ^ 0xb93e9f5217b20b17L)
                        + (int) (decodeKey ^ 0xb93e9f5217b20b17L));
            } else {
                charCount = (short) ((short) (int) (encodedShortTable[(int) (offsetKey ^ 0xb93e9f5217b20b17L) + tableOffset] ^ 0xb93e9f5217b20b17L)
                        + (int) (decodeKey ^ 0xb93e9f5217b20b17L));
            }
        }
        if (charCount > 0) {
            state.index = tableOffset + charCount - 2 + (int) (offsetKey ^ 0xb93e9f5217b20b17L) + fromTable;
            sb.append(state.current = (char) ((int) (baseCharKey ^ 0xb93e9f5217b20b17L) + charBase));
            state.previous = state.current;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] plain = new byte[count];
                for (int k = 0; k < count; k++) {
                    plain[k] = (byte) (int) (bytes[k] ^ 0xb93e9f5217b20b17L);
                }
                bytes = plain;
            }
            int useBytes;
            if (bytes != null) {
                int step = lastStateIndex + 111;
                stateCounter = step % 128;
                if (step % 2 != 0) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
            } else {
                useBytes = 0;
            }
            state.count = 1;
            while (state.count < charCount) {
                if (useBytes != 0) {
                    int step = stateCounter + 53;
                    lastStateIndex = step % 128;
                    char c;
                    if (step % 2 != 0) {
                        byte[] table = encodedBytes;
                        int index = state.index;
                        state.index = index % 1;
                        byte tableByte = (byte) (int) (table[index] ^ 0xb93e9f5217b20b17L);
                        c = (char) (state.previous >> ((byte) (tableByte - shift) ^ xorKey));
                    } else {
                        int at = state.index--;
                        byte tableByte = (byte) (int) ((at >= 0 && at < encodedBytes.length ? encodedBytes[at] : 0) ^ 0xb93e9f5217b20b17L);
                        c = (char) (state.previous + ((byte) (tableByte + shift) ^ xorKey));
                    }
                    state.current = c;
                } else {
                    short tableShort = (short) (int) (encodedShortTable[state.index--] ^ 0xb93e9f5217b20b17L);
                    state.current = (char) (state.previous + ((short) (tableShort + shift) ^ xorKey));
                }
                sb.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        out[0] = sb.toString();
    }

    // Decodes a string from the char table into out[0]; params holds start, count, subtract and rotate.
    private static void decodeFromChars(String key, boolean reverse, int[] params, Object[] out) {
        try {
            byte[] bits = (byte[]) (key != null ? key.getBytes() : key);
            CharDecodeState state = new CharDecodeState();
            params = Arrays.copyOf(params, 4); // parameters that are not given read as 0
            int start = params[0];
            int count = params[1];
            int subtract = params[2];
            int rotate = params[3];
            char[] chars = encodedChars;
            if (chars != null) {
                int length = chars.length;
                char[] plain = new char[length];
                for (int k = 0; k < length; k++) {
                    plain[k] = (char) (int) (chars[k] ^ 0x9365ca0f08f604eaL);
                }
                int step = stateCounter + 55;
                lastStateIndex = step % 128;
                int parity = step % 2;
                chars = plain;
            }
            char[] slice = new char[count];
            System.arraycopy(chars, start, slice, 0, count);
            if (bits != null) {
                int step = lastStateIndex + 29;
                stateCounter = step % 128;
                char[] decoded;
                char prev;
                if (step % 2 == 0) {
                    decoded = new char[count];
                    state.index = 0;
                    prev = '\u0001';
                } else {
                    decoded = new char[count];
                    state.index = 0;
                    prev = '\0';
                }
                while (true) {
                    int index = state.index;
                    if (index >= count) {
                        break;
                    }
                    if (bits[index] == 1) {
                        decoded[index] = (char) (slice[index] * 2 + 1 - prev);
                        int inner = stateCounter + 13;
                        lastStateIndex = inner % 128;
                        int innerParity = inner % 2;
                    } else {
                        decoded[index] = (char) (slice[index] * 2 - prev);
                    }
                    prev = decoded[index];
                    index++;
                    state.index = index;
                }
                slice = decoded;
            }
            if (rotate > 0) {
                int step = lastStateIndex + 117;
                stateCounter = step % 128;
                int parity = step % 2;
                char[] copy = new char[count];
                System.arraycopy(slice, 0, copy, 0, count);
                int rest = count - rotate;
                System.arraycopy(copy, 0, slice, rest, rotate);
                System.arraycopy(copy, rotate, slice, 0, rest);
            }
            if (reverse) {
                int step = stateCounter + 81;
                lastStateIndex = step % 128;
                int parity = step % 2;
                char[] reversed = new char[count];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if (index >= count) {
                        break;
                    }
                    int inner = stateCounter + 43;
                    lastStateIndex = inner % 128;
                    if (inner % 2 != 0) {
                        reversed[index] = slice[count >> index >>> 1];
                        index <<= 1;
                    } else {
                        reversed[index] = slice[count - index - 1];
                        index++;
                    }
                    state.index = index;
                }
                slice = reversed;
            }
            if (subtract > 0) {
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if (index >= count) {
                        break;
                    }
                    slice[index] -= params[2];
                    index++;
                    state.index = index;
                }
            }
            out[0] = new String(slice);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public NTAG424DNAFileSettings(MFPCard.CommunicationMode communicationMode, byte b2, byte b3, byte b4, byte b5) {
        super(communicationMode, b2, b3, b4, b5);
    }

    public final byte[] getPiccDataOffset() {
        int step = currentState + 111;
        int state = step % 128;
        nextState = state;
        if (step % 2 == 0) {
            throw null;
        }
        byte[] piccDataOffset = this.piccDataOffset;
        state += 115;
        currentState = state % 128;
        int parity = state % 2;
        return piccDataOffset;
    }

    public final byte[] getSdmAccessRights() {
        int step = currentState + 67;
        int state = nextState = step % 128;
        int parity = step % 2;
        byte[] sdmAccessRights = this.sdmAccessRights;
        int nextStep = state + 89;
        currentState = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdmAccessRights;
    }

    public final byte[] getSdmEncryptionLength() {
        int step = currentState + 33;
        int state = nextState = step % 128;
        int parity = step % 2;
        byte[] sdmEncryptionLength = this.sdmEncryptionLength;
        int nextStep = state + 69;
        currentState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return sdmEncryptionLength;
    }

    public final byte[] getSdmEncryptionOffset() {
        int step = currentState + 5;
        int state = nextState = step % 128;
        int parity = step % 2;
        byte[] sdmEncryptionOffset = this.sdmEncryptionOffset;
        int nextStep = state + 41;
        currentState = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdmEncryptionOffset;
    }

    public final byte[] getSdmMacInputOffset() {
        int step = nextState + 45;
        currentState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return sdmMacInputOffset;
    }

    public final byte[] getSdmMacOffset() {
        int step = nextState + 89;
        int state = currentState = step % 128;
        int parity = step % 2;
        byte[] sdmMacOffset = this.sdmMacOffset;
        int nextStep = state + 29;
        nextState = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdmMacOffset;
    }

    public final byte[] getSdmReadCounterLimit() {
        int current = currentState;
        int step = current + 11;
        nextState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        byte[] sdmReadCounterLimit = this.sdmReadCounterLimit;
        current += 107;
        nextState = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return sdmReadCounterLimit;
    }

    public final byte[] getSdmReadCounterOffset() {
        int step = nextState + 83;
        int state = currentState = step % 128;
        int parity = step % 2;
        byte[] sdmReadCounterOffset = this.sdmReadCounterOffset;
        int nextStep = state + 83;
        nextState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 11 / 0;
        }
        return sdmReadCounterOffset;
    }

    public final byte[] getUidOffset() {
        int step = currentState + 75;
        int state = nextState = step % 128;
        int parity = step % 2;
        byte[] uidOffset = this.uidOffset;
        int nextStep = state + 31;
        currentState = nextStep % 128;
        int nextParity = nextStep % 2;
        return uidOffset;
    }

    public final boolean isSDMEnabled() {
        int step = currentState + 105;
        int state = step % 128;
        nextState = state;
        if (step % 2 == 0) {
            throw null;
        }
        boolean isSDMEnabled = this.isSDMEnabled;
        state += 105;
        currentState = state % 128;
        int parity = state % 2;
        return isSDMEnabled;
    }

    public final boolean isSDMEncryptFileDataEnabled() {
        int step = currentState + 41;
        nextState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return isSDMEncryptFileDataEnabled;
    }

    public final boolean isSDMReadCounterEnabled() {
        int step = currentState + 125;
        int state = step % 128;
        nextState = state;
        boolean isSDMReadCounterEnabled;
        if (step % 2 == 0) {
            isSDMReadCounterEnabled = this.isSDMReadCounterEnabled;
            int trap = 40 / 0;
        } else {
            isSDMReadCounterEnabled = this.isSDMReadCounterEnabled;
        }
        state += 47;
        currentState = state % 128;
        int parity = state % 2;
        return isSDMReadCounterEnabled;
    }

    public final boolean isSDMReadCounterLimitEnabled() {
        int step = nextState + 15;
        currentState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return isSDMReadCounterLimitEnabled;
    }

    public final boolean isUIDMirroringEnabled() {
        int step = currentState + 3;
        int state = step % 128;
        nextState = state;
        if (step % 2 == 0) {
            throw null;
        }
        boolean isUIDMirroringEnabled = this.isUIDMirroringEnabled;
        state += 11;
        currentState = state % 128;
        int parity = state % 2;
        return isUIDMirroringEnabled;
    }

    public final void setPiccDataOffset(byte[] piccDataOffset) {
        int current = currentState;
        int step = current + 57;
        nextState = step % 128;
        int parity = step % 2;
        this.piccDataOffset = piccDataOffset;
        int nextStep = current + 17;
        nextState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    public final void setSDMEnabled(boolean isSDMEnabled) {
        int step = currentState + 39;
        int state = nextState = step % 128;
        int parity = step % 2;
        this.isSDMEnabled = isSDMEnabled;
        int nextStep = state + 9;
        currentState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 40 / 0;
        }
    }

    public final void setSDMEncryptFileDataEnabled(boolean isSDMEncryptFileDataEnabled) {
        int step = currentState + 115;
        nextState = step % 128;
        int parity = step % 2;
        this.isSDMEncryptFileDataEnabled = isSDMEncryptFileDataEnabled;
        if (parity == 0) {
            throw null;
        }
    }

    public final void setSDMReadCounterEnabled(boolean isSDMReadCounterEnabled) {
        int step = nextState + 87;
        int state = currentState = step % 128;
        int parity = step % 2;
        this.isSDMReadCounterEnabled = isSDMReadCounterEnabled;
        int nextStep = state + 41;
        nextState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    public final void setSDMReadCounterLimitEnabled(boolean isSDMReadCounterLimitEnabled) {
        int step = nextState + 121;
        int state = currentState = step % 128;
        int parity = step % 2;
        this.isSDMReadCounterLimitEnabled = isSDMReadCounterLimitEnabled;
        int nextStep = state + 5;
        nextState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final void setSdmAccessRights(byte[] sdmAccessRights) {
        int step = currentState + 89;
        int state = nextState = step % 128;
        int parity = step % 2;
        this.sdmAccessRights = sdmAccessRights;
        int nextStep = state + 39;
        currentState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final void setSdmEncryptionLength(byte[] sdmEncryptionLength) {
        int step = nextState + 13;
        int state = currentState = step % 128;
        int parity = step % 2;
        this.sdmEncryptionLength = sdmEncryptionLength;
        int nextStep = state + 111;
        nextState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 50 / 0;
        }
    }

    public final void setSdmEncryptionOffset(byte[] sdmEncryptionOffset) {
        int step = nextState + 53;
        currentState = step % 128;
        int parity = step % 2;
        this.sdmEncryptionOffset = sdmEncryptionOffset;
        if (parity != 0) {
            throw null;
        }
    }

    public final void setSdmMacInputOffset(byte[] sdmMacInputOffset) {
        int step = currentState + 13;
        int state = nextState = step % 128;
        int parity = step % 2;
        this.sdmMacInputOffset = sdmMacInputOffset;
        int nextStep = state + 23;
        currentState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final void setSdmMacOffset(byte[] sdmMacOffset) {
        int current = currentState;
        int step = current + 19;
        nextState = step % 128;
        int parity = step % 2;
        this.sdmMacOffset = sdmMacOffset;
        int nextStep = current + 95;
        nextState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final void setSdmReadCounterLimit(byte[] sdmReadCounterLimit) {
        int step = currentState + 35;
        nextState = step % 128;
        int parity = step % 2;
        this.sdmReadCounterLimit = sdmReadCounterLimit;
        if (parity == 0) {
            throw null;
        }
    }

    public final void setSdmReadCounterOffset(byte[] sdmReadCounterOffset) {
        int step = nextState + 43;
        currentState = step % 128;
        int parity = step % 2;
        this.sdmReadCounterOffset = sdmReadCounterOffset;
        if (parity != 0) {
            throw null;
        }
    }

    public final void setUIDMirroringEnabled(boolean isUIDMirroringEnabled) {
        int current = nextState;
        int step = current + 81;
        currentState = step % 128;
        int parity = step % 2;
        this.isUIDMirroringEnabled = isUIDMirroringEnabled;
        int nextStep = current + 107;
        currentState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public final void setUidOffset(byte[] uidOffset) {
        int step = currentState + 81;
        nextState = step % 128;
        int parity = step % 2;
        this.uidOffset = uidOffset;
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Object[] decoded1 = new Object[1];
        decodeFromChars("", true, new int[0], decoded1);
        sb.append(((String) decoded1[0]).intern());
        sb.append(this.fileType.getFileType());
        Object[] decoded2 = new Object[1];
        decodeFromTable(View.resolveSize(0, 0) - 1456355193, -1843543314 - TextUtils.indexOf("", '0', 0), -79 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 29), (short) KeyEvent.getDeadChar(0, 0), decoded2);
        sb.append(((String) decoded2[0]).intern());
        sb.append(this.communicationMode);
        Object[] decoded3 = new Object[1];
        decodeFromTable(-1456355193 - (ViewConfiguration.getPressedStateDuration() >> 16), -1843543293 - Color.blue(0), TextUtils.lastIndexOf("", '0') - 78, (byte) (-125 - TextUtils.getOffsetAfter("", 0)), (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), decoded3);
        sb.append(((String) decoded3[0]).intern());
        sb.append(this.readAccess);
        Object[] decoded4 = new Object[1];
        decodeFromChars(null, true, new int[0], decoded4);
        sb.append(((String) decoded4[0]).intern());
        sb.append(this.writeAccess);
        Object[] decoded5 = new Object[1];
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodeFromTable(KeyEvent.getDeadChar(0, 0) - 1456355193, -1843543280 - View.MeasureSpec.getMode(0), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 80, (byte) (Color.blue(0) - 26), (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), decoded5);
        sb.append(((String) decoded5[0]).intern());
        sb.append(this.readWriteAccess);
        Object[] decoded6 = new Object[1];
        decodeFromChars("", false, new int[0], decoded6);
        sb.append(((String) decoded6[0]).intern());
        sb.append(this.changeAccess);
        Object[] decoded7 = new Object[1];
        float pointLength = PointF.length(0.0F, 0.0F);
        decodeFromTable(-1456355132 - (ViewConfiguration.getJumpTapTimeout() >> 16), -1843543262 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), Color.green(0) - 79, (byte) (-16 - Color.red(0)), (short) Color.blue(0), decoded7);
        sb.append(((String) decoded7[0]).intern());
        sb.append(this.isSDMEnabled);
        Object[] decoded8 = new Object[1];
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeFromTable(-1456355193 - View.getDefaultSize(0, 0), -1843543250 - (byte) KeyEvent.getModifierMetaStateMask(), -79 - TextUtils.indexOf("", "", 0), (byte) (-106 - TextUtils.indexOf("", '0', 0)), (short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), decoded8);
        sb.append(((String) decoded8[0]).intern());
        sb.append(this.isUIDMirroringEnabled);
        Object[] decoded9 = new Object[1];
        float otherFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeFromTable(-1456355193 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), -1843543225 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (otherFraction > 0.0F ? 1 : otherFraction == 0.0F ? 0 : -1) - 79, (byte) (-67 - (KeyEvent.getMaxKeyCode() >> 16)), (short) View.resolveSizeAndState(0, 0, 0), decoded9);
        sb.append(((String) decoded9[0]).intern());
        sb.append(this.isSDMReadCounterEnabled);
        Object[] decoded10 = new Object[1];
        decodeFromTable((ViewConfiguration.getDoubleTapTimeout() >> 16) - 1456355193, MotionEvent.axisFromString("") - 1843543198, -31 - AndroidCharacter.getMirror('0'), (byte) (51 - (ViewConfiguration.getTapTimeout() >> 16)), (short) (-1 - MotionEvent.axisFromString("")), decoded10);
        sb.append(((String) decoded10[0]).intern());
        sb.append(this.isSDMReadCounterLimitEnabled);
        Object[] decoded11 = new Object[1];
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodeFromTable((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 1456355192, -1843543168 - TextUtils.getCapsMode("", 0, 0), (android.os.Process.myTid() >> 22) - 79, (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8), (short) (ViewConfiguration.getFadingEdgeLength() >> 16), decoded11);
        sb.append(((String) decoded11[0]).intern());
        sb.append(this.isSDMEncryptFileDataEnabled);
        Object[] decoded12 = new Object[1];
        decodeFromTable(-1456355193 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), android.os.Process.getGidForName("") - 1843543137, Color.red(0) - 79, (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 43), (short) TextUtils.getCapsMode("", 0, 0), decoded12);
        sb.append(((String) decoded12[0]).intern());
        sb.append(CardCryptoHelper.getInstance().formatBytes(this.sdmAccessRights));
        Object[] decoded13 = new Object[1];
        decodeFromChars("", false, new int[0], decoded13);
        sb.append(((String) decoded13[0]).intern());
        sb.append(CardCryptoHelper.getInstance().formatBytes(this.uidOffset));
        Object[] decoded14 = new Object[1];
        decodeFromChars("", true, new int[0], decoded14);
        sb.append(((String) decoded14[0]).intern());
        sb.append(CardCryptoHelper.getInstance().formatBytes(this.sdmReadCounterOffset));
        Object[] decoded15 = new Object[1];
        decodeFromTable((ViewConfiguration.getPressedStateDuration() >> 16) - 1456355193, -1843543120 - Color.red(0), -31 - AndroidCharacter.getMirror('0'), (byte) (Color.rgb(0, 0, 0) + 16777164), (short) View.resolveSize(0, 0), decoded15);
        sb.append(((String) decoded15[0]).intern());
        sb.append(CardCryptoHelper.getInstance().formatBytes(this.piccDataOffset));
        Object[] decoded16 = new Object[1];
        decodeFromChars("", false, new int[0], decoded16);
        sb.append(((String) decoded16[0]).intern());
        sb.append(CardCryptoHelper.getInstance().formatBytes(this.sdmMacInputOffset));
        Object[] decoded17 = new Object[1];
        decodeFromChars("", false, new int[0], decoded17);
        sb.append(((String) decoded17[0]).intern());
        sb.append(CardCryptoHelper.getInstance().formatBytes(this.sdmEncryptionOffset));
        Object[] decoded18 = new Object[1];
        decodeFromChars("", false, new int[0], decoded18);
        sb.append(((String) decoded18[0]).intern());
        sb.append(CardCryptoHelper.getInstance().formatBytes(this.sdmEncryptionLength));
        Object[] decoded19 = new Object[1];
        decodeFromChars("", true, new int[0], decoded19);
        sb.append(((String) decoded19[0]).intern());
        sb.append(CardCryptoHelper.getInstance().formatBytes(this.sdmMacOffset));
        Object[] decoded20 = new Object[1];
        decodeFromChars("", true, new int[0], decoded20);
        sb.append(((String) decoded20[0]).intern());
        sb.append(CardCryptoHelper.getInstance().formatBytes(this.sdmReadCounterLimit));
        sb.append('}');
        String result = sb.toString();
        int step = nextState + 37;
        currentState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }
}
