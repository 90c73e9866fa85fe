/*
 * Wraps one IDESFireEV2 helper to run identity-application card operations: selecting the
 * application by RID, authenticating with a key number, reading data file 0, issuing and
 * committing transactions, and writing or reading offline records in file 1. The composite methods
 * call selectMIFAREIdentityAppAndReturnFCI, then authenticate, then a read, so select must come
 * before authenticate, and authenticate before file access. Log and error texts are rebuilt at
 * class load and on error paths by two static decoders, which share the decodeRound and decodeStep
 * counters. Instance methods also step the static branchCounter and branchSeed modulo 128, so that
 * state is shared by every instance and thread. Issuing and writing a transaction check the same
 * four parameter fields and join them into one byte array.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.StringDecodeState;
import com.decoder.state.LoopCounter;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.UsageException;

import interfaces.KeyData;
import interfaces.IReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.SecurityLogger;

/**
 * Package-private, so only classes in the same package can construct it; every card command goes
 * through the single helper built in the constructor.
 */
class MIFAREIdentity implements IMIFAREIdentity {
    // State of the string decoders
    private static int decodeRound;
    /**
     * decodeStep starts at 1 and decodeRound at 0; each decoder call advances both and reduces
     * them modulo 128, so they stay in 0..127.
     */
    private static int decodeStep = 1;
    // State of the scrambled branches in the instance methods
    private static int branchCounter;
    /**
     * Set to 1 at the start of the static block and recomputed at its end; the instance methods
     * keep stepping it and branchCounter modulo 128.
     */
    private static int branchSeed;
    // Tables and keys for the string decoders
    private static char[] encodedChars;
    /**
     * Both keys are assigned only in initDecodeTables, which must run before either decoder is
     * used.
     */
    private static long charKey;
    private static long stringKey;
    private static final String ACTION_ISSUE_TRANSACTION;
    private static final String ACTION_READ_MIFARE_SECURE_TOKEN;
    private static final String CATEGORY_TAG_OPERATION;
    private static final String EVENT_STR_TOKEN;
    private static final String MIFAREIDENTITY;
    /**
     * Passed to isoSelectFile when the application is selected, and copied out by getRID.
     */
    private static final byte[] RID;
    /**
     * Final and set once in the constructor, so all operations of one instance address the same
     * helper and its reader.
     */
    private final IDESFireEV2 desfireObj;
    private IdentityFCIInfoForC1Type fciInfo = null;
    /**
     * Fixed for the lifetime of the object; getType returns it without touching the card.
     */
    private final CardType type = CardType.MIFAREIdentity;

