/*
 * Hands out license-checked handles for DESFire EV1/EV2/EV3/EV3C, DESFire Light, MIFARE Identity
 * and NTAG 424/413 cards, and probes a connected card to tell which of these it is. getInstance
 * returns one lazily created factory, and the getX methods wrap a CardCryptoHelper in the matching
 * implementation after a LicenseCheck call. The isCardX methods read version or FCI bytes, either
 * through getVersionFromDESFireCard/getVersionFromNTag413Card or from the caller, and test fixed
 * byte positions. All methods share the static counters guard, guardNext and stepCounter, which
 * they update as they run, and several branch on the parity of a counter sum. Error messages come
 * from decryptString or decryptKeyed, which read key fields that initKeys must set first.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.strings.CipherState;
import com.codec.strings.DecodeHelper;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.CardVariant;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import logging.SecureLogger;

import licensing.LicenseCheck;

import java.util.Arrays;

public class DESFireFactory {
    /**
     * Reference bytes that isCardNTag413DNA compares the first bytes of a version response
     * against; assigned once in the static block.
     */
    private static final byte[] NTAG413_VERSION;
    /**
     * Shared factory, created on the first licensed getInstance call and returned by every later
     * one.
     */
    private static DESFireFactory instance;
    /**
     * Counters kept in 0..127 by "% 128" and rewritten by most methods; several methods take a
     * branch depending on whether counter plus a constant is odd or even.
     */
    private static int guard;
    private static int guardNext;
    private static int stepCounterNext;
    private static int stepCounter = 1;
    /**
     * Key material read by decryptString and decryptKeyed; initKeys sets it, so any decode before
     * initKeys would use zeros.
     */
    private static char keyChar;
    private static int keyInt;
    private static long key1;
    private static long key2;

    static {
        guard = 1;
        // Runs first in the static block so the key fields hold their values before any decode can
        // happen.
        initKeys();
        NTAG413_VERSION = new byte[]{};
        instance = null;
        // guardNext still has its default 0 here, so guard starts at (0 + 53) % 128 = 53.
        guard = (guardNext + 53) % 128;
    }

    /**
     * Package-private, so code outside the package obtains the factory through getInstance.
     */
    DESFireFactory() {
    }

    static void initKeys() {
        key1 = -2255374755486420171L;
        key2 = -4493667858936883914L;
        keyChar = '\u5035';
        keyInt = 158995766;
    }

    // Decodes an obfuscated string and stores the result in objects[0].
    private static void decryptString(String data, int offSet, Object[] objects) {
        // A null input leaves charArray null, and that null is what goes to DecodeHelper.prepare.
        char[] charArray = null;
        if (data != null) {
            stepCounterNext = (stepCounter + 69) % 128;
            charArray = data.toCharArray();
            stepCounter = (stepCounterNext + 77) % 128;
        }
        DecodeHelper decodeHelper = new DecodeHelper();
        // The first four chars of the prepared array act as a rolling seed; the loop below
        // rewrites only positions 4 and up.
        char[] decodeString = DecodeHelper.prepare(key1 ^ 0x735a8a4c0b094192L, charArray, offSet);
        decodeHelper.index = 4;
        while (decodeHelper.index < decodeString.length) {
            decodeHelper.step = decodeHelper.index - 4;
            // Each char is XORed with one of the four seed chars (index % 4) and with step times
            // the derived key, then narrowed to 16 bits by the char cast.
            decodeString[decodeHelper.index] = (char) (int) (decodeString[decodeHelper.index]
                    ^ decodeString[decodeHelper.index % 4]
                    ^ decodeHelper.step * (key1 ^ 0x735a8a4c0b094192L));
            decodeHelper.index++;
        }
        // Skips the four seed chars, so the decoded text has length - 4 chars.
        String result = new String(decodeString, 4, decodeString.length - 4);
        stepCounterNext = (stepCounter + 119) % 128;
        // The method is void, so the caller reads the text from objects[0].
        objects[0] = result;
    }

    // Decodes an obfuscated string with a key and an initial vector and stores the result in sString1[0].
    private static void decryptKeyed(String str, String str2, String str3, int off_set, char key_char, Object[] sString1) {
        String iVStr = str3;
        char[] cArr1 = iVStr != null ? iVStr.toCharArray() : null;
        String cipherText = str2;
        char[] cArr2 = null;
        if (cipherText != null) {
            cArr2 = cipherText.toCharArray();
            stepCounterNext = (stepCounter + 5) % 128;
        }
        String key = str;
        char[] cArr3 = null;
        if (key != null) {
            stepCounterNext = (stepCounter + 73) % 128;
            cArr3 = key.toCharArray();
        }
        CipherState obj = new CipherState();
        // Pads the IV and key copies to at least four chars so the index % 4 lookups stay in
        // range; a 2-char key gives a 4-char buffer whose last two slots are zero.
        char[] cArr22 = new char[Math.max(4, cArr1.length)];
        char[] cArr4 = new char[Math.max(4, cArr3.length)];
        System.arraycopy(cArr1, 0, cArr22, 0, cArr1.length);
        System.arraycopy(cArr3, 0, cArr4, 0, cArr3.length);
        // Mixes key_char into the first IV char and off_set into the third key char before the
        // stream starts, so different arguments give different streams for the same text.
        cArr22[0] ^= key_char;
        cArr4[2] += (char) off_set;
        char[] dataToBeDecrypted4 = new char[cArr2.length];
        obj.index = 0;
        while (obj.index < cArr2.length) {
            stepCounter = (stepCounterNext + 15) % 128;
            int keyIdx4 = (obj.index + 2) % 4;
            int keyIdx5 = (obj.index + 3) % 4;
            int keyIdx2 = obj.index % 4;
            char keyPart = cArr4[keyIdx4];
            // Keystream step: current = (iv[i % 4] * 32718 + key[(i + 2) % 4]) % 65535. The
            // quotient of the same product with iv[(i + 3) % 4] is carried into key[(i + 3) % 4],
            // and current replaces iv[(i + 3) % 4], so every char depends on all earlier ones.
            char current = (char) ((cArr22[keyIdx2] * 32718 + keyPart) % 65535);
            obj.current = current;
            cArr4[keyIdx5] = (char) ((cArr22[keyIdx5] * 32718 + keyPart) / 65535);
            cArr22[keyIdx5] = current;
            // Each output char is the input char XORed with current and three derived constants;
            // the char cast keeps only the low 16 bits of the long XOR.
            dataToBeDecrypted4[obj.index] = (char) (int) (cArr2[obj.index] ^ current
                    ^ (key2 ^ 0xc1a348e4097a1536L)
                    ^ (int) (keyInt ^ 0xc1a348e4097a1536L)
                    ^ (char) (int) (keyChar ^ 0xc1a348e4097a1536L));
            obj.index++;
        }
        // Output has exactly as many chars as str2.
        sString1[0] = new String(dataToBeDecrypted4);
    }

    /**
     * With the startup values (guardNext 0) the sum is 9, which is odd, so the call goes on to the
     * license check. When licensed it creates or reuses instance; otherwise it throws
     * NxpNfcLibException with a decoded message.
     */
    public static DESFireFactory getInstance() {
        int i = guardNext + 9;
        guard = i % 128;
        if (i % 2 == 0) {
            LicenseCheck.isFactoryLicensed();
            throw null;
        }
        if (LicenseCheck.isFactoryLicensed()) {
            DESFireFactory current = instance;
            if (current == null) {
                // Stores the new factory in instance before returning it, so later calls take the
                // current != null path.
                DESFireFactory factory = instance = new DESFireFactory();
                int i1 = guard + 39;
                guardNext = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                return factory;
            }
            return current;
        }
        Object[] objArr = new Object[1];
        decryptString("", View.MeasureSpec.getMode(0) + 1, objArr);
        throw new NxpNfcLibException(((String) objArr[0]).intern());
    }

    /**
     * Picks the implementation by variant: EV1 and EV2 need their licenses, EV2_COMPATIBLE builds
     * a DESFireEV2 without a check, and any other variant leaves the handle null, so version stays
     * empty.
     */
    private byte[] getVersionFromDESFireCard(CardCryptoHelper cardCryptoHelper, CardVariant cardType) {
        byte[] version = new byte[0];
        IDESFireEV1 desFireEV1;
        if (cardType == CardVariant.EV1) {
            if (!LicenseCheck.isEV1Licensed()) {
                Object[] objArr = new Object[1];
                decryptString("", 1 - KeyEvent.keyCodeFromString(""), objArr);
                throw new NxpNfcLibException(((String) objArr[0]).intern());
            }
            desFireEV1 = new DESFireEV1(cardCryptoHelper);
        } else if (cardType == CardVariant.EV2) {
            int i = guard + 65;
            guardNext = i % 128;
            boolean licensed;
            if (i % 2 != 0) {
                licensed = LicenseCheck.isEV2Licensed();
                int trap = 91 / 0;
            } else {
                licensed = LicenseCheck.isEV2Licensed();
            }
            if (!licensed) {
                Object[] objArr = new Object[1];
                decryptString("", 1 - Color.red(0), objArr);
                throw new NxpNfcLibException(((String) objArr[0]).intern());
            }
            desFireEV1 = new DESFireEV2(cardCryptoHelper);
            guardNext = (guard + 47) % 128;
        } else if (cardType == CardVariant.EV2_COMPATIBLE) {
            desFireEV1 = new DESFireEV2(cardCryptoHelper);
        } else {
            desFireEV1 = null;
        }
        if (desFireEV1 != null) {
            int i = guard + 75;
            guardNext = i % 128;
            // The first retry threshold is 2 or 3 bytes, chosen by the parity of guard + 75.
            int minLength = i % 2 != 0 ? 2 : 3;
            try {
                version = desFireEV1.getVersion();
                // A short answer triggers the recovery sequence: close and reconnect the reader,
                // switch to the ISO command set, and ask again.
                if (version.length < minLength) {
                    // Retry the version query with the ISO command set
                    SecureLogger logger = cardCryptoHelper.getLogger();
                    Object[] objArr = new Object[1];
                    decryptString("", 1 - Drawable.resolveOpacity(0, 0), objArr);
                    logger.log(SecureLogger.LogTag.DEBUG, "", ((String) objArr[0]).intern());
                    desFireEV1.getReader().close();
                    desFireEV1.getReader().connect();
                    desFireEV1.setCommandSet(IDESFireEV1.CommandSet.ISO);
                    version = desFireEV1.getVersion();
                }
            } catch (Exception ex) {
                cardCryptoHelper.getLogger().logException(SecureLogger.LogTag.DEBUG, "", ex.getMessage(), ex);
            }
        }
        // A second recovery pass runs when at most 3 bytes came back, so a 3-byte answer that
        // passed the first threshold is still retried once more.
        if (version.length <= 3) {
            try {
                SecureLogger logger = cardCryptoHelper.getLogger();
                Object[] objArr = new Object[1];
                decryptString("", -Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), objArr);
                logger.log(SecureLogger.LogTag.DEBUG, "", ((String) objArr[0]).intern());
                if (desFireEV1 != null) {
                    desFireEV1.getReader().close();
                    desFireEV1.getReader().connect();
                    desFireEV1.setCommandSet(IDESFireEV1.CommandSet.ISO);
                    version = desFireEV1.getVersion();
                }
            } catch (Exception ex) {
                cardCryptoHelper.getLogger().logException(SecureLogger.LogTag.DEBUG, "", ex.getMessage(), ex);
            }
        }
        return version;
    }

    /**
     * Always probes through a DESFireEV2 handle and performs no license check. The retry rules
     * match getVersionFromDESFireCard: retry below 3 bytes, then again at 3 bytes or fewer.
     */
    private byte[] getVersionFromNTag413Card(CardCryptoHelper cardCryptoHelper) {
        byte[] aVar = new byte[0];
        IDESFireEV1 newNTag413 = new DESFireEV2(cardCryptoHelper);
        try {
            aVar = newNTag413.getVersion();
            if (aVar.length < 3) {
                guardNext = (guard + 19) % 128;
                SecureLogger logger = cardCryptoHelper.getLogger();
                Object[] mStrings = new Object[1];
                decryptString("", TextUtils.getOffsetBefore("", 0) + 1, mStrings);
                logger.log(SecureLogger.LogTag.DEBUG, "", ((String) mStrings[0]).intern());
                newNTag413.getReader().close();
                newNTag413.getReader().connect();
                newNTag413.setCommandSet(IDESFireEV1.CommandSet.ISO);
                aVar = newNTag413.getVersion();
            }
            guardNext = (guard + 65) % 128;
        } catch (Exception ex) {
            cardCryptoHelper.getLogger().logException(SecureLogger.LogTag.DEBUG, "", ex.getMessage(), ex);
        }
        if (aVar.length <= 3) {
            guard = (guardNext + 11) % 128;
            try {
                SecureLogger logger = cardCryptoHelper.getLogger();
                Object[] mStrings = new Object[1];
                decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1, mStrings);
                logger.log(SecureLogger.LogTag.DEBUG, "", ((String) mStrings[0]).intern());
                newNTag413.getReader().close();
                newNTag413.getReader().connect();
                newNTag413.setCommandSet(IDESFireEV1.CommandSet.ISO);
                aVar = newNTag413.getVersion();
            } catch (Exception ex) {
                cardCryptoHelper.getLogger().logException(SecureLogger.LogTag.DEBUG, "", ex.getMessage(), ex);
            }
        }
        // Closes the reader if it is still connected, so a detection call does not leave the card
        // session open; errors during close are logged, not thrown.
        try {
            if (newNTag413.getReader().isConnected()) {
                guard = (guardNext + 5) % 128;
                newNTag413.getReader().close();
            }
        } catch (Exception ex2) {
            cardCryptoHelper.getLogger().logException(SecureLogger.LogTag.DEBUG, "", ex2.getMessage(), ex2);
        }
        return aVar;
    }

    /**
     * A null manager gives null. Otherwise an EV1 license is required, and without one the call
     * throws NxpNfcLibException.
     */
    public IDESFireEV1 getDESFire(CardCryptoHelper cardManager) {
        guardNext = (guard + 11) % 128;
        if (cardManager == null) {
            return null;
        }
        if (LicenseCheck.isEV1Licensed()) {
            DESFireEV1 desFire = new DESFireEV1(cardManager);
            guardNext = (guard + 13) % 128;
            return desFire;
        }
        Object[] objArr = new Object[1];
        decryptString("", -Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), objArr);
        throw new NxpNfcLibException(((String) objArr[0]).intern());
    }

    /**
     * Requires the EV1 license, like getDESFire, and returns null for a null manager on the
     * non-throwing path.
     */
    public IDESFireEV1PredictableChallenge getDESFireEV1PredictableChallenge(CardCryptoHelper cardManager) {
        int i = guard + 73;
        int next = i % 128;
        guardNext = next;
        if (i % 2 != 0) {
            throw null;
        }
        if (cardManager == null) {
            next += 11;
            guard = next % 128;
            if (next % 2 == 0) {
                int trap = 53 / 0;
            }
            return null;
        } else if (LicenseCheck.isEV1Licensed()) {
            return new DESFireEV1PredictableChallenge(cardManager);
        } else {
            Object[] objArr = new Object[1];
            decryptString("", AndroidCharacter.getMirror('0') - 47, objArr);
            throw new NxpNfcLibException(((String) objArr[0]).intern());
        }
    }

    /**
     * Requires the EV2 license; a null manager returns null before the license is consulted.
     */
    public IDESFireEV2 getDESFireEV2(CardCryptoHelper cardManager) {
        int counter = guardNext;
        int i = counter + 111;
        guard = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (cardManager == null) {
            counter += 105;
            guard = counter % 128;
            return null;
        } else if (LicenseCheck.isEV2Licensed()) {
            return new DESFireEV2(cardManager);
        } else {
            Object[] objArr = new Object[1];
            decryptString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1, objArr);
            throw new NxpNfcLibException(((String) objArr[0]).intern());
        }
    }

    /**
     * EV3 handles are gated by isEV2Licensed, the same check as EV2 and EV3C.
     */
    public IDESFireEV3 getDESFireEV3(CardCryptoHelper cardManager) {
        if (cardManager == null) {
            guardNext = (guard + 23) % 128;
            return null;
        }
        if (LicenseCheck.isEV2Licensed()) {
            DESFireEV3 desFire = new DESFireEV3(cardManager);
            guardNext = (guard + 111) % 128;
            return desFire;
        }
        Object[] objArr = new Object[1];
        decryptString("", -ExpandableListView.getPackedPositionChild(0L), objArr);
        throw new NxpNfcLibException(((String) objArr[0]).intern());
    }

    /**
     * Same gating as getDESFireEV3, with a DESFireEV3C implementation.
     */
    public IDESFireEV3C getDESFireEV3C(CardCryptoHelper cardManager) {
        int current = guard;
        int i = current + 91;
        guardNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (cardManager == null) {
            int i2 = current + 13;
            guardNext = i2 % 128;
            if (i2 % 2 != 0) {
                int trap = 13 / 0;
            }
            return null;
        } else if (LicenseCheck.isEV2Licensed()) {
            return new DESFireEV3C(cardManager);
        } else {
            Object[] objArr = new Object[1];
            decryptString("",
                    TextUtils.indexOf("", "") + 1,
                    objArr);
            throw new NxpNfcLibException(((String) objArr[0]).intern());
        }
    }

    /**
     * Constructs directly, with no null check on the manager and no license check.
     */
    public IDESFireLight getDESFireLight(CardCryptoHelper cardManager) {
        DESFireLightImpl light = new DESFireLightImpl(cardManager);
        guard = (guardNext + 111) % 128;
        return light;
    }

    /**
     * Like getDESFireLight, no license check is made before the handle is built.
     */
    public IMIFAREIdentity getMIFAREIdentity(CardCryptoHelper cardManager) {
        MIFAREIdentity identity = new MIFAREIdentity(cardManager);
        int i = guardNext + 111;
        guard = i % 128;
        if (i % 2 == 0) {
            int trap = 50 / 0;
        }
        return identity;
    }

    /**
     * Gated by isNTAGLicensed; the refusal message comes from decryptKeyed, not decryptString.
     */
    public INTAG424DNA getNTAG424DNA(CardCryptoHelper cardManager) {
        int i = guard + 47;
        int next = i % 128;
        guardNext = next;
        if (i % 2 != 0) {
            throw null;
        }
        if (cardManager == null) {
            next += 59;
            guard = next % 128;
            return null;
        } else if (LicenseCheck.isNTAGLicensed()) {
            return new NTAG424DNAImpl(cardManager);
        } else {
            Object[] objArr = new Object[1];
            decryptKeyed("", "", "", android.os.Process.myPid() >> 22, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), objArr);
            throw new NxpNfcLibException(((String) objArr[0]).intern());
        }
    }

    /**
     * Same NTAG license gate as getNTAG424DNA, for the TT variant.
     */
    public INTAG424DNATT getNTAG424DNATT(CardCryptoHelper cardManager) {
        int counter = guardNext;
        int i = counter + 19;
        guard = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (cardManager == null) {
            counter += 107;
            guard = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return null;
        }
        if (LicenseCheck.isNTAGLicensed()) {
            return new NTAG424DNATTImpl(cardManager);
        }
        Object[] objArr = new Object[1];
        decryptKeyed("", "", "",
                TextUtils.getOffsetBefore("", 0) - 926284433,
                (char) (Color.alpha(0)),
                objArr);
        throw new NxpNfcLibException(((String) objArr[0]).intern());
    }

    /**
     * NTAG license gate; counters are updated on the null path before null is returned.
     */
    public INTag413DNA getNTag413DNA(CardCryptoHelper cardManager) {
        int current = guard;
        guardNext = (current + 89) % 128;
        if (cardManager == null) {
            current += 85;
            guardNext = current % 128;
            return null;
        } else if (LicenseCheck.isNTAGLicensed()) {
            return new NTag413DNA(cardManager);
        } else {
            Object[] objArr = new Object[1];
            decryptString("", (KeyEvent.getMaxKeyCode() >> 16) + 1, objArr);
            throw new NxpNfcLibException(((String) objArr[0]).intern());
        }
    }

    /**
     * True for a 28-byte version response with byte 0 == 4 and byte 3 == 1, and, on the branch
     * where (guardNext + 87) is odd, byte 1 == 1. For example, 04 01 xx 01 followed by 24 more
     * bytes passes on that branch.
     */
    public boolean isCardDESFireEV1(CardCryptoHelper cardManager) {
        byte[] version = getVersionFromDESFireCard(cardManager, CardVariant.EV1);
        if (version == null) {
            return false;
        }
        if (version.length == 28) {
            byte b = version[0];
            if (b == 4) {
                int counter = guardNext;
                guard = (counter + 37) % 128;
                if (version[3] == 1) {
                    counter += 87;
                    int next = counter % 128;
                    guard = next;
                    if (counter % 2 == 0 ? b == 0 : version[1] == 1) {
                        return true;
                    }
                    next += 51;
                    guardNext = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Needs a 28-byte response whose byte 3 is 18. The other test depends on the parity of guard +
     * 65: byte 1 == 2 when the sum is odd, byte 0 == 4 when it is even.
     */
    public boolean isCardDESFireEV2(CardCryptoHelper cardManager) {
        byte[] version = getVersionFromDESFireCard(cardManager, CardVariant.EV2);
        if (version == null) {
            return false;
        }
        if (version.length == 28) {
            int i = guard + 65;
            int next = i % 128;
            guardNext = next;
            if (i % 2 != 0 ? version[1] == 2 : version[0] == 4) {
                if (version[3] == 18) {
                    return true;
                }
                next += 63;
                guard = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Works on bytes the caller already read, not on a reader. It needs 28 bytes with [0] == 4,
     * [2] equal to 1 or 2, [3] == 51 and [6] == 5. [1] must be 1 or 0, depending on the parity of
     * the counter sum.
     */
    public boolean isCardDESFireEV3(byte[] atr) {
        if (atr != null) {
            int i = guardNext + 49;
            int next = i % 128;
            guard = next;
            if (atr.length == 28 && atr[0] == 4) {
                int i3 = next + 121;
                guardNext = i3 % 128;
                if (i3 % 2 != 0 ? atr[1] == 0 : atr[1] == 1) {
                    byte b = atr[2];
                    // Byte 6 is what separates EV3 (5) from EV3C (4) in isCardDESFireEV3C; the
                    // other tested bytes match.
                    if ((b == 1 || b == 2) && atr[3] == 51 && atr[6] == 5) {
                        next += 119;
                        guardNext = next % 128;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Needs 28 bytes with [0] == 4, [1] == 1, [2] == 1 (or the parity-chosen alternative), [3] ==
     * 51 and [6] == 4. Even then, z becomes true only when guard + 123 is even; for example guard
     * 5 gives 128, which sets z.
     */
    public boolean isCardDESFireEV3C(byte[] atr) {
        boolean z = false;
        if (atr != null && atr.length == 28 && atr[0] == 4 && atr[1] == 1) {
            byte b = atr[2];
            if (b != 1) {
                int i = guard + 75;
                guardNext = i % 128;
                if (i % 2 != 0 ? atr[4] != 4 : b != 2) {
                    return z;
                }
            }
            if (atr[3] == 51 && atr[6] == 4) {
                int i = guard + 123;
                int next = i % 128;
                guardNext = next;
                if (i % 2 == 0) {
                    z = true;
                }
                next += 29;
                guard = next % 128;
            }
        }
        return z;
    }

    public boolean isCardMIFAREIdentity(CardCryptoHelper cardManager) {
        try {
            // Reconnects before selecting so the select starts on a fresh session.
            IMIFAREIdentity instance = new MIFAREIdentity(cardManager);
            try {
                instance.getReader().close();
                instance.getReader().connect();
                byte[] selectMIFAREIdentityAppAndReturnFCI = instance.selectMIFAREIdentityAppAndReturnFCI();
                if (selectMIFAREIdentityAppAndReturnFCI != null && selectMIFAREIdentityAppAndReturnFCI.length > 0) {
                    int i = guard;
                    guardNext = (i + 1) % 128;
                    // The FCI must start with 0xAA (170). On the even-sum branch byte 2 must then
                    // be 0xC1 (193) or 0xC2 (194) before the identity type is parsed.
                    if ((selectMIFAREIdentityAppAndReturnFCI[0] & 0xff) != 170) {
                        return false;
                    }
                    i += 11;
                    guardNext = i % 128;
                    if ((i % 2 != 0 ? (selectMIFAREIdentityAppAndReturnFCI[3] | 0x5521) != 3605
                            : (selectMIFAREIdentityAppAndReturnFCI[2] & 0xff) != 193)
                            && (selectMIFAREIdentityAppAndReturnFCI[2] & 0xff) != 194) {
                        return false;
                    }
                    String identityType = MIFAREIdentityUtility.getInstance()
                            .getFCIInfoObjectForC1Type(selectMIFAREIdentityAppAndReturnFCI).getIdentityType();
                    Object[] objArr = new Object[1];
                    decryptString("", 1 - (android.os.Process.myPid() >> 22), objArr);
                    // The parsed identity type must contain the decoded substring, or the card is
                    // rejected.
                    if (!identityType.contains(((String) objArr[0]).intern())) {
                        return false;
                    }
                    int i4 = guard + 35;
                    guardNext = i4 % 128;
                    if (i4 % 2 != 0) {
                        instance.getReader().close();
                        return false;
                    }
                    instance.getReader().close();
                    return true;
                }
            } catch (Exception e) {
                // Logs the failure under a decoded tag, with a decoded prefix followed by the
                // exception message, and then falls through to return false.
                SecureLogger logger = cardManager.getLogger();
                Object[] objArr = new Object[1];
                decryptString("", TextUtils.indexOf("", "", 0, 0) + 1, objArr);
                String tag = ((String) objArr[0]).intern();
                StringBuilder builder = new StringBuilder();
                Object[] objArr2 = new Object[1];
                decryptKeyed("", "", "", TextUtils.getTrimmedLength(""),
                        (char) (18927 - ImageFormat.getBitsPerPixel(0)), objArr2);
                logger.log(SecureLogger.LogTag.DEBUG, tag,
                        builder.append(((String) objArr2[0]).intern()).append(e.getMessage()).toString());
                instance.getReader().close();
            } finally {
                // The finally block closes the reader on every exit, including the return paths
                // above, so close is called more than once on some paths.
                instance.getReader().close();
            }
            instance.getReader().close();
            return false;
        } catch (Throwable th) {
            // Any Throwable, checked ones included, leaves through rethrowUnchecked without being
            // wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * For a null version the result depends only on the parity of guard + 71. For 7 or more bytes,
     * the first 7 bytes (or a 96-byte zero-padded copy on the odd-sum branch) are compared with
     * NTAG413_VERSION. Shorter responses give false.
     */
    public boolean isCardNTag413DNA(CardCryptoHelper cardManager) {
        byte[] version = getVersionFromNTag413Card(cardManager);
        if (version == null) {
            int i = guard + 71;
            guardNext = i % 128;
            return i % 2 != 0;
        }
        if (version.length >= 7) {
            int i = guard + 61;
            guardNext = i % 128;
            boolean z = i % 2 != 0 ? Arrays.equals(Arrays.copyOf(version, 96), NTAG413_VERSION)
                    : Arrays.equals(Arrays.copyOf(version, 7), NTAG413_VERSION);
            int i1 = guard + 59;
            guardNext = i1 % 128;
            if (i1 % 2 != 0) {
                int trap = 76 / 0;
            }
            return z;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts it; the cast
        // is erased at runtime, so the original throwable is thrown as it is. The return type only
        // lets callers write "throw rethrowUnchecked(th)".
        throw (T) thrown;
    }
}
