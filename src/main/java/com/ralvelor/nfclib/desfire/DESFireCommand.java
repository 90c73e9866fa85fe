/*
 * Builds DESFire card commands, either as native frames or wrapped in ISO/IEC 7816-4 APDUs, and
 * splits them into frames no larger than a size the caller gives. A constructor fixes the header,
 * data, command set and Le handling. The first call to getDataToSend, getFrameDESFireEV1 or
 * getFrameDESFireEV2 assembles header, data and MAC into mDataToSend and caches that for every
 * later call. Each getFrame call then returns the next frame and moves mFrameDataPointer, so
 * callers keep calling it while hasAdditionalFrame is true. setExpectedDataLength only has an
 * effect if it is called before the EV2 assembly happens. The static counters are shared by all
 * instances and are changed as a side effect by most methods.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.runtime.state.IndexHolder;

import support.KeyDataProvider;

import java.util.Arrays;

/**
 * No method resets mDataToSendLength or moves mFrameDataPointer back to 0, so one instance serves
 * one transmission of one command.
 */
class DESFireCommand {
    // State counters that only steer opaque branches.
    private static int frameStateNext;
    private static int frameStateSeed = 1;
    private static int decodeState;
    private static int apduState = 1;
    /**
     * This is the CLA byte (0x90) of an ISO-wrapped native command, and the framing code tests
     * byte 0 against it to decide whether a long APDU may be chained.
     */
    static final byte NATIVE_ISO_CLA = -112;
    static CardCryptoHelper modulesObj;
    // Encoded string table and key used by decodeString.
    private static char[] encodedChars = {};
    private static long decodeKey = 4972439800882943394L;
    /**
     * For ISO commands the header is CLA INS P1 P2 followed by a placeholder byte that assembly
     * overwrites with Lc or drops. For Native commands it is the command byte followed by any
     * parameter bytes.
     */
    byte[] mHeader = null;
    byte[] mData = null;
    /**
     * Assembly appends this after the data, but nothing in this class assigns it, so it stays null
     * unless package code sets it before the first assembly call.
     */
    byte[] mMAC = null;
    /**
     * Holds the cached result of assembly. The -1 length below marks it as not built yet, and once
     * it is built, later changes to mHeader, mData or mMAC are not picked up.
     */
    private byte[] mDataToSend = null;
    private int mDataToSendLength = -1;
    /**
     * Stays at -1 until setExpectedDataLength is called. It is read only by getFrameDESFireEV2
     * when it chooses between a one-byte and an extended Lc.
     */
    private int expectedDataLength = -1;
    KeyDataProvider.PaddingMode paddingMethod = KeyDataProvider.PaddingMode.NONE;
    /**
     * Index in mDataToSend of the next byte to be framed. A value of 0 selects the first-frame
     * branches, which carry no continuation prefix.
     */
    private int mFrameDataPointer = 0;
    /**
     * Starts true so that the first Native framing call produces a frame. It is cleared when the
     * last chunk has been produced.
     */
    private boolean mHasAdditionalFrame = true;
    public boolean mIsMacDataIncomplete = false;
    final byte mCommand;
    private byte mLE;
    /**
     * When true, assembly appends mLE as the final byte of an ISO command.
     */
    private boolean mAddLE;
    /**
     * Native gives raw frames where each continuation frame starts with 0xAF. ISO gives APDUs
     * whose byte 4 is patched with Lc.
     */
    final IDESFireEV1.CommandSet mCmdSet;
    final IDESFireEV1.CommunicationType mComType;

