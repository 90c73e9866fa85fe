/*
 * Implements the DESFire Light card interface by turning each operation into a MIFARE Prime
 * command object and passing it to a shared command controller through run. The constructor wires
 * the process-wide APDU handler, logger and secure-messaging manager, and resets any earlier
 * session. The authenticate methods build the session that later commands read through
 * MFPSecureMessagingManager. Many file, record and value operations first fetch GetFileSettings
 * and derive the communication mode and access rights from it. Commands without a class of their
 * own go through the nested Generic, and the GetVersion response is cached for the UID and memory
 * helpers.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.UsageException;

import interfaces.IReader;
import interfaces.KeyData;
import ndef.NdefMessage;

import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * MIFARE DESFire Light: every operation is one MIFARE Prime command run by the command
 * controller in the secure-messaging session set up by the AES (EV2) or LRP authentication.
 * NDEF / T4T formatting and the ECC originality check are not part of this build.
 */
class DESFireLightImpl implements IDESFireLight {

    final CardCryptoHelper modulesObj;
    final DESFireLightHelper helper;
    /**
     * Cached GetVersion response: null until getVersion first runs, then replaced by each later
     * getVersion call, which is the only writer.
     */
    private byte[] mVersion;

    DESFireLightImpl(CardCryptoHelper cardCryptoHelper) {
        this.modulesObj = cardCryptoHelper;
        this.helper = new DESFireLightHelper(cardCryptoHelper);
        // INS and the manager are singletons, so this handler and the session reset below affect
        // every instance, not just this one.
        MIFAREPrimeAPDUHandler.INS.setAPDUHandler(cardCryptoHelper.getApduHandler());
        DESFireLightContext.getInstance().setLogger(cardCryptoHelper.getLogger());
        // Clears any session left over, so commands sent right after construction run
        // unauthenticated until an authenticate method is called.
        MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
    }

    static Object run(IMIFAREPrimeCommand command) {
        // The controller returns Object; each caller casts to the type its command yields (byte[],
        // Byte or Integer), and a wrong cast fails with ClassCastException.
        return MIFAREPrimeCommandController.INS.executeCommand(command);
    }

    // ---------------------------------------------------------------- authentication

    /** AuthenticateLRPFirst with the 16-byte key; {@code pcdCapabilities} null asks for LRP (PCDcap2 02 ...). */
    @Override
    public void authenticateLRPFirst(int keyNo, byte[] key, byte[] pcdCapabilities) {
        // keyNo is cut to its low byte, so 256 addresses key 0.
        new LRPSecureMessagingTypeInitializer(modulesObj).initialize((byte) keyNo, pcdCapabilities, key);
    }

    @Override
    public void authenticateLRPNonFirst(int keyNo, byte[] key) {
        // The non-first form never sends capabilities, so it passes a fixed null.
        new LRPSecureMessagingTypeInitializer(modulesObj).setNonFirstAuthentication(true).initialize((byte) keyNo, null, key);
    }

    /** AuthenticateEV2First with an AES key; {@code pcdCapabilities} are sent as PCDcap2 (may be empty). */
    @Override
    public void authenticateEV2First(int keyNo, KeyData key, byte[] pcdCapabilities) {
        // keyNo is cut to its low byte, as in the LRP methods.
        new AESSecureMessagingTypeInitializer(modulesObj).initialize((byte) keyNo, pcdCapabilities, key);
    }

    @Override
    public void authenticateEV2NonFirst(int keyNo, KeyData key) {
        // Like the LRP non-first form, it sends no capabilities.
        new AESSecureMessagingTypeInitializer(modulesObj).setNonFirstAuthentication(true).initialize((byte) keyNo, null, key);
    }

    // ---------------------------------------------------------------- card data

    @Override
    public byte[] getVersion() {
        // The controller's array is cached as returned; callers get a clone, so they cannot alter
        // the cached copy.
        mVersion = (byte[]) run(new MFPGetVersionCommand());
        return mVersion.clone();
    }

    private byte[] version() {
        // Uses the cache if it is present; otherwise a single GetVersion call fills it. The cache
        // is never cleared, so another card behind the same instance shows the old data until
        // getVersion runs again.
        return mVersion != null ? mVersion : getVersion();
    }

