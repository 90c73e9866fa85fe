/*
 * Drives a DESFire EV2 card on top of the EV1 command engine. It swaps in EV2 framing sized by
 * mFrameSize and blocks changes to keys 1 to 4 at PICC level. It also runs AuthenticateEV2First,
 * which sets the shared session fields (session keys, mTI, mCmdCtr, the auth flags) that later
 * secured commands use. File-oriented calls such as readData, writeData, getValue, limitedCredit
 * and readRecords first fetch GetFileSettings through fileSettings and take the communication mode
 * from its access rights, so each costs an extra exchange before the real command. Every command
 * follows one pattern: build a DESFireCommand, pair it with a DESFireResponse in the expected
 * mode, transceive, then call invalidResponse before reading the data.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.UsageException;

import interfaces.KeyData;

import java.util.Arrays;

/**
 * MIFARE DESFire EV2 engine: AuthenticateEV2First with its session keys (NXP AN12196), frames in
 * the configured PICC frame size, transaction MAC commands and ISO SELECT.
 */
class DESFireEV2 extends DESFireEV1 implements IDESFireEV2 {

    /**
     * Two-byte prefixes that make SV1 and SV2 differ; both go in front of the same 30-byte vector
     * in authenticateEV2First, so swapping them would swap the ENC and MAC session keys.
     */
    private static final byte[] SV1_LABEL = {(byte) 0xA5, 0x5A};
    private static final byte[] SV2_LABEL = {0x5A, (byte) 0xA5};
    /** Counter 0001 and length 0080 (128-bit keys) of the session vectors. */
    private static final byte[] SV_COUNTER_AND_LENGTH = {0x00, 0x01, 0x00, (byte) 0x80};

    /**
     * Stays at the 64-byte frame size until setPICCFrameSize is called; nextFrame reads it for
     * every frame, so a change applies from the next frame built.
     */
    PICCFrameSize mFrameSize = PICCFrameSize.PICC_FRAME_SIZE_64;

    DESFireEV2(CardCryptoHelper cardCryptoHelper) {
        super(cardCryptoHelper);
        this.mType = CardType.DESFireEV2;
    }

    void setPICCFrameSize(PICCFrameSize frameSize) {
        this.mFrameSize = frameSize;
    }

    @Override
    byte[] nextFrame(DESFireCommand command) {
        // Splits the command by the data size of the configured frame size and also passes the
        // size itself to the frame builder.
        return command.getFrameDESFireEV2(mFrameSize.getFrameDataSize(), mFrameSize);
    }

    /** The originality keys (PICC level, keys 1 to 4) cannot be changed. */
    boolean isGivenKeyIsOriginalityKey(int keyNumber) {
        // Applies only while the PICC level (application 0) is selected; key 0, keys above 4 and
        // every key inside an application pass. Example: application 0 with key 3 gives true, key
        // 5 gives false.
        return mSelectedApplication == 0 && keyNumber >= 1 && keyNumber <= 4;
    }

    @Override
    void changeKey(int keyNumber, KeyType keyType, byte[] oldKey, byte[] newKey, byte keyVersion) {
        // Rejected before any card traffic, so no ChangeKey exchange is started for these numbers.
        if (isGivenKeyIsOriginalityKey(keyNumber)) {
            throw new UsageException(Error.INVALID_KEY_NUMBER);
        }
        super.changeKey(keyNumber, keyType, oldKey, newKey, keyVersion);
    }

