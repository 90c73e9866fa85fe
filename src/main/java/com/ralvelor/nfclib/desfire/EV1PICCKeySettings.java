package com.ralvelor.nfclib.desfire;

/**
 * This holds the four PICC-level key-setting flags and converts them to and from the one-byte wire
 * form. Two of the flags are kept as "required" booleans even though the wire bits mean "not
 * required".
 */
public class EV1PICCKeySettings extends EV1KeySettings
{
	/**
	 * These are bit masks within the single key-settings byte. Each one occupies a separate bit of
	 * the low nibble (0x01, 0x02, 0x04, 0x08), so any combination can be ORed together without
	 * overlap.
	 */
	protected static final byte PICC_MASTERKEY_CHANGEABLE = 0x01;
	protected static final byte AUTH_NOT_REQUIRED_APPDIRECTORY_DATA = 0x02;
	protected static final byte AUTH_NOT_REQUIRED_APP_MANAGEMENT = 0x04;
	protected static final byte PICC_KEYSETTINGS_CHANGEABLE = 0x08;

	private boolean piccMasterKeyChangeable;
	private boolean authenticationRequiredForDirectoryConfigurationData;
	private boolean authenticationRequiredForApplicationManagement;
	private boolean piccKeySettingsChangeable;

	/**
	 * Fields keep their default of false until the Builder sets them. Code in this package that
	 * uses this constructor must set every flag before calling toByteArray.
	 */
	protected EV1PICCKeySettings() { }
	/**
	 * Get authenticationRequiredForApplicationManagement.
	 * A flag which indicates whether authentication with the PICC Master Key
	 * is required for performing any application management related operations
	 * (CreateApplication and DeleteApplication) e.g. during application delete flow
	 * or application creation flow. When this flag if false then the application
	 * management operations i.e. create/delete application can be performed without first
	 * authenticating with any key (plain communication)
	 * @return authenticationRequiredForApplicationManagement
	 */
	public boolean isAuthenticationRequiredForApplicationManagement() {
		return authenticationRequiredForApplicationManagement;
	}

	/**
	 * Get authenticationRequiredForDirectoryConfigurationData.
	 * A flag which indicates whether authentication with the PICC Master Key
	 * is required for directory configuration purpose, for persoanlizing the tag with
	 * additional application identifiers
	 * @return authenticationRequiredForDirectoryConfigurationData
	 */
	public boolean isAuthenticationRequiredForDirectoryConfigurationData() {
		return authenticationRequiredForDirectoryConfigurationData;
	}

	/**
	 * Get piccKeySettingsChangeable.
	 * A flag indicating whether PICC master key setting can be change.
	 * @return piccKeySettingsChangeable
	 */
	public boolean isPiccKeySettingsChangeable() {
		return piccKeySettingsChangeable;
	}

	/**
	 * Get piccMasterKeyChangeable.
	 * A flag indicating whether PICC MasterKey can be changed.
	 * @return piccMasterKeyChangeable
	 */
	public boolean isPiccMasterKeyChangeable() {
		return piccMasterKeyChangeable;
	}

	/**
	 * The package-private setters keep instances immutable for callers outside the package. Values
	 * can only come from the Builder or the byte constructor.
	 */
	void setAuthenticationRequiredForApplicationManagement(
			boolean authenticationRequiredForApplicationManagement) {
		this.authenticationRequiredForApplicationManagement = authenticationRequiredForApplicationManagement;
	}

	void setAuthenticationRequiredForDirectoryConfigurationData(
			boolean authenticationRequiredForDirectoryConfigurationData) {
		this.authenticationRequiredForDirectoryConfigurationData = authenticationRequiredForDirectoryConfigurationData;
	}

	void setPiccKeySettingsChangeable(boolean piccKeySettingsChangeable) {
		this.piccKeySettingsChangeable = piccKeySettingsChangeable;
	}

	void setPiccMasterKeyChangeable(boolean piccMasterKeyChangeable) {
		this.piccMasterKeyChangeable = piccMasterKeyChangeable;
	}

	@Override
	public byte[] toByteArray() {
		// The bit order doesn't matter because each flag ORs a distinct bit into a single byte.
		// The result is always a one-element array, and the upper nibble is always zero.
		byte value = 0x00;

		if(isPiccKeySettingsChangeable())
		{
			value |= PICC_KEYSETTINGS_CHANGEABLE;
		}

		if(isPiccMasterKeyChangeable())
		{
			value |= PICC_MASTERKEY_CHANGEABLE;
		}

		// The two authentication bits are stored inverted. A set bit means "not required", so a
		// false flag sets the bit. With every flag true, the result is 0x08|0x01 = 0x09, not 0x0F.
		if(!isAuthenticationRequiredForApplicationManagement())
		{
			value |= AUTH_NOT_REQUIRED_APP_MANAGEMENT;
		}

		if(!isAuthenticationRequiredForDirectoryConfigurationData())
		{
			value |= AUTH_NOT_REQUIRED_APPDIRECTORY_DATA;
		}
		return new byte[]{value};
	}

