/*
 * Decodes and encodes the key settings of a card application: the EV2 settings from the superclass
 * plus a flag allowing the application to be deleted with its master key.
 * createEV3ApplicationKeySettings turns a card response into an instance. It splits byte 0 into
 * four permission bits and a key-change access right, byte 1 into key count and key type, and up
 * to four optional trailing bytes into key-set fields. toByteArray starts from the superclass EV2
 * encoding. When any extended option is on, it sets bit 0x10 of that encoding's second byte and
 * appends an option byte, plus four key-set bytes if key sets are enabled. The nested Builder
 * gathers the same values, rejects some out-of-range key-set counts and key sizes with
 * UsageException, and buildEv3 copies everything onto a fresh instance.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.strings.cipher.CipherState;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.KeyType;

public class EV3ApplicationKeySettings extends EV2ApplicationKeySettings{
	
	/**
	 * Only the package-private setter writes this field; the response parser never does, so parsed
	 * settings keep it false. In toByteArray it becomes bit 0x10 of the option byte and is one of
	 * the four flags that turn on the extended encoding.
	 */
	protected boolean appDeletionWithAppMasterKey;
	
	
	/**
	 * Used by the static factory and by Builder.buildEv3, which fill every field through setters
	 * right after construction.
	 */
	EV3ApplicationKeySettings() {
		
	}
	
	/**
	 * Needs at least two bytes, or indexing throws ArrayIndexOutOfBoundsException; bytes past
	 * index 5 are ignored. Example: {0x2B, 0x84} gives low nibble 0x0B, so settings and master key
	 * are changeable, file management needs no authentication, and file configuration data does,
	 * with a key-change access right of 2 and 4 keys.
	 */
	static  EV3ApplicationKeySettings createEV3ApplicationKeySettings(byte[] response) {
		EV3ApplicationKeySettings ev2ApplicationKeySettings=new EV3ApplicationKeySettings();
		byte keySettingsByte = 0;

		// Keeps bits 0 to 3 only; the upper nibble is decoded separately below.
		keySettingsByte = (byte) (response[0] & 0x0F);
		if ((keySettingsByte & 0x08) == 0x08) {
			ev2ApplicationKeySettings.setAppKeySettingsChangeable(true);
		} else {
			ev2ApplicationKeySettings.setAppKeySettingsChangeable(false);
		}
		if ((keySettingsByte & 0x01) == 0x01) {
			ev2ApplicationKeySettings.setAppMasterKeyChangeable(true);
		} else {
			ev2ApplicationKeySettings.setAppMasterKeyChangeable(false);
		}
		// Inverted sense: a set bit means authentication is not required, a clear bit means it is.
		if ((keySettingsByte & 0x02) == 0x02) {
			ev2ApplicationKeySettings.setAuthenticationRequiredForFileManagement(false);
		} else {
			ev2ApplicationKeySettings.setAuthenticationRequiredForFileManagement(true);
		}
		// Same inverted sense as bit 0x02: 0x04 set means no authentication for file configuration
		// data.
		if ((keySettingsByte & 0x04) == 0x04) {
			ev2ApplicationKeySettings.setAuthenticationRequiredForFileConfigurationData(false);
		} else {
			ev2ApplicationKeySettings.setAuthenticationRequiredForFileConfigurationData(true);
		}

		// Upper nibble shifted down gives a value from 0 to 15; for example 0xE5 masks to 0xE0 and
		// shifts to 14.
		ev2ApplicationKeySettings.appKeyChangeAccessRight = (byte) (((response[0] & 0xF0) >> 4) & 0x0F);

		// The key count comes from the low nibble, while the whole of byte 1 goes to the EV1
		// helper to pick the key type.
		ev2ApplicationKeySettings.setMaxNumberOfApplicationKeys((byte) (response[1] & 0x0F));
		ev2ApplicationKeySettings.setKeyTypeOfApplicationKeys(EV1ApplicationKeySettings
				.getKeyTypeBaseOnKeySettingBytes(response[1]));
		
		// Always false for a parsed response, whatever the bytes hold.
		ev2ApplicationKeySettings.setIsoFileIdentifierPresent(false);
		
		// The optional bytes are read cumulatively, so a 4-byte response sets version, key-set
		// flag and key-set count but leaves max key size and roll access right untouched.
		if(response.length>=3){
			ev2ApplicationKeySettings
					.setActiveKeySetVersion(response[2]);
		}
		if(response.length>=4){
			// The mere presence of byte 3 turns key sets on, even if the count it carries is zero.
			ev2ApplicationKeySettings.setApplicationKeySets(true);
			ev2ApplicationKeySettings.setNumberOfKeySets(response[3]);
		}
		if(response.length>=5){
			ev2ApplicationKeySettings.setMaxKeySize(response[4]);
		}
		if(response.length>=6){
			// Only the low three bits are kept, so 0x0F becomes 7.
			ev2ApplicationKeySettings.setRollKeysetAccessRight((byte) (response[5] & 0x07));
		}
		return ev2ApplicationKeySettings;
	
	}

	public boolean isAppDeletionWithAppMasterKey() {
		return appDeletionWithAppMasterKey;
	}

	void setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
		this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
	}


	@Override
	public byte[] toByteArray() {
		// The superclass encoding is the base and its index 1 is changed in place below, so the
		// returned array is that buffer, not a copy.
		byte[] toByteArrayEV2 = super.toByteArrayEV2();
		byte[] toBytes;
		boolean isEV3ApplicationSettingsPresent=false;
		
		boolean isEV3ByteSet=false;
		
		byte[] EV3ApplicationSettingsEluper = new byte[4];

		// Any one of the four flags enables the extended form. Example: with only
		// applicationVCKeys on, the output is the EV2 bytes with byte 1 ORed with 0x10, followed
		// by a single 0x02.
		if (applicationCapabilityData
				|| applicationVCKeys || applicationKeySets
				|| appDeletionWithAppMasterKey) {
			isEV3ByteSet=true;
			//Setting EV3 enabled bit to 1
			toByteArrayEV2[1] = (byte) ((byte) toByteArrayEV2[1] | 0x10);
		}
		
		// The four key-set values are narrowed to their low 8 bits by the casts; maxKeySize 24
		// becomes 0x18. They are filled every time but appended only when key sets are on.
		EV3ApplicationSettingsEluper[0]=(byte) activeKeySetVersion;
		EV3ApplicationSettingsEluper[1]=(byte) numberOfKeySets;
		EV3ApplicationSettingsEluper[2]=(byte) maxKeySize;
		EV3ApplicationSettingsEluper[3]=(byte) rollKeysetAccessRight;
		
		// Option byte starting at zero; each enabled flag ORs in its own bit.
		byte[] temp = new byte[1];
		
		if(appDeletionWithAppMasterKey)
			temp[0] = (byte) (temp[0] | 0x10);
		if(applicationCapabilityData)
			temp[0] = (byte) (temp[0] | 0x04);
		if(applicationVCKeys)
			temp[0] = (byte) (temp[0] | 0x02);
		// Key sets is the only flag that also brings the four-byte key-set block into the output.
		if(applicationKeySets) {
			temp[0] = (byte) (temp[0] | 0x01);
			isEV3ApplicationSettingsPresent = true;
		}
		
		// With no extended flag set, the result is exactly the EV2 encoding, and key-set fields
		// are not written even if they are nonzero.
		if(isEV3ByteSet){
			if(isEV3ApplicationSettingsPresent){
				// Order is EV2 bytes, option byte, then version, count, max size and roll right.
				// With all four flags on and builder defaults, the tail is 0x17 followed by 00 02
				// 18 00.
				toBytes = CardCryptoHelper.getInstance().concat(toByteArrayEV2,
						temp,EV3ApplicationSettingsEluper);
			}else{
				toBytes = CardCryptoHelper.getInstance().concat(toByteArrayEV2,
						temp);
			}
		}else{
			toBytes = toByteArrayEV2;
		}
		
		
		return toBytes;
	}

	/**
	 * Passes the seven raw settings bytes straight to the superclass constructor.
	 */
	public EV3ApplicationKeySettings(byte settingsByte0, byte settingsByte1, byte settingsByte2, byte settingsByte3,
			byte settingsByte4, byte settingsByte5, byte settingsByte6) {
		super(settingsByte0, settingsByte1, settingsByte2, settingsByte3, settingsByte4, settingsByte5, settingsByte6);
	}

	/**
	 * Passes the raw settings array straight to the superclass constructor.
	 */
	public EV3ApplicationKeySettings(byte[] keySettingsBytes) {
		super(keySettingsBytes);
	}


	/**
	 * Extends the EV1 builder, whose inherited fields hold the base permission values read in
	 * buildEv3. This class adds the key-set and deletion options as its own private fields.
	 */
	public static class Builder extends EV1ApplicationKeySettings.Builder {
		
		// state and keys of the string decryption routine
		private static int cipherRound;
		private static int cipherRoundMirror = 1;
		private static char cipherCharKey = '\u1536';
		private static long cipherLongKey = 2202578261526331431L;
		private static int cipherIntKey = 158995766;
		// control flow counters
		private static int flowCounter;
		private static int flowCounterMirror = 1;
		/**
		 * The three flags below default to off, so a builder that never enables them produces only
		 * the plain EV2 encoding.
		 */
		private boolean applicationCapabilityData = false;

		private boolean applicationVCKeys = false;

		private boolean applicationKeySets = false;

		private int activeKeySetVersion = 0x00; // default value

		/**
		 * The default of 2 sits at the lower end of the range that setNumberOfKeySets accepts.
		 */
		private int numberOfKeySets = 0x02; // value should be between 2 to 16,
											// inclusive
											// default value
		private int maxKeySize = 24; // value should not exceed 24
										// default value

		private byte rollKeysetAccessRight = 0x00; // default value
		
		/**
		 * Copied onto the built settings by buildEv3; it feeds bit 0x10 of the option byte in
		 * toByteArray.
		 */
		private boolean appDeletionWithAppMasterKey=false;

		/**
		 * Starts from the EV1 builder defaults for the base permission fields.
		 */
		public Builder() {
			super();
		}

		private static void decryptString(String secondKey, String encrypted, String firstKey, int offset, char mask, Object[] out) {
			char[] firstKeyChars;
			if (firstKey != null) {
				int step = cipherRound + 121;
				cipherRoundMirror = step % 128;
				int parity = step % 2;
				firstKeyChars = firstKey.toCharArray();
			} else {
				firstKeyChars = null;
			}
			char[] encryptedChars;
			if (encrypted != null) {
				encryptedChars = encrypted.toCharArray();
				int step = cipherRound + 117;
				cipherRoundMirror = step % 128;
				int parity = step % 2;
			} else {
				encryptedChars = null;
			}
			char[] secondKeyChars = secondKey != null ? secondKey.toCharArray() : null;
			CipherState state = new CipherState();
			int length = firstKeyChars.length;
			char[] keyA = new char[Math.max(4, length)];
			int secondLength = secondKeyChars.length;
			char[] keyB = new char[Math.max(4, secondLength)];
			System.arraycopy(firstKeyChars, 0, keyA, 0, length);
			System.arraycopy(secondKeyChars, 0, keyB, 0, secondLength);
			keyA[0] ^= mask;
			keyB[2] += (char) offset;
			int outLength = encryptedChars.length;
			char[] decrypted = new char[outLength];
			state.index = 0;
			while (true) {
				int index = state.index;
				if (index >= outLength) {
					break;
				}
				int nextPos = (index + 2) % 4;
				int lastPos = (index + 3) % 4;
				int product = keyA[index % 4] * 32718;
				char carry = keyB[nextPos];
				char mixed = (char) ((product + carry) % 65535);
				state.current = mixed;
				keyB[lastPos] = (char) ((keyA[lastPos] * 32718 + carry) / 65535);
				keyA[lastPos] = mixed;
				decrypted[index] = (char) (int) (encryptedChars[index] ^ mixed ^ (cipherLongKey ^ 0xc1a348e4097a1536L)
						^ (int) (cipherIntKey ^ 0xc1a348e4097a1536L)
						^ (char) (int) (cipherCharKey ^ 0xc1a348e4097a1536L));
				index++;
				state.index = index;
				int step = cipherRoundMirror + 55;
				cipherRound = step % 128;
				int parity = step % 2;
			}
			out[0] = new String(decrypted);
		}

		/**
		 * @param appDeletionWithAppMasterKey the appDeletionWithAppMasterKey to set
		 */
		public Builder setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
			int step = flowCounterMirror + 17;
			int counter = flowCounter = step % 128;
			int parity = step % 2;
			// Stored only on the builder until buildEv3 copies it across.
			this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
			int nextStep = counter + 97;
			flowCounterMirror = nextStep % 128;
			int nextParity = nextStep % 2;
			return this;
		}

		/**
		 * @param activeKeySetVersion the activeKeySetVersion to set
		 */
		public Builder setActiveKeySetVersion(int activeKeySetVersion) {
			int counter = flowCounter;
			int step = counter + 43;
			flowCounterMirror = step % 128;
			if (step % 2 == 0) {
				// No range check; toByteArray later keeps only the low 8 bits of this value.
				this.activeKeySetVersion = activeKeySetVersion;
				throw null;
			}
			this.activeKeySetVersion = activeKeySetVersion;
			counter += 81;
			flowCounterMirror = counter % 128;
			int parity = counter % 2;
			return this;
		}
		/**
		 * @param applicationCapabilityData the applicationCapabilityData to set
		 */
		public Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
			int step = flowCounter + 63;
			flowCounterMirror = step % 128;
			if (step % 2 == 0) {
				this.applicationCapabilityData = applicationCapabilityData;
				throw null;
			}
			// Switching this on is enough to trigger the extended encoding, but it does not add
			// the key-set block.
			this.applicationCapabilityData = applicationCapabilityData;
			return this;
		}

		/**Active Key Set Version.
		 * @param activeKeySetVersion the applicationKeySetVersion to set
		 */
		public Builder setApplicationKeySetVersion(int activeKeySetVersion) {
			int step = flowCounterMirror + 5;
			int counter = flowCounter = step % 128;
			int parity = step % 2;
			// Writes the same field as setActiveKeySetVersion, so whichever of the two is called
			// last wins.
			this.activeKeySetVersion = activeKeySetVersion;
			int nextStep = counter + 91;
			flowCounterMirror = nextStep % 128;
			int nextParity = nextStep % 2;
			return this;
		}
		/**
		 * @param applicationKeySets the applicationKeySets to set
		 */
		public Builder setApplicationKeySets(boolean applicationKeySets) {
			int step = flowCounter + 77;
			int counter = flowCounterMirror = step % 128;
			int parity = step % 2;
			// Enabling key sets makes toByteArray append the version, count, size and roll-right
			// bytes after the option byte.
			this.applicationKeySets = applicationKeySets;
			int nextStep = counter + 99;
			flowCounter = nextStep % 128;
			int nextParity = nextStep % 2;
			return this;
		}

		/**
		 * @param applicationVCKeys the applicationVCKeys to set
		 */
		public Builder setApplicationVCKeys(boolean applicationVCKeys) {
			int step = flowCounterMirror + 65;
			int counter = flowCounter = step % 128;
			int parity = step % 2;
			// Sets bit 0x02 of the option byte in the serialized form.
			this.applicationVCKeys = applicationVCKeys;
			int nextStep = counter + 99;
			flowCounterMirror = nextStep % 128;
			int nextParity = nextStep % 2;
			return this;
		}

		/**Following param should hold value between 2 to 16,inclusive Number of Key Sets.
		 * @param numberOfKeySets the numberOfKeySets to set
		 */
		public Builder setNumberOfKeySets(int numberOfKeySets) {
			int step = flowCounter + 87;
			int counter = step % 128;
			flowCounterMirror = counter;
			int parity = step % 2;
			// Values below 2 skip the assignment and reach the UsageException, leaving the
			// previous count unchanged.
			if (numberOfKeySets >= 2) {
				counter += 41;
				flowCounter = counter % 128;
				if (counter % 2 != 0 ? numberOfKeySets <= 97 : numberOfKeySets <= 16) {
					// Accepted counts are stored and the builder returned at once; the exception
					// path below is reached only on rejection.
					this.numberOfKeySets = numberOfKeySets;
					return this;
				}
			}
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
			char mask = (char) ((android.os.Process.myPid() >> 22) + 11614);
			Object[] result = new Object[1];
			decryptString("",
					"",
					"", offset, mask, result);
			String message = ((String) result[0]).intern();
			// The message text is built at runtime before being thrown as UsageException; the
			// field keeps its earlier value.
			throw new UsageException(message);
		}
		/**Sets the maximum key size for the application. Its value should not exceed 24.
		 * @param maxKeySize the maxKeySize to set
		 */
		public Builder setMaxKeySize(int maxKeySize) {
			int step = flowCounter + 27;
			int counter = step % 128;
			flowCounterMirror = counter;
			int parity = step % 2;
			// Only an upper bound is checked: 24 is accepted, 25 is rejected, and negative values
			// pass through.
			if(maxKeySize<=24) {
				this.maxKeySize = maxKeySize;
				counter += 13;
				flowCounter = counter % 128;
				int nextParity = counter % 2;
				return this;
			}
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 403797516;
			char mask = (char) TextUtils.getTrimmedLength("");
			Object[] result = new Object[1];
			decryptString("",
					"",
					"", offset, mask, result);
			String message = ((String) result[0]).intern();
			// Rejected sizes leave maxKeySize at its previous value, 24 by default.
			throw new UsageException(message);
		}
		/**
		 * @param rollKeysetAccessRight the rollKeysetAccessRight to set
		 */
		public Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
			int step = flowCounter + 91;
			flowCounterMirror = step % 128;
			if (step % 2 == 0) {
				this.rollKeysetAccessRight = rollKeysetAccessRight;
				int divisionByZero = 44 / 0;
			} else {
				// Stored unmasked, unlike the parser, which keeps only the low three bits;
				// toByteArray writes the full byte.
				this.rollKeysetAccessRight = rollKeysetAccessRight;
			}
			return this;
		}

		@Override
		public EV1ApplicationKeySettings build() {
			int step = flowCounterMirror + 63;
			flowCounter = step % 128;
			int parity = step % 2;
			// The object is produced by buildEv3 and returned under the EV1 supertype; callers
			// needing EV3 accessors can call buildEv3 directly.
			EV3ApplicationKeySettings build2 = buildEv3();
			int nextStep = flowCounter + 21;
			flowCounterMirror = nextStep % 128;
			if (nextStep % 2 == 0) {
				throw null;
			}
			return build2;
		}
		public EV3ApplicationKeySettings buildEv3() {
			// Each builder value reaches the new instance through its setter, so no builder state
			// is shared with the product.
			EV3ApplicationKeySettings ev2ApplicationKeySettings = new EV3ApplicationKeySettings();
			ev2ApplicationKeySettings.setApplicationVCKeys(applicationVCKeys);
			ev2ApplicationKeySettings.setApplicationKeySets(applicationKeySets);
			ev2ApplicationKeySettings.setApplicationCapabilityData(applicationCapabilityData);
			ev2ApplicationKeySettings.setActiveKeySetVersion(activeKeySetVersion);
			ev2ApplicationKeySettings.setNumberOfKeySets(numberOfKeySets);
			ev2ApplicationKeySettings.setMaxKeySize(maxKeySize);
			ev2ApplicationKeySettings.setRollKeysetAccessRight(rollKeysetAccessRight);
			ev2ApplicationKeySettings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			// The builder's directory-configuration flag becomes the product's
			// file-configuration-data flag, the same bit the parser reads as 0x04.
			ev2ApplicationKeySettings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			ev2ApplicationKeySettings.setAppKeySettingsChangeable(appKeySettingsChangeable);
			ev2ApplicationKeySettings.setAppMasterKeyChangeable(appMasterKeyChangeable);
			ev2ApplicationKeySettings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			ev2ApplicationKeySettings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			ev2ApplicationKeySettings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			ev2ApplicationKeySettings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			// Set last; it is the only EV3-specific field without a range check in the builder.
			ev2ApplicationKeySettings.setAppDeletionWithAppMasterKey(appDeletionWithAppMasterKey);
			int step = flowCounterMirror + 107;
			flowCounter = step % 128;
			int parity = step % 2;
			return ev2ApplicationKeySettings;
		}
		
		/**
		 * @param appKeyChangeAccessRight the appKeyChangeAccessRight to set
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
			int step = flowCounter + 91;
			flowCounterMirror = step % 128;
			if (step % 2 == 0) {
				setAppKeyChangeAccessRightEv3(appKeyChangeAccessRight);
				throw null;
			}
			// The work is delegated to the EV3 variant, which returns this builder typed as
			// Builder.
			return setAppKeyChangeAccessRightEv3(appKeyChangeAccessRight);
		}

		public Builder setAppKeyChangeAccessRightEv3(byte appKeyChangeAccessRight) {
			int step = flowCounterMirror + 9;
			flowCounter = step % 128;
			int parity = step % 2;
			// The parent builder stores the value; returning this keeps EV3-specific setters
			// reachable in a call chain.
			super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			int nextStep = flowCounterMirror + 89;
			flowCounter = nextStep % 128;
			int nextParity = nextStep % 2;
			return this;
		}

		/**
		 * @param appKeySettingsChangeable the appKeySettingsChangeable to set
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean appKeySettingsChangeable) {
			int step = flowCounter + 71;
			flowCounterMirror = step % 128;
			int parity = step % 2;
			Builder builder = setAppKeySettingsChangeableEv3(appKeySettingsChangeable);
			int nextStep = flowCounterMirror + 111;
			flowCounter = nextStep % 128;
			if (nextStep % 2 != 0) {
				throw null;
			}
			return builder;
		}

		public Builder setAppKeySettingsChangeableEv3(boolean appKeySettingsChangeable) {
			int step = flowCounter + 1;
			flowCounterMirror = step % 128;
			if (step % 2 == 0) {
				super.setAppKeySettingsChangeable(appKeySettingsChangeable);
				throw null;
			}
			// Stored by the parent builder and later mapped to bit 0x08 of byte 0.
			super.setAppKeySettingsChangeable(appKeySettingsChangeable);
			return this;
		}

		/**
		 * @param appMasterKeyChangeable the appMasterKeyChangeable to set
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean appMasterKeyChangeable) {
			int step = flowCounter + 109;
			flowCounterMirror = step % 128;
			int parity = step % 2;
			Builder builder = setAppMasterKeyChangeableEv3(appMasterKeyChangeable);
			int nextStep = flowCounterMirror + 107;
			flowCounter = nextStep % 128;
			if (nextStep % 2 != 0) {
				int divisionByZero = 35 / 0;
			}
			return builder;
		}

		public Builder setAppMasterKeyChangeableEv3(boolean appMasterKeyChangeable) {
			int step = flowCounter + 119;
			flowCounterMirror = step % 128;
			if (step % 2 == 0) {
				super.setAppMasterKeyChangeable(appMasterKeyChangeable);
				throw null;
			}
			// Stored by the parent builder and later mapped to bit 0x01 of byte 0.
			super.setAppMasterKeyChangeable(appMasterKeyChangeable);
			return this;
		}

		/**
		 * @param value the authenticationRequiredForDirectoryConfigurationData to set
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean value) {
			int step = flowCounterMirror + 119;
			flowCounter = step % 128;
			int parity = step % 2;
			Builder builder = setAuthenticationRequiredForDirectoryConfigurationDataEv3(value);
			int nextStep = flowCounterMirror + 13;
			flowCounter = nextStep % 128;
			if (nextStep % 2 != 0) {
				int divisionByZero = 81 / 0;
			}
			return builder;
		}

		public Builder setAuthenticationRequiredForDirectoryConfigurationDataEv3(boolean value) {
			int step = flowCounter + 11;
			flowCounterMirror = step % 128;
			if (step % 2 == 0) {
				super.setAuthenticationRequiredForDirectoryConfigurationData(value);
				throw null;
			}
			// Stored by the parent builder; buildEv3 passes it on as the file configuration data
			// setting.
			super.setAuthenticationRequiredForDirectoryConfigurationData(value);
			int nextStep = flowCounterMirror + 121;
			flowCounter = nextStep % 128;
			if (nextStep % 2 != 0) {
				throw null;
			}
			return this;
		}

		/**
		 * @param value the authenticationRequiredForFileManagement to set
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean value) {
			int step = flowCounterMirror + 49;
			flowCounter = step % 128;
			int parity = step % 2;
			Builder builder = setAuthenticationRequiredForFileManagementEv3(value);
			int nextStep = flowCounter + 5;
			flowCounterMirror = nextStep % 128;
			int nextParity = nextStep % 2;
			return builder;
		}

		public Builder setAuthenticationRequiredForFileManagementEv3(boolean value) {
			int step = flowCounterMirror + 99;
			flowCounter = step % 128;
			int parity = step % 2;
			// Stored by the parent builder; in the card byte a set 0x02 bit means this is false.
			super.setAuthenticationRequiredForFileManagement(value);
			int nextStep = flowCounterMirror + 59;
			flowCounter = nextStep % 128;
			int nextParity = nextStep % 2;
			return this;
		}

		/**
		 * @param isoFileIdentifierPresent the isoFileIdentifierPresent to set
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
			int step = flowCounterMirror + 121;
			flowCounter = step % 128;
			if (step % 2 != 0) {
				setIsoFileIdentifierPresentEv3(isoFileIdentifierPresent);
				throw null;
			}
			Builder builder = setIsoFileIdentifierPresentEv3(isoFileIdentifierPresent);
			int nextStep = flowCounter + 19;
			flowCounterMirror = nextStep % 128;
			if (nextStep % 2 == 0) {
				throw null;
			}
			return builder;
		}

		public Builder setIsoFileIdentifierPresentEv3(boolean isoFileIdentifierPresent) {
			int step = flowCounter + 77;
			flowCounterMirror = step % 128;
			int parity = step % 2;
			// Stored by the parent builder and copied by buildEv3, whereas the response parser
			// always sets it false.
			super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			int nextStep = flowCounterMirror + 101;
			flowCounter = nextStep % 128;
			int nextParity = nextStep % 2;
			return this;
		}

		/**
		 * @param keyTypeOfApplicationKeys the keyTypeOfApplicationKeys to set
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
			int step = flowCounterMirror + 85;
			flowCounter = step % 128;
			int parity = step % 2;
			Builder builder = setKeyTypeOfApplicationKeysEv3(keyTypeOfApplicationKeys);
			int nextStep = flowCounterMirror + 33;
			flowCounter = nextStep % 128;
			int nextParity = nextStep % 2;
			return builder;
		}

		public Builder setKeyTypeOfApplicationKeysEv3(KeyType keyTypeOfApplicationKeys) {
			int step = flowCounter + 45;
			flowCounterMirror = step % 128;
			if (step % 2 == 0) {
				super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
				throw null;
			}
			// Stored by the parent builder; the parser derives the same value from the whole of
			// byte 1.
			super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			return this;
		}


		/**The max number of application keys supported.
		 * 
		 * @param maxNumberOfApplicationKeys
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
			int step = flowCounter + 59;
			flowCounterMirror = step % 128;
			if (step % 2 == 0) {
				setMaxNumberOfApplicationKeysEv3(maxNumberOfApplicationKeys);
				throw null;
			}
			Builder builder = setMaxNumberOfApplicationKeysEv3(maxNumberOfApplicationKeys);
			int nextStep = flowCounter + 97;
			flowCounterMirror = nextStep % 128;
			if (nextStep % 2 == 0) {
				throw null;
			}
			return builder;
		}

		public Builder setMaxNumberOfApplicationKeysEv3(int maxNumberOfApplicationKeys) {
			int step = flowCounter + 49;
			flowCounterMirror = step % 128;
			int parity = step % 2;
			// Stored by the parent builder without a range check here; the parser reads this from
			// the low nibble of byte 1, so 0 to 15.
			super.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			int nextStep = flowCounterMirror + 85;
			flowCounter = nextStep % 128;
			if (nextStep % 2 != 0) {
				int divisionByZero = 64 / 0;
			}
			return this;
		}

	}

}
