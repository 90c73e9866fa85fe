/*
 * Declares the DESFire EV3 operations layered on IDESFireEV2: application and MISmart application
 * creation, EV3 file settings, the proximity check, application deletion, secure dynamic messaging
 * MAC verification, key derivation and file counters. The NDEF and standard card methods are
 * redeclared with @Override, so each one must already exist in a supertype or the interface will
 * not compile.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyDiversifier;

import interfaces.KeyData;

import ndef.NdefMessage;

public interface IDESFireEV3 extends IDESFireEV2 {

	/**
	 * Each createApplication and createMISmartApplication pair differs only in the trailing
	 * isoDFFID and dfName parameters, which the longer overload adds at the end.
	 */
	public void createApplication(byte[] aid, EV3ApplicationKeySettings settings);

	public void createApplication(byte[] aid, EV3ApplicationKeySettings settings, byte[] isoDFFID, byte[] dfName);

	public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings settings, MISmartApplicationSettings specificSettings, 
			byte[] afiOrLDSTagTLV, byte[] userData);

	public void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings settings, MISmartApplicationSettings specificSettings, 
				byte[] afiOrLDSTagTLV, byte[] userData, byte[] isoDFFID, byte[] dfName);

	public void createFile(int fileNum, DESFireEV3File.EV3FileSettings settings);

	public void createFile(int fileNum, byte[] isoFileID, DESFireEV3File.EV3FileSettings settings);

	public void changeDESFireEV3FileSettings(int fileNum, DESFireEV3File.EV3FileSettings settings);

	public DESFireEV3File.EV3FileSettings getDESFireEV3FileSettings(int fileNum);

	public void proximityCheckEV3(KeyData cardKey, int rld);

	/**
	 * The two forms address the application either as an AID byte array or as an int, and both
	 * also take a master key and a KeyDiversifier.
	 */
	public void deleteApplication(byte[] aid, KeyData masterKey, KeyDiversifier reader);

	public void deleteApplication(int appId, KeyData masterKey, KeyDiversifier reader);

	public boolean verifySecureDynamicMessagingMacWithAESMode(byte[] sdmMACInputData, byte[] sdmMACInputKey, 
			byte[] encryptedNDEFData, byte[] sdmMAC, byte[] sdmReadCounter);

	public String getFABIdentifier();
	
	public KeyData getDerivedNXPDAMKey(KeyData derivationMaterial, byte[] uid);

	public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings settings, MISmartApplicationSettings specificSettings,
					byte[] afiOrLDSTagTLV, KeyData reqAid, KeyDiversifier keyDiversificationReader);

	public byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings settings, MISmartApplicationSettings specificSettings,
					byte[] afiOrLDSTagTLV, KeyData reqAid, KeyDiversifier keyDiversificationReader, byte[] isoDFID, byte[] isoDFName);

	public byte[] getFileCounters(int fileId);

	//--NDEF operation interface--
	@Override
	public NdefMessage readNDEF();

	public void formatT4T();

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