    /**
     * Builds an ISO APDU with CLA 0, the given INS, P1 and P2, a copy of the data and a trailing
     * Le. Null data is rejected with a NullPointerException.
     */
    public DESFireCommand(byte command, byte p1, byte p2, byte[] data, byte LE,
            IDESFireEV1.CommunicationType comType) {
        if (data != null) {
            this.mCommand = command;
            // The trailing 0 reserves the Lc position, which the assembly step fills with the body
            // length or removes when the body is empty.
            this.mHeader = new byte[]{0, command, p1, p2, 0};
            this.mLE = LE;
            this.mAddLE = true;
            // The copy means that later changes to the caller's array do not change the command.
            this.mData = Arrays.copyOf(data, data.length);
            this.mCmdSet = IDESFireEV1.CommandSet.ISO;
            this.mComType = comType;
            return;
        }
        // For null data, length, offset and key are computed from platform calls, and decodeString
        // fills result[0], whose interned text becomes the NullPointerException message.
        int length = 23 - (KeyEvent.getMaxKeyCode() >> 16);
        int offset = Drawable.resolveOpacity(0, 0);
        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 36005);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an entry of the encoded string table into result[0].
    private static void decodeString(int length, int offset, char key, Object[] result) {
        IndexHolder index = new IndexHolder();
        long[] decoded = new long[length];
        index.value = 0;
        frameStateNext = (frameStateSeed + 79) % 128;
        while (index.value < length) {
            int position = index.value;
            // Reading 0 past the table end means that no length or offset can throw here.
            decoded[position] = (char) (int) ((offset + position < encodedChars.length ? encodedChars[offset + position] : 0) ^ 0xa616c08ee57f916bL)
                    ^ position * (0xa616c08ee57f916bL ^ decodeKey) ^ key;
            index.value = position + 1;
        }
        char[] chars = new char[length];
        index.value = 0;
        while (index.value < length) {
            int position = index.value;
            int seed = frameStateNext = (frameStateSeed + 123) % 128;
            chars[position] = (char) (int) decoded[position];
            index.value = position + 1;
            frameStateSeed = (seed + 3) % 128;
        }
        result[0] = new String(chars);
    }

    /**
     * The command byte is read from the header, not from mCommand. It sits at index 0 for Native,
     * where the constructors put the command first, and at index 1, the INS position after CLA,
     * for ISO.
     */
    final byte getCommand() {
        int i = apduState + 31;
        decodeState = i % 128;
        if (i % 2 != 0) {
            this.mCmdSet.ordinal();
            throw null;
        }
        switch (this.mCmdSet) {
            case Native:
                {
                    byte command = this.mHeader[0];
                    decodeState = (apduState + 81) % 128;
                    return command;
                }
            case ISO:
                return this.mHeader[1];
            default:
                return 0;
        }
    }

    /**
     * Returns the constructor's command byte directly, even for the constructor that puts CLA 0
     * before INS.
     */
    public byte getCommandCode() {
        int state = decodeState;
        apduState = (state + 85) % 128;
        byte command = this.mCommand;
        apduState = (state + 97) % 128;
        return command;
    }

