/*
 * Models the application key settings of EV3C-type DESFire cards, adding MIFARE Classic
 * application-level support to the inherited EV3 settings. createEV3CApplicationKeySettings parses
 * a card response of two to six bytes into a settings object, and toByteArray turns one back into
 * bytes by extending the parent's EV2 encoding with an options byte and an optional key-set block.
 * The nested Builder gathers values, either in its own fields or through the EV1 builder's
 * setters, and buildSettings copies all of them into a new settings object. setMaxKeySize and
 * setNumberOfKeySets check ranges and throw UsageException with a message produced by
 * decryptString, which uses static fields shared by every Builder instance.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.runtime.support.LoopCounter;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * Data Structure class for storing application key settings of EV3C type
 * DESFire cards.
 */
public class EV3CApplicationKeySettings extends EV3ApplicationKeySettings {

    /**
     * Set only by the package-private setter or through the Builder; toByteArray reads it to set
     * bit 0x08 of the options byte and to force that byte to be appended.
     */
    protected boolean mifareClassicAppLevelSupport;

    /**
     * Create EV3C application key settings based on the byte array passed
     */
    static EV3CApplicationKeySettings createEV3CApplicationKeySettings(byte[] getKeySettings) {
        // Needs at least two bytes, because indexes 0 and 1 are read unconditionally. Example
        // {0x2F, 0x85}: the low nibble 0xF makes settings and master key changeable and, because
        // bits 0x02 and 0x04 are set, turns off both authentication requirements. The high nibble
        // 0x2 becomes the key change access right, and the 5 in byte 1's low nibble is the maximum
        // key count.
        boolean isChangeable;
        EV3CApplicationKeySettings appKeySet = new EV3CApplicationKeySettings();
        // Keeps only bits 0..3 of byte 0, so the four flag tests below ignore the access-right
        // nibble.
        byte keySettings = (byte) (getKeySettings[0] & 0x0f);
        if ((keySettings & 0x08) == 0x08) {
            isChangeable = true;
            appKeySet.setAppKeySettingsChangeable(isChangeable);
        } else {
            isChangeable = false;
            appKeySet.setAppKeySettingsChangeable(isChangeable);
        }
        if ((keySettings & 0x01) == 0x01) {
            isChangeable = true;
            appKeySet.setAppMasterKeyChangeable(isChangeable);
        } else {
            isChangeable = false;
            appKeySet.setAppMasterKeyChangeable(isChangeable);
        }
        // Polarity is inverted here: a set bit means authentication is not required, and a clear
        // bit means it is required.
        if ((keySettings & 0x02) == 0x02) {
            appKeySet.setAuthenticationRequiredForFileManagement(false);
        } else {
            appKeySet.setAuthenticationRequiredForFileManagement(true);
        }
        if ((keySettings & 0x04) == 0x04) {
            appKeySet.setAuthenticationRequiredForFileConfigurationData(false);
        } else {
            appKeySet.setAuthenticationRequiredForFileConfigurationData(true);
        }
        // Reloads the full byte 0 because keySettings now holds only the low nibble.
        keySettings = getKeySettings[0];
        keySettings &= 0xf0;
        // The byte is sign-extended to int before the shift, so the & 0x0f is needed; for example
        // 0xF0 is -16, -16 >> 4 is -1, and -1 & 0x0f gives 0x0F.
        keySettings = (byte) ((keySettings >> 4) & 0x0f);
        // Writes the inherited field directly rather than through a setter.
        appKeySet.appKeyChangeAccessRight = keySettings;
        keySettings = getKeySettings[1];
        keySettings = (byte) (keySettings & 0x0f);
        // Only the low nibble of byte 1 counts keys, while the next line passes the whole byte to
        // the EV1 helper to derive the key type.
        appKeySet.setMaxNumberOfApplicationKeys(keySettings);
        appKeySet.setKeyTypeOfApplicationKeys(EV1ApplicationKeySettings.getKeyTypeBaseOnKeySettingBytes(getKeySettings[1]));
        // Always cleared; the parsed bytes are never consulted for the ISO file identifier flag.
        appKeySet.setIsoFileIdentifierPresent(false);

        // Each trailing byte is optional and is read only when the array is long enough, so a
        // two-byte response leaves all EV3 extras at their defaults.
        if (getKeySettings.length >= 3)
            appKeySet.setActiveKeySetVersion(getKeySettings[2]);

        // A fourth byte means key sets are enabled, and that byte gives their count.
        if (getKeySettings.length >= 4) {
            appKeySet.setApplicationKeySets(true);
            appKeySet.setNumberOfKeySets(getKeySettings[3]);
        }

        if (getKeySettings.length >= 5)
            appKeySet.setMaxKeySize(getKeySettings[4]);

        // Only the low three bits of byte 5 are kept; for example 0xFD gives 0x05.
        if (getKeySettings.length >= 6)
            appKeySet.setRollKeysetAccessRight((byte) (getKeySettings[5] & 0x07));

        return appKeySet;
    }

