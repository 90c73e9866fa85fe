/*
 * Extends the EV2 engine with EV3 management commands. It builds CreateApplication and the
 * CreateFile variants from settings objects, encodes ChangeFileSettings through
 * DESFireEV3FileSettingsHelper, and parses GetFileSettings answers through the same helper. Most
 * commands go through the private send, which takes the communication mode from the command lookup
 * and checks the answer. ChangeFileSettings and GetFileCounters instead choose enciphered or plain
 * from mIsAuthenticated, so an authentication must run first for them to be secured. The SUN MAC
 * check makes no card exchange in this class.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyDiversifier;
import com.ralvelor.nfclib.exceptions.NotSupportedException;

import interfaces.KeyData;

/**
 * MIFARE DESFire EV3: application creation, EV3 file settings (create, change with the SDM
 * bitmap, read), file counters and the SUN MAC check. MISmart applications, the proximity check,
 * delegated-application keys and application deletion are not part of this build.
 */
class DESFireEV3 extends DESFireEV2 implements IDESFireEV3 {

    DESFireEV3(CardCryptoHelper cardCryptoHelper) {
        super(cardCryptoHelper);
        // Overwrites the type that the EV2 constructor set, so the last subclass constructor
        // decides mType.
        this.mType = CardType.DESFireEV3;
    }

    /** CreateApplication (CA): AID (3 bytes, least significant first) and the key settings. */
    @Override
    public void createApplication(byte[] aid, EV3ApplicationKeySettings settings) {
        // Passes null for both the ISO DF file ID and the DF name.
        createApplication(aid, settings, null, null);
    }

    @Override
    public void createApplication(byte[] aid, EV3ApplicationKeySettings settings, byte[] isoDFFID, byte[] dfName) {
        // Only aid and settings are checked; isoDFFID and dfName may be null.
        ParameterValidator.validateNotNull(aid);
        ParameterValidator.validateNotNull(settings);
        // Sends the AID, the key settings, then the optional ISO file ID and DF name, in that
        // order.
        send(DESFireCommandSet.CMD_CREATE_APP, mUtility.concat(aid, settings.toByteArray(), isoDFFID, dfName));
    }

    /** Creates a data, value or record file (CD, CB, CC, C1, C0) from its settings. */
    @Override
    public void createFile(int fileNum, DESFireEV3File.EV3FileSettings settings) {
        // Passes no ISO file ID.
        createFile(fileNum, null, settings);
    }

    @Override
    public void createFile(int fileNum, byte[] isoFileID, DESFireEV3File.EV3FileSettings settings) {
        ParameterValidator.validateFileNumber(fileNum);
        ParameterValidator.validateNotNull(settings);
        // The ISO file ID, when given, directly follows the file number.
        byte[] number = mUtility.concat(new byte[]{(byte) fileNum}, isoFileID);
        byte[] options = DESFireEV3File.EV3FileSettings.toByteArray(settings);
        // The settings object must be the class matching its type, because each branch casts to
        // it; a mismatch throws ClassCastException.
        switch (settings.type) {
            case DataStandard:
            case DataBackup:
                // Data files send only the data-file encoding, not the options computed above.
                send(settings.type == DESFireEV3File.EV3FileType.DataStandard ? DESFireCommandSet.CMD_CREATE_DATA_FILE
                        : DESFireCommandSet.CMD_CREATE_BACKUP_FILE, mUtility.concat(number,
                        DESFireEV3File.EV3DataFileSettings.toByteArray((DESFireEV3File.EV3DataFileSettings) settings)));
                break;
            case Value: {
                DESFireEV3File.ValueFileSettings value = (DESFireEV3File.ValueFileSettings) settings;
                // Flag byte: bit 0 is limited credit, bit 1 is free GetValue; both enabled give
                // 03.
                byte flags = (byte) ((value.limitedCreditValueEnabled ? 1 : 0) | (value.getFreeValueEnabled ? 2 : 0));
                // After the options come lower limit, upper limit and initial value as 4 bytes
                // each, then the flag byte: 13 bytes in all.
                send(DESFireCommandSet.CMD_CREATE_VALUE_FILE, mUtility.concat(number, options,
                        mUtility.intToBytes(value.lowerLimit, 4), mUtility.intToBytes(value.upperLimit, 4),
                        mUtility.intToBytes(value.initialValue, 4), new byte[]{flags}));
                break;
            }
            case RecordLinear:
            case RecordCyclic: {
                DESFireEV3File.RecordFileSettings record = (DESFireEV3File.RecordFileSettings) settings;
                // Record size and maximum record count are 3 bytes each.
                send(settings.type == DESFireEV3File.EV3FileType.RecordLinear ? DESFireCommandSet.CMD_CREATE_LINEAR_FILE
                        : DESFireCommandSet.CMD_CREATE_CYCLIC_FILE, mUtility.concat(number, options,
                        mUtility.intToBytes(record.recordSize, 3), mUtility.intToBytes(record.maxNumberOfRecords, 3)));
                break;
            }
            default:
                // Any other type, such as a transaction MAC file, is refused before any card
                // traffic.
                throw new NotSupportedException(Error.INVALID_FILE_TYPE);
        }
    }

