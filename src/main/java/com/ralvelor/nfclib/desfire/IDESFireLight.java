/*
 * Declares the full command set for a DESFire Light card as one interface on top of ICard and
 * IOriginalityCheck. It covers LRP and EV2 authentication, identity and version queries, NDEF and
 * Type 4 tag support, transactions, ISO selection and binary access, configuration setters, key
 * and file management, and data, record and value-file operations.
 */
package com.ralvelor.nfclib.desfire;

import interfaces.ICard;
import interfaces.KeyData;
import interfaces.IOriginalityCheck;
import interfaces.IReader;

import ndef.NdefMessage;

/**
 * Interface representing the capabilities of the NXP Mifare DESFire Light Card.<br>
 */
public interface IDESFireLight extends ICard, IOriginalityCheck {

	/**
	 * The First form takes both rndA and rndB, while the NonFirst form takes only rndC; likewise,
	 * authenticateEV2First alone receives a ti array.
	 */
	public void authenticateLRPFirst(int keyNo, byte[] rndA, byte[] rndB);

	public void authenticateLRPNonFirst(int keyNo, byte[] rndC);

	public void authenticateEV2First(int key, KeyData key2, byte[] ti);

	public void authenticateEV2NonFirst(int key, KeyData key2);

	public byte[] getUID();

	public byte[] getCardUID();

	public byte[] getManufacturerUID();

	public String getDeliveryType();

	public byte[] getVersion();

	public byte[] readSignature();

	public com.ralvelor.nfclib.CardType getType();

	@Override
	public int getTotalMemory();

	public void formatT4T(int mode);

	public NdefMessage readNDEF();

	public void writeNDEF(NdefMessage ndef);

	public boolean isT4T();

	public IReader getReader();

	//-- Standard Methods
	public boolean isNXP();

	@Override
	public boolean doOriginalityCheck();

	/**
	 * commitReaderId and commitTransaction return byte arrays, while abortTransaction returns
	 * nothing; commitTransaction also takes an enableTransactionMAC flag.
	 */
	public byte[] commitReaderId(byte[] readerId);

	public byte[] commitTransaction(boolean enableTransactionMAC);

	public void abortTransaction();

	public byte[] isoSelectApplicationByDFName(byte[] f2);

	public void setConfigRenameFile(FileRenamingConfigurationStructure fileRenamingConfigurationStructure2);

	public byte[] getFileIDs();

	public byte[] getISOFileIDs();

	public void changeFileSettings(int fileNo, MFPDESFireFile.FileSettings fileSettings);

	public void changeKey(int i, byte[] keyBuffer, byte[] keyBuffer2, byte keyVersion);

	public byte getKeyVersion(int key);

	public void setValueFileConfiguration(ValueFileConfigurationStructure valueFileConfigurationStructure2);

	public void createTransactionMACFile(int i, MFPDESFireFile.TransactionMACFileSettings transactionMACFileSettings, byte[] keyBuffer);

	public byte[] deleteTransactionMACFile(int i);

	public MFPDESFireFile.FileSettings getFileSettings(int i);

	public byte[] isoSelectApplicationOrFile(byte[] f3);

	public void isoSelectPICC();

	public void setPICCConfiguration(boolean b, MFPCard.RandomIDType none);

	/**
	 * updateRecord, readRecords, readData, writeData, writeRecord and clearRecordFile each come in
	 * three overloads. One takes the file arguments alone, one adds an explicit communication
	 * mode, key number and access-rights byte, and one takes a FileSettings object instead.
	 */
	public void updateRecord(int fileNo, int recordNo, int offset, byte[] record);

	public void updateRecord(int fileNo, int recordNo, int offset, byte[] record,
			MFPCard.CommunicationMode commMode, byte authKeyNo,
			byte accessRightsRW);

	public void updateRecord(int fileNo, int recordNo, int offset, byte[] record,
			MFPDESFireFile.FileSettings fileSettings);

	public byte[] readRecords(int fileNo, int recordNo, int noOfRecords);

	public byte[] readRecords(int fileNo, int recordNo, int noOfRecords,
			MFPCard.CommunicationMode commMode, byte authKeyNo,
			byte accessRightsRW);

	public byte[] readRecords(int fileNo, int recordNo, int noOfRecords,
			MFPDESFireFile.FileSettings fileSettings);

	/**
	 * Two isoReadBinary overloads exist: one takes two ints, and the other takes a byte array
	 * followed by an offset and a byte count.
	 */
	public byte[] isoReadBinary(int i, int j);

	public void setCapabilityData(boolean b, byte[] capabilityData);

	public byte[] readData(int fileNo, int offset, int noOfBytes,
			MFPCard.CommunicationMode commMode, byte authKeyNo,
			byte accessRightsRW);

	public byte[] readData(int fileNo, int offset, int noOfBytes,
			MFPDESFireFile.FileSettings fileSettings);

	public void setFailedAuthenticationCounterConfiguration(boolean b,
			int i, int j);

	/**
	 * credit, limitedCredit and debit each take a file number and an int argument and return
	 * nothing, while getValue returns an int for a file number.
	 */
	public void credit(int fileNo, int out);

	public void limitedCredit(int fileNo, int out);

	public void debit(int fileNo, int out);

	public byte[] isoReadBinary(byte[] f4, int offset, int numberOfBytes);

	public void setSecureMessagingConfig(boolean b);

	/**
	 * The explicit-mode form here takes a separate accessRightsW byte besides accessRightsRW,
	 * unlike the other explicit-mode overloads.
	 */
	public void clearRecordFile(int fileNo);

	public void clearRecordFile(int fileNo, MFPCard.CommunicationMode commMode, byte authKeyNo,
			byte accessRightsRW, byte accessRightsW);

	public void clearRecordFile(int fileNo, MFPDESFireFile.FileSettings fileSettings);

	public void setUserSAK(byte sakValue, byte flag);

	public void setUserATS(byte[] atsData);

	public void setHardwareConfiguration(MFPCard.HardwareOption option);

	public void setApplicationDFName(byte[] dfName, byte[] aid);

	public void isoUpdateBinary(byte[] f5, int offset, byte[] data);

	public byte[] readData(int fileNo, int offset, int noOfBytes);

	public void writeData(int fileNo, int offset, byte[] data);

	public void writeData(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode commMode, byte authKeyNo, byte accessRightsRW);

	public void writeData(int fileNo, int offset, byte[] data,MFPDESFireFile.FileSettings fileSettings);

	public void writeRecord(int fileNo, int offset, byte[] data);

	public void writeRecord(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode commMode,
			byte authKeyNo, byte accessRightsRW);

	public void writeRecord(int fileNo, int offset, byte[] data, MFPDESFireFile.FileSettings fileSettings);

	public int getValue(int fileNo);


}