    /**
     * Package-private and empty; the factory method and Builder.buildSettings fill the object
     * through setters after creating it.
     */
    EV3CApplicationKeySettings() {
    }

    public EV3CApplicationKeySettings(byte appKeySettingsChangeableValue,
                                      byte appMasterKeyChangeableValue,
                                      byte authenticationRequiredForFileMGM,
                                      byte authenticationRequiredForFileCFG,
                                      byte appKeyChangeableAccessRightsValue,
                                      byte maxNumberOfApplicationKeysValue,
                                      byte keyTypeOfApplicationKeysValue) {

        // Passes all seven values unchanged to the parent, and mifareClassicAppLevelSupport is
        // left false.
        super(appKeySettingsChangeableValue, appMasterKeyChangeableValue,
                authenticationRequiredForFileMGM, authenticationRequiredForFileCFG,
                appKeyChangeableAccessRightsValue, maxNumberOfApplicationKeysValue,
                keyTypeOfApplicationKeysValue);
    }

    public EV3CApplicationKeySettings(byte[] appKeySettings) {
        // This constructor does not set mifareClassicAppLevelSupport, so it stays false whatever
        // the array holds.
        super(appKeySettings);
    }

    public boolean isMifareClassicAppLevelSupportEnabled() {
        return mifareClassicAppLevelSupport;
    }

    /**
     * Package-private, so code outside this package can set the flag only through the Builder.
     */
    void setMifareClassicAppLevelSupport(boolean isChecked) {
        mifareClassicAppLevelSupport = isChecked;
    }

    @Override
    public byte[] toByteArray() {

        boolean isKeySetPresent = false;

        // Starts from the parent's EV2 encoding and extends it. Index 1 of that array is written
        // below, so it must hold at least two bytes.
        byte[] keySettings = super.toByteArrayEV2();
        // The options byte starts at zero and each flag ORs in one bit: 0x10 deletion with master
        // key, 0x08 MIFARE Classic support, 0x04 capability data, 0x02 VC keys and 0x01 key sets.
        byte[] res = new byte[]{(byte) 0x00};

        if (applicationCapabilityData || applicationVCKeys || applicationKeySets
                || appDeletionWithAppMasterKey || mifareClassicAppLevelSupport) {
            // Bit 4 of the second settings byte marks that an options byte follows; it is set
            // whenever any of the five option flags is true.
            keySettings[1] |= (byte) (0x01 << 4); // application capability data/MFC offset
            isKeySetPresent = true;
        }

        // Always built but only appended when applicationKeySets is true; the int fields are cast
        // to byte, so values above 255 keep only their low 8 bits.
        byte[] keySet = new byte[]{
                (byte) activeKeySetVersion,
                (byte) numberOfKeySets,
                (byte) maxKeySize,
                rollKeysetAccessRight};
        if (appDeletionWithAppMasterKey) {
            res[0] |= 0x10;
        }
        if (mifareClassicAppLevelSupport) {
            res[0] |= 0x08;
        }
        if (applicationCapabilityData) {
            res[0] |= 0x04;
        }
        if (applicationVCKeys) {
            res[0] |= 0x02;
        }
        boolean isAppKeySet = false;
        if (applicationKeySets) {
            res[0] |= 0x01;
            isAppKeySet = true;
        }
        // applicationKeySets also sets isKeySetPresent, so the key-set block never appears without
        // the options byte. With only MIFARE Classic support on, the result is the EV2 bytes
        // followed by 0x08. With key sets and deletion on, the result is the EV2 bytes, then 0x11,
        // then version, count, size and roll right. With no flag on, the EV2 bytes are returned
        // unchanged.
        if (isKeySetPresent)
            if (isAppKeySet)
                keySettings = CardCryptoHelper.getInstance().concat(keySettings, res, keySet);
            else
                keySettings = CardCryptoHelper.getInstance().concat(keySettings, res);
        return keySettings;
    }

