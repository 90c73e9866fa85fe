/*
 * Models the key-settings bytes of an EV2 application: two EV1 setting bytes, plus an optional
 * flags byte and key-set fields. Instances come from a static factory that parses raw settings
 * bytes, from two public constructors that decode separate fields or a byte array, and from the
 * nested Builder. Bit 0x10 of the second setting byte marks that the flags byte follows.
 * toByteArray sets that bit and appends the flags byte, and it appends the four key-set bytes only
 * when the key-sets flag is on. The Builder keeps its own copy of every value and copies them all
 * into a fresh instance in build_2.
 */
package com.ralvelor.nfclib.desfire;

import android.util.TypedValue;
import android.view.View;

import com.protect.strings.StringDecodeState;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.KeyType;

public class EV2ApplicationKeySettings extends EV1ApplicationKeySettings {

	protected boolean applicationCapabilityData = false;
	protected boolean applicationVCKeys = false;
	/**
	 * Starts at Java's default of false. The factory sets it when a fourth byte is present, and
	 * the constructors set it from bit 0x1 of the flags byte.
	 */
	protected boolean applicationKeySets;
	protected int activeKeySetVersion; // 1 byte
	protected int numberOfKeySets; // 1 byte.
	protected int maxKeySize; // 1 Byte 
	/**
	 * The parsers keep only the low three bits, but the package setter and the Builder store
	 * whatever byte they are given.
	 */
	protected byte rollKeysetAccessRight; // 3 bits.

	/**
	 * Bit in the second setting byte that announces the extra flags byte. toByteArray sets it, and
	 * both constructors test it before reading flags.
	 */
	protected static final byte KEYSETTING3_PRESENT = 0x10;

	/**
	 * Leaves every field at its default. The factory and build_2 then fill the fields through
	 * setters.
	 */
	EV2ApplicationKeySettings() {
	}

	/**
	 * Parses raw settings bytes and needs at least two of them. Unlike the byte-array constructor,
	 * there is no flags byte here: index 2 is read directly as the active key-set version. The
	 * capability-data and VC-keys flags are never set by this path.
	 */
	static EV2ApplicationKeySettings createEV2ApplicationKeySettings(byte[] c_appKeySetting) {
		EV2ApplicationKeySettings appKeySetting = new EV2ApplicationKeySettings();
		// Example: a first byte of 0xE9 gives low nibble 0x9, so settings and master key are
		// changeable, and both authentication flags are true because bits 0x2 and 0x4 are clear.
		byte appKeySettingByte1 = (byte) (c_appKeySetting[0] & (byte) 0xf);
		if ((appKeySettingByte1 & (byte) 0x8) == (byte) 0x8) {
			appKeySetting.setAppKeySettingsChangeable(true);
		} else {
			appKeySetting.setAppKeySettingsChangeable(false);
		}
		if ((appKeySettingByte1 & (byte) 0x1) == (byte) 0x01) {
			appKeySetting.setAppMasterKeyChangeable(true);
		} else {
			appKeySetting.setAppMasterKeyChangeable(false);
		}
		// The bit is inverted here: a set bit means authentication is not required.
		if ((appKeySettingByte1 & (byte) 0x2) == (byte) 0x2) {
			appKeySetting.setAuthenticationRequiredForFileManagement(false);
		} else {
			appKeySetting.setAuthenticationRequiredForFileManagement(true);
		}
		if ((appKeySettingByte1 & (byte) 0x4) == (byte) 0x4) {
			appKeySetting.setAuthenticationRequiredForFileConfigurationData(false);
		} else {
			appKeySetting.setAuthenticationRequiredForFileConfigurationData(true);
		}

		byte temp_change_access_rights = c_appKeySetting[0];
		// Compound assignment narrows back to byte. The later mask with 0xf is needed because a
		// negative byte sign-extends when shifted, so 0xE9 would otherwise shift to a negative
		// value rather than 0x0E.
		temp_change_access_rights &= 0xf0; // ignore low 4 bits
		temp_change_access_rights = (byte) (((temp_change_access_rights) >> 4) & 0xf);
		appKeySetting.appKeyChangeAccessRight = temp_change_access_rights;
		// Only the low nibble of byte 1 counts the keys. The helper in the parent class derives
		// the key type from the same byte.
		byte unsignedByteNoOfKeys = (byte) (c_appKeySetting[1] & 0xf);
		appKeySetting.setMaxNumberOfApplicationKeys(unsignedByteNoOfKeys);
		appKeySetting.setKeyTypeOfApplicationKeys(EV1ApplicationKeySettings
				.getKeyTypeBaseOnKeySettingBytes(c_appKeySetting[1]));
		appKeySetting.setIsoFileIdentifierPresent(false);
		
		// Each trailing field is read only when the array is long enough. Bytes widen to int with
		// their sign, so a value of 0x80 or above is stored as negative.
		if ((c_appKeySetting.length) >= (3)) {
			appKeySetting.setActiveKeySetVersion(c_appKeySetting[2]);
		}
		if ((c_appKeySetting.length) >= (4)) {
			// The presence of a fourth byte alone switches the key-sets flag on.
			appKeySetting.setApplicationKeySets(true);
			appKeySetting.setNumberOfKeySets(c_appKeySetting[3]);
		}
		if ((c_appKeySetting.length) >= (5)) {
			appKeySetting.setMaxKeySize(c_appKeySetting[4]);
		}
		if ((c_appKeySetting.length) >= (6)) {
			appKeySetting.setRollKeysetAccessRight((byte) (c_appKeySetting[5] & (0x7)));
		}
		return appKeySetting;
	}

