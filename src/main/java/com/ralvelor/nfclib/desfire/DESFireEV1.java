/*
 * Each public command builds a DESFireCommand together with a DESFireResponse that names the
 * expected protection, passes both to transceive, and then lets response.invalidResponse act on
 * the card's status. transceive protects the command when an EV2 session is open. exchangeFrames
 * handles chaining in both directions and turns every answer into one shape, and the answer is
 * checked and unwrapped on the way back. All of them share the authentication flags, the current
 * key number, the transaction identifier, the command counter and the session keys.
 * resetAuthentication clears this state on failures, at the start of every authentication and on
 * every application selection, so authentication has to follow selectApplication.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.exceptions.UsageException;

import interfaces.IReader;
import interfaces.KeyData;
import ndef.NdefMessage;
import support.KeyDataProvider;
import support.SessionKey;
import utils.StringByteEncoder;

import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * MIFARE DESFire EV1 engine: frames DESFireCommands natively or ISO-wrapped (with 0xAF chaining),
 * runs the EV1 authentications (legacy 0A, ISO 1A, AES AA) and, after an EV2 authentication, the
 * EV2 secure messaging (CMAC over command counter and transaction identifier, AES-CBC encryption;
 * NXP AN12196). Secure messaging after an EV1 authentication is not part of this build.
 */
class DESFireEV1 implements IDESFireEV1 {

    private static final int BLOCK = 16;
    static final byte STATUS_OK = DESFireCommandSet.RESP_OPERATION_OK;
    static final byte STATUS_MORE = DESFireCommandSet.RESP_ADDITIONAL_FRAME;

    final CardCryptoHelper modulesObj;
    final StringByteEncoder mUtility;
    final KeyDataProvider aes = new KeyDataProvider("AES", BLOCK);
    CardType mType = CardType.DESFireEV1;
    IDESFireEV1.CommandSet mCmdSet = IDESFireEV1.CommandSet.Native;
    boolean mIsAuthenticated;
    boolean mIsEv2Authenticated;
    IDESFireEV1.AuthType mCurrentAuth;
    /**
     * -1 means no key is authenticated; changeKey compares the target key number with this field
     * to choose the same-key cryptogram.
     */
    int mCurrentKeyNo = -1;
    int mSelectedApplication;
    int iSAI;
    SessionKey sessionKey;
    /** EV2 session: transaction identifier, command counter and the session keys. */
    byte[] mTI;
    /**
     * transceive adds one after every card answer in the session, so a command's MAC uses n while
     * the answer's MAC and IV use n + 1.
     */
    int mCmdCtr;
    KeyData mSesEncKey;
    KeyData mSesMacKey;
    /**
     * Holds the GetVersion answer; version() reads the card only while this is null.
     */
    private byte[] mVersion;

    DESFireEV1(CardCryptoHelper cardCryptoHelper) {
        this.modulesObj = cardCryptoHelper;
        this.mUtility = CardCryptoHelper.getInstance();
        // The field is static, so it holds the helper of the engine constructed last, for all
        // engines alike.
        DESFireCommand.modulesObj = cardCryptoHelper;
    }

    @Override
    public IReader getReader() {
        return modulesObj.getReader();
    }

    @Override
    public void setCommandSet(IDESFireEV1.CommandSet commandSet) {
        this.mCmdSet = commandSet;
    }

    IDESFireEV1.CommandSet getCommandSet() {
        return mCmdSet;
    }

    /** The command codes the card answers in extended-length ISO form; plain EV1 keeps them. */
    byte getProperFrameCommand(byte command) {
        return command;
    }

    /** Plain before an authentication, MACed after it (the card then MACs its answers). */
    IDESFireEV1.CommunicationType getCommandCommunicationMode(byte command) {
        // The command code is not consulted; the mode follows the session state alone.
        return mIsAuthenticated ? IDESFireEV1.CommunicationType.MACed : IDESFireEV1.CommunicationType.Plain;
    }

    // ---------------------------------------------------------------- exchange

