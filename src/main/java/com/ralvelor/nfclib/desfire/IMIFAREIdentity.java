/*
 * Declares a MIFARE Identity card: card details, key authentication, secure token and application
 * UID reads, virtual card selection, and issue, commit and offline write and read of transactions.
 * IssueTransactionParams carries the four byte fields that issueTransaction,
 * writeOfflineTransaction and getMIFAREIdentityValidationAttributes take.
 */
package com.ralvelor.nfclib.desfire;

import interfaces.ICard;
import interfaces.KeyData;
import interfaces.IReader;

import java.util.Arrays;
import java.util.List;

public interface IMIFAREIdentity extends ICard {

	public CardDetails getCardDetails();

	public String getDeliveryType();
	
	public void authenticate(int keyNum, KeyData key);

	public byte[] getUID();

	public byte[] getManufacturerUID();

	public com.ralvelor.nfclib.CardType getType();

	@Override
	public int getTotalMemory();

	public boolean isNXP();

	public byte[] readMIFARESecureToken (KeyData cardKey, int dataLen, int count);

	public byte[] selectMIFAREIdentityAppAndReturnFCI();

	public byte[] getApplicationUID(KeyData cardKey);

	public IReader getReader();

	/**
	 * A plain mutable holder with public fields that start at -1, empty strings, null or 0, so a
	 * field that is never assigned keeps that value.
	 */
	public class CardDetails {
		public int vendorID = -1;
		public String cardName = "";
		public String deliveryType = "";
		public byte[] uid = null;
		public int maxTranscieveLength = -1;
		public int totalMemory = -1;
		public int majorVersion = -1;
		public int minorVersion = -1;
		public byte[] atqa = null;
		public short sak = 0;
		public byte[] historicalBytes = null;
	}

	public static class IssueTransactionParams {
		private final byte[] posId;
		private final byte[] unixTime;
		private final byte[] gpsCoordinates;
		private final byte[] transactionSummary;

		/**
		 * Each array is copied, so later changes to the caller's arrays do not reach this object;
		 * any null argument throws NullPointerException when its length is read.
		 */
		public IssueTransactionParams(
				final byte[] posId, final byte[] unixTime, final byte[] gpsCoordinates, final byte[] transactionSummary) {
			this.posId = Arrays.copyOfRange(posId, 0, posId.length);
			this.unixTime = Arrays.copyOfRange(unixTime, 0, unixTime.length);
			this.gpsCoordinates = Arrays.copyOfRange(gpsCoordinates, 0, gpsCoordinates.length);
			this.transactionSummary = Arrays.copyOfRange(transactionSummary, 0, transactionSummary.length);
		}

		/**
		 * The getters return the held arrays themselves, so a caller that modifies one changes the
		 * stored parameters.
		 */
		public byte[] getGpsCoordinates() {
			return gpsCoordinates;
		}

		public byte[] getPosId() {
			return posId;
		}

		public byte[] getTransactionSummary() {
			return transactionSummary;
		}

		public byte[] getUnixTime() {
			return unixTime;
		}
	}

	public byte[] selectVirtualCard(byte[] vcUID, KeyData cardKey, KeyData masterKey);

	public byte[] issueTransaction(IssueTransactionParams params);

	public byte[] commitTransaction();

	public byte[] commitTranscation();

	public void writeOfflineTransaction(IssueTransactionParams params);

	public List<byte[]> readOfflineTransaction();

	public MIFAREIdentityValidationAttributes getMIFAREIdentityValidationAttributes(IssueTransactionParams params,
			KeyData readKeyForAttributes, KeyData writeKeyForAttributes, int readExpiredTransactionSignatureFlag,
			int maxNoOfTransactions);
}