    /**
     * Builder class for creating App Key settings object to be used on DESFire
     * card.
     *
     */
    public static class Builder extends EV1ApplicationKeySettings.Builder {
        // Counters of the obfuscated control flow and the encoded message data.
        private static int cipherSeed = 0;
        private static int cipherState = 1;
        private static int branchState = 0;
        private static int branchCounter = 1;
        private static char[] encryptedChars = {};
        private static long cipherKey = -2529978896729424326L;

        /**
         * These defaults are what buildSettings copies when the matching setter is never called; 2
         * key sets and size 0x18 fall within the ranges the setters enforce.
         */
        private boolean applicationCapabilityData = false;
        private boolean applicationVCKeys = false;
        private boolean applicationKeySets = false;
        private int activeKeySetVersion = 0x00;
        private int numberOfKeySets = 0x02;
        private int maxKeySize = 0x18;
        private byte rollKeysetAccessRight = 0x00;
        private boolean appDeletionWithAppMasterKey = false;
        private boolean mifareClassicAppLevelSupport = false;

        /**
         * Returns the result of buildSettings typed as the EV1 base class, so callers that need
         * the EV3C getters must cast or call buildSettings directly.
         */
        @Override
        public EV1ApplicationKeySettings build() {
            int step = branchCounter + 43;
            branchState = step % 128;
            EV3CApplicationKeySettings settings;
            if (step % 2 != 0) {
                settings = buildSettings();
                int trap = 58 / 0;
            } else {
                settings = buildSettings();
            }
            return settings;
        }

        /**
         * Stored without a range check; once serialized by toByteArray, only the low 8 bits
         * survive.
         */
        public EV3CApplicationKeySettings.Builder setActiveKeySetVersion(int activeKeySetVersion) {
            int step = branchCounter + 123;
            int state = branchState = step % 128;
            int parity = step % 2;
            this.activeKeySetVersion = activeKeySetVersion;
            int nextStep = state + 21;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        /**
         * When true, toByteArray sets bit 0x10 of the options byte.
         */
        public EV3CApplicationKeySettings.Builder setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
            int step = branchState + 9;
            int state = branchCounter = step % 128;
            int parity = step % 2;
            this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
            int nextStep = state + 17;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        /**
         * Delegates to applyAppKeyChangeAccessRight, which stores the value through the EV1
         * builder's own setter, and returns this builder under the EV1 builder type.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeableAccessRightsValue) {
            int step = branchState + 93;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                applyAppKeyChangeAccessRight(appKeyChangeableAccessRightsValue);
                throw null;
            }
            EV3CApplicationKeySettings.Builder builder = applyAppKeyChangeAccessRight(appKeyChangeableAccessRightsValue);
            int nextStep = branchState + 37;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return builder;
        }

        /**
         * Stores the flag through applyAppKeySettingsChangeable and returns the same builder for
         * chaining.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean appkeySetSettingsChangable) {
            int step = branchState + 113;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                applyAppKeySettingsChangeable(appkeySetSettingsChangable);
                throw null;
            }
            return applyAppKeySettingsChangeable(appkeySetSettingsChangable);
        }

        /**
         * Stores the flag through applyAppMasterKeyChangeable, which calls the EV1 builder's
         * setter.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean appMasterKeyChangable) {
            int step = branchCounter + 111;
            branchState = step % 128;
            int parity = step % 2;
            EV3CApplicationKeySettings.Builder builder = applyAppMasterKeyChangeable(appMasterKeyChangable);
            int nextStep = branchCounter + 125;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return builder;
        }

        /**
         * When true, toByteArray sets bit 0x04 of the options byte.
         */
        public EV3CApplicationKeySettings.Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
            int step = branchState + 3;
            int state = branchCounter = step % 128;
            int parity = step % 2;
            this.applicationCapabilityData = applicationCapabilityData;
            int nextStep = state + 113;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        /**
         * Writes the same activeKeySetVersion field as setActiveKeySetVersion, so whichever of the
         * two runs last decides the value.
         */
        public EV3CApplicationKeySettings.Builder setApplicationKeySetVersion(int keySetVersion) {
            int counter = branchCounter;
            int step = counter + 119;
            branchState = step % 128;
            int parity = step % 2;
            this.activeKeySetVersion = keySetVersion;
            int nextStep = counter + 49;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 8 / 0;
            }
            return this;
        }