    /**
     * AuthenticateEV2First (71): exchanges the challenges, checks RndA' and derives KSesAuthENC and
     * KSesAuthMAC as the CMACs of SV1 (A5 5A ...) and SV2 (5A A5 ...) under the card key.
     */
    @Override
    public void authenticateEV2First(int keyNumber, KeyData key, byte[] pcdCapabilities) {
        // A null capability array is sent as an empty list, so the first frame then carries a
        // length byte of 0.
        byte[] capabilities = pcdCapabilities == null ? new byte[0] : pcdCapabilities;
        // Runs before any exchange, so whatever it resets is already reset even if this
        // authentication fails part way.
        resetAuthentication();
        // First frame data: key number, capability length, capabilities; key 2 with no
        // capabilities gives the payload 02 00.
        byte[] first = exchangeAuthenticationFrame(DESFireCommandSet.CMD_EV2_AUTH_FIRST,
                mUtility.concat(new byte[]{(byte) keyNumber, (byte) capabilities.length}, capabilities));
        // The card must answer with the more-frames status, not OK, because a second frame is
        // still due.
        checkStatus(first, STATUS_MORE);
        // 17 bytes are the status byte plus the 16-byte enciphered RndB.
        if (first.length != 17) {
            throw new InvalidResponseLengthException(Error.INVALID_LENGTH_RESPONSE_RECEIVED);
        }
        // Deciphered under the card key with a zero 16-byte IV; the result is RndB.
        byte[] rndB = aes.decrypt(key, new byte[16], Arrays.copyOfRange(first, 1, 17));
        // RndA is 16 fresh random bytes. The card echoes it back, and it is mixed into the session
        // vector.
        byte[] rndA = modulesObj.getCryptoProvider().generateRandomBytes(16);
        // The second frame uses STATUS_MORE as its command byte and carries the 32-byte encryption
        // of RndA followed by RndB rotated left.
        byte[] second = exchangeAuthenticationFrame(STATUS_MORE,
                aes.encrypt(key, new byte[16], mUtility.concat(rndA, mUtility.rotateLeft(rndB))));
        checkStatus(second, STATUS_OK);
        // 33 bytes are the status plus two enciphered 16-byte blocks.
        if (second.length != 33) {
            throw new InvalidResponseLengthException(Error.INVALID_LENGTH_RESPONSE_RECEIVED);
        }
        // Plaintext bytes 0 to 3 become mTI, and bytes 4 to 19 must be the card's rotated RndA,
        // which verifyChallenge compares with the RndA sent.
        byte[] plain = aes.decrypt(key, new byte[16], Arrays.copyOfRange(second, 1, 33));
        verifyChallenge(Arrays.copyOfRange(plain, 4, 20), rndA);
        // The 30-byte session vector is 00 01 00 80, RndA[0..1], RndA[2..7] XOR RndB[0..5],
        // RndB[6..15], RndA[8..15] (4+2+6+10+8). With a label in front, each CMAC input is 32
        // bytes.
        byte[] vector = mUtility.concat(SV_COUNTER_AND_LENGTH, Arrays.copyOf(rndA, 2),
                mUtility.xor(Arrays.copyOfRange(rndA, 2, 8), Arrays.copyOf(rndB, 6)), Arrays.copyOfRange(rndB, 6, 16),
                Arrays.copyOfRange(rndA, 8, 16));
        // Both session keys are CMACs under the long-term key over the same vector and differ only
        // in the label.
        mSesEncKey = aes.createKeyData(aes.computeMac(key, mUtility.concat(SV1_LABEL, vector)));
        mSesMacKey = aes.createKeyData(aes.computeMac(key, mUtility.concat(SV2_LABEL, vector)));
        mTI = Arrays.copyOf(plain, 4);
        // The command counter restarts at 0 together with the new transaction identifier.
        mCmdCtr = 0;
        mIsAuthenticated = true;
        // Both flags are set only after the RndA check has passed; any exception above leaves them
        // in the state resetAuthentication left.
        mIsEv2Authenticated = true;
        mCurrentKeyNo = keyNumber;
        // Recorded as AES, the only cipher this method uses.
        mCurrentAuth = IDESFireEV1.AuthType.AES;
    }

    /** CommitTransaction (C7) with option 01: TMC (4 bytes) and TMV (8 bytes) of the transaction MAC file. */
    @Override
    public byte[] commitAndGetTransactionMac() {
        // Option byte 01 asks for TMC and TMV in the answer; the communication mode comes from the
        // per-command lookup.
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_COMMIT_TRANSACTION, new byte[]{1},
                getCommandCommunicationMode(DESFireCommandSet.CMD_COMMIT_TRANSACTION), mCmdSet);
        DESFireResponse response = new DESFireResponse(command.mComType, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        // An answer shorter than 12 bytes (4 TMC + 8 TMV) is rejected; a longer one is returned
        // whole without trimming.
        if (response.getData().length < 12) {
            throw new InvalidResponseLengthException(Error.INVALID_TMC_TMV_LENGTH);
        }
        return response.getData();
    }