	public int getActiveKeySetVersion() {
		return activeKeySetVersion;
	}

	/**
	 * Same field as getActiveKeySetVersion, offered with package access.
	 */
	int getApplicationKeySetVersion() {
		return activeKeySetVersion;
	}

	public int getMaxKeySize() {
		return maxKeySize;
	}

	public int getNumberOfKeySets() {
		return numberOfKeySets;
	}

	public byte getRollKeysetAccessRight() {
		return rollKeysetAccessRight;
	}

	public boolean isApplicationCapabilityDataSet() {
		return applicationCapabilityData;
	}

	public boolean isApplicationKeySetsSet() {
		return applicationKeySets;
	}

	public boolean isApplicationVCKeysSet() {
		return applicationVCKeys;
	}

	void setActiveKeySetVersion(int activeKeySetVersion) {
		this.activeKeySetVersion = activeKeySetVersion;
	}

	void setApplicationCapabilityData(boolean applicationCapabilityData) {
		this.applicationCapabilityData = applicationCapabilityData;
	}

	void setApplicationKeySets(boolean applicationKeySets) {
		this.applicationKeySets = applicationKeySets;
	}

	void setApplicationVCKeys(boolean applicationVCKeys) {
		this.applicationVCKeys = applicationVCKeys;
	}

	void setMaxKeySize(int maxKeySize) {
		this.maxKeySize = maxKeySize;
	}

	void setNumberOfKeySets(int numberOfKeySets) {
		this.numberOfKeySets = numberOfKeySets;
	}

	void setRollKeysetAccessRight(byte rollKeysetAccessRight) {
		this.rollKeysetAccessRight = rollKeysetAccessRight;
	}

	@Override
	public byte[] toByteArray() {
		boolean isApplicationSettingSet = false;
		// The parent encoding is indexed at position 1, so it must be at least two bytes long.
		byte[] base = super.toByteArray();

		// The 0x10 bit and the flags byte are emitted only if at least one of the three flags is
		// on. Otherwise the output is exactly the parent encoding.
		if ((this.applicationCapabilityData == true)
				|| (this.applicationVCKeys == true)
				|| (this.applicationKeySets == true)) {
			base[1] = (byte) (base[1] | KEYSETTING3_PRESENT);
			isApplicationSettingSet = true;
		}
		byte applicationKeySettings = 0x0;
		// The int fields are cut to their low 8 bits by these casts. The array is built every time
		// but appended only when key sets are enabled.
		byte[] setting_1 = new byte[4];
		setting_1[0] = (byte) this.activeKeySetVersion;
		setting_1[1] = (byte) this.numberOfKeySets;
		setting_1[2] = (byte) this.maxKeySize;
		setting_1[3] = (byte) this.rollKeysetAccessRight;

		if (this.applicationCapabilityData) {
			applicationKeySettings |= 0x4;
		}
		if (this.applicationVCKeys) {
			applicationKeySettings |= 0x2;
		}
		boolean isApplicationKeySets = false;
		if (this.applicationKeySets) {
			applicationKeySettings |= 0x1;
			isApplicationKeySets = true;
		}
		// Example: with only key sets on, version 0, two sets, size 24 and roll right 0, the
		// parent bytes are followed by 0x01, 0x00, 0x02, 0x18, 0x00. With only VC keys on, a
		// single 0x02 is appended.
		if (isApplicationSettingSet) {
			if (isApplicationKeySets)
			// activeKeySetVersion present
			{
				base = CardCryptoHelper.getInstance().concat(base,
						new byte[] { applicationKeySettings }, setting_1);
			} else {
				base = CardCryptoHelper.getInstance().concat(base,
						new byte[] { applicationKeySettings });
			}
		}

		return base;
	}

