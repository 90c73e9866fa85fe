package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import logging.SecureLogger;

import reporting.ErrorReporter;

/**
 * EV3C variant that adds MIFARE Classic mapping commands and checks EV3C file settings before
 * handing file operations to DESFireEV3.
 */
class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {
	// run-time counters stepped on every call; their parity selects the trap branches
	private static int Base64;
	private static int getReader;

	@Override
	public EV3CMFCState getMifareClassicCardState() {
        byte[] bytes;
        bytes = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

        // log texts are stored encoded and decoded at run time
        Object[] tag = new Object[1];
        decodeString((char) 53180, 11, 38, tag);
        Object[] prefix = new Object[1];
        decodeString((char) 0, 33, 90, prefix);
        Object[] infix = new Object[1];
        decodeString((char) 21911, 17, 123, infix);
        // The 49 in the message is key number 0x31 in decimal, the key that changeKey targets
        // below.
        modulesObj.getLogger().log(SecureLogger.Level.DEBUG, ((String) tag[0]).intern(),
                ((String) prefix[0]).intern() + 49 + ((String) infix[0]).intern() + mUtility.toHexString(bytes));
        try {
            // A successful change of key 0x31 means Unlocked. A PICCException whose message starts
            // with the decoded prefix means Killed, and any other PICCException still means
            // Unlocked.
            changeKey(0x31, KeyType.AES128, bytes, bytes, (byte)0x00);
        } catch (PICCException e) {
            Object[] errorTag = new Object[1];
            decodeString((char) 53180, 11, 38, errorTag);
            Object[] errorPrefix = new Object[1];
            decodeString((char) 0, 33, 140, errorPrefix);
        	modulesObj.getLogger().log(SecureLogger.Level.DEBUG, ((String) errorTag[0]).intern(),
        	        ((String) errorPrefix[0]).intern() + e.getMessage());
            Object[] killedPrefix = new Object[1];
            decodeString((char) 0, 11, 173, killedPrefix);
            if (e.getMessage().startsWith(((String) killedPrefix[0]).intern())) {
                return EV3CMFCState.Killed;
            } else {
                return EV3CMFCState.Unlocked;
            }
        }
        getReader = (Base64 + 97) % 128;
        EV3CMFCState state = EV3CMFCState.Unlocked;
        Base64 = (getReader + 77) % 128;
        return state;
    }


	@Override
	public int getValue(int fileNumber)
	{
		// Both branches must stay in step. They differ only in the command byte given to
		// getCorrectCommunicationSettingsApplied, 0x1c versus 0x6c.
		int counter = Base64 + 53;
		getReader = counter % 128;
		if (counter % 2 == 0)
		{
			try
			{
				DESFireEV3CFile.EV3CFileSettings evFileSettings = getDESFireEV3CFileSettings(
						fileNumber);
				ParameterValidator.validateNotNull(evFileSettings);
				ParameterValidator
						.validateEV3CValueFileType(evFileSettings);
				return getValue(
						fileNumber,
						getCorrectCommunicationSettingsApplied(
								evFileSettings, (byte) 0x1c));
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				Object[] message = new Object[1];
				decodeString((char) 0, 19, 71, message);
				throw new InvalidResponseLengthException(
						((String) message[0]).intern());
			}
		} else
		{

            try
            {
                DESFireEV3CFile.EV3CFileSettings evFileSettings = getDESFireEV3CFileSettings(
                        fileNumber);
                ParameterValidator.validateNotNull(evFileSettings);
                ParameterValidator
                        .validateEV3CValueFileType(evFileSettings);
                return getValue(
                        fileNumber,
                        getCorrectCommunicationSettingsApplied(
                                evFileSettings, (byte) 0x6c));
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                Object[] message = new Object[1];
                decodeString((char) 0, 19, 71, message);
                throw new InvalidResponseLengthException(
                        ((String) message[0]).intern());
            }
	    }
	}