        /**
         * Decides whether toByteArray appends the four key-set bytes after the options byte, and
         * sets bit 0x01 of that byte.
         */
        public EV3CApplicationKeySettings.Builder setApplicationKeySets(boolean applicationKeySets) {
            int state = branchState;
            int step = state + 83;
            branchCounter = step % 128;
            int parity = step % 2;
            this.applicationKeySets = applicationKeySets;
            int nextStep = state + 95;
            branchCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                int trap = 58 / 0;
            }
            return this;
        }

        /**
         * When true, toByteArray sets bit 0x02 of the options byte.
         */
        public EV3CApplicationKeySettings.Builder setApplicationVCKeys(boolean applicationVCKeys) {
            int state = branchState;
            int step = state + 115;
            branchCounter = step % 128;
            int parity = step % 2;
            this.applicationVCKeys = applicationVCKeys;
            int nextStep = state + 55;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        /**
         * The value lands in the EV1 builder's directory configuration field, which buildSettings
         * later passes to setAuthenticationRequiredForFileConfigurationData.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean authenticationRequiredForFileCFG) {
            int step = branchState + 95;
            branchCounter = step % 128;
            int parity = step % 2;
            EV3CApplicationKeySettings.Builder builder = applyAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForFileCFG);
            int nextStep = branchCounter + 35;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 13 / 0;
            }
            return builder;
        }

        /**
         * Stores the flag through applyAuthenticationRequiredForFileManagement; buildSettings
         * copies it into the settings object.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean authenticationRequiredForFileMGM) {
            int step = branchCounter + 77;
            branchState = step % 128;
            int parity = step % 2;
            EV3CApplicationKeySettings.Builder builder = applyAuthenticationRequiredForFileManagement(authenticationRequiredForFileMGM);
            int nextStep = branchState + 97;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return builder;
        }

        /**
         * Stores the flag through applyIsoFileIdentifierPresent; buildSettings copies it into the
         * settings object.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
            int step = branchState + 55;
            branchCounter = step % 128;
            int parity = step % 2;
            EV3CApplicationKeySettings.Builder builder = applyIsoFileIdentifierPresent(isoFileIdentifierPresent);
            if (parity == 0) {
                int trap = 26 / 0;
            }
            return builder;
        }

        /**
         * The key type is passed on unchecked; no null test is made here.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
            int step = branchCounter + 49;
            branchState = step % 128;
            int parity = step % 2;
            EV3CApplicationKeySettings.Builder builder = applyKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            int nextStep = branchCounter + 103;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return builder;
        }

        /**
         * Any value up to 0x18 (24) is accepted, including zero and negative values; a larger
         * value, such as 0x20, throws UsageException.
         */
        public EV3CApplicationKeySettings.Builder setMaxKeySize(int maxKeySize) {
            int step = branchCounter + 77;
            int state = step % 128;
            branchState = state;
            int parity = step % 2;
            if (maxKeySize <= 0x18) {
                this.maxKeySize = maxKeySize;
                state += 47;
                branchCounter = state % 128;
                if (state % 2 == 0) {
                    throw null;
                }
                return this;
            }
            // Builds the arguments for decryptString and throws with the resulting message; the
            // field is not touched, so the builder keeps its previous maxKeySize.
            char key;
            key = (char) (56908 - (ViewConfiguration.getTapTimeout() >> 16));
            int count;
            count = 34 - TextUtils.lastIndexOf("", '0', 0, 0);
            int offset;
            offset = 42 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] objectArray;
            objectArray = new Object[1];

            decryptString(key, count, offset, objectArray);
            String obj = ((String) (objectArray[0])).intern();
            throw new UsageException(obj);
        }

