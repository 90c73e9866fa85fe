/*
 * Builds the settings objects for EV3 data, value, record and transaction MAC files, and static
 * toByteArray methods that turn each one into bytes. Each encoder starts from
 * EV3FileSettings.toByteArray, appends that type's own fields in a fixed order, then ORs option
 * bits into the first byte of the result. The shared static encoder mUtility is assigned in the
 * EV3CFileSettings constructor, so a settings object must exist before the encoder-based
 * toByteArray methods can run; passing one in meets that need. Sizes, limits and access bytes are
 * fixed at construction, while MIFARE Classic support, SDM and TMC options are mutable fields set
 * afterwards.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.runtime.support.IndexHolder;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;

import utils.StringByteEncoder;

@SuppressWarnings(value = {"unused"})
public class DESFireEV3CFile extends DESFireEV3File {

	// Data-file settings tied to EV3FileType.DataBackup. The short constructor passes a count of
	// zero and null additional access rights, so the parent encoder never sets bit 7 for it.
	public static class BackupEV3CDataFileSettings extends EV3CDataFileSettings {
		public BackupEV3CDataFileSettings(IDESFireEV1.CommunicationType commSettings, byte readAccess,
				byte writeAccess, byte readWriteAccess, byte changeAccess,
				int fileSize) {
			super(EV3FileType.DataBackup, commSettings, readAccess, writeAccess,
					readWriteAccess, changeAccess, fileSize, (byte) 0, null);
		}

		public BackupEV3CDataFileSettings(IDESFireEV1.CommunicationType commSettings, byte readAccess,
				byte writeAccess, byte readWriteAccess, byte changeAccess,
				int fileSize, byte numberOfAdditionalAccessConditions,
				byte[] numberOfAdditionalAccessRights) {
			super(EV3FileType.DataBackup, commSettings, readAccess, writeAccess,
					readWriteAccess, changeAccess, fileSize,
					numberOfAdditionalAccessConditions,
					numberOfAdditionalAccessRights);
		}

		/**
		 * This static method hides the parent's rather than overriding it, so it runs only when
		 * called through this class name. It adds bit 5 (0x20) to byte 0 when classic support is
		 * on, and ignores isSDMEnabled even though the field is inherited. Example: a parent
		 * result starting 0x81 becomes 0xA1.
		 */
		public static byte[] toByteArray(BackupEV3CDataFileSettings theSet) {
			byte[] ret = EV3CDataFileSettings.toByteArray(theSet);
			if (theSet.mifareClassicFileLevelSupport) {
				final int pos = 0; 
				ret[pos] |= 1 << 5;
			}
			
			return ret;
		}
	}

	// Data-file settings tied to EV3FileType.DataStandard; the only subtype here whose encoder
	// reads the SDM flag.
	public static class StdEV3CDataFileSettings extends EV3CDataFileSettings {

		public StdEV3CDataFileSettings(IDESFireEV1.CommunicationType commSettings, byte readAccess,
				byte writeAccess, byte readWriteAccess, byte changeAccess,
				int fileSize) {
			super(EV3FileType.DataStandard, commSettings, readAccess, writeAccess,
					readWriteAccess, changeAccess, fileSize, (byte) 0, null);
		}

		public StdEV3CDataFileSettings(IDESFireEV1.CommunicationType commSettings, byte readAccess,
				byte writeAccess, byte readWriteAccess, byte changeAccess,
				int fileSize, byte numberOfAdditionalAccessConditions,
				byte[] numberOfAdditionalAccessRights) {
			super(EV3FileType.DataStandard, commSettings, readAccess, writeAccess,
					readWriteAccess, changeAccess, fileSize,
					numberOfAdditionalAccessConditions,
					numberOfAdditionalAccessRights);
		}

		/**
		 * Same steps as the backup encoder, plus bit 6 (0x40) when SDM is enabled. With both flags
		 * on and a parent first byte of 0x00, byte 0 ends as 0x60. The SDM offsets, counters and
		 * access rights held by the parent are not appended.
		 */
		public static byte[] toByteArray(StdEV3CDataFileSettings theSet) {
			byte[] ret = EV3CDataFileSettings.toByteArray(theSet);
			
			if (theSet.mifareClassicFileLevelSupport) {
				final int pos = 0; 
				ret[pos] |= 1 << 5;
			}
			
			if (theSet.isSDMEnabled) {
				final int pos = 0; 
				ret[pos] |= 1 << 6;
			}
			
			return ret;
		}

		
	}

	// Shared base for standard and backup data files. It holds the file size, the additional
	// access data and every SDM option, though its own encoder writes only the size.
	public static class EV3CDataFileSettings extends EV3CFileSettings {

		/**
		 * Written as exactly 3 bytes by toByteArray.
		 */
		final int fileSize;

		final byte numberOfAdditionalAccessConditions;
		/**
		 * Only null versus non-null matters to the encoders in this class, which turn it into bit
		 * 7 of byte 0.
		 */
		final byte[] numberOfAdditionalAccessRights;

		EV3CDataFileSettings(EV3FileType fileType, IDESFireEV1.CommunicationType commSettings,
				byte readAccess, byte writeAccess, byte readWriteAccess,
				byte changeAccess, int fileSize,
				byte numberOfAdditionalAccessConditions,
				byte[] numberOfAdditionalAccessRights) {
			super(fileType, commSettings, readAccess, writeAccess,
					readWriteAccess, changeAccess);
			this.fileSize = fileSize;
			this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
			this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
		}

		public int getFileSize() {
			return fileSize;
		}

		public byte getNumberOfAdditionalAccessConditions() {
			return numberOfAdditionalAccessConditions;
		}

		public byte[] getNumberOfAdditionalAccessRights() {
			return numberOfAdditionalAccessRights;
		}

		/**
		 * Result is the base header followed by 3 size bytes, so it is 3 bytes longer than
		 * EV3FileSettings.toByteArray. Only the presence of the rights array is recorded; the
		 * count and the array's bytes are not appended here.
		 */
		public static byte[] toByteArray(EV3CDataFileSettings theSet) {

			byte[] ret = mUtility.combine(EV3FileSettings.toByteArray(theSet),
					mUtility.toBytes(theSet.fileSize, 3));
			// Bit 7 (0x80) goes into the first byte of the combined array, which comes from the
			// base header.
			if (theSet.numberOfAdditionalAccessRights != null) {
				final int pos = 0; 
				ret[pos] |= 1 << 7;
			}
			return ret;
		}

		/**
		 * Not final and false by default; read only by the subclass encoders, which map it to bit
		 * 5.
		 */
		boolean mifareClassicFileLevelSupport;

		public boolean isMifareClassicFileLevelSupportEnabled() {
			return mifareClassicFileLevelSupport;
		}

		public void setMifareClassicFileLevelSupport(boolean mifareClassicFileLevelSupport) {
			this.mifareClassicFileLevelSupport = mifareClassicFileLevelSupport;
		}
		
		/**
		 * SDM state set through the setters below after construction. Of these, only isSDMEnabled
		 * is read by any encoder in this class, and only by the standard-file one.
		 */
		boolean isSDMEnabled;
		boolean isUIDMirroringEnabled;
		boolean isSDMReadCounterEnabled;
		boolean isSDMReadCounterLimitEnabled;
		boolean isSDMEncryptFileDataEnabled;
		byte[] sdmReadCounterLimit;
		byte[] uidOffset;
		byte[] sdmReadCounterOffset;
		byte[] piccDataOffset;
		byte[] sdmMacInputOffset;
		byte[] sdmMacOffset;
		byte[] sdmEncryptionOffset;
		byte[] sdmEncryptionLength;
		byte[] sdmAccessRights;
		

		/**
		 * @return the isSDMEnabled
		 */
		public boolean isSDMEnabled() {
			return isSDMEnabled;
		}

		/**
		 * @param sdmEnabled the isSDMEnabled to set
		 */
		public void setSDMEnabled(boolean sdmEnabled) {
			this.isSDMEnabled = sdmEnabled;
		}

		/**
		 * @return the isUIDMirroringEnabled
		 */
		public boolean isUIDMirroringEnabled() {
			return isUIDMirroringEnabled;
		}

		/**
		 * @param uIDMirroringEnabled the isUIDMirroringEnabled to set
		 */
		public void setUIDMirroringEnabled(boolean uIDMirroringEnabled) {
			this.isUIDMirroringEnabled = uIDMirroringEnabled;
		}

		/**
		 * @return the isSDMReadCounterEnabled
		 */
		public boolean isSDMReadCounterEnabled() {
			return isSDMReadCounterEnabled;
		}

		/**
		 * @param sdmReadCounterEnabled the isSDMReadCounterEnabled to set
		 */
		public void setSDMReadCounterEnabled(boolean sdmReadCounterEnabled) {
			this.isSDMReadCounterEnabled = sdmReadCounterEnabled;
		}

		/**
		 * @return the isSDMReadCounterLimitEnabled
		 */
		public boolean isSDMReadCounterLimitEnabled() {
			return isSDMReadCounterLimitEnabled;
		}

		/**
		 * @param isSDMReadCounterLimitEnabled the isSDMReadCounterLimitEnabled to set
		 */
		public void setSDMReadCounterLimitEnabled(boolean isSDMReadCounterLimitEnabled) {
			this.isSDMReadCounterLimitEnabled = isSDMReadCounterLimitEnabled;
		}

		/**
		 * @return the isSDMEncryptFileDataEnabled
		 */
		public boolean isSDMEncryptFileDataEnabled() {
			return isSDMEncryptFileDataEnabled;
		}

		/**
		 * @param isSDMEncryptFileDataEnabled the isSDMEncryptFileDataEnabled to set
		 */
		public void setSDMEncryptFileDataEnabled(boolean isSDMEncryptFileDataEnabled) {
			this.isSDMEncryptFileDataEnabled = isSDMEncryptFileDataEnabled;
		}

		/**
		 * @return the sdmReadCounterLimit
		 */
		public byte[] getSdmReadCounterLimit() {
			return sdmReadCounterLimit;
		}

		/**
		 * @param sdmReadCounterLimit the sdmReadCounterLimit to set
		 */
		public void setSdmReadCounterLimit(byte[] sdmReadCounterLimit) {
			this.sdmReadCounterLimit = sdmReadCounterLimit;
		}

		/**
		 * @return the uidOffset
		 */
		public byte[] getUidOffset() {
			return uidOffset;
		}

		/**
		 * @param uidOffset the uidOffset to set
		 */
		public void setUidOffset(byte[] uidOffset) {
			this.uidOffset = uidOffset;
		}

		/**
		 * @return the sdmReadCounterOffset
		 */
		public byte[] getSdmReadCounterOffset() {
			return sdmReadCounterOffset;
		}

		/**
		 * @param sdmReadCounterOffset the sdmReadCounterOffset to set
		 */
		public void setSdmReadCounterOffset(byte[] sdmReadCounterOffset) {
			this.sdmReadCounterOffset = sdmReadCounterOffset;
		}

		/**
		 * @return the piccDataOffset
		 */
		public byte[] getPiccDataOffset() {
			return piccDataOffset;
		}

		/**
		 * @param piccDataOffset the piccDataOffset to set
		 */
		public void setPiccDataOffset(byte[] piccDataOffset) {
			this.piccDataOffset = piccDataOffset;
		}

		/**
		 * @return the sdmMacInputOffset
		 */
		public byte[] getSdmMacInputOffset() {
			return sdmMacInputOffset;
		}

		/**
		 * @param sdmMacInputOffset the sdmMacInputOffset to set
		 */
		public void setSdmMacInputOffset(byte[] sdmMacInputOffset) {
			this.sdmMacInputOffset = sdmMacInputOffset;
		}

		/**
		 * @return the sdmMacOffset
		 */
		public byte[] getSdmMacOffset() {
			return sdmMacOffset;
		}

		/**
		 * @param sdmMacOffset the sdmMacOffset to set
		 */
		public void setSdmMacOffset(byte[] sdmMacOffset) {
			this.sdmMacOffset = sdmMacOffset;
		}

		/**
		 * @return the sdmEncryptionOffset
		 */
		public byte[] getSdmEncryptionOffset() {
			return sdmEncryptionOffset;
		}

		/**
		 * @param sdmEncryptionOffset the sdmEncryptionOffset to set
		 */
		public void setSdmEncryptionOffset(byte[] sdmEncryptionOffset) {
			this.sdmEncryptionOffset = sdmEncryptionOffset;
		}

		/**
		 * @return the sdmEncryptionLength
		 */
		public byte[] getSdmEncryptionLength() {
			return sdmEncryptionLength;
		}

		/**
		 * @param sdmEncryptionLength the sdmEncryptionLength to set
		 */
		public void setSdmEncryptionLength(byte[] sdmEncryptionLength) {
			this.sdmEncryptionLength = sdmEncryptionLength;
		}

		/**
		 * @return the sdmAccessRights
		 */
		public byte[] getSdmAccessRights() {
			return sdmAccessRights;
		}

		/**
		 * @param sdmAccessRights the sdmAccessRights to set
		 */
		public void setSdmAccessRights(byte[] sdmAccessRights) {
			this.sdmAccessRights = sdmAccessRights;
		}
	}

	// Every settings constructor in this class passes through here, which is what makes mUtility
	// non-null before a static toByteArray uses it. The field is static, so each construction
	// reassigns the same shared reference.
	public static abstract class EV3CFileSettings extends EV3FileSettings {
		EV3CFileSettings(EV3FileType fileType, IDESFireEV1.CommunicationType commSettings,
				byte readAccess, byte writeAccess, byte readWriteAccess,
				byte changeAccess) {
			super(fileType, commSettings, readAccess, writeAccess,
					readWriteAccess, changeAccess);
			mUtility = CardCryptoHelper.getInstance();
		}
	}

	// Transaction MAC file settings. Unlike the other encoders, its toByteArray gets the helper
	// directly from CardCryptoHelper.getInstance() instead of mUtility.
	public static class EV3CTransactionMacFileSettings extends EV3CFileSettings {

		/**
		 * Key-taking form. A null key is rejected with UsageException after the fields have
		 * already been assigned.
		 */
		public EV3CTransactionMacFileSettings(IDESFireEV1.CommunicationType commSettings,
				byte readAccess, byte writeAccess, byte readWriteAccess,
				byte changeAccess, byte tmKeyOption, byte[] mKey, byte mKeyVer) {
			super(EV3FileType.TransactionMac, commSettings, readAccess,
					writeAccess, readWriteAccess, changeAccess);
			mTmKeyOption = tmKeyOption;
			mTmKeyVersion = mKeyVer;
			this.mKey = mKey;
			if (mKey == null) {
				// the exception message is decoded from the character table
				Object[] objArr = new Object[1];
				// The length and offset are computed from platform calls, and the resulting
				// message is interned before it is thrown.
				decryptString(52 + (ViewConfiguration.getTouchSlop() >> 8),
						Drawable.resolveOpacity(0, 0),
						(char) (13307 + Long.compare(SystemClock.currentThreadTimeMillis(), -1L)),
						objArr);
				String str1 = (String) objArr[0];
				str1 = str1.intern();
				throw new UsageException(str1);
			}
		}

		/**
		 * The limit and its flag are stored only; toByteArray below does not write them.
		 */
		private byte[] tmcLimit;
		private boolean isTMCLimitEnabled;

		/**
		 * @return the isTMCLimitEnabled
		 */
		public boolean isTMCLimitEnabled() {
			return isTMCLimitEnabled;
		}

		/**
		 * @param isTMCLimitEnabled
		 *            the isTMCLimitEnabled to set
		 */
		public void setTMCLimitEnabled(boolean isTMCLimitEnabled) {
			this.isTMCLimitEnabled = isTMCLimitEnabled;
		}

		/**
		 * @return the tmcLimit
		 */
		public byte[] getTmcLimit() {
			return tmcLimit;
		}

		/**
		 * @param tmcLimit
		 *            the tmcLimit to set
		 */
		public void setTmcLimit(byte[] tmcLimit) {
			this.tmcLimit = tmcLimit;
		}

		/**
		 * Keyless form: mKey becomes an empty array, so toByteArray places the option and version
		 * bytes next to each other.
		 */
		public EV3CTransactionMacFileSettings(IDESFireEV1.CommunicationType commSettings,
				byte readAccess, byte writeAccess, byte readWriteAccess,
				byte changeAccess, byte tmKeyOption, byte mKeyVer) {
			super(EV3FileType.TransactionMac, commSettings, readAccess,
					writeAccess, readWriteAccess, changeAccess);
			mTmKeyOption = tmKeyOption;
			mTmKeyVersion = mKeyVer;
			mKey = new byte[0];
		}

		// per file: toByteArray writes those of the settings it is given
		byte mTmKeyOption;
		/**
		 * Appended after the key bytes, as the last byte of the encoding.
		 */
		byte mTmKeyVersion;
		/**
		 * Copied into the output unchanged and at its full length, between the option and version
		 * bytes.
		 */
		byte[] mKey;

		/**
		 * Layout: base header, tmKeyOption, mKey, tmKeyVersion. With a 16-byte key that is the
		 * header plus 18 bytes; with the keyless constructor it is the header plus 2.
		 */
		public static byte[] toByteArray(EV3CFileSettings theSet) {

			// The parameter type is the abstract base, so any other EV3CFileSettings subtype fails
			// here with ClassCastException.
			EV3CTransactionMacFileSettings set = (EV3CTransactionMacFileSettings) theSet;
			byte[] ret = CardCryptoHelper.getInstance().combine(
					EV3FileSettings.toByteArray(theSet), new byte[] { set.mTmKeyOption });
			byte[] ret1 = CardCryptoHelper.getInstance().combine(ret, set.mKey,
					new byte[] { set.mTmKeyVersion });
			return ret1;
		}

		/**
		 * Table read by decryptString; any index at or past its length reads as 0.
		 */
		private static char[] cipherChars;
		static {
			cipherChars = new char[] {};
		}

		private static long cipherSeed = 4054794028005652504L;

		/**
		 * Builds a string of length characters. Each character is the table entry at offset plus
		 * i, mixed by XOR with a constant, with i multiplied by the constant XOR cipherSeed, and
		 * with key. The result is then narrowed to char. The string is returned through
		 * parameters[0], so the caller must pass an array of at least one element.
		 */
		private static void decryptString(int length, int offset, char key,
				Object[] parameters) {
			IndexHolder holder = new IndexHolder();
			long[] lvar = new long[length];
			holder.index = 0;
			while (holder.index < length) {
				int i = holder.index;
				// The long intermediate is cast to char twice, here and in the copy loop, so only
				// the low 16 bits survive.
				lvar[i] = (char) (int) ((offset + i < cipherChars.length ? cipherChars[offset + i] : 0) ^ 0xa616c08ee57f916bL)
						^ i * (0xa616c08ee57f916bL ^ cipherSeed) ^ key;
				holder.index = i + 1;
			}
			char[] str = new char[length];
			holder.index = 0;
			while (holder.index < length) {
				str[holder.index] = ((char) lvar[holder.index]);
				++holder.index;
			}
			String result = new String(str);
			// Result slot; the caller reads it back as objArr[0].
			parameters[0] = result;
		}
	}

	// Value file settings: three 4-byte integers and a flag byte follow the base header.
	public static class ValueFileSettings extends EV3CFileSettings {

		final int lowerLimit;
		final int upperLimit;
		final boolean limitedCreditValueEnabled;
		final int initialValue;
		final boolean getFreeValueEnabled;

		final byte numberOfAdditionalAccessConditions;
		final byte[] numberOfAdditionalAccessRights;

		public ValueFileSettings(IDESFireEV1.CommunicationType commSettings, byte readAccess,
				byte writeAccess, byte readWriteAccess, byte changeAccess,
				int lowerLimit, int upperLimit, int initialValue,
				boolean limitedCreditValueEnabled, boolean getFreeValueEnabled) {
			super(EV3FileType.Value, commSettings, readAccess, writeAccess,
					readWriteAccess, changeAccess);
			this.lowerLimit = lowerLimit;
			this.upperLimit = upperLimit;
			this.limitedCreditValueEnabled = limitedCreditValueEnabled;
			this.initialValue = initialValue;
			this.getFreeValueEnabled = getFreeValueEnabled;
			// The short form uses a count of zero and null rights, so bit 7 stays clear when it is
			// encoded.
			this.numberOfAdditionalAccessConditions = 0x00; 
			this.numberOfAdditionalAccessRights = null;
		}

		public ValueFileSettings(IDESFireEV1.CommunicationType commSettings, byte readAccess,
				byte writeAccess, byte readWriteAccess, byte changeAccess,
				int lowerLimit, int upperLimit, int initialValue,
				boolean limitedCreditValueEnabled, boolean getFreeValueEnabled,
				byte numberOfAdditionalAccessConditions,
				byte[] numberOfAdditionalAccessRights) {
			super(EV3FileType.Value, commSettings, readAccess, writeAccess,
					readWriteAccess, changeAccess);
			this.lowerLimit = lowerLimit;
			this.upperLimit = upperLimit;
			this.limitedCreditValueEnabled = limitedCreditValueEnabled;
			this.initialValue = initialValue;
			this.getFreeValueEnabled = getFreeValueEnabled;
			this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
			this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
		}

		public int getInitialValue() {
			return initialValue;
		}

		public int getLowerLimit() {
			return lowerLimit;
		}

		public byte getNumberOfAdditionalAccessConditions() {
			return numberOfAdditionalAccessConditions;
		}

		public byte[] getNumberOfAdditionalAccessRights() {
			return numberOfAdditionalAccessRights;
		}

		public int getUpperLimit() {
			return upperLimit;
		}

		public boolean isGetFreeValueEnabled() {
			return getFreeValueEnabled;
		}

		public boolean isLimitedCreditValueEnabled() {
			return limitedCreditValueEnabled;
		}

		/**
		 * Output is the base header plus 13 bytes: lower limit, upper limit and initial value,
		 * each as 4 bytes, then one flag byte.
		 */
		public static byte[] toByteArray(ValueFileSettings theSet) {
			// Bit 0 is limited credit and bit 1 is get-free-value. Both true gives 0x03, only
			// get-free-value gives 0x02.
			byte accessFlags = 0;
			if (theSet.limitedCreditValueEnabled)
				accessFlags |= 1 << 0;
			if (theSet.getFreeValueEnabled)
				accessFlags |= 1 << 1;
			final int pos = 0; 
			
			byte[] ret = mUtility.combine(EV3FileSettings.toByteArray(theSet),
					mUtility.toBytes(theSet.lowerLimit, 4),
					mUtility.toBytes(theSet.upperLimit, 4),
					mUtility.toBytes(theSet.initialValue, 4),
					new byte[] { accessFlags });
			
			// Bits 7 and 5 are ORed into byte 0 of the base header, not into the flag byte at the
			// end.
			if (theSet.numberOfAdditionalAccessRights != null)
				ret[pos] |= 1 << 7;
			
			if (theSet.mifareClassicFileLevelSupport) {
				ret[pos] |= 1 << 5;
			}
			
			return ret;
		}

		/**
		 * Value-file copy of the classic-support flag. It is kept separately from the data-file
		 * one because this class does not extend EV3CDataFileSettings.
		 */
		boolean mifareClassicFileLevelSupport;

		public boolean isMifareClassicFileLevelSupportEnabled() {
			return mifareClassicFileLevelSupport;
		}

		public void setMifareClassicFileLevelSupport(boolean mifareClassicFileLevelSupport) {
			this.mifareClassicFileLevelSupport = mifareClassicFileLevelSupport;
		}

	}

	// Shared base for linear and cyclic record files; its constructor is package-private, so
	// callers use the two subtypes.
	public static class RecordFileSettings extends EV3CFileSettings {
		final int recordSize;
		final int maxNumberOfRecords;
		/**
		 * Stored and returned by the getter, but never written by toByteArray.
		 */
		final int currentNumberOfRecords;

		final byte numberOfAdditionalAccessConditions;
		final byte[] numberOfAdditionalAccessRights;

		RecordFileSettings(EV3FileType fileType,
				IDESFireEV1.CommunicationType commSettings, byte readAccess,
				byte writeAccess, byte readWriteAccess, byte changeAccess,
				int recordSize, int maxNumberOfRecords,
				int currentNumberOfRecords,
				byte numberOfAdditionalAccessConditions,
				byte[] numberOfAdditionalAccessRights) {
			super(fileType, commSettings, readAccess, writeAccess,
					readWriteAccess, changeAccess);
			this.recordSize = recordSize;
			this.maxNumberOfRecords = maxNumberOfRecords;
			this.currentNumberOfRecords = currentNumberOfRecords;
			this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
			this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
		}

		public int getCurrentNumberOfRecords() {
			return currentNumberOfRecords;
		}

		public int getMaxNumberOfRecords() {
			return maxNumberOfRecords;
		}

		public byte getNumberOfAdditionalAccessConditions() {
			return numberOfAdditionalAccessConditions;
		}

		public byte[] getNumberOfAdditionalAccessRights() {
			return numberOfAdditionalAccessRights;
		}

		public int getRecordSize() {
			return recordSize;
		}

		/**
		 * Output is the base header, then the record size and the maximum record count as 3 bytes
		 * each, so it is 6 bytes longer than the header. Bit 7 marks non-null additional rights,
		 * as in the data encoder.
		 */
		public static byte[] toByteArray(RecordFileSettings theSet) {
			byte[] ret = mUtility.combine(EV3FileSettings.toByteArray(theSet),
					mUtility.toBytes(theSet.recordSize, 3),
					mUtility.toBytes(theSet.maxNumberOfRecords, 3));
			if (theSet.numberOfAdditionalAccessRights != null) {
				final int pos = 0; 
				ret[pos] |= 1 << 7;
			}
			return ret;
		}
	}

	// Record settings tied to EV3FileType.RecordLinear. The short constructor passes zero and null
	// for the additional access data.
	public static class LinearRecordFileSettings extends RecordFileSettings {
		public LinearRecordFileSettings(IDESFireEV1.CommunicationType commSettings,
				byte readAccess, byte writeAccess, byte readWriteAccess,
				byte changeAccess, int recordSize, int maxNumberOfRecords,
				int currentNumberOfRecords) {
			super(EV3FileType.RecordLinear, commSettings, readAccess,
					writeAccess, readWriteAccess, changeAccess, recordSize,
					maxNumberOfRecords, currentNumberOfRecords, (byte) 0, null);
		}

		/**
		 * Takes and forwards a DESFireFile.RecordFileSettings, not the RecordFileSettings nested
		 * in this class, so the bytes come from that class's encoder.
		 */
		public static byte[] toByteArray(DESFireFile.RecordFileSettings theSet) {
			return DESFireFile.RecordFileSettings.toByteArray(theSet);
		}

		public LinearRecordFileSettings(IDESFireEV1.CommunicationType commSettings,
				byte readAccess, byte writeAccess, byte readWriteAccess,
				byte changeAccess, int recordSize, int maxNumberOfRecords,
				int currentNumberOfRecords,
				byte numberOfAdditionalAccessConditions,
				byte[] numberOfAdditionalAccessRights) {
			super(EV3FileType.RecordLinear, commSettings, readAccess,
					writeAccess, readWriteAccess, changeAccess, recordSize,
					maxNumberOfRecords, currentNumberOfRecords,
					numberOfAdditionalAccessConditions,
					numberOfAdditionalAccessRights);
		}
	}

	// Record settings tied to EV3FileType.RecordCyclic, with the same constructor pair as the
	// linear type.
	public static class CyclicRecordFileSettings extends RecordFileSettings {
		public CyclicRecordFileSettings(IDESFireEV1.CommunicationType commSettings,
				byte readAccess, byte writeAccess, byte readWriteAccess,
				byte changeAccess, int recordSize, int maxNumberOfRecords,
				int currentNumberOfRecords) {
			super(EV3FileType.RecordCyclic, commSettings, readAccess,
					writeAccess, readWriteAccess, changeAccess, recordSize,
					maxNumberOfRecords, currentNumberOfRecords, (byte) 0, null);
		}

		/**
		 * Forwards to the nested record encoder, so the bytes match any record settings; the
		 * cyclic type shows only through the base header.
		 */
		public static byte[] toByteArray(RecordFileSettings theSet) {
			return RecordFileSettings.toByteArray(theSet);
		}

		public CyclicRecordFileSettings(IDESFireEV1.CommunicationType commSettings,
				byte readAccess, byte writeAccess, byte readWriteAccess,
				byte changeAccess, int recordSize, int maxNumberOfRecords,
				int currentNumberOfRecords,
				byte numberOfAdditionalAccessConditions,
				byte[] numberOfAdditionalAccessRights) {
			super(EV3FileType.RecordCyclic, commSettings, readAccess,
					writeAccess, readWriteAccess, changeAccess, recordSize,
					maxNumberOfRecords, currentNumberOfRecords,
					numberOfAdditionalAccessConditions,
					numberOfAdditionalAccessRights);
		}
	}

	// Shared by all nested encoders except the transaction MAC one. It is null until the first
	// settings object is constructed.
	private static StringByteEncoder mUtility;
}