	@Override
	public void limitedCredit(int fileNumber, int value)
	{
		Base64 = (getReader + 109) % 128;
		try
		{
			// The file number and a non-negative value are checked before the settings are
			// fetched, so bad input fails before any card exchange.
			ParameterValidator.validateFileNumber(fileNumber);
			Object[] validationMessage = new Object[1];
			decodeString((char) 30113, 43, 2374, validationMessage);
			ParameterValidator.validateNonNegative(value,
					((String) validationMessage[0]).intern());
			DESFireEV3CFile.EV3CFileSettings evFileSettings = getDESFireEV3CFileSettings(fileNumber);
			ParameterValidator.validateNotNull(evFileSettings);
			ParameterValidator.validateEV3CValueFileType(evFileSettings);
			super.limitedCredit(
					fileNumber,
					value,
					getCorrectCommunicationSettingsApplied(
							evFileSettings, (byte) 0x1c));
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] message = new Object[1];
			decodeString((char) 0, 19, 71, message);
			throw new InvalidResponseLengthException(
					((String) message[0]).intern());
		}
		int counter = Base64 + 87;
		getReader = counter % 128;
		if (counter % 2 == 0)
		{
			int trap = 80 / 0;
		}
	}


	@Override
	public byte[] readData(int fileNumber, int offset, int dataLength)
	{
		getReader = (Base64 + 43) % 128;
		// resolves the file number through SAI when it is enabled
		int keyNumber = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication,iSAI,fileNumber);
		DESFireEV3CFile.EV3CFileSettings evFileSettings;
		byte[] data;
		try {

			evFileSettings = getDESFireEV3CFileSettings(keyNumber);

			// A missing settings entry is a usage error, not a null passed on to the cast below.
			if (evFileSettings == null)
			{
				Object[] message = new Object[1];
				decodeString((char) 0, 29, 2279, message);
				throw new UsageException(((String) message[0]).intern());
			}

			DESFireEV3File.EV3FileType fileType = evFileSettings.type;
			// Only DataBackup, DataStandard and TransactionMac files can be read here. Any other
			// type throws UsageException.
			if (fileType != DESFireEV3File.EV3FileType.DataBackup
				&& fileType != DESFireEV3File.EV3FileType.DataStandard)
			{
				Base64 = (getReader + 109) % 128;
				if (fileType != DESFireEV3File.EV3FileType.TransactionMac)
				{
					Object[] message = new Object[1];
					decodeString((char) 16375, 24, 2350, message);
					throw new UsageException(((String) message[0]).intern());
				}
			}

			// The cast to EV3CDataFileSettings is taken only for data files. A TransactionMac file
			// goes to the local overload with a size of 0.
			if (fileType != DESFireEV3File.EV3FileType.TransactionMac)
			{
				return super.readData(
						keyNumber,
						offset,
						dataLength,
						getCorrectCommunicationSettingsApplied(
								evFileSettings, (byte) 0xbd),
						((DESFireEV3CFile.EV3CDataFileSettings) evFileSettings).fileSize);
			}
			data = readData(
					keyNumber,
					offset,
					dataLength,
					getCorrectCommunicationSettingsApplied(
							evFileSettings, (byte) 0xbd), 0);
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] message = new Object[1];
			decodeString((char) 0, 19, 71, message);
			throw new InvalidResponseLengthException(
					((String) message[0]).intern());
		}
		int counter = getReader + 81;
		Base64 = counter % 128;
		if (counter % 2 != 0)
		{
			throw null;
		}
		return data;
	}

	@Override
	public void restoreTransfer(int fileNumber, int targetFileNumber,
			boolean isMFCKeyOfFileNumberEnabled,
			boolean isMFCKeyOfKeyNoEnabled)
	{
		int counter = getReader + 109;
		Base64 = counter % 128;
		byte[] cmdData;
		if (counter % 2 != 0)
		{

			// File numbers are checked for MFC mapping before each is narrowed to a byte.
			ParameterValidator.validateFileNumberForMFCMapping(fileNumber);
			ParameterValidator.validateFileNumberForMFCMapping(targetFileNumber);

			cmdData = new byte[] { (byte)fileNumber , (byte)targetFileNumber};
			int trap = 51 / 0;

			if (isMFCKeyOfFileNumberEnabled) {

                // Bit 7 of each byte flags that the MFC key applies. For example, file 5 with the
                // flag set becomes 0x85.
                cmdData[0] |= 0b10000000;
            }
		} else {
			ParameterValidator.validateFileNumberForMFCMapping(fileNumber);
			ParameterValidator.validateFileNumberForMFCMapping(targetFileNumber);

			cmdData = new byte[] { (byte)fileNumber , (byte)targetFileNumber};

			if (isMFCKeyOfFileNumberEnabled) {

                cmdData[0] |= 0b10000000;
            }
		}

		if (isMFCKeyOfKeyNoEnabled) {
			cmdData[1] |= 0b10000000;
		}

		// Command 0xB1 is sent MACed, and the response is read with the same communication type.
		DESFireCommand cmd = new DESFireCommand((byte) 0xB1, null, cmdData,
				IDESFireEV1.CommunicationType.MACed, getCommandSet());

		DESFireResponse responseHandler = null;

		Object[] tag = new Object[1];
		decodeString((char) 53180, 11, 38, tag);
		Object[] prefix = new Object[1];
		decodeString((char) 39135, 23, 2837, prefix);
		modulesObj.getLogger().log(SecureLogger.Level.DEBUG, ((String) tag[0]).intern(),
				((String) prefix[0]).intern() + mUtility.toHexString(cmdData));

		responseHandler = new DESFireResponse(IDESFireEV1.CommunicationType.MACed,getCommandSet());
		transceive(cmd, responseHandler);
		responseHandler.invalidResponse();
		getReader = (Base64 + 35) % 128;
	}

	@Override
	public void restrictMFCUpdate(
			EV3CMFCMappingBlockSettings[] mfcMappingBlkSettings,
			byte[] authenticationKeyForBlock, byte[] currentMFCKey)
	{
		getReader = (Base64 + 47) % 128;
		// Configuration type 0x00 marks a block-number list, and 0x01 in the value-pair overload
		// marks value pairs.
		byte[] configurationType = {(byte) 0x00 };
		// An empty array throws ArrayIndexOutOfBoundsException here. Block numbers are truncated
		// to a byte and kept in input order.
		byte[] mfcKeyBlockList = {(byte) mfcMappingBlkSettings[0]
				.getBlockNumber()};

		for (int itr = 1; itr < mfcMappingBlkSettings.length; itr++)
		{
			mfcKeyBlockList = mUtility.append(mfcKeyBlockList, (byte) mfcMappingBlkSettings[itr]
					.getBlockNumber());
			Base64 = (getReader + 1) % 128;
		}
		restrictMFCUpdateHelper(configurationType, constructMFCRestrictConfiguration(mfcKeyBlockList),
				authenticationKeyForBlock, currentMFCKey);

		int counter = getReader + 63;
		Base64 = counter % 128;
		if (counter % 2 != 0)
		{
			throw null;
		}
	}

	@Override
	public void writeData(int fileNumber, int dataOffset, byte[] writeData)
	{
		Base64 = (getReader + 105) % 128;
		Object[] reportMessage = new Object[1];
		decodeString((char) 0, 66, 2213, reportMessage);
		ErrorReporter.getInstance().report(((String) reportMessage[0]).intern());

		DESFireEV3CFile.EV3CFileSettings evFileSettings;
		// resolves the file number through SAI when it is enabled
		int keyNumber = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication,iSAI,fileNumber);
		try {
			evFileSettings = getDESFireEV3CFileSettings(keyNumber);
			if (evFileSettings == null) {
				Object[] message = new Object[1];
				decodeString((char) 0, 29, 2279, message);
				throw new UsageException(((String) message[0]).intern());
			}

			DESFireEV3File.EV3FileType fileType = evFileSettings.type;
			// Unlike readData, TransactionMac files are rejected. Only DataBackup and DataStandard
			// files can be written.
			if (fileType != DESFireEV3File.EV3FileType.DataBackup
					&& fileType != DESFireEV3File.EV3FileType.DataStandard) {
				Object[] message = new Object[1];
				decodeString((char) 0, 42, 2308, message);
				throw new UsageException(((String) message[0]).intern());
			}
			super.writeData(
					keyNumber,
					dataOffset,
					writeData,
					getCorrectCommunicationSettingsApplied(
							evFileSettings, (byte) 0x3d));
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] message = new Object[1];
			decodeString((char) 0, 19, 71, message);
			throw new InvalidResponseLengthException(
					((String) message[0]).intern());
		}
		getReader = (Base64 + 85) % 128;
	}

	@Override
	public void createFile(int fileNumber, byte[] isoFileID,
			DESFireEV3CFile.EV3CFileSettings fileSettings)
	{
		getReader = (Base64 + 61) % 128;
		try {
			DESFireUtil.checkIfApplicationSelected(mSelectedApplication);
			// The ISO file ID is validated before isoFileID[0] and isoFileID[1] are read.
			ParameterValidator.validateISOFileID(isoFileID);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateFileNumber(fileNumber);
			// These checks run on the file type before any command is built, so value and
			// TransactionMac files that must not be created with an ISO file ID fail early.
			ParameterValidator
					.validateValueFileCreationWithISOFID(fileSettings.type);
			ParameterValidator
					.validateTMACFileCreationWithISOFID(fileSettings.type);
			// fileID is 3 bytes: the SAI-adjusted file number, then the two ISO file ID bytes.
			byte[] fileID =  {(byte)DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication,iSAI,fileNumber), isoFileID[0], isoFileID[1] };
			createFileIntern(fileID, fileSettings);
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] message = new Object[1];
			decodeString((char) 17257, 39, 184, message);
			throw new InvalidResponseLengthException(
					((String) message[0]).intern());
		}
		int counter = getReader + 43;
		Base64 = counter % 128;
		if (counter % 2 != 0)
		{
			throw null;
		}
	}

	@Override
	public void restrictMFCUpdate(
			EV3CMFCValuePairConfiguration[] valuePairConfiguration,
			byte[] authenticationKeyForBlock, byte[] currentMFCKey)
	{
		getReader = (Base64 + 105) % 128;
		// The configuration count is validated before the pairs are encoded.
		ParameterValidator
				.validateMFCValuePairConfigurationLength(valuePairConfiguration.length);

        byte[] configurationType;
        configurationType = new byte[]{(byte) 0x01};

        byte[] mfcValuePair;
        mfcValuePair = constructMFCValuePairConfiguration(valuePairConfiguration);


		restrictMFCUpdateHelper(configurationType, mfcValuePair,
				authenticationKeyForBlock, currentMFCKey);

		Base64 = (getReader + 51) % 128;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