    /** CommitReaderID (C8): the 16-byte TMRI goes MACed; the card answers with the encrypted previous one. */
    @Override
    public byte[] commitReaderId(byte[] readerId) {
        // Has no header; the reader ID goes as command data in the mode the command lookup gives.
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_COMMIT_READER_ID, null, readerId,
                getCommandCommunicationMode(DESFireCommandSet.CMD_COMMIT_READER_ID), mCmdSet);
        DESFireResponse response = new DESFireResponse(command.mComType, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        return response.getData();
    }

    /**
     * ISO SELECT FILE (00 A4): P1 is {@code selectionControl} (04 selects by DF name), P2 00 returns
     * the FCI, 0C returns nothing.
     */
    @Override
    public byte[] isoSelectFile(boolean selectByName, byte selectionControl, boolean returnFci, byte[] fileIdentifier) {
        // With FCI, P2 is 00 and an extra trailing zero byte is passed to the constructor; without
        // FCI, P2 is 0C and that byte is absent. Example: selectionControl 04 with returnFci gives
        // P1 04, P2 00.
        DESFireCommand command = returnFci
                ? new DESFireCommand(DESFireCommandSet.CMD_ISO_SELECT_FILE, selectionControl, (byte) 0, fileIdentifier, (byte) 0,
                        IDESFireEV1.CommunicationType.Plain)
                : new DESFireCommand(DESFireCommandSet.CMD_ISO_SELECT_FILE, selectionControl, (byte) 0x0C, fileIdentifier,
                        IDESFireEV1.CommunicationType.Plain);
        // The answer is always read as plain ISO, whatever mCmdSet and the session state are.
        DESFireResponse response = new DESFireResponse(IDESFireEV1.CommunicationType.Plain, IDESFireEV1.CommandSet.ISO);
        transceive(command, response);
        response.invalidResponse();
        return response.getData();
    }

    /** ReadData of a file whose communication mode is read from its settings first. */
    @Override
    public byte[] readData(int fileNumber, int offset, int length) {
        // Costs one GetFileSettings exchange before the read.
        byte[] settings = fileSettings(fileNumber);
        // Bytes 4 to 6 of the settings, the file size, are passed along; fileSettings already
        // guarantees at least 7 bytes.
        return readData(fileNumber, offset, length, readMode(settings), mUtility.toInt(Arrays.copyOfRange(settings, 4, 7)));
    }

    /** WriteData of a file whose communication mode is read from its settings first. */
    @Override
    public void writeData(int fileNumber, int offset, byte[] data) {
        // Only the write and read-write nibbles of the settings decide the mode here; see
        // writeMode.
        writeData(fileNumber, offset, data, writeMode(fileSettings(fileNumber)));
    }

    @Override
    public int getValue(int fileNumber) {
        return getValue(fileNumber, readMode(fileSettings(fileNumber)));
    }

    @Override
    public void limitedCredit(int fileNumber, int value) {
        limitedCredit(fileNumber, value, writeMode(fileSettings(fileNumber)));
    }