    /** The UID of GetVersion (bytes 14..20). */
    @Override
    public byte[] getUID() {
        // The range 14 to 21 is end-exclusive and yields 7 bytes. A response shorter than 14 bytes
        // throws, and one of 14 to 20 bytes is padded with zeros.
        return Arrays.copyOfRange(version(), 14, 21);
    }

    /** GetCardUID (51): the UID, also behind a random ID; needs an authentication. */
    @Override
    public byte[] getCardUID() {
        // The result is returned as the command yields it, without a clone.
        return (byte[]) run(new MFPGetCardUIDCommand());
    }

    @Override
    public byte[] getManufacturerUID() {
        // With a session it asks the card through GetCardUID; without one it uses the GetVersion
        // UID, which needs no command when the version is cached.
        return MFPSecureMessagingManager.getIns().isAuthenticated() ? getCardUID() : getUID();
    }

    @Override
    public String getDeliveryType() {
        // May trigger GetVersion through getTotalMemory.
        return getType() + " " + getTotalMemory() + " bytes";
    }

    @Override
    public CardType getType() {
        return CardType.DESFireLight;
    }

    /** Storage size byte of GetVersion: 2^(n/2) bytes. */
    @Override
    public int getTotalMemory() {
        // The shift by one drops the lowest bit of the size byte before 1 is shifted. For example
        // 0x1A gives 1 << 13 = 8192, and 0x1B also gives 8192.
        return 1 << ((version()[5] & 0xFF) >> 1);
    }

    @Override
    public boolean isNXP() {
        return version()[0] == 0x04;
    }

    @Override
    public IReader getReader() {
        return modulesObj.getApduHandler();
    }

    /** Read_Sig (3C): the 56-byte NXP originality signature of the UID. */
    @Override
    public byte[] readSignature() {
        return (byte[]) run(new MFPReadSignatureCommand());
    }

    // ---------------------------------------------------------------- transactions and configuration

    @Override
    public byte[] commitReaderId(byte[] readerId) {
        return (byte[]) run(new MFPCommitReaderIdCommand(readerId));
    }

    @Override
    public byte[] commitTransaction(boolean enableTransactionMAC) {
        return (byte[]) run(new MFPCommitTransactionIDCCommand(enableTransactionMAC));
    }

    /** AbortTransaction (A7). */
    @Override
    public void abortTransaction() {
        // Null header and data make a one-byte command. It goes out MAC-protected in a session and
        // plain otherwise, and it needs no authentication.
        run(new Generic(DESFireCommandSet.CMD_ABORT_TRANSACTION, null, null, MFPCard.CommunicationMode.MAC, false));
    }

    @Override
    public void setConfigRenameFile(FileRenamingConfigurationStructure configuration) {
        setConfiguration(MFPSetConfigDataHelper.generateSetConfigDataForRenameFile(configuration));
    }

    @Override
    public void setValueFileConfiguration(ValueFileConfigurationStructure configuration) {
        setConfiguration(MFPSetConfigDataHelper.generateSetConfigDataForValueFile(configuration));
    }

    @Override
    public void setPICCConfiguration(boolean uidConfigurable, MFPCard.RandomIDType randomIDType) {
        setConfiguration(MFPSetConfigDataHelper.generatePICCConfiguration(uidConfigurable, randomIDType));
    }

    @Override
    public void setCapabilityData(boolean enabled, byte[] capabilityData) {
        setConfiguration(MFPSetConfigDataHelper.generateCapabilityDataConfig(enabled, capabilityData));
    }

    @Override
    public void setFailedAuthenticationCounterConfiguration(boolean enabled, int goodAuthentications, int failedAuthentications) {
        setConfiguration(MFPSetConfigDataHelper.generateFailedAuthenticationCounterConfig(enabled, goodAuthentications,
                failedAuthentications));
    }

    @Override
    public void setSecureMessagingConfig(boolean enableCommandForwarding) {
        setConfiguration(MFPSetConfigDataHelper.generateSecureMessagingConfig(enableCommandForwarding));
    }

    @Override
    public void setHardwareConfiguration(MFPCard.HardwareOption option) {
        setConfiguration(MFPSetConfigDataHelper.generateHardwareConfigData(option));
    }