    /** Sends {@code command} (wrapped in the session's secure messaging) and fills {@code response}. */
    void transceive(DESFireCommand command, DESFireResponse response) {
        // Only an EV2 session with a non-plain command gets a MAC or encryption; plain commands go
        // out unchanged even inside a session.
        boolean secure = mIsEv2Authenticated && command.mComType != IDESFireEV1.CommunicationType.Plain;
        // After an EV1-only authentication, any MACed or enciphered exchange is refused here. This
        // includes the MACed requests that getCommandCommunicationMode gives getVersion and
        // getKeySettings.
        if (mIsAuthenticated && !mIsEv2Authenticated && (command.mComType != IDESFireEV1.CommunicationType.Plain
                || response.mComType != IDESFireEV1.CommunicationType.Plain)) {
            throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED_IN_AUTH_STATE);
        }
        if (secure) {
            wrapCommand(command);
        }
        // exchangeFrames returns status followed by data for native commands, and data followed by
        // SW1 SW2 in ISO form; the next lines take that apart.
        byte[] raw = exchangeFrames(command);
        // Native and native-wrapped answers always report SW1 as 0x91; only an ISO command with
        // another class byte keeps the card's own SW1.
        byte sw1 = command.mCmdSet == IDESFireEV1.CommandSet.Native || command.mHeader[0] == DESFireCommand.NATIVE_ISO_CLA
                ? (byte) 0x91 : raw[raw.length - 2];
        byte status = command.mCmdSet == IDESFireEV1.CommandSet.Native ? raw[0] : raw[raw.length - 1];
        byte[] data = command.mCmdSet == IDESFireEV1.CommandSet.Native ? Arrays.copyOfRange(raw, 1, raw.length)
                : Arrays.copyOf(raw, raw.length - 2);
        // In an EV2 session the counter advances for every answer, plain ones included, before the
        // answer's MAC is checked.
        if (mIsEv2Authenticated) {
            mCmdCtr++;
            // Success needs STATUS_OK and SW1 of at least 0x90, compared unsigned, so 0x91 passes
            // and 0x6A fails.
            boolean ok = status == STATUS_OK && (sw1 & 0xFF) >= 0x90;
            if (ok && response.mComType != IDESFireEV1.CommunicationType.Plain) {
                data = unwrapResponse(status, data, response.mComType == IDESFireEV1.CommunicationType.Enciphered);
            } else if (!ok) {
                // A failed exchange ends the EV2 session, and its data is passed on without a MAC
                // check.
                resetAuthentication();
            }
        }
        response.setResult(sw1, status, data);
    }

    /** Sends every frame of {@code command} and collects the answer (status byte(s) and all chained data). */
    private byte[] exchangeFrames(DESFireCommand command) {
        boolean iso = command.mCmdSet == IDESFireEV1.CommandSet.ISO;
        byte[] frame = nextFrame(command);
        byte[] answer = getReader().transceive(frame);
        // Command chaining: while the command has frames left and the card answers STATUS_MORE,
        // the next frame follows; the last answer carries the card's reply.
        while (command.hasAdditionalFrame() && statusOf(answer, iso) == STATUS_MORE) {
            answer = getReader().transceive(nextFrame(command));
        }
        // An ISO command with another class byte is returned exactly as the card sent it, without
        // response chaining.
        if (iso && command.mHeader[0] != DESFireCommand.NATIVE_ISO_CLA) {
            return answer;
        }
        byte[] data = dataOf(answer, iso);
        // Response chaining: each STATUS_MORE asks for the next part, either as a lone STATUS_MORE
        // byte or wrapped under the native ISO class byte, and the parts are joined in order.
        while (statusOf(answer, iso) == STATUS_MORE) {
            answer = getReader().transceive(iso ? new byte[]{DESFireCommand.NATIVE_ISO_CLA, STATUS_MORE, 0, 0, 0}
                    : new byte[]{STATUS_MORE});
            data = mUtility.concat(data, dataOf(answer, iso));
        }
        byte status = statusOf(answer, iso);
        // Rebuilds one answer in the shape transceive expects; for example, native parts 11 22 and
        // 33 with a final status s give s 11 22 33.
        return iso ? mUtility.concat(data, new byte[]{(byte) 0x91, status}) : mUtility.prependByte(status, data);
    }

    /** The next frame of {@code command} in the EV1 frame size (60 bytes). */
    byte[] nextFrame(DESFireCommand command) {
        return command.getFrameDESFireEV1(PICCFrameSize.PICC_FRAME_SIZE_64.getFrameDataSize());
    }

    private static byte statusOf(byte[] answer, boolean iso) {
        // A null or too-short answer (under two bytes in ISO form, under one natively) counts as
        // no answer at all.
        if (answer == null || answer.length < (iso ? 2 : 1)) {
            throw new InvalidResponseLengthException(Error.NO_RESP_RECEIVED);
        }
        return iso ? answer[answer.length - 1] : answer[0];
    }

    private static byte[] dataOf(byte[] answer, boolean iso) {
        return iso ? Arrays.copyOf(answer, answer.length - 2) : Arrays.copyOfRange(answer, 1, answer.length);
    }

    /** Sends one frame of an authentication (native, or ISO-wrapped with Le) and returns status and data. */
    byte[] exchangeAuthenticationFrame(byte command, byte[] data) {
        boolean iso = mCmdSet == IDESFireEV1.CommandSet.ISO;
        // The ISO form is CLA, command, P1 0, P2 0, Lc, data and Le 0; natively, key 1 is sent as
        // just the command byte and 01.
        byte[] frame = iso ? mUtility.concat(new byte[]{DESFireCommand.NATIVE_ISO_CLA, command, 0, 0, (byte) data.length}, data,
                new byte[]{0}) : mUtility.prependByte(command, data);
        byte[] answer = getReader().transceive(frame);
        return mUtility.prependByte(statusOf(answer, iso), dataOf(answer, iso));
    }

    /** Throws the card's error for a status other than {@code expected}. */
    void checkStatus(byte[] statusAndData, byte expected) {
        // An unexpected status ends the session first. invalidResponse then gets the chance to
        // raise the card's own error for that status, and if it returns normally, the generic
        // invalid-response error follows.
        if (statusAndData[0] != expected) {
            resetAuthentication();
            DESFireResponse response = new DESFireResponse(IDESFireEV1.CommunicationType.Plain, mCmdSet);
            response.setResult((byte) 0x91, statusAndData[0], new byte[0]);
            response.invalidResponse();
            throw new InvalidResponseLengthException(Error.INVALID_RESPONSE_RECEIVED);
        }
    }

    void resetAuthentication() {
        mIsAuthenticated = false;
        mIsEv2Authenticated = false;
        mCurrentKeyNo = -1;
        mSesEncKey = null;
        mSesMacKey = null;
    }

    // ---------------------------------------------------------------- EV2 secure messaging

    /** The DESFire command header (the bytes between the command code and the data). */
    private static byte[] commandHeader(DESFireCommand command) {
        // Bytes to skip before the header: 1 for the native command code, 4 for CLA INS P1 P2 when
        // the data is empty, and 5 with Lc otherwise, which includes null data.
        int prefix = command.mCmdSet == IDESFireEV1.CommandSet.Native ? 1 : command.mData != null && command.mData.length == 0 ? 4 : 5;
        return Arrays.copyOfRange(command.mHeader, Math.min(prefix, command.mHeader.length), command.mHeader.length);
    }

    private void wrapCommand(DESFireCommand command) {
        // Only the non-empty data of an enciphered command is encrypted; it is padded first and
        // replaced by the ciphertext, which the MAC then covers.
        if (command.mComType == IDESFireEV1.CommunicationType.Enciphered && command.mData != null && command.mData.length > 0) {
            byte[] padded = aes.pad(command.mData, KeyDataProvider.PaddingMode.STANDARD, 1);
            command.mData = aes.encrypt(mSesEncKey, sessionIv(true), padded);
        }
        // The MAC input is the command code, the 2-byte counter, TI, the header and the data, with
        // the counter taken before transceive increments it.
        command.mMAC = truncatedMac(mUtility.concat(new byte[]{command.mCommand}, mUtility.intToBytes(mCmdCtr, 2), mTI,
                commandHeader(command), command.mData));
    }

    private byte[] unwrapResponse(byte status, byte[] data, boolean enciphered) {
        // Every protected answer ends in an 8-byte MAC, so a shorter answer ends the session.
        if (data.length < 8) {
            resetAuthentication();
            throw new SecurityException(Error.MAC_NOT_RECEIVED);
        }
        byte[] body = Arrays.copyOf(data, data.length - 8);
        // The answer MAC uses the counter that transceive has already incremented; for example,
        // counter 5 for the command and 6 here.
        byte[] expected = truncatedMac(mUtility.concat(new byte[]{status}, mUtility.intToBytes(mCmdCtr, 2), mTI, body));
        if (!Arrays.equals(expected, Arrays.copyOfRange(data, data.length - 8, data.length))) {
            resetAuthentication();
            throw new SecurityException(Error.MAC_MISMATCHED);
        }
        // Decryption happens only after the MAC matches and only for a non-empty body; method 2
        // padding is stripped afterwards.
        if (enciphered && body.length > 0) {
            body = CryptoUtil.removeMethod2Padding(aes.decrypt(mSesEncKey, sessionIv(false), body));
        }
        return body;
    }

    /** IV of the EV2 session: E(KSesAuthENC, A5 5A (command) or 5A A5 (response) || TI || CmdCtr || 0^8). */
    private byte[] sessionIv(boolean command) {
        byte[] label = command ? new byte[]{(byte) 0xA5, 0x5A} : new byte[]{0x5A, (byte) 0xA5};
        // The input fills one block when mTI has 4 bytes (2 + 4 + 2 + 8 = 16), and encrypting it
        // under a zero IV gives the IV for the data.
        return aes.encrypt(mSesEncKey, new byte[BLOCK], mUtility.concat(label, mTI, mUtility.intToBytes(mCmdCtr, 2), new byte[8]));
    }

    /** CMACt: the odd-indexed bytes of the CMAC under KSesAuthMAC. */
    byte[] truncatedMac(byte[] input) {
        // Keeps CMAC bytes 1, 3, 5 up to 15, so a CMAC m0..m15 gives m1 m3 m5 m7 m9 m11 m13 m15.
        byte[] mac = aes.computeMac(mSesMacKey, input);
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = mac[2 * i + 1];
        }
        return out;
    }

    // ---------------------------------------------------------------- EV1 authentication

    @Override
    public void authenticate(int keyNumber, IDESFireEV1.AuthType authType, KeyType keyType, SessionKey key) {
        authenticateHelper(keyNumber, authType, keyType, key);
    }

    void authenticateHelper(int keyNum, IDESFireEV1.AuthType authType, KeyType keyType, SessionKey sk) {
        // A null key fails before anything is sent to the card.
        if (sk == null) {
            throw new UsageException(Error.INVALID_KEYDATA);
        }
        // The key object is kept even when the exchange that follows fails.
        this.sessionKey = sk;
        switch (authType) {
            case Native:
                authenticateNative(keyNum, keyType, sk, authType);
                break;
            case ISO:
                authenticateISO(keyNum, keyType, sk, authType);
                break;
            // Every auth type other than Native and ISO takes the AES path.
            default:
                authenticateAES(keyNum, keyType, sk, authType);
                break;
        }
        // This is reached only after a successful exchange, since each path starts with
        // resetAuthentication and throws on failure; mIsEv2Authenticated stays false here.
        this.mCurrentKeyNo = keyNum;
        this.mCurrentAuth = authType;
        this.mIsAuthenticated = true;
    }

    /** Legacy authentication (0A) with a DES or 2K3DES key: the reader deciphers what it sends. */
    void authenticateNative(int keyNum, KeyType keyType, SessionKey sk, IDESFireEV1.AuthType authType) {
        // DESede over 8-byte blocks serves both DES and 2K3DES keys, which tripleDesKey expands
        // first.
        KeyDataProvider des = new KeyDataProvider("DESede", 8);
        KeyData key = des.createKeyData(tripleDesKey(sk.getKey().getKeyBytes()));
        resetAuthentication();
        byte[] first = exchangeAuthenticationFrame(DESFireCommandSet.CMD_AUTHENTICATE, new byte[]{(byte) keyNum});
        checkStatus(first, STATUS_MORE);
        // The bytes after the status hold the enciphered RndB; every decipher call here uses a
        // zero IV.
        byte[] rndB = des.decrypt(key, new byte[8], Arrays.copyOfRange(first, 1, 9));
        byte[] rndA = readerChallenge(sk, 8);
        // Send mode: d1 is RndA deciphered, and d2 is rotated RndB XOR d1, deciphered, so the
        // chaining is CBC driven by the decrypt operation.
        byte[] d1 = des.decrypt(key, new byte[8], rndA);
        byte[] d2 = des.decrypt(key, new byte[8], mUtility.xor(mUtility.rotateLeft(rndB), d1));
        byte[] second = exchangeAuthenticationFrame(STATUS_MORE, mUtility.concat(d1, d2));
        checkStatus(second, STATUS_OK);
        verifyChallenge(des.decrypt(key, new byte[8], Arrays.copyOfRange(second, 1, 9)), rndA);
        byte[] keyBytes = sk.getKey().getKeyBytes();
        // A 16-byte key with equal halves behaves as single DES, so it also gets the 8-byte
        // session key.
        boolean singleDes = keyType == KeyType.DES || Arrays.equals(Arrays.copyOf(keyBytes, 8), Arrays.copyOfRange(keyBytes, 8, 16));
        byte[] session = mUtility.concat(Arrays.copyOf(rndA, 4), Arrays.copyOf(rndB, 4));
        // With RndA a0..a7 and RndB b0..b7 the key is a0..a3 b0..b3; a 2K3DES key then appends
        // a4..a7 b4..b7, making 16 bytes.
        sk.setSessionKey(singleDes ? session
                : mUtility.concat(session, Arrays.copyOfRange(rndA, 4, 8), Arrays.copyOfRange(rndB, 4, 8)));
    }

    /** ISO authentication (1A) with a 2K3DES (8-byte challenges) or 3K3DES key (16-byte challenges). */
    void authenticateISO(int keyNum, KeyType keyType, SessionKey sk, IDESFireEV1.AuthType authType) {
        KeyDataProvider des = new KeyDataProvider("DESede", 8);
        byte[] keyBytes = tripleDesKey(sk.getKey().getKeyBytes());
        // Only THREE_KEY_THREEDES uses 16-byte challenges; every other key type uses 8.
        byte[] rnd = challengeExchange(DESFireCommandSet.CMD_AUTHENTICATE_ISO, keyNum, des, des.createKeyData(keyBytes), sk,
                keyType == KeyType.THREE_KEY_THREEDES ? 16 : 8);
        byte[] rndA = Arrays.copyOf(rnd, rnd.length / 2);
        byte[] rndB = Arrays.copyOfRange(rnd, rnd.length / 2, rnd.length);
        byte[] session = mUtility.concat(Arrays.copyOf(rndA, 4), Arrays.copyOf(rndB, 4));
        // For 3K3DES the key is a0..a3 b0..b3 a6..a9 b6..b9 a12..a15 b12..b15, 24 bytes; otherwise
        // it is a0..a3 b0..b3 a4..a7 b4..b7, 16 bytes.
        sk.setSessionKey(rndA.length == 16
                ? mUtility.concat(session, Arrays.copyOfRange(rndA, 6, 10), Arrays.copyOfRange(rndB, 6, 10),
                        Arrays.copyOfRange(rndA, 12, 16), Arrays.copyOfRange(rndB, 12, 16))
                : mUtility.concat(session, Arrays.copyOfRange(rndA, 4, 8), Arrays.copyOfRange(rndB, 4, 8)));
    }

    /** AES authentication (AA): 16-byte challenges, session key RndA[0..3] RndB[0..3] RndA[12..15] RndB[12..15]. */
    void authenticateAES(int keyNum, KeyType keyType, SessionKey sk, IDESFireEV1.AuthType authType) {
        // sk.getKey() serves directly as the AES key, without expansion.
        byte[] rnd = challengeExchange(DESFireCommandSet.CMD_AUTHENTICATE_AES, keyNum, aes, sk.getKey(), sk, BLOCK);
        byte[] rndA = Arrays.copyOf(rnd, BLOCK);
        byte[] rndB = Arrays.copyOfRange(rnd, BLOCK, 2 * BLOCK);
        sk.setSessionKey(mUtility.concat(Arrays.copyOf(rndA, 4), Arrays.copyOf(rndB, 4), Arrays.copyOfRange(rndA, 12, 16),
                Arrays.copyOfRange(rndB, 12, 16)));
    }

    /**
     * The three-pass exchange of the ISO and AES authentications in CBC mode, each message chained
     * on the IV left by the previous one. Returns RndA || RndB.
     */
    private byte[] challengeExchange(byte command, int keyNum, KeyDataProvider cipher, KeyData key, SessionKey sk, int length) {
        resetAuthentication();
        byte[] first = exchangeAuthenticationFrame(command, new byte[]{(byte) keyNum});
        checkStatus(first, STATUS_MORE);
        // The first answer must be exactly the status plus one challenge, for example 17 bytes for
        // AES.
        byte[] encryptedRndB = Arrays.copyOfRange(first, 1, 1 + length);
        if (encryptedRndB.length != length || first.length != length + 1) {
            throw new InvalidResponseLengthException(Error.INVALID_LENGTH_RESPONSE_RECEIVED);
        }
        // RndB is deciphered under a zero IV.
        byte[] rndB = cipher.decrypt(key, new byte[cipher.getBlockSize()], encryptedRndB);
        byte[] rndA = readerChallenge(sk, length);
        // RndA followed by rotated RndB is encrypted with the last block of the card's ciphertext
        // as the IV, continuing the CBC chain.
        byte[] token = cipher.encrypt(key, tail(encryptedRndB, cipher), mUtility.concat(rndA, mUtility.rotateLeft(rndB)));
        byte[] second = exchangeAuthenticationFrame(STATUS_MORE, token);
        checkStatus(second, STATUS_OK);
        // The card's final message is deciphered with the last block of the reader's token as the
        // IV.
        verifyChallenge(cipher.decrypt(key, tail(token, cipher), Arrays.copyOfRange(second, 1, second.length)), rndA);
        return mUtility.concat(rndA, rndB);
    }

    private static byte[] tail(byte[] data, KeyDataProvider cipher) {
        // Returns the last cipher block of data, which serves as the next CBC IV.
        return Arrays.copyOfRange(data, data.length - cipher.getBlockSize(), data.length);
    }

    private byte[] readerChallenge(SessionKey sk, int length) {
        byte[] fixed = sk.getReaderChallenge();
        // A fixed reader challenge is cut, or zero-padded, to length; otherwise fresh random bytes
        // come from the helper's crypto provider.
        return fixed != null ? Arrays.copyOf(fixed, length) : modulesObj.getCryptoProvider().generateRandomBytes(length);
    }

    void verifyChallenge(byte[] rotatedByCard, byte[] rndA) {
        // Only the first rndA.length bytes are compared, so any trailing bytes of the decrypted
        // answer are ignored.
        if (!Arrays.equals(Arrays.copyOf(rotatedByCard, rndA.length), mUtility.rotateLeft(rndA))) {
            resetAuthentication();
            throw new SecurityException(Error.MISMATCH_IN_RANDOM_CHALLENGE);
        }
    }

    /** A DES key K is K K K, a 2K3DES key K1 K2 is K1 K2 K1 for the JCE's DESede. */
    private static byte[] tripleDesKey(byte[] key) {
        // 8 bytes give 24, and 16 bytes give 24 by repeating the first 8; any other length passes
        // through unchanged.
        if (key.length == 8) {
            return CardCryptoHelper.getInstance().concat(key, key, key);
        }
        return key.length == 16 ? CardCryptoHelper.getInstance().concat(key, Arrays.copyOf(key, 8)) : key;
    }

    // ---------------------------------------------------------------- commands

    /** SelectApplication (5A) with a 3-byte AID (least significant byte first); 0 is the PICC level. */
    public void selectApplication(int aid) {
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_SELECT_APP, mUtility.intToBytes(aid, 3),
                IDESFireEV1.CommunicationType.Plain, mCmdSet);
        DESFireResponse response = new DESFireResponse(IDESFireEV1.CommunicationType.Plain, mCmdSet);
        transceive(command, response);
        // The selected application changes only after invalidResponse accepts the answer; any
        // session then ends, whatever key it used.
        response.invalidResponse();
        resetAuthentication();
        this.mSelectedApplication = aid;
        this.iSAI = 0;
    }

    @Override
    public byte[] getVersion() {
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_GET_VERSION, getCommandCommunicationMode(
                DESFireCommandSet.CMD_GET_VERSION), mCmdSet);
        DESFireResponse response = new DESFireResponse(command.mComType, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        // The returned copy keeps callers from altering the cached answer.
        mVersion = response.getData();
        return mVersion.clone();
    }

    private byte[] version() {
        // The card is read only on first use; getUID, isNXP and getTotalMemory share the cached
        // answer.
        return mVersion != null ? mVersion : getVersion();
    }

    /** GetKeySettings (45): key settings and the maximum number of keys of the selected application. */
    EV1KeySettings getKeySettings() {
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_GET_KEY_SETTINGS,
                getCommandCommunicationMode(DESFireCommandSet.CMD_GET_KEY_SETTINGS), mCmdSet);
        DESFireResponse response = new DESFireResponse(command.mComType, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        byte[] data = response.getData();
        // At PICC level (0) only the first byte is read; inside an application, byte 1 is passed
        // along as well.
        return mSelectedApplication == 0 ? new EV1PICCKeySettings(data[0]) : new EV1ApplicationKeySettings(data[0], data[1]);
    }

    /**
     * ChangeKey (C4) in an EV2 session. The key of the session gets NewKey || KeyVer and ends the
     * session; another key gets (NewKey XOR OldKey) || KeyVer || CRC32(NewKey).
     */
    void changeKey(int keyNumber, KeyType keyType, byte[] oldKey, byte[] newKey, byte keyVersion) {
        if (!mIsEv2Authenticated) {
            throw new UsageException(Error.COMMAND_NOT_SUPPORTED_IN_AUTH_STATE);
        }
        // Same-key detection relies on mCurrentKeyNo from the last authentication.
        boolean sameKey = keyNumber == mCurrentKeyNo;
        byte[] cryptogram;
        if (sameKey) {
            cryptogram = mUtility.appendByte(newKey, keyVersion);
        } else {
            CRC32 crc = new CRC32();
            crc.update(newKey);
            // The CRC is the JDK CRC32 of the new key with every bit inverted, written as 4 bytes.
            cryptogram = mUtility.concat(mUtility.xor(newKey, oldKey), new byte[]{keyVersion},
                    mUtility.intToBytes((int) ~crc.getValue(), 4));
        }
        // Only at PICC level does the key number carry the cipher: AES ORs in 0x80 and 3K3DES
        // 0x40, so AES key 0 becomes 0x80. In an application the number is sent as given.
        byte keyNo = (byte) (mSelectedApplication != 0 ? keyNumber : keyType == KeyType.AES128 ? keyNumber | 0x80
                : keyType == KeyType.THREE_KEY_THREEDES ? keyNumber | 0x40 : keyNumber);
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_CHG_KEY, new byte[]{keyNo}, cryptogram,
                IDESFireEV1.CommunicationType.Enciphered, mCmdSet);
        // Changing the session's own key ends the session, so that answer is expected plain; any
        // other change expects a MAC.
        DESFireResponse response = new DESFireResponse(sameKey ? IDESFireEV1.CommunicationType.Plain
                : IDESFireEV1.CommunicationType.MACed, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        if (sameKey) {
            resetAuthentication();
        }
    }

    /** GetValue (6C): the value of a value file (4 bytes, least significant first). */
    int getValue(int fileNumber, IDESFireEV1.CommunicationType communicationType) {
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_GET_VALUE, new byte[]{(byte) fileNumber},
                macedIfAuthenticated(communicationType), mCmdSet);
        DESFireResponse response = new DESFireResponse(communicationType, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        byte[] data = response.getData();
        // Fewer than 4 bytes cannot hold a value; any extra bytes are ignored.
        if (data.length < 4) {
            throw new InvalidResponseLengthException(Error.INVALID_LENGTH_RESPONSE_RECEIVED);
        }
        return mUtility.bytesToInt(Arrays.copyOf(data, 4));
    }

    /** LimitedCredit (1C) of a value file. */
    void limitedCredit(int fileNumber, int value, IDESFireEV1.CommunicationType communicationType) {
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_LIMITED_CREDIT, new byte[]{(byte) fileNumber},
                mUtility.intToBytes(value, 4), communicationType, mCmdSet);
        DESFireResponse response = new DESFireResponse(macedIfAuthenticated(communicationType), mCmdSet);
        transceive(command, response);
        response.invalidResponse();
    }

    /**
     * ReadData (BD): {@code length} bytes from {@code offset}; a length of 0 reads to the end of the
     * file. The answer arrives in {@code communicationType}.
     */
    byte[] readData(int fileNumber, int offset, int length, IDESFireEV1.CommunicationType communicationType, int fileSize) {
        byte[] header = mUtility.concat(new byte[]{(byte) fileNumber}, mUtility.intToBytes(offset, 3), mUtility.intToBytes(length, 3));
        DESFireCommand command = new DESFireCommand(getProperFrameCommand(DESFireCommandSet.CMD_READ_DATA), header,
                macedIfAuthenticated(communicationType), mCmdSet);
        DESFireResponse response = new DESFireResponse(communicationType, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        byte[] data = response.getData();
        // For example, length 0, offset 8 and file size 32 expect 24 bytes, and a longer answer is
        // cut to 24. When no positive length is expected, the answer is returned whole.
        int expected = length != 0 ? length : fileSize - offset;
        return expected > 0 && data.length > expected ? Arrays.copyOf(data, expected) : data;
    }

    /** WriteData (3D) of {@code data} from {@code offset}, sent in {@code communicationType}. */
    void writeData(int fileNumber, int offset, byte[] data, IDESFireEV1.CommunicationType communicationType) {
        byte[] header = mUtility.concat(new byte[]{(byte) fileNumber}, mUtility.intToBytes(offset, 3),
                mUtility.intToBytes(data.length, 3));
        DESFireCommand command = new DESFireCommand(getProperFrameCommand(DESFireCommandSet.CMD_WRITE_DATA), header, data,
                communicationType, mCmdSet);
        DESFireResponse response = new DESFireResponse(macedIfAuthenticated(communicationType), mCmdSet);
        transceive(command, response);
        response.invalidResponse();
    }

    /** Plain stays plain; in a session, MACed and enciphered exchanges get at least a MAC. */
    IDESFireEV1.CommunicationType macedIfAuthenticated(IDESFireEV1.CommunicationType communicationType) {
        // For example, Enciphered inside a session gives MACed, and any type before authentication
        // gives Plain.
        return communicationType == IDESFireEV1.CommunicationType.Plain || !mIsAuthenticated
                ? IDESFireEV1.CommunicationType.Plain : IDESFireEV1.CommunicationType.MACed;
    }

    // ---------------------------------------------------------------- card data

    @Override
    public CardType getType() {
        return mType;
    }

    /** The UID of GetVersion (bytes 14..20). */
    @Override
    public byte[] getUID() {
        // Seven bytes come from the cached GetVersion answer; the card is read only when nothing
        // is cached.
        return Arrays.copyOfRange(version(), 14, 21);
    }

    /**
     * The manufacturer UID: read with GetCardUID (51, enciphered) in an EV2 session, which also
     * works for cards with a random ID; otherwise the UID of GetVersion.
     */
    @Override
    public byte[] getManufacturerUID() {
        if (!mIsEv2Authenticated) {
            return getUID();
        }
        // The request is MACed and the answer enciphered, so transceive checks the MAC and
        // decrypts before the first 7 bytes are kept.
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_GET_CARD_UID, IDESFireEV1.CommunicationType.MACed,
                mCmdSet);
        DESFireResponse response = new DESFireResponse(IDESFireEV1.CommunicationType.Enciphered, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        return Arrays.copyOf(response.getData(), 7);
    }

    /** NXP's manufacturer code 04 in GetVersion. */
    @Override
    public boolean isNXP() {
        return version()[0] == 0x04;
    }

    /** Storage size byte of GetVersion: 2^(n/2) bytes. */
    @Override
    public int getTotalMemory() {
        // A size byte of 0x18 (24) gives 1 << 12 = 4096 bytes; the lowest bit of the byte is
        // discarded.
        return 1 << ((version()[5] & 0xFF) >> 1);
    }

    @Override
    public String getDeliveryType() {
        // For example, "DESFireEV1 4096 bytes".
        return mType + " " + getTotalMemory() + " bytes";
    }

    // ---------------------------------------------------------------- not part of this build

    @Override
    public NdefMessage readNDEF() {
        // This and the other NDEF and Type 4 Tag operations below always throw, whatever the
        // session state.
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void writeNDEF(NdefMessage ndef) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void formatT4T(int mode) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void formatT4T(int mode, KeyData key, byte[] capabilityContainer) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public boolean isT4T() {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }
}