    /** ReadRecords (BB): {@code numberOfRecords} records from record {@code offset}; 0 reads all. */
    @Override
    public byte[] readRecords(int fileNumber, int offset, int numberOfRecords) {
        // 7-byte header: file number, 3-byte record offset, 3-byte record count. intToBytes
        // decides the byte order.
        byte[] header = mUtility.concat(new byte[]{(byte) fileNumber}, mUtility.intToBytes(offset, 3),
                mUtility.intToBytes(numberOfRecords, 3));
        IDESFireEV1.CommunicationType mode = readMode(fileSettings(fileNumber));
        // The command goes MACed when a session is active, while the answer is decoded in the
        // file's own mode.
        DESFireCommand command = new DESFireCommand(getProperFrameCommand(DESFireCommandSet.CMD_READ_RECORDS), header,
                macedIfAuthenticated(mode), mCmdSet);
        DESFireResponse response = new DESFireResponse(mode, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        return response.getData();
    }

    /** WriteRecord (3B) of {@code data} at {@code offset} of the current record. */
    @Override
    public void writeRecord(int fileNumber, int offset, byte[] data, IDESFireEV1.CommunicationType communicationType) {
        byte[] header = mUtility.concat(new byte[]{(byte) fileNumber}, mUtility.intToBytes(offset, 3),
                mUtility.intToBytes(data.length, 3));
        // Unlike readRecords, the caller supplies the mode; the length field is taken from
        // data.length, so the header always matches the data sent.
        DESFireCommand command = new DESFireCommand(getProperFrameCommand(DESFireCommandSet.CMD_WRITE_RECORD), header, data,
                communicationType, mCmdSet);
        // The command uses the caller's mode, but the answer is expected MACed when authenticated.
        DESFireResponse response = new DESFireResponse(macedIfAuthenticated(communicationType), mCmdSet);
        transceive(command, response);
        response.invalidResponse();
    }

    /** Virtual card selection needs the VC keys' proximity protocol, which is not part of this build. */
    @Override
    public byte[] selectVirtualCard(byte[] vcuid, KeyData encKey, KeyData macKey) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    /** GetFileSettings (F5) as the card returns it: type, option, access rights, then the type's fields. */
    byte[] fileSettings(int fileNumber) {
        // Sends a single-byte file number; the mode of GetFileSettings itself comes from the
        // command lookup.
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_GET_FILE_SETTINGS, new byte[]{(byte) fileNumber},
                getCommandCommunicationMode(DESFireCommandSet.CMD_GET_FILE_SETTINGS), mCmdSet);
        DESFireResponse response = new DESFireResponse(command.mComType, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        // At least 7 bytes (type, option, two access-right bytes, three size bytes) are required
        // because readData reads bytes 4 to 6; a shorter answer throws.
        if (response.getData().length < 7) {
            throw new InvalidResponseLengthException(Error.INVALID_LENGTH_RESPONSE_RECEIVED);
        }
        return response.getData();
    }

    /** Free read (E) or read-write access reads plain, otherwise the file's communication mode. */
    private static IDESFireEV1.CommunicationType readMode(byte[] settings) {
        // Byte 3 high nibble is the read right and byte 2 high nibble the read-write right; either
        // one equal to E makes the read plain. Example: rights 00 E0 give Plain whatever option
        // byte 1 says.
        boolean free = (settings[3] >> 4 & 0x0F) == 0x0E || (settings[2] >> 4 & 0x0F) == 0x0E;
        return free ? IDESFireEV1.CommunicationType.Plain : DESFireUtil.getCommunicationModeForFile(settings[1]);
    }

    /** Free write (E) or read-write access writes plain, otherwise the file's communication mode. */
    private static IDESFireEV1.CommunicationType writeMode(byte[] settings) {
        // Same test using the write right, the low nibble of byte 3: rights 30 0E write plain.
        boolean free = (settings[3] & 0x0F) == 0x0E || (settings[2] >> 4 & 0x0F) == 0x0E;
        return free ? IDESFireEV1.CommunicationType.Plain : DESFireUtil.getCommunicationModeForFile(settings[1]);
    }

    /** Number and list of the additional access rights in GetFileSettings (two bytes each). */
    static class AdditionalAccessRightsInfo {
        byte numberOfAdditionalAccessRights;
        byte[] additionalAccessRights;
    }

    /**
     * The count is at data[offset], followed by two bytes per right. Example: offset 7 with
     * data[7] = 2 copies bytes 8 to 11.
     */
    static AdditionalAccessRightsInfo retrieveAdditionalAccessRightsInfo(byte[] data, int offset) {
        AdditionalAccessRightsInfo info = new AdditionalAccessRightsInfo();
        info.numberOfAdditionalAccessRights = data[offset];
        info.additionalAccessRights = Arrays.copyOfRange(data, offset + 1, offset + 1 + 2 * data[offset]);
        return info;
    }
}