    /** The helper's configuration data starts with the option byte. */
    private void setConfiguration(byte[] optionAndData) {
        // The first byte becomes the option and the rest becomes the data. A one-byte array sends
        // empty data, and an empty array throws ArrayIndexOutOfBoundsException before any command
        // is sent.
        run(new MFPSetConfigurationCommand(optionAndData[0], Arrays.copyOfRange(optionAndData, 1, optionAndData.length)));
    }

    @Override
    public void setUserSAK(byte sakValue, byte flag) {
        run(new MFPSetUserSAKCommand(sakValue, flag));
    }

    @Override
    public void setUserATS(byte[] atsData) {
        run(new MFPSetUserATSCommand(atsData));
    }

    // ---------------------------------------------------------------- selection, files and keys

    @Override
    public byte[] isoSelectApplicationByDFName(byte[] dfName) {
        return (byte[]) run(new MFPSelectApplicationByDFName(dfName));
    }

    @Override
    public byte[] isoSelectApplicationOrFile(byte[] isoFileIdentifier) {
        return (byte[]) run(new MFPSelectApplicationOrFileCommand(isoFileIdentifier));
    }

    @Override
    public void isoSelectPICC() {
        run(new MFPSelectPICCCommand());
    }

    @Override
    public byte[] getFileIDs() {
        return (byte[]) run(new MFPGetFileIDCommand());
    }

    @Override
    public byte[] getISOFileIDs() {
        return (byte[]) run(new MFPGetISOFileIDCommand());
    }

    /** GetFileSettings (F5) of a file, parsed. */
    @Override
    public MFPDESFireFile.FileSettings getFileSettings(int fileNo) {
        // The cast assumes the command yields byte[].
        byte[] data = (byte[]) run(new MFPGetFileSettings(fileNo));
        // Null or fewer than 4 bytes is rejected before parsing, so helper.getFileSettings always
        // sees at least 4 bytes.
        if (data == null || data.length < 4) {
            throw new InvalidResponseLengthException(Error.INVALID_LENGTH_RESPONSE_RECEIVED);
        }
        return helper.getFileSettings(data);
    }

    /** ChangeFileSettings (5F): file option and access rights, enciphered in a session. */
    @Override
    public void changeFileSettings(int fileNo, MFPDESFireFile.FileSettings fileSettings) {
        changeFileSettings(fileNo, fileSettingBitMap(fileSettings));
    }

    void changeFileSettings(int fileNo, byte[] settings) {
        // The mode depends only on whether a session exists: Encrypted with a MAC response in a
        // session, Plain without one. Authentication is not required, so without a session the
        // settings go out in the clear.
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        run(new Generic(DESFireCommandSet.CMD_CHG_FILE_SETTINGS, new byte[]{(byte) fileNo}, settings,
                authenticated ? MFPCard.CommunicationMode.Encrypted : MFPCard.CommunicationMode.Plain, false));
    }

    /** The ChangeFileSettings data of {@code fileSettings}; the NTAG classes add their SDM fields. */
    byte[] fileSettingBitMap(MFPDESFireFile.FileSettings fileSettings) {
        // Package-private and overridable, so a subclass can return a longer byte string; here it
        // is only the three setting bytes.
        return MFPDESFireFile.FileSettings.toByteArray(fileSettings);
    }

    /**
     * ChangeKey (C4). The key of the session gets NewKey || KeyVer and ends the session; another
     * key gets (NewKey XOR OldKey) || KeyVer || CRC32 of NewKey (NXP AN12196).
     */
    @Override
    public void changeKey(int keyNo, byte[] oldKey, byte[] newKey, byte keyVersion) {
        MFPSecureMessagingManager manager = MFPSecureMessagingManager.getIns();
        // Whether keyNo is the key the session was opened with decides both the cryptogram format
        // and the expected response mode.
        boolean sameKey = manager.getCurrentAuthenticationKeyIndex() == keyNo;
        byte[] cryptogram;
        if (sameKey) {
            // On this path oldKey is not read; a 16-byte key gives a 17-byte cryptogram.
            cryptogram = CardCryptoHelper.getInstance().appendByte(newKey, keyVersion);
        } else {
            // The CRC covers newKey only, and it is complemented with ~ before being written as
            // four bytes.
            CRC32 crc = new CRC32();
            crc.update(newKey);
            // With 16-byte keys and a 16-byte XOR result, the cryptogram is 16 + 1 + 4 = 21 bytes.
            cryptogram = CardCryptoHelper.getInstance().concat(CardCryptoHelper.getInstance().xor(newKey, oldKey),
                    new byte[]{keyVersion}, CardCryptoHelper.getInstance().intToBytes((int) ~crc.getValue(), 4));
        }
        // Authentication is required and the data is sent Encrypted, so a call without a session
        // does not run in plain.
        Generic command = new Generic(DESFireCommandSet.CMD_CHG_KEY, new byte[]{(byte) keyNo}, cryptogram,
                MFPCard.CommunicationMode.Encrypted, true);
        // Overrides the MAC default that the constructor derives from Encrypted: a change of the
        // session's own key expects a plain response.
        command.responseMode = sameKey ? MFPCard.CommunicationMode.Plain : MFPCard.CommunicationMode.MAC;
        run(command);
        // Reached only if run returned without throwing, so the manager updates its session state
        // only after a change the card accepted.
        manager.onChangeKeySuccessful(keyNo);
    }