	/**
	 * Reads the PICC key settings from the lower four bits of the given byte.
	 * @param value the encoded key settings
	 */
	public EV1PICCKeySettings(byte value)
	{
		// Only bits 0-3 carry the PICC settings. The upper nibble is discarded on decode, and
		// toByteArray never sets it, so for example 0xAF decodes the same as 0x0F and encodes back
		// as 0x0F.
		value=(byte)(value&0x0F);
		if((value&PICC_KEYSETTINGS_CHANGEABLE)==PICC_KEYSETTINGS_CHANGEABLE)
		{
			setPiccKeySettingsChangeable(true);
		}
		else
		{
			setPiccKeySettingsChangeable(false);
		}

		if((value&PICC_MASTERKEY_CHANGEABLE)==PICC_MASTERKEY_CHANGEABLE)
		{
			setPiccMasterKeyChangeable(true);
		}
		else
		{
			setPiccMasterKeyChangeable(false);
		}

		// This is the inverse of the encoding in toByteArray. A set bit clears the "required"
		// flag, so decoding then encoding gives back the same low nibble.
		if((value&AUTH_NOT_REQUIRED_APP_MANAGEMENT)==AUTH_NOT_REQUIRED_APP_MANAGEMENT)
		{
			//No need to authenticate with Master Key
			setAuthenticationRequiredForApplicationManagement(false);
		}
		else
		{
			//Need to authenticate with Master Key
			setAuthenticationRequiredForApplicationManagement(true);
		}
		if((value&AUTH_NOT_REQUIRED_APPDIRECTORY_DATA)==AUTH_NOT_REQUIRED_APPDIRECTORY_DATA)
		{
			setAuthenticationRequiredForDirectoryConfigurationData(false);
		}
		else
		{
			setAuthenticationRequiredForDirectoryConfigurationData(true);
		}
	}

	/**
	 * Every flag defaults to true. An unmodified builder therefore encodes to 0x09, with both keys
	 * changeable and authentication required for both operations.
	 */
	public static class Builder
	{
		protected boolean piccMasterKeyChangeable = true;
		protected boolean authenticationRequiredForDirectoryConfigurationData = true;
		protected boolean authenticationRequiredForApplicationManagement = true;
		protected boolean piccKeySettingsChangeable = true;

		/**
		 * Each call produces a new instance. Because the builder's state is copied field by field,
		 * later setter calls don't affect settings that were already built.
		 */
		public EV1PICCKeySettings build()
		{
			EV1PICCKeySettings settings = new EV1PICCKeySettings();
			settings.setAuthenticationRequiredForApplicationManagement(authenticationRequiredForApplicationManagement);
			settings.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			settings.setPiccKeySettingsChangeable(piccKeySettingsChangeable);
			settings.setPiccMasterKeyChangeable(piccMasterKeyChangeable);
			return settings;
		}

		/**
		 * A flag which indicates whether authentication with the PICC Master Key
		 * is required for performing any application management related operations
		 * (CreateApplication and DeleteApplication) e.g. during application delete flow
		 * or application creation flow. When this flag if false then the application
		 * management operations i.e. create/delete application can be performed without first
		 * authenticating with any key (plain communication)
		 * @param value the flag
		 * @return this builder
		 */
		public Builder setAuthenticationRequiredForApplicationManagement(boolean value){
			this.authenticationRequiredForApplicationManagement=value;
			return this;
		}

		/**
		 * A flag which indicates whether authentication with the PICC Master Key
		 * is required for directory configuration purpose, for persoanlizing the tag with
		 * additional application identifiers
		 * @param value the flag
		 * @return this builder
		 */
		public Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean value){
			this.authenticationRequiredForDirectoryConfigurationData=value;
			return this;
		}

		/**
		 * A flag indicating whether PICC master key setting can be change.
		 * @param value the flag
		 * @return this builder
		 */
		public Builder setPiccKeySettingsChangeable(boolean value){
			this.piccKeySettingsChangeable=value;
			return this;
		}

		/**
		 * A flag indicating whether PICC MasterKey can be changed.
		 * @param value the flag
		 * @return this builder
		 */
		public Builder setPiccMasterKeyChangeable(boolean value){
			this.piccMasterKeyChangeable=value;
			return this;
		}
	}
}
