package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;

import interfaces.KeyData;

import ndef.NdefMessage;

/**
 * Interface of the <I><b>NXP Mifare DESFire EV3C</b></I> card in <I>Mifare Classic compatibility mode</I>.<br>
 * This interface extends the {@link IDESFireEV3} interface hence it has all the features of that interface. <br>
 * Apart from that, there are methods enabling crypto operations in Mifare Classic compatibility mode<br>
 *   
 */
public interface IDESFireEV3C extends IDESFireEV3 {

	/**
	 * These overloads sit beside the inherited createFile forms that take EV3FileSettings. The
	 * static type of the settings argument decides which one runs.
	 */
	public void createFile(int fileNum, DESFireEV3CFile.EV3CFileSettings settings);

	public void createFile(int fileNum, byte[] isoFileID, DESFireEV3CFile.EV3CFileSettings settings);

	public void changeDESFireEV3CFileSettings(int fileNum, DESFireEV3CFile.EV3CFileSettings settings);

	public DESFireEV3CFile.EV3CFileSettings getDESFireEV3CFileSettings(int fileNum);

	@Override
	public byte[] getFileCounters(int fileId);

	/**
	 * Takes an array of block mapping settings together with separate read and write keys.
	 */
	public void createMFCMapping(int fileNum, EV3CMFCMappingFileSettings specificSettings, EV3CMFCMappingBlockSettings mappingSettings[], 
			byte[] readKey, byte[] writeKey);

	public void changeToMFCStateKilled();
	public void restoreTransfer(int fileNum, int mapOperation, boolean useBlockA, boolean useBlockB);
	public EV3CMFCState getMifareClassicCardState();

	public byte[] constructMFCLicense(EV3CMFCMappingBlockSettings[] blockMap);
	public void restrictMFCUpdate(EV3CMFCMappingBlockSettings[] blockMap, byte[] readKey, byte[] writeKey);
	/**
	 * This overload takes value pair configurations with a MAC key and a signature key, not block
	 * mappings with read and write keys.
	 */
	public void restrictMFCUpdate(EV3CMFCValuePairConfiguration[] blocks, byte[] blockKeyForMAC, byte[] signatureKey);

	public void enableMFCLicenseMACKey(byte[] key, byte[] iv);
	public byte[] computeMFCLicenseMAC(byte[] licenseBlockData, byte[] blockKey, KeyData key);

	//--NDEF operation interface--
	@Override
	public NdefMessage readNDEF();

	@Override
	public void writeNDEF(NdefMessage ndef);

	@Override
	public void formatT4T(int mode);

	@Override
	public void formatT4T(int mode, KeyData key, byte[] cc);

	//--Standard interface--

	@Override
	public byte[] getUID();

	@Override
	public boolean isNXP();

	@Override
	public CardType getType();

	@Override
	public byte[] getManufacturerUID();

	@Override
	public int getTotalMemory();

	@Override
	public String getDeliveryType();

	@Override
	public boolean isT4T();
}