    @Override
    public byte getKeyVersion(int keyNo) {
        // The unboxing cast throws NullPointerException if the command yields null.
        return (Byte) run(new MFPGetKeyVersionCommand((byte) keyNo));
    }

    @Override
    public void createTransactionMACFile(int fileNo, MFPDESFireFile.TransactionMACFileSettings settings, byte[] key) {
        run(new MFPCreateTransactionMacFileCommand(fileNo, settings, key));
    }

    @Override
    public byte[] deleteTransactionMACFile(int fileNo) {
        return (byte[]) run(new MFPDeleteTransactionMacFileCommand(fileNo));
    }

    // ---------------------------------------------------------------- data files

    @Override
    public byte[] readData(int fileNo, int offset, int noOfBytes) {
        // Costs an extra GetFileSettings exchange before the read; passing known settings avoids
        // it. The same holds for the other overloads that take no settings.
        return readData(fileNo, offset, noOfBytes, getFileSettings(fileNo));
    }

    @Override
    public byte[] readData(int fileNo, int offset, int noOfBytes, MFPCard.CommunicationMode commMode, byte authKeyNo,
            byte accessRightsRW) {
        // The helper takes noOfBytes before offset, the reverse of this method's order. The
        // trailing 0 is passed unchanged.
        return helper.readDataWithCommModeAndAccessRightsHelper(fileNo, noOfBytes, offset, commMode, authKeyNo, accessRightsRW, 0);
    }

    @Override
    public byte[] readData(int fileNo, int offset, int noOfBytes, MFPDESFireFile.FileSettings fileSettings) {
        // Same argument swap: noOfBytes before offset.
        return helper.readDataHelper(fileNo, noOfBytes, offset, fileSettings);
    }

    @Override
    public void writeData(int fileNo, int offset, byte[] data) {
        writeData(fileNo, offset, data, getFileSettings(fileNo));
    }

    @Override
    public void writeData(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode commMode, byte authKeyNo,
            byte accessRightsRW) {
        run(new MFPWriteDataCommand(fileNo, offset, data, commMode, authKeyNo, accessRightsRW));
    }

    @Override
    public void writeData(int fileNo, int offset, byte[] data, MFPDESFireFile.FileSettings fileSettings) {
        // A write uses writeAccess as the key number and readWriteAccess as the alternate right.
        writeData(fileNo, offset, data, fileSettings.getCommunicationMode(), fileSettings.writeAccess,
                fileSettings.readWriteAccess);
    }

    @Override
    public byte[] isoReadBinary(int shortFileId, int numberOfBytes) {
        // The short file id is wrapped as a one-byte id, and the read starts at offset 0.
        return isoReadBinary(new byte[]{(byte) shortFileId}, 0, numberOfBytes);
    }

    @Override
    public byte[] isoReadBinary(byte[] fileId, int offset, int numberOfBytes) {
        return (byte[]) run(new MFPReadBinaryCommand(fileId, offset, numberOfBytes));
    }

    @Override
    public void isoUpdateBinary(byte[] fileId, int offset, byte[] data) {
        run(new MFPUpdateBinaryCommand(fileId, offset, data));
    }

    // ---------------------------------------------------------------- record files

    @Override
    public byte[] readRecords(int fileNo, int recordNo, int noOfRecords) {
        return readRecords(fileNo, recordNo, noOfRecords, getFileSettings(fileNo));
    }