	/**
	 * Calls the parent encoder directly, so the result never carries bit 0x10 or any of the extra
	 * bytes.
	 */
	public byte[] toByteArrayEV2() {
		return super.toByteArray();
	}

	/**
	 * If appKeySettings lacks bit 0x10, all three flags stay false and the remaining arguments are
	 * ignored. The key-set values are stored only when bit 0x1 of applicationKeySettings is set.
	 */
	public EV2ApplicationKeySettings(byte appKeyChangeAccessRightMax,
			byte appKeySettings, byte applicationKeySettings,
			byte activeKeySetVersion, byte numberOfKeySets, byte maxKeySize,
			byte rollKeysetAccessRight) {
		super(appKeyChangeAccessRightMax, appKeySettings);
		if ((appKeySettings & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT) {
			if ((applicationKeySettings & (byte) 0x01) == (byte) 0x1) {
				this.setApplicationKeySets(true);
			} else {
				this.setApplicationKeySets(false);
			}
			if ((applicationKeySettings & (byte) 0x02) == (byte) 0x2) {
				this.setApplicationVCKeys(true);
			} else {
				this.setApplicationVCKeys(false);
			}
			if ((applicationKeySettings & (byte) 0x04) == (byte) 0x4) {
				this.setApplicationCapabilityData(true);
			} else {
				this.setApplicationCapabilityData(false);
			}
		}
		if(this.isApplicationKeySetsSet()) {
			this.setActiveKeySetVersion(activeKeySetVersion);
			this.setNumberOfKeySets(numberOfKeySets);
			this.setMaxKeySize(maxKeySize);
			this.setRollKeysetAccessRight(rollKeysetAccessRight);
		}
	}

	/**
	 * Needs at least two bytes, because index 1 is read unconditionally. Example: {0x0F, 0x1E,
	 * 0x01, 0x00, 0x03, 0x10, 0x05} has bit 0x10 in 0x1E and flag 0x01, giving version 0, three
	 * key sets, key size 16 and roll right 5.
	 */
	public EV2ApplicationKeySettings(byte[] application) {
		super(application);
		if ((application[1] & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT
				&& application.length >= 3) {
			if ((application[2] & (byte) 0x01) == (byte) 0x1) {
				this.setApplicationKeySets(true);
			} else {
				this.setApplicationKeySets(false);
			}
			if ((application[2] & (byte) 0x02) == (byte) 0x2) {
				this.setApplicationVCKeys(true);
			} else {
				this.setApplicationVCKeys(false);
			}
			if ((application[2] & (byte) 0x04) == (byte) 0x4) {
				this.setApplicationCapabilityData(true);
			} else {
				this.setApplicationCapabilityData(false);
			}
		}
		// Each key-set field depends on the key-sets flag and on its own index being present, so a
		// short array leaves the later fields at zero.
		if (this.isApplicationKeySetsSet() && application.length >= 4) {
			this.setActiveKeySetVersion(application[3]);
		}
		if (this.isApplicationKeySetsSet() && application.length >= 5) {
			this.setNumberOfKeySets(application[4]);
		}
		if (this.isApplicationKeySetsSet() && application.length >= 6) {
			this.setMaxKeySize(application[5]);
		}
		if (this.isApplicationKeySetsSet() && application.length >= 7) {
			this.setRollKeysetAccessRight((byte) (application[6] & (0x7)));
		}
	}

	/**
	 * The overridden EV1 setters return the EV1 builder type. The _2 variants do the same work but
	 * return this builder type, so EV2-only setters stay reachable in a call chain.
	 */
	public static class Builder extends EV1ApplicationKeySettings.Builder {
		private boolean applicationCapabilityData = false;
		private boolean applicationVCKeys = false;
		private boolean applicationKeySets = false;
		private int activeKeySetVersion = 0; // 1 byte
		/**
		 * Defaults of two key sets and a maximum key size of 24 match the lower end of the range
		 * allowed by setNumberOfKeySets and the cap in setMaxKeySize.
		 */
		private int numberOfKeySets = 2; // 1 byte.
		private int maxKeySize = 24; // 1 Byte
		private byte rollKeysetAccessRight = 0;

		/**
		 * Delegates to build_2. The result is declared with the EV1 type, so callers who need EV2
		 * getters should call build_2.
		 */
		@Override
		public EV1ApplicationKeySettings build() {
			return build_2();
		}

		/**
		 * Sets the Active Key Set Version.
		 * 
		 * @param activeKeySetVersion
		 *            Version Number of the Key set.
		 * @return Builder.
		 */
		public EV2ApplicationKeySettings.Builder setActiveKeySetVersion(
				int activeKeySetVersion) {
			this.activeKeySetVersion = activeKeySetVersion;
			return this;
		}

		/* (non-Javadoc)
		 * @see com.ralvelor.nfclib.desfire.EV1ApplicationKeySettings.Builder#setAppKeyChangeAccessRight(byte)
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(
				byte appKeyChangeAccessRight) {
			return setAppKeyChangeAccessRight_2(appKeyChangeAccessRight);
		}

		/* (non-Javadoc)
		 * @see com.ralvelor.nfclib.desfire.EV1ApplicationKeySettings.Builder#setAppKeySettingsChangeable(boolean)
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(
				boolean appKeySettingsChangeable) {
			return setAppKeySettingsChangeable_2(appKeySettingsChangeable);
		}

		/* (non-Javadoc)
		 * @see com.ralvelor.nfclib.desfire.EV1ApplicationKeySettings.Builder#setAppMasterKeyChangeable(boolean)
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(
				boolean appMasterKeyChangeable) {
			return setAppMasterKeyChangeable_2(appMasterKeyChangeable);
		}

		/**
		 * Sets to whether Application Capability Data required or not ?
		 * 
		 * @param applicationCapabilityData
		 *            boolean indicates true/false.
		 * @return Builder.
		 */
		public EV2ApplicationKeySettings.Builder setApplicationCapabilityData(
				boolean applicationCapabilityData) {
			this.applicationCapabilityData = applicationCapabilityData;
			return this;
		}

		/**
		 * Sets the Application key set Version.
		 * 
		 * @param activeKeySetVersion
		 *            The version of the keyset
		 * @return Builder.
		 */
		public EV2ApplicationKeySettings.Builder setApplicationKeySetVersion(int activeKeySetVersion) {
			// Writes the same field as setActiveKeySetVersion.
			this.activeKeySetVersion = activeKeySetVersion;
			return this;
		}

		/**
		 * Sets the whether Application key sets required or not ?
		 * 
		 * @param applicationKeySets
		 *            boolean indicates true/false.
		 * @return Builder.
		 */
		public EV2ApplicationKeySettings.Builder setApplicationKeySets(
				boolean applicationKeySets) {
			this.applicationKeySets = applicationKeySets;
			return this;
		}

		/**
		 * Sets whether Application VC keys are required or not ?
		 * 
		 * @param applicationVCKeys
		 *            boolean indicates true/false.
		 * @return Builder.
		 */
		public EV2ApplicationKeySettings.Builder setApplicationVCKeys(
				boolean applicationVCKeys) {
			this.applicationVCKeys = applicationVCKeys;
			return this;
		}

		/* (non-Javadoc)
		 * @see com.ralvelor.nfclib.desfire.EV1ApplicationKeySettings.Builder#setAuthenticationRequiredForDirectoryConfigurationData(boolean)
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(
				boolean authenticationRequiredForDirectoryConfigurationData) {
			return setAuthenticationRequiredForDirectoryConfigurationData_2(authenticationRequiredForDirectoryConfigurationData);
		}

		/* (non-Javadoc)
		 * @see com.ralvelor.nfclib.desfire.EV1ApplicationKeySettings.Builder#setAuthenticationRequiredForFileManagement(boolean)
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(
				boolean authenticationRequiredForFileManagement) {
			return setAuthenticationRequiredForFileManagement_2(authenticationRequiredForFileManagement);
		}

		/* (non-Javadoc)
		 * @see com.ralvelor.nfclib.desfire.EV1ApplicationKeySettings.Builder#setIsoFileIdentifierPresent(boolean)
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(
				boolean isoFileIdentifierPresent) {
			return setIsoFileIdentifierPresent_2(isoFileIdentifierPresent);
		}

		/* (non-Javadoc)
		 * @see com.ralvelor.nfclib.desfire.EV1ApplicationKeySettings.Builder#setKeyTypeOfApplicationKeys(com.ralvelor.nfclib.KeyType)
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(
				KeyType keyTypeOfApplicationKeys) {
			return setKeyTypeOfApplicationKeys_2(keyTypeOfApplicationKeys);
		}

		/**
		 * Sets to maximum size of the Application key.
		 * @param maxKeySize the maximum size of the Key.
		 * @return Builder.
		 */
		public EV2ApplicationKeySettings.Builder setMaxKeySize(int maxKeySize) {
			// Only an upper limit of 25 is checked; zero and negative sizes are accepted. Any
			// larger value throws UsageException and leaves the stored size unchanged.
			if (maxKeySize <= 25) {
				this.maxKeySize = maxKeySize;
			} else {
				int key = 30341 - View.MeasureSpec.getMode(0);
				Object[] decoded = new Object[1];
				decodeString("", key, decoded);
				throw new UsageException(((String) decoded[0]).intern());
			}
			return this;
		}

		/* (non-Javadoc)
		 * @see com.ralvelor.nfclib.desfire.EV1ApplicationKeySettings.Builder#setMaxNumberOfApplicationKeys(int)
		 */
		@Override
		public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(
				int maxNumberOfApplicationKeys) {
			return setMaxNumberOfApplicationKeys_2(maxNumberOfApplicationKeys);
		}

		/**
		 * Sets the number of key sets.
		 * @param numberOfKeySets the number of key sets
		 * @return Builder.
		 */
		public EV2ApplicationKeySettings.Builder setNumberOfKeySets(int numberOfKeySets) {
			// Accepts 2 to 16 inclusive. For example, 1 or 17 throws UsageException, and the
			// earlier value stays.
			if (numberOfKeySets >= 2 && numberOfKeySets <= 16) {
				this.numberOfKeySets = numberOfKeySets;
			} else {
				float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				int key = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 16369;
				Object[] decoded = new Object[1];
				decodeString("", key, decoded);
				throw new UsageException(((String) decoded[0]).intern());
			}
			return this;
		}

		/**
		 * Sets the roll Key access Rights.
		 * @param rollKeysetAccessRight the right of the access.
		 * @return Builder.
		 */
		public EV2ApplicationKeySettings.Builder setRollKeysetAccessRight(
				byte rollKeysetAccessRight) {
			// Unlike the parsers, no 0x7 mask is applied here, and toByteArray writes the full
			// byte.
			this.rollKeysetAccessRight = rollKeysetAccessRight;
			return this;
		}

		/**
		 * Copies every value, even when key sets are off. toByteArray emits the key-set bytes only
		 * if that flag is on, so they have no effect in that case.
		 */
		public EV2ApplicationKeySettings build_2() {
			EV2ApplicationKeySettings mp = new EV2ApplicationKeySettings();
			mp.setApplicationVCKeys(this.applicationVCKeys);
			mp.setApplicationKeySets(this.applicationKeySets);
			mp.setApplicationCapabilityData(this.applicationCapabilityData);

			mp.setActiveKeySetVersion(this.activeKeySetVersion);
			mp.setNumberOfKeySets(this.numberOfKeySets);
			mp.setMaxKeySize(this.maxKeySize);
			mp.setRollKeysetAccessRight(this.rollKeysetAccessRight);

			// The builder's directory-configuration flag is what feeds the file-configuration
			// setting on the built object.
			mp.setAuthenticationRequiredForFileManagement(this.authenticationRequiredForFileManagement);
			mp.setAuthenticationRequiredForFileConfigurationData(
					this.authenticationRequiredForDirectoryConfigurationData);

			mp.setAppKeySettingsChangeable(this.appKeySettingsChangeable);
			mp.setAppMasterKeyChangeable(this.appMasterKeyChangeable);
			mp.setAppKeyChangeAccessRight(this.appKeyChangeAccessRight);
			mp.setMaxNumberOfApplicationKeys(this.maxNumberOfApplicationKeys);
			mp.setIsoFileIdentifierPresent(this.isoFileIdentifierPresent);
			mp.setKeyTypeOfApplicationKeys(this.keyTypeOfApplicationKeys);
			return mp;
		}

		/**
		 * Each _2 method stores the value through the parent builder's setter. It then returns
		 * this builder typed as the EV2 builder, which is the return path the overridden setters
		 * use.
		 */
		public EV2ApplicationKeySettings.Builder setAppKeyChangeAccessRight_2(
				byte appKeyChangeAccessRight) {
			super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			return this;
		}

		public EV2ApplicationKeySettings.Builder setAppKeySettingsChangeable_2(
				boolean appKeySettingsChangeable) {
			super.setAppKeySettingsChangeable(appKeySettingsChangeable);
			return this;
		}

		public EV2ApplicationKeySettings.Builder setAppMasterKeyChangeable_2(
				boolean appMasterKeyChangeable) {
			super.setAppMasterKeyChangeable(appMasterKeyChangeable);
			return this;
		}

		public EV2ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData_2(
				boolean authenticationRequiredForDirectoryConfigurationData) {
			super.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			return this;
		}

		public EV2ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement_2(
				boolean authenticationRequiredForFileManagement) {
			super.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			return this;
		}

		public EV2ApplicationKeySettings.Builder setIsoFileIdentifierPresent_2(
				boolean isoFileIdentifierPresent) {
			super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			return this;
		}

		public EV2ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys_2(
				KeyType keyTypeOfApplicationKeys) {
			super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			return this;
		}

		public EV2ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys_2(
				int maxNumberOfApplicationKeys) {
			super.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			return this;
		}

		private static int savedIndex;
		private static int savedStep;

		static {
			savedStep = 1;
			savedIndex = 0;
		}

		private static long decryptKey;

		static {
			decryptKey = 5956711555793726845L;
		}

		/**
		 * Decodes an obfuscated message with the given key; the result is
		 * stored in the first element of {@code result}.
		 */
		private static void decodeString(String encoded, int key, Object[] result) {
			char[] chars = encoded != null ? encoded.toCharArray() : null;
			StringDecodeState state = new StringDecodeState();
			state.key = key;
			int length = chars.length;
			long[] mixed = new long[length];
			state.index = 0;
			while (true) {
				int index = state.index;
				if (index >= chars.length) {
					break;
				}
				int step = savedStep + 25;
				savedIndex = step % 128;
				if (step % 2 != 0) {
					mixed[index] = (chars[index] - ((long) index & state.key)) * (decryptKey - 6547720603638363982L);
				} else {
					long value = chars[index] ^ (long) index * state.key;
					mixed[index] = decryptKey ^ 0x5ade2d329c5ef74eL ^ value;
					index++;
				}
				state.index = index;
			}
			char[] decoded = new char[length];
			state.index = 0;
			while (true) {
				int index = state.index;
				if (index >= chars.length) {
					break;
				}
				int step = savedStep + 113;
				savedIndex = step % 128;
				if (step % 2 != 0) {
					decoded[index] = (char) (int) mixed[index];
					index %= 0;
				} else {
					decoded[index] = (char) (int) mixed[index];
					index++;
				}
				state.index = index;
			}
			result[0] = new String(decoded);
		}

	}

}
