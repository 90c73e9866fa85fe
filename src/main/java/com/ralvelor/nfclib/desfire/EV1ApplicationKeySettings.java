package com.ralvelor.nfclib.desfire;

import java.util.Arrays;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.d.d.u2bc;
import com.d.d.u2bd;
import com.d.d.u2cf;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.KeyType;

public class EV1ApplicationKeySettings extends EV1KeySettings{
	static final byte APP_MASTERKEY_CHANGEABLE = 0x01;
	static final byte AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT = 0x02;
	static final byte AUTH_NOT_REQUIRED_FILE_CONFIG_DATA = 0x04;
	static final byte APP_KEYSETTINGS_CHANGEABLE = 0x08;
	static final private byte ISO_FILE_IDENTIFIER_PRESENT = 0x20;

	/* Keys and tables used to decode the encoded messages */
	private static int indexKey = 1103640012;
	private static int firstCharKey = 246131611;
	private static int lengthKey = 397544224;
	private static short[] shortTable;
	private static byte[] byteTable = {};
	private static char[] charTable = {};
	private static int charKey = -1243844217;
	private static boolean useBytes = true;
	private static boolean useChars = true;

	private boolean appMasterKeyChangeable;
	private boolean authenticationRequiredForFileManagement;
	private boolean authenticationRequiredForFileConfigurationData;
	private boolean appKeySettingsChangeable;
	private boolean isoFileIdentifierPresent;
	private int maxNumberOfApplicationKeys;
	private KeyType keyTypeOfApplicationKeys = KeyType.UNKNOWN;

	
	/** Returns the key change access right (upper nibble of the first key settings byte).
	 * @return the appKeyChangeAccessRight
	 */
	public byte getAppKeyChangeAccessRight() {

		return appKeyChangeAccessRight;
	}

	byte appKeyChangeAccessRight;