    /** ChangeFileSettings (5F): option, access rights and the SDM bitmap, enciphered in a session. */
    @Override
    public void changeDESFireEV3FileSettings(int fileNum, DESFireEV3File.EV3FileSettings settings) {
        ParameterValidator.validateFileNumber(fileNum);
        // Option and access rights come first; the bitmap step then appends additional rights, SDM
        // data or the TMC limit in the order parse expects.
        byte[] data = DESFireEV3FileSettingsHelper.generateFileSettingBitMapForDESFireEV3(
                DESFireEV3FileSettingsHelper.toByteArray(settings), settings);
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_CHG_FILE_SETTINGS, new byte[]{(byte) fileNum}, data,
                mIsAuthenticated ? IDESFireEV1.CommunicationType.Enciphered : IDESFireEV1.CommunicationType.Plain, mCmdSet);
        DESFireResponse response = new DESFireResponse(macedIfAuthenticated(command.mComType), mCmdSet);
        transceive(command, response);
        response.invalidResponse();
    }

    @Override
    public DESFireEV3File.EV3FileSettings getDESFireEV3FileSettings(int fileNum) {
        // Costs one GetFileSettings exchange; fileSettings already demands at least 7 bytes before
        // parsing.
        return DESFireEV3FileSettingsHelper.parse(fileSettings(fileNum));
    }

    /** GetFileCounters (F6): SDM read counter (3 bytes) and 2 reserved bytes. */
    @Override
    public byte[] getFileCounters(int fileId) {
        DESFireCommand command = new DESFireCommand(DESFireCommandSet.CMD_GET_FILE_COUNTERS, new byte[]{(byte) fileId},
                getCommandCommunicationMode(DESFireCommandSet.CMD_GET_FILE_COUNTERS), mCmdSet);
        // The response mode follows the session state, while the command mode comes from the
        // command lookup.
        DESFireResponse response = new DESFireResponse(mIsAuthenticated ? IDESFireEV1.CommunicationType.Enciphered
                : IDESFireEV1.CommunicationType.Plain, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
        return response.getData();
    }

    /**
     * Checks an SDM MAC in AES mode: {@code encryptedNDEFData} carries the PICC data (UID) the
     * session key is bound to, {@code sdmReadCounter} the counter as the NDEF shows it.
     */
    @Override
    public boolean verifySecureDynamicMessagingMacWithAESMode(byte[] sdmMACInputData, byte[] sdmMACInputKey,
            byte[] encryptedNDEFData, byte[] sdmMAC, byte[] sdmReadCounter) {
        // Reorders the arguments for the utility: the counter comes before the key, and the MAC
        // comes last.
        return SUNMessageUtility.verifySecureDynamicMessagingMacAESMode(modulesObj, sdmMACInputData, encryptedNDEFData,
                sdmReadCounter, sdmMACInputKey, sdmMAC);
    }

    private void send(byte commandCode, byte[] data) {
        // Shared by createApplication and createFile. The mode is looked up per command code, and
        // the answer is decoded in the same mode.
        DESFireCommand command = new DESFireCommand(commandCode, data, getCommandCommunicationMode(commandCode), mCmdSet);
        DESFireResponse response = new DESFireResponse(command.mComType, mCmdSet);
        transceive(command, response);
        response.invalidResponse();
    }

    // ---------------------------------------------------------------- not part of this build

    @Override
    public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings settings, MISmartApplicationSettings specificSettings,
            byte[] afiOrLDSTagTLV, byte[] userData) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings settings, MISmartApplicationSettings specificSettings,
            byte[] afiOrLDSTagTLV, byte[] userData, byte[] isoDFFID, byte[] dfName) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void proximityCheckEV3(KeyData cardKey, int rld) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void deleteApplication(byte[] aid, KeyData masterKey, KeyDiversifier reader) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void deleteApplication(int appId, KeyData masterKey, KeyDiversifier reader) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public String getFABIdentifier() {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public KeyData getDerivedNXPDAMKey(KeyData derivationMaterial, byte[] uid) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings settings, MISmartApplicationSettings specificSettings,
            byte[] afiOrLDSTagTLV, KeyData reqAid, KeyDiversifier keyDiversificationReader) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings settings, MISmartApplicationSettings specificSettings,
            byte[] afiOrLDSTagTLV, KeyData reqAid, KeyDiversifier keyDiversificationReader, byte[] isoDFID, byte[] isoDFName) {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }

    @Override
    public void formatT4T() {
        throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
    }
}