        /**
         * No range check is made here; the value goes straight to the EV1 builder.
         */
        @Override
        public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
            int step = branchCounter + 85;
            branchState = step % 128;
            int parity = step % 2;
            EV3CApplicationKeySettings.Builder builder = applyMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            int nextStep = branchState + 53;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return builder;
        }

        /**
         * When true, toByteArray sets bit 0x08 of the options byte and adds the options byte to
         * the output.
         */
        public EV3CApplicationKeySettings.Builder setMifareClassicAppLevelSupport(boolean mifareClassicAppLevelSupport) {
            int step = branchCounter + 75;
            int state = step % 128;
            branchState = state;
            if (step % 2 != 0) {
                this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
                throw null;
            }
            this.mifareClassicAppLevelSupport = mifareClassicAppLevelSupport;
            state += 57;
            branchCounter = state % 128;
            int parity = state % 2;
            return this;
        }

        /**
         * Accepts 2 through 16 inclusive; a value of 1 or 17 throws UsageException and leaves the
         * stored count unchanged.
         */
        public EV3CApplicationKeySettings.Builder setNumberOfKeySets(int numberOfKeySets) {
            int state = branchState;
            int step = state + 75;
            branchCounter = step % 128;
            int parity = step % 2;
            if (numberOfKeySets >= 0x02 && numberOfKeySets <= 0x10) {
                this.numberOfKeySets = numberOfKeySets;
                state += 23;
                branchCounter = state % 128;
                if (state % 2 == 0) {
                    int trap = 72 / 0;
                }
                return this;
            }
            // Same path as in setMaxKeySize: the message arguments are built, decoded into
            // objectArray[0], interned and thrown.
            char key;
            key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 44478);
            int count;
            count = 42 - TextUtils.indexOf("", "", 0);
            float length;
            length = PointF.length(0.0F, 0.0F);
            int offset;
            offset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            Object[] objectArray;
            objectArray = new Object[1];
            decryptString(key, count, offset, objectArray);
            String obj = ((String) (objectArray[0])).intern();
            throw new UsageException(obj);
        }

        /**
         * Stored as given with no mask, unlike the parser, which keeps only three bits;
         * toByteArray writes the whole byte.
         */
        public EV3CApplicationKeySettings.Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
            int step = branchState + 91;
            int state = branchCounter = step % 128;
            int parity = step % 2;
            this.rollKeysetAccessRight = rollKeysetAccessRight;
            int nextStep = state + 3;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Each call creates a new settings object, so the builder can be reused; fields declared
         * here and fields inherited from the EV1 builder are all copied.
         */
        public EV3CApplicationKeySettings buildSettings() {
            EV3CApplicationKeySettings settings = new EV3CApplicationKeySettings();
            settings.setApplicationVCKeys(applicationVCKeys);
            settings.setApplicationKeySets(applicationKeySets);
            settings.setApplicationCapabilityData(applicationCapabilityData);
            settings.setActiveKeySetVersion(activeKeySetVersion);
            settings.setNumberOfKeySets(numberOfKeySets);
            settings.setMaxKeySize(maxKeySize);
            settings.setRollKeysetAccessRight(rollKeysetAccessRight);
            settings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
            // The builder's directory configuration field becomes the object's file configuration
            // field, the same field the parser fills from bit 0x04.
            settings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            settings.setAppKeySettingsChangeable(appKeySettingsChangeable);
            settings.setAppMasterKeyChangeable(appMasterKeyChangeable);
            settings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            settings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            settings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            settings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            settings.setAppDeletionWithAppMasterKey(appDeletionWithAppMasterKey);
            settings.setMifareClassicAppLevelSupport(mifareClassicAppLevelSupport);
            int step = branchState + 99;
            branchCounter = step % 128;
            int parity = step % 2;
            return settings;
        }

        /**
         * The apply methods call the EV1 builder's setters through super, which bypasses the
         * overrides in this class, and return this as the EV3C builder so chaining keeps the EV3C
         * setters available.
         */
        public EV3CApplicationKeySettings.Builder applyAppKeyChangeAccessRight(byte appKeyChangeableAccessRightsValue) {
            int step = branchCounter + 97;
            branchState = step % 128;
            if (step % 2 != 0) {
                super.setAppKeyChangeAccessRight(appKeyChangeableAccessRightsValue);
                int trap = 51 / 0;
            } else {
                super.setAppKeyChangeAccessRight(appKeyChangeableAccessRightsValue);
            }
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyAppKeySettingsChangeable(boolean appkeySetSettingsChangable) {
            int step = branchState + 49;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                super.setAppKeySettingsChangeable(appkeySetSettingsChangable);
                throw null;
            }
            super.setAppKeySettingsChangeable(appkeySetSettingsChangable);
            int nextStep = branchState + 115;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        /**
         * Same pattern: forwards to the EV1 setter and returns the EV3C-typed builder.
         */
        public EV3CApplicationKeySettings.Builder applyAppMasterKeyChangeable(boolean appMasterKeyChangable) {
            int step = branchCounter + 41;
            branchState = step % 128;
            int parity = step % 2;
            super.setAppMasterKeyChangeable(appMasterKeyChangable);
            int nextStep = branchState + 7;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyAuthenticationRequiredForDirectoryConfigurationData(boolean authenticationRequiredForFileCFG) {
            int step = branchCounter + 31;
            branchState = step % 128;
            int parity = step % 2;
            super.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForFileCFG);
            int nextStep = branchCounter + 65;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyAuthenticationRequiredForFileManagement(boolean authenticationRequiredForFileMGM) {
            int step = branchCounter + 75;
            branchState = step % 128;
            if (step % 2 != 0) {
                super.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileMGM);
                throw null;
            }
            super.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileMGM);
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
            int step = branchState + 117;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
                throw null;
            }
            super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            int nextStep = branchState + 35;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        public EV3CApplicationKeySettings.Builder applyKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
            int step = branchCounter + 85;
            branchState = step % 128;
            if (step % 2 != 0) {
                super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
                throw null;
            }
            super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            int nextStep = branchState + 97;
            branchCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                int trap = 98 / 0;
            }
            return this;
        }

        /**
         * Forwards the key count unchanged to the EV1 builder's setter.
         */
        public EV3CApplicationKeySettings.Builder applyMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
            int step = branchState + 111;
            branchCounter = step % 128;
            int parity = step % 2;
            super.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            int nextStep = branchState + 61;
            branchCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return this;
        }

        // Decodes an obfuscated message string and stores it in result[0].
        private static void decryptString(char key, int count, int offset, Object[] result) {
            // The LoopCounter's index serves as the loop variable for both passes; count sets the
            // length of the result.
            LoopCounter counter = new LoopCounter();
            long[] values = new long[count];
            counter.index = 0;
            while (counter.index < count) {
                int step = cipherSeed + 49;
                cipherState = step % 128;
                int parity = step % 2;
                // Each value mixes the character at offset plus the index (zero past the end of
                // encryptedChars) with a fixed constant, with the index times a value derived from
                // cipherKey, and with key.
                values[counter.index] = (char) (int) ((offset + counter.index < encryptedChars.length ? encryptedChars[offset + counter.index] : 0) ^ 0xa616c08ee57f916bL)
                        ^ counter.index * (0xa616c08ee57f916bL ^ cipherKey) ^ key;
                counter.index = counter.index + 1;
            }
            // Narrows each computed long to a char to form the message characters.
            char[] chars = new char[count];
            counter.index = 0;
            while (counter.index < count) {
                int step = cipherSeed + 81;
                cipherState = step % 128;
                if (step % 2 == 0) {
                    chars[counter.index] = (char) (int) values[counter.index];
                    counter.index = counter.index % 0;
                } else {
                    chars[counter.index] = (char) (int) values[counter.index];
                    counter.index = counter.index + 1;
                }
            }
            // The result goes out through the one-element array the caller supplies; both callers
            // intern it and throw it as a UsageException message.
            result[0] = new String(chars);
        }
    }
}