    /**
     * Builds the cached bytes on the first call: a copy of the header, then data and MAC (the MAC
     * only when data is present), then, for ISO, Lc patching and Le. For example, header 90 INS 00
     * 00 00 with 3 data bytes gives 8 bytes, byte 4 is set to 3, and Le makes 9 bytes.
     */
    public final byte[] getDataToSend() {
        int next = (apduState + 55) % 128;
        decodeState = next;
        if (this.mDataToSendLength == -1) {
            next += 61;
            apduState = next % 128;
            if (this.mHeader != null) {
                this.mDataToSend = Arrays.copyOf(this.mHeader, this.mHeader.length);
                decodeState = (apduState + 91) % 128;
            }
            if (this.mData != null) {
                this.mDataToSend = CardCryptoHelper.getInstance().concat(this.mDataToSend, this.mData, this.mMAC);
            }
            if (this.mCmdSet == IDESFireEV1.CommandSet.ISO) {
                // The guard keeps the 4-byte header of the Le-only constructor from being indexed
                // at position 4.
                if (this.mDataToSend.length > 4) {
                    int lengthState = (apduState + 3) % 128;
                    decodeState = lengthState;
                    // A body after the 5 header bytes sets Lc to its length, truncated to a byte.
                    // With no body, the array is cut to CLA INS P1 P2, so no Lc byte is sent; for
                    // example, 90 INS 00 00 00 becomes 4 bytes before Le is added.
                    if (this.mDataToSend.length - 5 > 0) {
                        int maxAPDUDataLength = this.mDataToSend.length - 5;
                        this.mDataToSend[4] = (byte) maxAPDUDataLength;
                        apduState = (lengthState + 117) % 128;
                    } else {
                        this.mDataToSend = CardCryptoHelper.getInstance()
                                .concat(new byte[][]{Arrays.copyOfRange(this.mDataToSend, 0, 4)});
                    }
                }
                if (this.mAddLE) {
                    int leState = decodeState + 73;
                    apduState = leState % 128;
                    if (leState % 2 == 0) {
                        byte[][] parts = new byte[2][];
                        parts[1] = this.mDataToSend;
                        byte[] le = new byte[0];
                        le[1] = this.mLE;
                        parts[1] = le;
                        this.mDataToSend = CardCryptoHelper.getInstance().concat(parts);
                    } else {
                        // Le is appended last, after any body and MAC.
                        this.mDataToSend = CardCryptoHelper.getInstance().concat(this.mDataToSend, new byte[]{this.mLE});
                    }
                }
            }
            // Storing the length marks the assembly as done, and every later call returns the same
            // array object.
            this.mDataToSendLength = this.mDataToSend.length;
        }
        return this.mDataToSend;
    }