    @Override
    public byte[] readRecords(int fileNo, int recordNo, int noOfRecords, MFPCard.CommunicationMode commMode, byte authKeyNo,
            byte accessRightsRW) {
        return (byte[]) run(new MFPReadRecordCommand(fileNo, recordNo, noOfRecords, commMode, authKeyNo, accessRightsRW));
    }

    @Override
    public byte[] readRecords(int fileNo, int recordNo, int noOfRecords, MFPDESFireFile.FileSettings fileSettings) {
        // A read uses readAccess where the write methods use writeAccess.
        return readRecords(fileNo, recordNo, noOfRecords, fileSettings.getCommunicationMode(), fileSettings.readAccess,
                fileSettings.readWriteAccess);
    }

    @Override
    public void writeRecord(int fileNo, int offset, byte[] data) {
        writeRecord(fileNo, offset, data, getFileSettings(fileNo));
    }

    @Override
    public void writeRecord(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode commMode, byte authKeyNo,
            byte accessRightsRW) {
        run(new MFPWriteRecordCommand(fileNo, offset, data, commMode, authKeyNo, accessRightsRW));
    }

    @Override
    public void writeRecord(int fileNo, int offset, byte[] data, MFPDESFireFile.FileSettings fileSettings) {
        // Same mapping as writeData: writeAccess as the key number and readWriteAccess as the
        // alternate right.
        writeRecord(fileNo, offset, data, fileSettings.getCommunicationMode(), fileSettings.writeAccess,
                fileSettings.readWriteAccess);
    }

    @Override
    public void updateRecord(int fileNo, int recordNo, int offset, byte[] record) {
        updateRecord(fileNo, recordNo, offset, record, getFileSettings(fileNo));
    }

    @Override
    public void updateRecord(int fileNo, int recordNo, int offset, byte[] record, MFPCard.CommunicationMode commMode,
            byte authKeyNo, byte accessRightsRW) {
        run(new MFPUpdateRecordCommand(fileNo, recordNo, offset, record, commMode, authKeyNo, accessRightsRW));
    }

    @Override
    public void updateRecord(int fileNo, int recordNo, int offset, byte[] record, MFPDESFireFile.FileSettings fileSettings) {
        // Same write-side rights as writeRecord.
        updateRecord(fileNo, recordNo, offset, record, fileSettings.getCommunicationMode(), fileSettings.writeAccess,
                fileSettings.readWriteAccess);
    }

    /** ClearRecordFile (EB). */
    @Override
    public void clearRecordFile(int fileNo) {
        clearRecordFile(fileNo, getFileSettings(fileNo));
    }

    @Override
    public void clearRecordFile(int fileNo, MFPCard.CommunicationMode commMode, byte authKeyNo, byte accessRightsRW,
            byte accessRightsW) {
        // 0x0E (free) in either right sends plain and needs no authentication. Otherwise the
        // command goes MAC-protected and requires a session.
        boolean free = accessRightsRW == 0x0E || accessRightsW == 0x0E;
        run(new Generic(DESFireCommandSet.CMD_CLEAR_RECORDS, new byte[]{(byte) fileNo}, null,
                free ? MFPCard.CommunicationMode.Plain : MFPCard.CommunicationMode.MAC, !free));
    }

    @Override
    public void clearRecordFile(int fileNo, MFPDESFireFile.FileSettings fileSettings) {
        // writeAccess fills both the authKeyNo and the accessRightsW slots, and readWriteAccess
        // fills accessRightsRW.
        clearRecordFile(fileNo, fileSettings.getCommunicationMode(), fileSettings.writeAccess, fileSettings.readWriteAccess,
                fileSettings.writeAccess);
    }

    // ---------------------------------------------------------------- value files

    @Override
    public int getValue(int fileNo) {
        MFPDESFireFile.FileSettings settings = getFileSettings(fileNo);
        // Non-value files are rejected with a UsageException before GetValue is sent.
        if (!(settings instanceof MFPDESFireFile.ValueFileSettings)) {
            throw new UsageException(Error.WRONG_FILE_TYPE_VAL_EXPECTED);
        }
        // Returns the Integer the command yields, unboxed; null would throw NullPointerException.
        return (Integer) run(new MFPGetValueCommand((byte) fileNo, (MFPDESFireFile.ValueFileSettings) settings));
    }