    static {
        branchSeed = 1;
        // Must come before the first decodeCharKeyed call, which reads encodedChars and charKey;
        // otherwise encodedChars would still be null when indexed.
        initDecodeTables();
        char ch = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + '\uFAD7');
        int touchSlop = (ViewConfiguration.getWindowTouchSlop() >> 8) + 17;
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] objArr = new Object[1];
        // The sign test on uptimeMillis yields -1, 0 or 1, so the offset lies in 295..297; a
        // positive uptime gives 297.
        decodeCharKeyed(ch, touchSlop, 296 + (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1), objArr);
        // Interning makes each constant share the pooled String instance.
        ACTION_ISSUE_TRANSACTION = ((String) objArr[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] objArr2 = new Object[1];
        // complexToFraction is reduced to its sign in the same way, so the seed is 17431 shifted
        // by at most one.
        decodeStringKeyed("", 17431 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1), objArr2);
        ACTION_READ_MIFARE_SECURE_TOKEN = ((String) objArr2[0]).intern();
        Object[] objArr3 = new Object[1];
        decodeStringKeyed("", ExpandableListView.getPackedPositionGroup(0L) + 3461, objArr3);
        CATEGORY_TAG_OPERATION = ((String) objArr3[0]).intern();
        Object[] objArr4 = new Object[1];
        decodeCharKeyed((char) (ImageFormat.getBitsPerPixel(0) + 30000), android.os.Process.getGidForName("") + 16, 313 - TextUtils.lastIndexOf("", '0', 0, 0), objArr4);
        MIFAREIDENTITY = ((String) objArr4[0]).intern();
        char touchSlopChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] objArr5 = new Object[1];
        decodeCharKeyed(touchSlopChar, 16 + (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1), 329 - KeyEvent.getDeadChar(0, 0), objArr5);
        EVENT_STR_TOKEN = ((String) objArr5[0]).intern();
        RID = new byte[]{};
        // branchCounter is still 0 here because neither decoder changes it, so branchSeed becomes
        // (0 + 97) % 128 = 97.
        branchSeed = (branchCounter + 97) % 128;
    }

    /**
     * The helper is switched to the ISO command set before any other call, and every later method
     * relies on this mode being set.
     */
    MIFAREIdentity(CardCryptoHelper cardCryptoHelper) {
        this.desfireObj = new MIFAREIdentityHelper(cardCryptoHelper);
        this.desfireObj.setCommandSet(IDESFireEV1.CommandSet.ISO);
    }

    /**
     * Fills the tables the decoders read; it is called from the static block before any constant
     * is decoded.
     */
    static void initDecodeTables() {
        stringKey = -2206995012178256290L;
        encodedChars = new char[]{};
        charKey = 2939136978236828045L;
    }

    // Decodes the given characters with a per-position key derived from seed
    private static void decodeStringKeyed(String str, int seed, Object[] objArr) {
        char[] charArray = null;
        // A null str leaves charArray null, so reading charArray.length below throws
        // NullPointerException.
        if (str != null) {
            int i = decodeRound + 73;
            decodeStep = i % 128;
            charArray = str.toCharArray();
            if (i % 2 == 0) {
                int i1 = 95 / 0;
            }
        }
        StringDecodeState stringDecodeState = new StringDecodeState();
        stringDecodeState.key = seed;
        long[] jArr = new long[charArray.length];
        stringDecodeState.index = 0;
        while (stringDecodeState.index < charArray.length) {
            int index = stringDecodeState.index;
            // Each character is XORed with index times seed and with the fixed mask stringKey ^
            // constant; at index 0 the product is 0, so the seed has no effect on the first
            // character.
            jArr[index] = charArray[index] ^ (long) index * stringDecodeState.key ^ (stringKey ^ 0x5ade2d329c5ef74eL);
            stringDecodeState.index = index + 1;
        }
        char[] cArr = new char[jArr.length];
        stringDecodeState.index = 0;
        while (stringDecodeState.index < charArray.length) {
            // The narrowing casts keep only the low 16 bits of each long, which discards the high
            // bits that the 64-bit keys add.
            cArr[stringDecodeState.index] = (char) ((int) jArr[stringDecodeState.index]);
            stringDecodeState.index++;
        }
        String result = new String(cArr);
        int i = decodeStep + 21;
        decodeRound = i % 128;
        if (i % 2 != 0) {
            int i1 = 9 / 0;
        }
        // The output slot is filled only after both loops finish, so a caller sees either the
        // whole string or an exception.
        objArr[0] = result;
    }

    // Decodes length characters of the table starting at offset, keyed with c
    private static void decodeCharKeyed(char c, int length, int offset, Object[] objArr) {
        // LoopCounter only carries the loop index between iterations.
        LoopCounter loopCounter = new LoopCounter();
        long[] jArr = new long[length];
        loopCounter.index = 0;
        int i = decodeRound + 55;
        decodeStep = i % 128;
        while (true) {
            int i3 = loopCounter.index;
            if (i3 >= jArr.length) {
                break;
            }
            int i4 = decodeStep + 7;
            decodeRound = i4 % 128;
            // A position past the end of encodedChars reads 0. The table value XOR the mask is cut
            // to a char before being XORed with i times (mask ^ charKey) and with c, so only the
            // first term loses its high bits at this step.
            jArr[i3] = (char) (int) ((offset + i3 < encodedChars.length ? encodedChars[offset + i3] : 0) ^ 0xa616c08ee57f916bL) ^ i3 * (0xa616c08ee57f916bL ^ charKey) ^ c;
            loopCounter.index = i3 + 1;
        }
        char[] cArr = new char[jArr.length];
        loopCounter.index = 0;
        while (true) {
            int i4 = loopCounter.index;
            if (i4 >= jArr.length) {
                break;
            }
            // The second pass narrows each long to its low 16 bits to form the output characters.
            cArr[i4] = (char) ((int) jArr[i4]);
            loopCounter.index = i4 + 1;
        }
        String result = new String(cArr);
        decodeRound = (decodeStep + 113) % 128;
        objArr[0] = result;
    }

    /**
     * Returns a copy made with Arrays.copyOfRange, so callers cannot change RID. The copy starts
     * at index 1 when branchSeed + 85 is odd and at index 0 otherwise.
     */
    public static byte[] getRID() {
        int i = branchSeed + 85;
        branchCounter = i % 128;
        byte[] bArr;
        if (i % 2 != 0) {
            bArr = Arrays.copyOfRange(RID, 1, RID.length);
        } else {
            bArr = Arrays.copyOfRange(RID, 0, RID.length);
        }
        branchCounter = (branchSeed + 63) % 128;
        return bArr;
    }

    /**
     * Both branches make the same authenticateEV2First call with an empty third argument. The
     * composite methods pass key number 4 before reading the UID and key number 1 before reading
     * file 0.
     */
    @Override
    public void authenticate(int keyNo, KeyData key) {
        int i = branchCounter + 51;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            this.desfireObj.authenticateEV2First(keyNo, key, new byte[0]);
        } else {
            this.desfireObj.authenticateEV2First(keyNo, key, new byte[0]);
        }
        int i2 = branchCounter + 97;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The helper returns the commit result, and getMIFAREIdentityValidationAttributes splits it
     * into bytes 0..3 and 4..11.
     */
    @Override
    public byte[] commitTransaction() {
        int i = branchCounter + 7;
        branchSeed = i % 128;
        byte[] bArr;
        if (i % 2 == 0) {
            bArr = this.desfireObj.commitAndGetTransactionMac();
            int i1 = 81 / 0;
        } else {
            bArr = this.desfireObj.commitAndGetTransactionMac();
        }
        branchSeed = (branchCounter + 97) % 128;
        return bArr;
    }

    /**
     * Makes the same commitAndGetTransactionMac call as commitTransaction; the two differ only in
     * how they step the shared counters.
     */
    @Override
    public byte[] commitTranscation() {
        branchSeed = (branchCounter + 1) % 128;
        byte[] bArr = this.desfireObj.commitAndGetTransactionMac();
        int i = branchCounter + 27;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return bArr;
    }

    /**
     * A null key is rejected with UsageException before the card is touched. Otherwise the method
     * selects the application, authenticates with key 4 and returns the helper's manufacturer UID.
     */
    @Override
    public byte[] getApplicationUID(KeyData key) {
        int i = branchCounter + 21;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        } else if (key != null) {
            selectMIFAREIdentityAppAndReturnFCI();
            authenticate(4, key);
            byte[] manufacturerUID = this.desfireObj.getManufacturerUID();
            int i1 = branchSeed + 1;
            branchCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return manufacturerUID;
        } else {
            Object[] objArr = new Object[1];
            decodeStringKeyed("", 51329 - ExpandableListView.getPackedPositionType(0L), objArr);
            throw new UsageException(((String) objArr[0]).intern());
        }
    }

    /**
     * Every call throws NotSupportedException. The message length is 20 minus the sign of
     * getMaxVolume, so it is 19 when the volume is positive.
     */
    @Override
    public CardDetails getCardDetails() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char ch = (char) (49076 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1));
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] objArr = new Object[1];
        decodeCharKeyed(ch, 20 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), 278 + Color.argb(0, 0, 0, 0), objArr);
        throw new NotSupportedException(((String) objArr[0]).intern());
    }

    /**
     * Like getCardDetails, this never returns and always throws NotSupportedException.
     */
    @Override
    public String getDeliveryType() {
        Object[] objArr = new Object[1];
        decodeCharKeyed((char) (49075 - ExpandableListView.getPackedPositionGroup(0L)), 19 - ExpandableListView.getPackedPositionGroup(0L), 277 - TextUtils.indexOf("", '0', 0, 0), objArr);
        throw new NotSupportedException(((String) objArr[0]).intern());
    }

    /**
     * Builds the attribute set in card order: select, then UID under key 4, then file 0 under key
     * 1, then issueTransaction, and commitTransaction last.
     */
    @Override
    public MIFAREIdentityValidationAttributes getMIFAREIdentityValidationAttributes(IssueTransactionParams issueTransactionParams, KeyData uidKey, KeyData readKey, int offset, int length) {
        MIFAREIdentityValidationAttributes mIFAREIdentityValidationAttributes = new MIFAREIdentityValidationAttributes();
        // The FCI from the first select is kept and stored as the fci attribute.
        byte[] selectMIFAREIdentityAppAndReturnFCI = selectMIFAREIdentityAppAndReturnFCI();
        authenticate(4, uidKey);
        mIFAREIdentityValidationAttributes.setUid(this.desfireObj.getManufacturerUID());
        mIFAREIdentityValidationAttributes.setFci(selectMIFAREIdentityAppAndReturnFCI);
        // A second authenticate with key 1 is made before readData, because the UID step
        // authenticated with key 4.
        authenticate(1, readKey);
        // The same bytes are stored both as mst and as data.
        byte[] readData = this.desfireObj.readData(0, offset, length);
        mIFAREIdentityValidationAttributes.setMst(readData);
        byte[] ptmri = issueTransaction(issueTransactionParams);
        // Rebuilt from the same four fields, in the same order that issueTransaction uses, so tmri
        // matches what was sent to commitReaderId.
        byte[] tmri = CardCryptoHelper.getInstance().concat(issueTransactionParams.getPosId(), issueTransactionParams.getUnixTime(), issueTransactionParams.getGpsCoordinates(), issueTransactionParams.getTransactionSummary());
        mIFAREIdentityValidationAttributes.setPtmri(ptmri);
        mIFAREIdentityValidationAttributes.setTmri(tmri);
        mIFAREIdentityValidationAttributes.setCommand(new byte[]{-83});
        // A single zero byte is recorded as the file number, matching file 0 passed to readData
        // above.
        mIFAREIdentityValidationAttributes.setFileNo(new byte[1]);
        // Offset and length are each encoded to 4 bytes with intToBytes.
        mIFAREIdentityValidationAttributes.setOffset(CardCryptoHelper.getInstance().intToBytes(offset, 4));
        mIFAREIdentityValidationAttributes.setLength(CardCryptoHelper.getInstance().intToBytes(length, 4));
        mIFAREIdentityValidationAttributes.setData(readData);
        // For a 12-byte result, tmc gets bytes 0..3 and tmv gets bytes 4..11. copyOfRange pads a
        // shorter tail with zeros and throws if the result is under 4 bytes.
        byte[] bArr = commitTransaction();
        mIFAREIdentityValidationAttributes.setTmc(Arrays.copyOfRange(bArr, 0, 4));
        mIFAREIdentityValidationAttributes.setTmv(Arrays.copyOfRange(bArr, 4, 12));
        branchCounter = (branchSeed + 83) % 128;
        return mIFAREIdentityValidationAttributes;
    }

    /**
     * Delegates directly, without the select and authenticate steps that getApplicationUID
     * performs first.
     */
    @Override
    public byte[] getManufacturerUID() {
        int i = branchSeed + 59;
        branchCounter = i % 128;
        byte[] manufacturerUID;
        if (i % 2 != 0) {
            manufacturerUID = this.desfireObj.getManufacturerUID();
            int i1 = 80 / 0;
        } else {
            manufacturerUID = this.desfireObj.getManufacturerUID();
        }
        int i1 = branchCounter + 69;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 57 / 0;
        }
        return manufacturerUID;
    }

    /**
     * Both branches make the same getReader call on the helper; the branch is picked by the parity
     * of branchSeed + 63.
     */
    @Override
    public IReader getReader() {
        int i = branchSeed + 63;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            this.desfireObj.getReader();
            throw null;
        }
        return this.desfireObj.getReader();
    }

    /**
     * The memory figure comes directly from the helper; this method sends nothing else to the
     * card.
     */
    @Override
    public int getTotalMemory() {
        int i = branchCounter + 27;
        branchSeed = i % 128;
        int totalMemory;
        if (i % 2 == 0) {
            totalMemory = this.desfireObj.getTotalMemory();
            int i1 = 35 / 0;
        } else {
            totalMemory = this.desfireObj.getTotalMemory();
        }
        branchCounter = (branchSeed + 93) % 128;
        return totalMemory;
    }

    /**
     * Only steps the counters and returns the fixed type field.
     */
    @Override
    public CardType getType() {
        int i = (branchSeed + 89) % 128;
        branchCounter = i;
        CardType cardType = this.type;
        branchSeed = (i + 113) % 128;
        return cardType;
    }

    /**
     * Returns the helper's UID directly, without selecting the application.
     */
    @Override
    public byte[] getUID() {
        int i = branchSeed + 55;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            this.desfireObj.getUID();
            throw null;
        }
        byte[] uid = this.desfireObj.getUID();
        int i1 = branchSeed + 33;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return uid;
    }

    /**
     * Both branches make the same isNXP call on the helper; the branch is picked by the parity of
     * branchCounter + 95.
     */
    @Override
    public boolean isNXP() {
        int i = branchCounter + 95;
        branchSeed = i % 128;
        boolean nxp;
        if (i % 2 == 0) {
            nxp = this.desfireObj.isNXP();
            int i1 = 76 / 0;
        } else {
            nxp = this.desfireObj.isNXP();
        }
        return nxp;
    }

    /**
     * Logs an event, then checks each non-null field: posId must be 5 bytes, unixTime 4 and
     * gpsCoordinates 6. A null field skips its check and is passed to concat as it is.
     */
    @Override
    public byte[] issueTransaction(IssueTransactionParams issueTransactionParams) {
        SecurityLogger logger = SecurityLogger.getInstance();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        char ch = (char) ((complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 46326);
        Object[] objArr = new Object[1];
        decodeCharKeyed(ch, 77 - KeyEvent.getDeadChar(0, 0), 84 + TextUtils.getOffsetBefore("", 0), objArr);
        logger.logEvent(((String) objArr[0]).intern());
        // Length checks run before anything is sent, so a bad field throws UsageException and
        // leaves the card unchanged.
        if (issueTransactionParams.getPosId() != null && issueTransactionParams.getPosId().length != 5) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] objArr4 = new Object[1];
            decodeCharKeyed((char) (12539 - (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1)), Color.blue(0) + 34, 161 + TextUtils.getTrimmedLength(""), objArr4);
            throw new UsageException(((String) objArr4[0]).intern());
        }
        if (issueTransactionParams.getUnixTime() != null && issueTransactionParams.getUnixTime().length != 4) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char timeChar = (char) ((globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1) - 1);
            int timeLength = 37 - TextUtils.getTrimmedLength("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] objArr3 = new Object[1];
            decodeCharKeyed(timeChar, timeLength, (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1) + 194, objArr3);
            throw new UsageException(((String) objArr3[0]).intern());
        }
        if (issueTransactionParams.getGpsCoordinates() != null) {
            branchCounter = (branchSeed + 49) % 128;
            if (issueTransactionParams.getGpsCoordinates().length != 6) {
                Object[] objArr5 = new Object[1];
                decodeStringKeyed("", 9239 - ExpandableListView.getPackedPositionType(0L), objArr5);
                throw new UsageException(((String) objArr5[0]).intern());
            }
        }
        if (issueTransactionParams.getTransactionSummary() != null) {
            int i = branchSeed + 51;
            branchCounter = i % 128;
            // The summary length required here depends on the parity of branchSeed + 51.
            if (i % 2 != 0 ? issueTransactionParams.getTransactionSummary().length != 0 : issueTransactionParams.getTransactionSummary().length != 1) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] objArr2 = new Object[1];
                decodeCharKeyed((char) (1 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1)), 46 - KeyEvent.keyCodeFromString(""), ExpandableListView.getPackedPositionChild(0L) + 233, objArr2);
                throw new UsageException(((String) objArr2[0]).intern());
            }
        }
        // With every field present and valid the joined array is 5 + 4 + 6 + 1 = 16 bytes; the
        // card's reply to commitReaderId is returned unchanged.
        byte[] tmri = CardCryptoHelper.getInstance().concat(issueTransactionParams.getPosId(), issueTransactionParams.getUnixTime(), issueTransactionParams.getGpsCoordinates(), issueTransactionParams.getTransactionSummary());
        byte[] commitReaderId = this.desfireObj.commitReaderId(tmri);
        branchSeed = (branchCounter + 79) % 128;
        return commitReaderId;
    }

    /**
     * Logs an event first. A null key then raises UsageException; otherwise the method selects the
     * application, authenticates with key 1 and reads length bytes of file 0 starting at offset.
     */
    @Override
    public byte[] readMIFARESecureToken(KeyData key, int offset, int length) {
        branchCounter = (branchSeed + 81) % 128;
        SecurityLogger logger = SecurityLogger.getInstance();
        Object[] objArr = new Object[1];
        decodeCharKeyed((char) (48145 - View.MeasureSpec.getMode(0)), ExpandableListView.getPackedPositionChild(0L) + 85, -1 - TextUtils.lastIndexOf("", '0', 0, 0), objArr);
        logger.logEvent(((String) objArr[0]).intern());
        if (key != null) {
            selectMIFAREIdentityAppAndReturnFCI();
            authenticate(1, key);
            byte[] readData = this.desfireObj.readData(0, offset, length);
            int i3 = branchSeed + 117;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 67 / 0;
            }
            return readData;
        }
        Object[] objArr2 = new Object[1];
        decodeStringKeyed("", 55201 + (ViewConfiguration.getScrollBarSize() >> 8), objArr2);
        throw new UsageException(((String) objArr2[0]).intern());
    }

    @Override
    public List<byte[]> readOfflineTransaction() {
        // Reads from file 1, the file that writeOfflineTransaction appends to.
        byte[] readRecords = this.desfireObj.readRecords(1, 0, 0);
        int i = 0;
        // Integer division drops a partial tail: 70 bytes give 2 records, and the last 6 bytes are
        // ignored.
        int length = readRecords.length / 32;
        List<byte[]> arrayList = new ArrayList<>();
        // Each stored record is 32 bytes long
        while (i < length) {
            branchSeed = (branchCounter + 31) % 128;
            // i << 5 equals i * 32, the start of record i.
            int start = i << 5;
            arrayList.add(Arrays.copyOfRange(readRecords, start, start + 32));
            i++;
            branchSeed = (branchCounter + 107) % 128;
        }
        int i2 = branchSeed + 63;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return arrayList;
    }

    /**
     * Selects by RID with 4 as the second argument and returns the reply as the FCI. The first
     * boolean depends on the parity of branchCounter + 61.
     */
    @Override
    public byte[] selectMIFAREIdentityAppAndReturnFCI() {
        int i = branchCounter + 61;
        branchSeed = i % 128;
        byte[] fci = i % 2 == 0 ? this.desfireObj.isoSelectFile(true, (byte) 4, true, RID) : this.desfireObj.isoSelectFile(false, (byte) 4, true, RID);
        int i1 = branchSeed + 25;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return fci;
    }

    /**
     * Passes the identifier and both keys straight to the helper and returns its reply.
     */
    @Override
    public byte[] selectVirtualCard(byte[] bArr, KeyData firstKey, KeyData secondKey) {
        branchCounter = (branchSeed + 33) % 128;
        byte[] selectVirtualCard = this.desfireObj.selectVirtualCard(bArr, firstKey, secondKey);
        branchSeed = (branchCounter + 121) % 128;
        return selectVirtualCard;
    }

    /**
     * Makes the same log entry and field checks as issueTransaction, except that the summary must
     * be exactly 1 byte. It then writes the joined bytes as an enciphered record to file 1, offset
     * 0.
     */
    @Override
    public void writeOfflineTransaction(IssueTransactionParams issueTransactionParams) {
        SecurityLogger logger = SecurityLogger.getInstance();
        // The right shift binds after the addition, so the value is (priority + 20) >> 6.
        char ch = (char) (46326 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        float pointLength = PointF.length(0.0f, 0.0f);
        int length = 77 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeCharKeyed(ch, length, 84 + KeyEvent.getDeadChar(0, 0), objArr);
        logger.logEvent(((String) objArr[0]).intern());
        if (issueTransactionParams.getPosId() != null) {
            int i = branchCounter + 107;
            branchSeed = i % 128;
            // Both sides of the conditional make the same 5-byte check on posId.
            if (i % 2 == 0 ? issueTransactionParams.getPosId().length != 5 : issueTransactionParams.getPosId().length != 5) {
                Object[] objArr2 = new Object[1];
                decodeCharKeyed((char) (12539 - (ViewConfiguration.getLongPressTimeout() >> 16)), AndroidCharacter.getMirror('0') - 14, 161 + View.MeasureSpec.makeMeasureSpec(0, 0), objArr2);
                throw new UsageException(((String) objArr2[0]).intern());
            }
        }
        if (issueTransactionParams.getUnixTime() != null && issueTransactionParams.getUnixTime().length != 4) {
            char timeChar = (char) (android.os.Process.myTid() >> 22);
            float complexToFloat = TypedValue.complexToFloat(0);
            int timeLength = (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 37;
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] objArr5 = new Object[1];
            decodeCharKeyed(timeChar, timeLength, 196 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), objArr5);
            throw new UsageException(((String) objArr5[0]).intern());
        }
        if (issueTransactionParams.getGpsCoordinates() != null) {
            branchCounter = (branchSeed + 83) % 128;
            if (issueTransactionParams.getGpsCoordinates().length != 6) {
                Object[] objArr3 = new Object[1];
                decodeStringKeyed("", 9239 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), objArr3);
                throw new UsageException(((String) objArr3[0]).intern());
            }
        }
        if (issueTransactionParams.getTransactionSummary() != null && issueTransactionParams.getTransactionSummary().length != 1) {
            Object[] objArr4 = new Object[1];
            decodeCharKeyed((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 46 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.indexOf("", "", 0) + 232, objArr4);
            throw new UsageException(((String) objArr4[0]).intern());
        }
        byte[] tmri = CardCryptoHelper.getInstance().concat(issueTransactionParams.getPosId(), issueTransactionParams.getUnixTime(), issueTransactionParams.getGpsCoordinates(), issueTransactionParams.getTransactionSummary());
        // The record goes to the same file 1 that readOfflineTransaction reads and cuts into
        // 32-byte records.
        this.desfireObj.writeRecord(1, 0, tmri, IDESFireEV1.CommunicationType.Enciphered);
    }
}