	/**
	 * This is the constructor for a EV1ApplicationKeySettings object with the
	 * given configuration.
	 * 
	 * @param keySetting1
	 *            first key settings byte (access right and flags)
	 *            
	 * @param keySetting2
	 *            second key settings byte (key type, ISO file identifier flag and key count)
	 */
	public EV1ApplicationKeySettings(byte keySetting1, byte keySetting2) {

		setAppMasterKeyChangeable(
				(keySetting1 & APP_MASTERKEY_CHANGEABLE) == APP_MASTERKEY_CHANGEABLE);
		setAuthenticationRequiredForFileManagement((keySetting1
				& AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT) != AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT);
		setAuthenticationRequiredForFileConfigurationData((keySetting1
				& AUTH_NOT_REQUIRED_FILE_CONFIG_DATA) != AUTH_NOT_REQUIRED_FILE_CONFIG_DATA);
		setAppKeySettingsChangeable((keySetting1
				& APP_KEYSETTINGS_CHANGEABLE) == APP_KEYSETTINGS_CHANGEABLE);
		appKeyChangeAccessRight = ((byte) (((byte) (keySetting1
				& 0xf0)) >> 4 & 0x0f));
		
		setMaxNumberOfApplicationKeys((byte) (keySetting2 & 0x0f));
		setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(keySetting2));
		setIsoFileIdentifierPresent((keySetting2 & ISO_FILE_IDENTIFIER_PRESENT) == ISO_FILE_IDENTIFIER_PRESENT);
	}

	static KeyType getKeyTypeBaseOnKeySettingBytes(byte b) {

		byte key_type = (byte) (b & 0xc0);
		switch (key_type) {
		case 0x00:{
			return KeyType.TWO_KEY_THREEDES;
			}
		case 0x40:{
			return KeyType.THREE_KEY_THREEDES;
			}
		case (byte) 0x80:{
			return KeyType.AES128;
			}
		default: {
			int firstChar = View.resolveSize(0, 0) - 421109827;
			int lengthOffset = -55 - Long.signum(android.os.Process.getElapsedCpuTime());
			short shift = (short) (116 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
			int index = TextUtils.indexOf("", '0') - 1450852058;
			byte mask = (byte) Color.blue(0);
			Object[] message = new Object[1];
			decodeText(firstChar, lengthOffset, shift, index, mask, message);
			throw new UsageException(((String) message[0]).intern());
			}
		}
	}

	EV1ApplicationKeySettings() {

	}

	static EV1ApplicationKeySettings createEV1ApplicationKeySettings(byte[] data) {
		
		byte temp = (byte) (data[0] & 0x0f);
		EV1ApplicationKeySettings keySettings = new EV1ApplicationKeySettings();
		
		if ((temp & APP_KEYSETTINGS_CHANGEABLE) == APP_KEYSETTINGS_CHANGEABLE) {
			keySettings.setAppKeySettingsChangeable(true);
		} else {
			keySettings.setAppKeySettingsChangeable(false);
		}
		
		if ((temp & APP_MASTERKEY_CHANGEABLE) == APP_MASTERKEY_CHANGEABLE) {
			keySettings.setAppMasterKeyChangeable(true);
		} else {
			keySettings.setAppMasterKeyChangeable(false);
		}

		if ((temp & AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT) == AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT) {
			keySettings.setAuthenticationRequiredForFileManagement(false);
		} else {
			keySettings.setAuthenticationRequiredForFileManagement(true);
		}

		if ((temp & AUTH_NOT_REQUIRED_FILE_CONFIG_DATA) == AUTH_NOT_REQUIRED_FILE_CONFIG_DATA) {
			keySettings.setAuthenticationRequiredForFileConfigurationData(false);
		} else {
			keySettings.setAuthenticationRequiredForFileConfigurationData(true);
		}

		temp = (byte) (data[0] & 0xf0);
		temp = (byte) ((temp >> 4) & 0x0f);
		
		keySettings.setAppKeyChangeAccessRight(temp);
		keySettings.setMaxNumberOfApplicationKeys((byte) (data[1] & 0x0f));
		keySettings.setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(data[1]));
		keySettings.setIsoFileIdentifierPresent(false);
		
		return keySettings;

	}

	/** Whether the application key settings may be changed (bit 3 of the first key settings byte). */
	public boolean isAppKeySettingsChangeable() {

		return appKeySettingsChangeable;
	}

	
	/** Whether the application master key may be changed (bit 0 of the first key settings byte). */
	public boolean isAppMasterKeyChangeable() {

		return appMasterKeyChangeable;
	}

	/** Whether authentication is required for file configuration data (bit 2 of the first key settings byte not set). */
	public boolean isAuthenticationRequiredForFileConfigurationData() {
	
		return authenticationRequiredForFileConfigurationData;
	}

	/** Whether authentication is required for file management (bit 1 of the first key settings byte not set). */
	public boolean isAuthenticationRequiredForFileManagement() {

		return authenticationRequiredForFileManagement;
	}

	/** Whether ISO file identifiers are used. */
	public boolean isIsoFileIdentifierPresent() {

		return isoFileIdentifierPresent;
	}

	/**
	 * Returns the keyTypeOfApplicationKeys
	 * 
	 * @return keyTypeOfApplicationKeys .
	 */
	public KeyType getKeyTypeOfApplicationKeys() {

		return keyTypeOfApplicationKeys;
	}

	/**
	 * Method to return the maximum number of application keys
	 * 
	 * @return maximum number of application keys
	 */
	public int getMaxNumberOfApplicationKeys() {

		return maxNumberOfApplicationKeys;
	}

	void setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {

		this.appKeyChangeAccessRight = appKeyChangeAccessRight;
	}

	void setAppKeySettingsChangeable(boolean appKeySettingsChangeable) {

		this.appKeySettingsChangeable = appKeySettingsChangeable;
	}

	void setAppMasterKeyChangeable(boolean appMasterKeyChangeable) {

		this.appMasterKeyChangeable = appMasterKeyChangeable;
	}

	void setAuthenticationRequiredForFileConfigurationData( boolean authenticationRequiredForFileConfigurationData) {

		this.authenticationRequiredForFileConfigurationData = authenticationRequiredForFileConfigurationData;
	}

	void setAuthenticationRequiredForFileManagement( boolean authenticationRequiredForFileManagement) {

		this.authenticationRequiredForFileManagement = authenticationRequiredForFileManagement;
	}

	void setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {

		this.isoFileIdentifierPresent = isoFileIdentifierPresent;
	}

	void setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {

		this.keyTypeOfApplicationKeys = keyTypeOfApplicationKeys;
	}

	void setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {

		this.maxNumberOfApplicationKeys = maxNumberOfApplicationKeys;
	}

	/**
	 * @return the two key settings bytes.
	 */
	@Override
	public byte[] toByteArray() {

		byte b1 = 0x00;
		if (isAppKeySettingsChangeable()) {
			b1 |= APP_KEYSETTINGS_CHANGEABLE;
		}

		if (isAppMasterKeyChangeable()) {
			b1 |= APP_MASTERKEY_CHANGEABLE;
		}

		if (!isAuthenticationRequiredForFileManagement()) {
			b1 |= AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT;
		}

		if (!isAuthenticationRequiredForFileConfigurationData()) {
			b1 |= AUTH_NOT_REQUIRED_FILE_CONFIG_DATA;
		}

		byte b2 = 0;

		switch (getKeyTypeOfApplicationKeys()) {
		case THREE_KEY_THREEDES:
			b2 |= 0x40;
			break;
		case AES128:
			b2 |= 0x80;
			break;
		case TWO_KEY_THREEDES:
			break;
		case UNKNOWN:
			break;
		default:
			break;
		}

		if (isIsoFileIdentifierPresent()) {
			b2 |= ISO_FILE_IDENTIFIER_PRESENT;
		}

		b2 |= getMaxNumberOfApplicationKeys();
		b1 |= getAppKeyChangeAccessRight() << 4;
		return new byte[] { b1, b2 };
	}

	/**
	 * A generic string that details the settings of the object.
	 */
	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		Object[] masterKeyLabel = new Object[1];
		decodeChars(null, null, Gravity.getAbsoluteGravity(0, 0) + 127, "", masterKeyLabel);
		sb.append(((String) masterKeyLabel[0]).intern()).append(appMasterKeyChangeable);

		Object[] configurationLabel = new Object[1];
		decodeChars(null, null, 126 - MotionEvent.axisFromString(""), "", configurationLabel);
		sb.append(((String) configurationLabel[0]).intern()).append(authenticationRequiredForFileConfigurationData);

		float maxVolume = AudioTrack.getMaxVolume();
		Object[] managementLabel = new Object[1];
		decodeText(Color.green(0) - 421109856,
				(ViewConfiguration.getScrollDefaultDelay() >> 16) - 56,
				(short) (98 - MotionEvent.axisFromString("")),
				-1450852042 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
				(byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
				managementLabel);
		sb.append(((String) managementLabel[0]).intern()).append(authenticationRequiredForFileManagement);

		Object[] settingsLabel = new Object[1];
		decodeText((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 421109856,
				Drawable.resolveOpacity(0, 0) - 56,
				(short) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 99),
				-1450852001 - (KeyEvent.getMaxKeyCode() >> 16),
				(byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
				settingsLabel);
		sb.append(((String) settingsLabel[0]).intern()).append(appKeySettingsChangeable);

		Object[] accessRightLabel = new Object[1];
		decodeText((android.os.Process.getThreadPriority(0) + 20 >> 6) - 421109856,
				-57 - MotionEvent.axisFromString(""),
				(short) (61 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())),
				-1450851974 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
				(byte) (-1 - MotionEvent.axisFromString("")),
				accessRightLabel);
		sb.append(((String) accessRightLabel[0]).intern()).append(appKeyChangeAccessRight);

		int firstChar = Long.signum(android.os.Process.getElapsedCpuTime()) - 421109857;
		int lengthOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) - 56;
		float minVolume = AudioTrack.getMinVolume();
		short shift = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 89);
		int index = -1450851947 - Long.signum(SystemClock.uptimeMillis());
		byte mask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		Object[] keyCountLabel = new Object[1];
		decodeText(firstChar, lengthOffset, shift, index, mask, keyCountLabel);
		sb.append(((String) keyCountLabel[0]).intern()).append(maxNumberOfApplicationKeys);

		Object[] isoLabel = new Object[1];
		decodeChars(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "", isoLabel);
		sb.append(((String) isoLabel[0]).intern()).append(isoFileIdentifierPresent);

		Object[] keyTypeLabel = new Object[1];
		decodeChars(null, null, KeyEvent.getDeadChar(0, 0) + 127, "", keyTypeLabel);
		sb.append(((String) keyTypeLabel[0]).intern()).append(keyTypeOfApplicationKeys).append('}');

		return sb.toString();
	}

	/* Decodes a message by looking up each code, read in reverse order, in the decoded character table */
	private static void decodeChars(int[] codes, String text, int offset, 
			String encoded, Object[] out){
		try {
			byte[] bytes = encoded != null ? encoded.getBytes() : null;
			char[] chars = text != null ? text.toCharArray() : null;
			u2bd state = new u2bd();
			char[] table = charTable;
			if (table != null) {
				char[] decodedTable = new char[table.length];
				for (int i = 0; i < table.length; i++) {
					decodedTable[i] = (char) (table[i] ^ 0xd423615ab5dc70a2L);
				}
				table = decodedTable;
			}
			int key = (int) (0xd423615ab5dc70a2L ^ charKey);
			if (useBytes) {
				char[] result = new char[state.d = bytes.length];
				state.e = 0;
				while (state.e < state.d) {
					result[state.e] = (char) (table[bytes[state.d - 1 - state.e] + offset] - key);
					state.e++;
				}
				out[0] = new String(result);
				return;
			}
			if (useChars) {
				char[] result = new char[state.d = chars.length];
				state.e = 0;
				while (state.e < state.d) {
					result[state.e] = (char) (table[chars[state.d - 1 - state.e] - offset] - key);
					state.e++;
				}
				out[0] = new String(result);
				return;
			}
			char[] result = new char[state.d = codes.length];
			state.e = 0;
			while (state.e < state.d) {
				result[state.e] = (char) (table[codes[state.d - 1 - state.e] - offset] - key);
				state.e++;
			}
			out[0] = new String(result);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/* Decodes a message as a running sum of table deltas, starting from the given first character */
	private static void decodeText(int firstChar, int lengthOffset, short shift, int index, byte mask, Object[] out){
		
		u2bc state = new u2bc();
		StringBuilder tempBuilder = new StringBuilder();
		int length = (int) (lengthKey ^ 0xb93e9f5217b20b17L) + lengthOffset;
		// a length of -1 means the length is stored in the table
		boolean storedLength = length == -1;
		if (storedLength) {
			byte[] bytes = byteTable;
			if (bytes != null) {
				byte[] decodedTable = new byte[bytes.length];
				for (int i = 0; i < bytes.length; i++) {
					decodedTable[i] = (byte) (bytes[i] ^ 0xb93e9f5217b20b17L);
				}
				bytes = decodedTable;
			}
			if (bytes != null) {
				int at = index + (int) (indexKey ^ 0xb93e9f5217b20b17L); // an index past the table reads as 0
				length = (byte) ((byte) ((at >= 0 && at < byteTable.length ? byteTable[at] : 0) ^ 0xb93e9f5217b20b17L)
						+ (int) (lengthKey ^ 0xb93e9f5217b20b17L));
			} else {
				length = (short) ((short) (shortTable[index + (int) (indexKey ^ 0xb93e9f5217b20b17L)] ^ 0xb93e9f5217b20b17L)
						+ (int) (lengthKey ^ 0xb93e9f5217b20b17L));
			}
		}
		if (length > 0) {
			state.c = index + length - 2 + (int) (indexKey ^ 0xb93e9f5217b20b17L) + (storedLength ? 1 : 0);
			tempBuilder.append(state.d = (char) ((int) (firstCharKey ^ 0xb93e9f5217b20b17L) + firstChar));
			state.a = state.d;
			byte[] bytes = byteTable;
			if (bytes != null) {
				byte[] decodedTable = new byte[bytes.length];
				for (int i = 0; i < bytes.length; i++) {
					decodedTable[i] = (byte) (bytes[i] ^ 0xb93e9f5217b20b17L);
				}
				bytes = decodedTable;
			}
			boolean hasBytes = bytes != null;
			state.e = 1;
			while (state.e < length) {
				if (hasBytes) {
					int at = state.c--;
					byte value = (byte) ((at >= 0 && at < byteTable.length ? byteTable[at] : 0) ^ 0xb93e9f5217b20b17L);
					state.d = (char) (state.a + ((byte) (value + shift) ^ mask));
				} else {
					short value = (short) (shortTable[state.c--] ^ 0xb93e9f5217b20b17L);
					state.d = (char) (state.a + ((short) (value + shift) ^ mask));
				}
				tempBuilder.append(state.d);
				state.a = state.d;
				state.e++;
			}
		}
		out[0] = tempBuilder.toString();
	}
	
	public EV1ApplicationKeySettings(byte[] key_settings){
		if(key_settings==null || key_settings.length < 2) {
			Object[] message = new Object[1];
			decodeChars(null, null, 127 - View.combineMeasuredStates(0, 0), "", message);
			throw new UsageException(((String) message[0]).intern());
		}
		setAppMasterKeyChangeable((key_settings[0] & APP_MASTERKEY_CHANGEABLE) == APP_MASTERKEY_CHANGEABLE);
		setAuthenticationRequiredForFileManagement((key_settings[0] & AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT) != AUTH_NOT_REQUIRED_FOR_FILE_MANAGEMENT);
		setAuthenticationRequiredForFileConfigurationData((key_settings[0] & AUTH_NOT_REQUIRED_FILE_CONFIG_DATA) != AUTH_NOT_REQUIRED_FILE_CONFIG_DATA);
		setAppKeySettingsChangeable((key_settings[0] & APP_KEYSETTINGS_CHANGEABLE) == APP_KEYSETTINGS_CHANGEABLE);
		appKeyChangeAccessRight = (byte) (((byte) (key_settings[0] & 0xf0)) >> 4 & 0x0f);
		setMaxNumberOfApplicationKeys((byte) (key_settings[1] & 0x0f));
		setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(key_settings[1]));
		setIsoFileIdentifierPresent((key_settings[1] & ISO_FILE_IDENTIFIER_PRESENT) == ISO_FILE_IDENTIFIER_PRESENT);

	}

	/* Rethrows a checked exception without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	/**
	 * Builder for EV1ApplicationKeySettings objects.
	 *
	 */
	public static class Builder{
		
		private static char[] charTable = {};

		boolean appMasterKeyChangeable=true;
		boolean authenticationRequiredForDirectoryConfigurationData=false;
		boolean authenticationRequiredForFileManagement=false;
		boolean appKeySettingsChangeable=true;
		byte appKeyChangeAccessRight=0;
		int maxNumberOfApplicationKeys=1;
		boolean isoFileIdentifierPresent=false;

		KeyType keyTypeOfApplicationKeys=KeyType.TWO_KEY_THREEDES;

		/* Decodes a message from a slice of the character table; params are start, length, subtrahend and rotation */
		private static void decodeShifted(boolean reverse, int[] params, String bits, Object[] out){
			try {
				byte[] bitBytes = bits != null ? bits.getBytes() : null;
				u2cf state = new u2cf();
				params = Arrays.copyOf(params, 4); // parameters that are not given read as 0
				int start = params[0];
				int length = params[1];
				int subtrahend = params[2];
				int rotation = params[3];
				char[] table = charTable;
				if (table != null) {
					char[] decodedTable = new char[table.length];
					for (int i = 0; i < table.length; i++) {
						decodedTable[i] = (char) (table[i] ^ 0x9365ca0f08f604eaL);
					}
					table = decodedTable;
				}
				char[] chars = new char[length];
				System.arraycopy(table, start, chars, 0, length);
				if (bitBytes != null) {
					char[] result = new char[length];
					char previous = '\0';
					for (state.b = 0; state.b < length; state.b++) {
						if (bitBytes[state.b] == 1) {
							result[state.b] = (char) (chars[state.b] * 2 + 1 - previous);
						} else {
							result[state.b] = (char) (chars[state.b] * 2 - previous);
						}
						previous = result[state.b];
					}
					chars = result;
				}
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					System.arraycopy(copy, 0, chars, length - rotation, rotation);
					System.arraycopy(copy, rotation, chars, 0, length - rotation);
				}
				if (reverse) {
					char[] reversed = new char[length];
					for (state.b = 0; state.b < length; state.b++) {
						reversed[state.b] = chars[length - state.b - 1];
					}
					chars = reversed;
				}
				if (subtrahend > 0) {
					for (state.b = 0; state.b < length; state.b++) {
						chars[state.b] -= params[2];
					}
				}
				out[0] = new String(chars);
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		
		/**
		 * Builds a EV1ApplicationKeySettings object with the configured settings
		 * 
		 * @return Instance of EV1ApplicationKeySettings class.
		 */
        public EV1ApplicationKeySettings build(){
			
			EV1ApplicationKeySettings keySettings=new EV1ApplicationKeySettings();
			keySettings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			keySettings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			keySettings.setAppKeySettingsChangeable(appKeySettingsChangeable);
			keySettings.setAppMasterKeyChangeable(appMasterKeyChangeable);
			keySettings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			keySettings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			keySettings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			keySettings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			return keySettings;

		}
		
		/**
		 * Method to set the app key change access rights.
		 * 
		 * @param appKeyChangeAccessRight
		 *            The bit value of access right decides the authentication
		 *            mechanism for key change
		 * @return this instance of {@link Builder}
		 */
		public Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight){
	
			this.appKeyChangeAccessRight = appKeyChangeAccessRight;
			return this;
			
	}
		
		/**
		 * Method to set if App key settings are changable
		 * 
		 * @param appKeySettingsChangeable
		 *            true to set if App key settings are changable
		 * @return this instance of {@link Builder}
		 */
		public Builder setAppKeySettingsChangeable(boolean appKeySettingsChangeable){
	
			this.appKeySettingsChangeable = appKeySettingsChangeable;
			return this;
			
		}
	
		/**
		 * Method to set if App master key is changable
		 * 
		 * @param appMasterKeyChangeable
		 *            true to set if App master key is changable
		 * @return this instance of {@link Builder}
		 */
		public Builder setAppMasterKeyChangeable(boolean appMasterKeyChangeable){
	
			this.appMasterKeyChangeable = appMasterKeyChangeable;
			return this;
			
		}
	
		/**
		 * Method to set AuthenticationRequired For DirectoryConfiguration Data
		 * 
		 * @param authenticationRequiredForDirectoryConfigurationData
		 *            true to set AuthenticationRequired For DirectoryConfiguration
		 *            Data
		 * @return this instance of {@link Builder}
		 */
		public Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean authenticationRequiredForDirectoryConfigurationData){
	
			this.authenticationRequiredForDirectoryConfigurationData = authenticationRequiredForDirectoryConfigurationData;
			return this;
			
		}
	
		/**
		 * Method to set authentication is required for file management.
		 * 
		 * @param authenticationRequiredForFileManagement
		 *            true to set authentication is required for file management.
		 * @return this instance of {@link Builder}
		 */
		public Builder setAuthenticationRequiredForFileManagement(boolean authenticationRequiredForFileManagement){
	
			this.authenticationRequiredForFileManagement = authenticationRequiredForFileManagement;
			return this;
			
		}
	
		/**
		 * Method to set iso File Identifier is present.
		 * 
		 * @param isoFileIdentifierPresent
		 *            true to set iso File Identifier is present
		 * @return this instance of {@link Builder}
		 */
		public Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent){
	
			this.isoFileIdentifierPresent = isoFileIdentifierPresent;
			return this;
			
		}
	
		public Builder setKeyTypeOfApplicationKeys(KeyType
													  keyTypeOfApplicationKeys){
	
			this.keyTypeOfApplicationKeys = keyTypeOfApplicationKeys;
			return this;
			
		}
	
		/**
		 * Method to set maximum number of Application Keys configured.
		 * 
		 * @param maxNumberOfApplicationKeys
		 *            number of Application Keys configured, from 0 to 14
		 * @return this instance of {@link Builder}
		 */
		public Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys){
			
			if(maxNumberOfApplicationKeys > 14
					|| maxNumberOfApplicationKeys < 0) {
				Object[] message = new Object[1];
				int[] params = {};
				decodeShifted(false, params, "", message);
				throw new UsageException(((String) message[0]).intern());
			}
			else 
				this.maxNumberOfApplicationKeys = maxNumberOfApplicationKeys;
			return this;
			
		}	
		
	}
	
	
}