    /** Credit (0C). */
    @Override
    public void credit(int fileNo, int value) {
        valueOperation(DESFireCommandSet.CMD_CREDIT, fileNo, value);
    }

    /** LimitedCredit (1C). */
    @Override
    public void limitedCredit(int fileNo, int value) {
        valueOperation(DESFireCommandSet.CMD_LIMITED_CREDIT, fileNo, value);
    }

    /** Debit (DC). */
    @Override
    public void debit(int fileNo, int value) {
        valueOperation(DESFireCommandSet.CMD_DEBIT, fileNo, value);
    }

    private void valueOperation(byte command, int fileNo, int value) {
        // Negative amounts are refused before any card exchange; zero passes through.
        ParameterValidator.validateNonNegative(value, Error.NEGATIVE_NUMBER);
        MFPDESFireFile.FileSettings settings = getFileSettings(fileNo);
        // Free read-write access makes every value command plain. Free write access does so only
        // for debit and limited credit, since credit is excluded. For example, RW 0x03 with W 0x0E
        // is plain for debit but uses the file's mode for credit.
        boolean free = settings.readWriteAccess == 0x0E || (command != DESFireCommandSet.CMD_CREDIT && settings.writeAccess == 0x0E);
        // The amount goes as four bytes from intToBytes, and authentication is required exactly
        // when the access is not free.
        run(new Generic(command, new byte[]{(byte) fileNo}, CardCryptoHelper.getInstance().intToBytes(value, 4),
                free ? MFPCard.CommunicationMode.Plain : settings.getCommunicationMode(), !free));
    }

    // ---------------------------------------------------------------- not part of this build

    @Override
    public void setApplicationDFName(byte[] dfName, byte[] aid) {
        // This and the five methods below throw NotSupportedException without touching the card.
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public boolean doOriginalityCheck() {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void formatT4T(int mode) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public NdefMessage readNDEF() {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void writeNDEF(NdefMessage ndef) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public boolean isT4T() {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    /** A native command of the MIFARE Prime set without a command class of its own (90 INS 00 00 header data). */
    static final class Generic extends AbstractMIFAREPrimeCommand {
        private final byte ins;
        private final byte[] header;
        private final byte[] data;
        private final MFPCard.CommunicationMode commandMode;
        private final boolean authenticationRequired;
        /**
         * Package-visible and mutable, so changeKey can override the default response mode after
         * construction.
         */
        MFPCard.CommunicationMode responseMode;
        private byte[] response;

        Generic(byte ins, byte[] header, byte[] data, MFPCard.CommunicationMode mode, boolean authenticationRequired) {
            this.ins = ins;
            this.header = header;
            this.data = data;
            this.commandMode = mode;
            // Encrypted commands default to MAC-protected responses; any other mode answers in the
            // same mode.
            this.responseMode = mode == MFPCard.CommunicationMode.Encrypted ? MFPCard.CommunicationMode.MAC : mode;
            this.authenticationRequired = authenticationRequired;
        }

        @Override
        public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
            // CLA 0x90 with P1 and P2 zero. The header is set as given, even when null.
            MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, ins, (byte) 0, (byte) 0);
            apdu.setCommandHeader(header);
            // Data is set only when non-null, so commands without data leave the data part unset.
            if (data != null) {
                apdu.setCommandData(data);
            }
            return apdu;
        }

        @Override
        public void handleResponse(ResponseAPDU responseAPDU) {
            // An ISO 7816 error status throws before the data is kept, so after a failure
            // returnResponse yields null.
            Error.checkForISO7816Error(responseAPDU.getResponseCode());
            response = responseAPDU.getResponseData();
            setExecutionOver(true);
        }

        @Override
        public Object returnResponse() {
            return response;
        }

        @Override
        public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
            // Without a session both directions fall back to plain, whatever mode was chosen.
            return authenticated ? commandMode : MFPCard.CommunicationMode.Plain;
        }

        @Override
        public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
            return authenticated ? responseMode : MFPCard.CommunicationMode.Plain;
        }

        @Override
        public boolean isAuthenticationRequired() {
            // When false, the command may run with no session, in plain.
            return authenticationRequired;
        }
    }
}