    /**
     * Assembles the same bytes as getDataToSend, except that the MAC is added even without data,
     * and then returns the next frame of at most i bytes. For Native, a 60-byte command with i=40
     * yields bytes 0..39, then 0xAF followed by the remaining 20 bytes.
     */
    public final byte[] getFrameDESFireEV1(int i) {
        if (this.mDataToSendLength == -1) {
            decodeState = (apduState + 71) % 128;
            if (this.mHeader != null) {
                this.mDataToSend = Arrays.copyOf(this.mHeader, this.mHeader.length);
            }
            if (this.mData != null) {
                this.mDataToSend = CardCryptoHelper.getInstance().concat(this.mDataToSend, this.mData);
            }
            if (this.mMAC != null) {
                this.mDataToSend = CardCryptoHelper.getInstance().concat(this.mDataToSend, this.mMAC);
            }
            // Without a body, cutting to the first four bytes also turns the 4-byte header of the
            // Le-only constructor into an exact copy.
            if (this.mCmdSet == IDESFireEV1.CommandSet.ISO) {
                if (this.mDataToSend.length - 5 > 0) {
                    this.mDataToSend[4] = (byte) (this.mDataToSend.length - 5);
                } else {
                    this.mDataToSend = CardCryptoHelper.getInstance()
                            .concat(new byte[][]{Arrays.copyOfRange(this.mDataToSend, 0, 4)});
                }
                if (this.mAddLE) {
                    this.mDataToSend = CardCryptoHelper.getInstance().concat(this.mDataToSend, new byte[]{this.mLE});
                }
            }
            this.mDataToSendLength = this.mDataToSend.length;
        }
        byte[] frame = null;
        switch (this.mCmdSet) {
            case Native:
                if (this.mHasAdditionalFrame) {
                    if (this.mFrameDataPointer == 0) {
                        int state = (apduState + 97) % 128;
                        decodeState = state;
                        // If the whole command fits in one frame, it is sent unchanged and the
                        // pointer jumps to the end.
                        if (this.mDataToSendLength <= i) {
                            state += 47;
                            apduState = state % 128;
                            if (state % 2 == 0) {
                                frame = CardCryptoHelper.getInstance().concat(new byte[][]{
                                        Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mDataToSendLength),
                                        null});
                                this.mHasAdditionalFrame = true;
                            } else {
                                frame = CardCryptoHelper.getInstance().concat(null,
                                        Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mDataToSendLength));
                                this.mHasAdditionalFrame = false;
                            }
                            this.mFrameDataPointer = this.mDataToSendLength;
                            break;
                        }
                        // The first chunk of a longer Native command is the first i bytes with no
                        // 0xAF prefix, because only the frames after it are marked as
                        // continuations.
                        frame = CardCryptoHelper.getInstance().concat(new byte[][]{null,
                                Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mFrameDataPointer + i)});
                        this.mFrameDataPointer += i;
                        break;
                    }
                    // 0xAF marks an additional frame
                    if (this.mDataToSendLength - this.mFrameDataPointer < i - 1) {
                        byte[] additionalFrame = {-81};
                        this.mHasAdditionalFrame = false;
                        frame = CardCryptoHelper.getInstance().concat(additionalFrame,
                                Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mDataToSendLength));
                        this.mFrameDataPointer = this.mDataToSendLength;
                        break;
                    }
                    // A middle frame uses one byte for 0xAF, so it carries only i-1 bytes of
                    // payload and the pointer advances by i-1.
                    byte[] additionalFrame2 = {-81};
                    frame = CardCryptoHelper.getInstance().concat(new byte[][]{additionalFrame2,
                            Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, (i + this.mFrameDataPointer) - 1)});
                    this.mFrameDataPointer += i - 1;
                }
                break;
            case ISO:
                // An ISO command that fits within i bytes goes out as a single copy and framing
                // ends.
                if (this.mDataToSendLength <= i) {
                    frame = Arrays.copyOf(this.mDataToSend, this.mDataToSendLength);
                    this.mFrameDataPointer = this.mDataToSendLength;
                    this.mHasAdditionalFrame = false;
                    return frame;
                } else if (this.mDataToSend[0] != NATIVE_ISO_CLA) {
                    byte[] newFrame = Arrays.copyOf(this.mDataToSend, i);
                    this.mFrameDataPointer = this.mDataToSendLength;
                    this.mHasAdditionalFrame = false;
                    return newFrame;
                } else if (this.mCommand == -115 || this.mCommand == -117) {
                    this.mHasAdditionalFrame = false;
                    return this.mDataToSend;
                } else if (this.mFrameDataPointer == 0) {
                    decodeState = (apduState + 3) % 128;
                    if (decodeState % 2 != 0) {
                        byte[] frame2 = new byte[i];
                        System.arraycopy(this.mDataToSend, 0, frame2, 0, i);
                        frame2[4] = (byte) (i + 26);
                        frame2[i % 1] = 1;
                        this.mFrameDataPointer = i - 1;
                        return frame2;
                    }
                    // The first chained frame keeps the first i-1 bytes, that is the 5 header
                    // bytes and i-6 body bytes. It sets Lc to i-6 and puts a 0 Le last; with i=60,
                    // Lc is 54 and the pointer moves to 59.
                    byte[] frame3 = new byte[i];
                    System.arraycopy(this.mDataToSend, 0, frame3, 0, i - 1);
                    frame3[4] = (byte) (i - 6);
                    frame3[i - 1] = 0;
                    this.mFrameDataPointer = i - 1;
                    return frame3;
                } else if (this.mDataToSendLength - this.mFrameDataPointer > i - 6) {
                    byte[] newFrameData = new byte[i];
                    // continuation frame 90 AF 00 00 Lc of the ISO/IEC 7816-4 wrapping (NXP AN12196); the last frame ends
                    // with the Le byte of the data to send
                    System.arraycopy(new byte[]{NATIVE_ISO_CLA, (byte) 0xAF, 0, 0, (byte) (i - 6)}, 0, newFrameData, 0, 5);
                    System.arraycopy(this.mDataToSend, this.mFrameDataPointer, newFrameData, 5, i - 6);
                    newFrameData[i - 1] = 0;
                    this.mFrameDataPointer = (i - 6) + this.mFrameDataPointer;
                    return newFrameData;
                } else {
                    // The last frame copies the remaining bytes, which already end with the
                    // original Le, so Lc is the remaining count minus 1. With 100 bytes and a
                    // pointer at 59, the frame is 46 bytes long and its Lc is 40.
                    byte[] newFrameData2 = new byte[((this.mDataToSendLength - this.mFrameDataPointer) + 5)];
                    System.arraycopy(new byte[]{NATIVE_ISO_CLA, (byte) 0xAF, 0, 0, (byte) (this.mDataToSendLength - this.mFrameDataPointer - 1)}, 0,
                            newFrameData2, 0, 5);
                    System.arraycopy(this.mDataToSend, this.mFrameDataPointer, newFrameData2, 5, this.mDataToSendLength - this.mFrameDataPointer);
                    this.mFrameDataPointer = this.mDataToSendLength;
                    this.mHasAdditionalFrame = false;
                    return newFrameData2;
                }
            default:
                break;
        }
        return frame;
    }

    /**
     * Works like getFrameDESFireEV1, but its assembly can write an extended-length Lc, and its
     * Native first frame is sent whole only when it is strictly shorter than i.
     */
    public final byte[] getFrameDESFireEV2(int i, PICCFrameSize pICCFrameSize) {
        byte[] frame = null;
        if (this.mDataToSendLength == -1) {
            int state = decodeState + 111;
            apduState = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            if (this.mHeader != null) {
                this.mDataToSend = Arrays.copyOf(this.mHeader, this.mHeader.length);
            }
            if (this.mData != null) {
                decodeState = (apduState + 1) % 128;
                this.mDataToSend = CardCryptoHelper.getInstance().concat(this.mDataToSend, this.mData);
            }
            if (this.mMAC != null) {
                this.mDataToSend = CardCryptoHelper.getInstance().concat(this.mDataToSend, this.mMAC);
            }
            if (this.mCmdSet == IDESFireEV1.CommandSet.ISO) {
                if (this.mDataToSend.length - 5 > 0) {
                    boolean shortLength = false;
                    // Short Lc is kept only when the assembled length is at most 255. With
                    // expectedDataLength still at its default of -1, that size check alone
                    // decides.
                    if (this.mDataToSend.length <= 255) {
                        int lengthState = apduState + 107;
                        decodeState = lengthState % 128;
                        shortLength = lengthState % 2 != 0 ? this.expectedDataLength <= 12706 : this.expectedDataLength <= 255;
                    }
                    // Extended form is used only with the 128-byte PICC frame size. In every other
                    // case the length is written into the single Lc byte, truncated to a byte.
                    if (!shortLength && pICCFrameSize == PICCFrameSize.PICC_FRAME_SIZE_128) {
                        // Encode Lc in extended-length form: the zero Lc byte at index 4 leads it
                        byte[] tLen = CardCryptoHelper.getInstance().intToBytes(this.mDataToSend.length - 5, 2);
                        // The two length bytes are reversed before they are inserted after the
                        // zero at index 4. The byte order therefore depends on intToBytes.
                        byte[] tMac = CardCryptoHelper.getInstance().reverse(tLen);
                        this.mDataToSend = CardCryptoHelper.getInstance().insertAt(this.mDataToSend, 5, tMac);
                        // This extra 0 and the Le appended below leave two trailing bytes,
                        // matching the two-byte Le used by the extended form.
                        this.mDataToSend = CardCryptoHelper.getInstance().appendByte(this.mDataToSend, (byte) 0);
                    } else {
                        this.mDataToSend[4] = (byte) (this.mDataToSend.length - 5);
                        apduState = (decodeState + 77) % 128;
                    }
                } else {
                    this.mDataToSend = CardCryptoHelper.getInstance()
                            .concat(new byte[][]{Arrays.copyOfRange(this.mDataToSend, 0, 4)});
                }
                if (this.mAddLE) {
                    this.mDataToSend = CardCryptoHelper.getInstance().concat(this.mDataToSend, new byte[]{this.mLE});
                }
            }
            this.mDataToSendLength = this.mDataToSend.length;
        }
        switch (this.mCmdSet) {
            case Native:
                if (!this.mHasAdditionalFrame) {
                    break;
                }
                if (this.mFrameDataPointer == 0) {
                    // Here a command of exactly i bytes goes to the chunk branch below, which
                    // sends all i bytes and leaves the flag set for one more call.
                    if (this.mDataToSendLength < i) {
                        frame = CardCryptoHelper.getInstance().concat(null,
                                Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mDataToSendLength));
                        this.mHasAdditionalFrame = false;
                        this.mFrameDataPointer = this.mDataToSendLength;
                        break;
                    }
                    frame = CardCryptoHelper.getInstance().concat(new byte[][]{null,
                            Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mFrameDataPointer + i)});
                    this.mFrameDataPointer += i;
                    break;
                }
                // 0xAF marks an additional frame
                if (this.mDataToSendLength - this.mFrameDataPointer < i - 1) {
                    this.mHasAdditionalFrame = false;
                    frame = CardCryptoHelper.getInstance().concat(new byte[]{-81},
                            Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, this.mDataToSendLength));
                    this.mFrameDataPointer = this.mDataToSendLength;
                    apduState = (decodeState + 125) % 128;
                    break;
                }
                // A middle Native frame is 0xAF followed by i-1 payload bytes.
                byte[] newFrame = new byte[]{-81};
                frame = CardCryptoHelper.getInstance().concat(new byte[][]{newFrame,
                        Arrays.copyOfRange(this.mDataToSend, this.mFrameDataPointer, (i + this.mFrameDataPointer) - 1)});
                this.mFrameDataPointer += i - 1;
                break;
            case ISO:
                if (this.mDataToSendLength <= i) {
                    byte[] frame2 = Arrays.copyOf(this.mDataToSend, this.mDataToSendLength);
                    this.mFrameDataPointer = this.mDataToSendLength;
                    this.mHasAdditionalFrame = false;
                    return frame2;
                } else if (this.mDataToSend[0] != NATIVE_ISO_CLA) {
                    byte[] frame3 = Arrays.copyOf(this.mDataToSend, i);
                    this.mFrameDataPointer = this.mDataToSendLength;
                    this.mHasAdditionalFrame = false;
                    return frame3;
                } else if (this.mCommand == -115 || this.mCommand == -117) {
                    this.mHasAdditionalFrame = false;
                    return this.mDataToSend;
                } else if (this.mFrameDataPointer == 0) {
                    byte[] frame4 = new byte[i];
                    System.arraycopy(this.mDataToSend, 0, frame4, 0, i - 1);
                    frame4[4] = (byte) (i - 6);
                    frame4[i - 1] = 0;
                    this.mFrameDataPointer = i - 1;
                    return frame4;
                } else if (this.mDataToSendLength - this.mFrameDataPointer > i - 6) {
                    byte[] newFrameData = new byte[i];
                    // continuation frame 90 AF 00 00 Lc of the ISO/IEC 7816-4 wrapping (NXP AN12196); the last frame ends
                    // with the Le byte of the data to send
                    System.arraycopy(new byte[]{NATIVE_ISO_CLA, (byte) 0xAF, 0, 0, (byte) (i - 6)}, 0, newFrameData, 0, 5);
                    System.arraycopy(this.mDataToSend, this.mFrameDataPointer, newFrameData, 5, i - 6);
                    newFrameData[i - 1] = 0;
                    this.mFrameDataPointer = (i - 6) + this.mFrameDataPointer;
                    return newFrameData;
                } else {
                    byte[] newFrameData2 = new byte[((this.mDataToSendLength - this.mFrameDataPointer) + 5)];
                    System.arraycopy(new byte[]{NATIVE_ISO_CLA, (byte) 0xAF, 0, 0, (byte) (this.mDataToSendLength - this.mFrameDataPointer - 1)}, 0,
                            newFrameData2, 0, 5);
                    System.arraycopy(this.mDataToSend, this.mFrameDataPointer, newFrameData2, 5, this.mDataToSendLength - this.mFrameDataPointer);
                    this.mFrameDataPointer = this.mDataToSendLength;
                    this.mHasAdditionalFrame = false;
                    return newFrameData2;
                }
            default:
                break;
        }
        return frame;
    }

    /**
     * For Native, returns the header without its leading command byte. For ISO, returns the first
     * 5 bytes, and for the 4-byte header of the Le-only constructor, Arrays.copyOfRange pads the
     * missing fifth byte with 0.
     */
    final byte[] getHeader() {
        switch (this.mCmdSet) {
            case Native:
                return Arrays.copyOfRange(this.mHeader, 1, this.mHeader.length);
            case ISO:
                {
                    byte[] copyOfRange = Arrays.copyOfRange(this.mHeader, 0, 5);
                    int i = apduState + 57;
                    decodeState = i % 128;
                    if (i % 2 != 0) {
                        throw null;
                    }
                    return copyOfRange;
                }
            default:
                decodeState = (apduState + 17) % 128;
                return null;
        }
    }

    /**
     * Callers check this after each getFrame call to decide whether another frame must be
     * requested.
     */
    public final boolean hasAdditionalFrame() {
        int i = decodeState + 19;
        int next = i % 128;
        apduState = next;
        if (i % 2 == 0) {
            throw null;
        }
        boolean hasFrame = this.mHasAdditionalFrame;
        next += 123;
        decodeState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return hasFrame;
    }

    /**
     * This must be called before the first getFrameDESFireEV2 call, because the value is read only
     * while assembling and the result is then cached.
     */
    public void setExpectedDataLength(int lengthExpected) {
        int state = decodeState;
        int i = state + 93;
        apduState = i % 128;
        this.expectedDataLength = lengthExpected;
        if (i % 2 == 0) {
            int trap = 55 / 0;
        }
        apduState = (state + 1) % 128;
    }

    /**
     * Same as the first constructor, except that no Le is appended, so the APDU ends with the
     * body.
     */
    public DESFireCommand(byte command, byte p1, byte p2, byte[] data, IDESFireEV1.CommunicationType comType) {
        if (data != null) {
            this.mCommand = command;
            this.mHeader = new byte[]{0, command, p1, p2, 0};
            this.mAddLE = false;
            this.mData = Arrays.copyOf(data, data.length);
            this.mCmdSet = IDESFireEV1.CommandSet.ISO;
            this.mComType = comType;
            return;
        }
        int length = 22 - TextUtils.lastIndexOf("", '0');
        int offset = ViewConfiguration.getTouchSlop() >> 8;
        char key = (char) (36005 - TextUtils.getTrimmedLength(""));
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Builds an ISO command with no body: the 4-byte header has no Lc slot. Assembly appends Le,
     * giving 00 INS P1 P2 Le.
     */
    public DESFireCommand(byte command, byte p1, byte p2, byte LE, IDESFireEV1.CommunicationType comType) {
        this.mHeader = new byte[]{0, command, p1, p2};
        this.mCommand = command;
        this.mLE = LE;
        this.mAddLE = true;
        this.mCmdSet = IDESFireEV1.CommandSet.ISO;
        this.mComType = comType;
    }

    /**
     * For Native, the header is the command byte plus any given header bytes, and the data is kept
     * separately. For ISO, any extra header bytes follow the Lc slot, so Lc counts them together
     * with the data and the MAC.
     */
    public DESFireCommand(byte command, byte[] header, byte[] data, IDESFireEV1.CommunicationType comType,
            IDESFireEV1.CommandSet cmdSet) {
        if (data != null) {
            this.mCommand = command;
            switch (cmdSet) {
                case Native:
                    if (header != null) {
                        this.mHeader = CardCryptoHelper.getInstance().prependByte(command, header);
                    } else {
                        this.mHeader = CardCryptoHelper.getInstance().toSingleByteArray(command);
                    }
                    this.mAddLE = false;
                    break;
                case ISO:
                    if (data.length > 0) {
                        // ISO/IEC 7816-4 wrapping of a native command: CLA 90, INS, P1 P2 00 and Lc, set when framed
                        this.mHeader = new byte[]{NATIVE_ISO_CLA, command, 0, 0, 0};
                    } else {
                        // An empty body gets a 4-byte header, so no Lc slot is reserved. mCommand
                        // is already set at this point and equals command.
                        this.mHeader = new byte[]{NATIVE_ISO_CLA, this.mCommand, 0, 0};
                    }
                    if (header != null) {
                        this.mHeader = CardCryptoHelper.getInstance().concat(this.mHeader, header);
                    }
                    this.mLE = 0;
                    this.mAddLE = true;
                    break;
                default:
                    break;
            }
            this.mData = Arrays.copyOf(data, data.length);
            this.mCmdSet = cmdSet;
            this.mComType = comType;
            return;
        }
        int length = 23 - Gravity.getAbsoluteGravity(0, 0);
        int offset = android.os.Process.myTid() >> 22;
        char key = (char) (TextUtils.getTrimmedLength("") + 36005);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * The data is treated as parameters and is joined into mHeader, so mData stays null and only
     * the MAC can follow. Empty data throws IllegalArgumentException, and null data throws
     * NullPointerException.
     */
    public DESFireCommand(byte command, byte[] data, IDESFireEV1.CommunicationType comType,
            IDESFireEV1.CommandSet cmdSet) {
        this.mCommand = command;
        if (data != null) {
            if (data.length != 0) {
                switch (cmdSet) {
                    case Native:
                        // For Native, the header becomes the command byte followed by the
                        // parameter bytes.
                        this.mHeader = CardCryptoHelper.getInstance().prependByte(command, data);
                        this.mAddLE = false;
                        break;
                    case ISO:
                        // ISO/IEC 7816-4 wrapping of a native command: CLA 90, INS, P1 P2 00 and Lc, set when framed
                        this.mHeader = new byte[]{NATIVE_ISO_CLA, command, 0, 0, 0};
                        // For ISO, the parameters follow the Lc placeholder, so assembly sets Lc
                        // to their count (plus any MAC).
                        this.mHeader = CardCryptoHelper.getInstance().concat(this.mHeader, data);
                        this.mLE = 0;
                        this.mAddLE = true;
                        break;
                    default:
                        break;
                }
                this.mCmdSet = cmdSet;
                this.mComType = comType;
                return;
            }
            int length = 47 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 49;
            char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] result = new Object[1];
            decodeString(length, offset, key, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message);
        }
        int length = 25 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int offset = 22 - (byte) KeyEvent.getModifierMetaStateMask();
        char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Builds a command with no parameters. For ISO, assembly finds no body, drops the placeholder
     * and appends Le 0, giving 90 INS 00 00 00. For Native, it is the single command byte.
     */
    public DESFireCommand(byte command, IDESFireEV1.CommunicationType comType, IDESFireEV1.CommandSet cmdSet) {
        this.mCommand = command;
        switch (cmdSet) {
            case Native:
                this.mHeader = CardCryptoHelper.getInstance().toSingleByteArray(command);
                this.mAddLE = false;
                break;
            case ISO:
                // ISO/IEC 7816-4 wrapping of a native command: CLA 90, INS, P1 P2 00 and Lc, set when framed
                this.mHeader = new byte[]{NATIVE_ISO_CLA, command, 0, 0, 0};
                this.mLE = 0;
                this.mAddLE = true;
                break;
            default:
                break;
        }
        this.mCmdSet = cmdSet;
        this.mComType = comType;
    }
}
