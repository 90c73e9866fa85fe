package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;

import ndef.NdefMessage;

/**
 * Interface of the <I><b>NXP Mifare DESFire EV1</b></I> card with predictable challenge security enabled.<br>
 * This interface extends the {@link IDESFireEV2} interface hence it has all the features of that interface. <br>
 */
public interface IDESFireEV1PredictableChallenge  extends IDESFireEV2 {

	public void setAID(byte[] aid);
	
	/**
	 * Used to set the virtual card uid.
	 */
	public void setVCUID(byte[] vcuid);
	
	/**
	 * The counter is passed and returned as a raw byte array, and this interface fixes no length
	 * for it.
	 */
	public byte[] getAuthenticationCounter();
	
	public void setAuthenticationCounter(byte[] counter);

	/**
	 * These overrides repeat signatures inherited through IDESFireEV2 and add no contract of their
	 * own.
	 */
	@Override
	public NdefMessage readNDEF();

	@Override
	public void writeNDEF(NdefMessage ndef);

	@Override
	public void formatT4T(int mode);

	@Override
	public void formatT4T(int mode, interfaces.KeyData key, byte[] cc);

	@Override
	public byte[] getUID();

	@Override
	public boolean isNXP();

	@Override
	public CardType getType();

	@Override
	public byte[] getManufacturerUID();

	/**
	 * returns the total memory of the tag.
	 */
	@Override
	public int getTotalMemory();

	@Override
	public String getDeliveryType();

	@Override
	public boolean isT4T();
	
	
}
