/*
 * Checks the settings model classes by building values through setters or builders, serialising
 * them to command bytes and parsing answer bytes back. No card exchange is scripted. Each test
 * pairs a built value with an expected hex string and a parsed value with its getters. AN12196_SDM
 * is the expected SDM block for both NTAG424DNATTFileSettings and the DESFireEV3 settings, so both
 * serialisers must agree on it. Invalid inputs are expected to raise UsageException.
 */
package com.ralvelor.nfclib.desfire;

import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.hex;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

import nfc.ScriptedCardReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Key and file settings: built, serialised and parsed. */
@RunWith(RobolectricTestRunner.class)
public class SettingsModelsTest {

    /** The SDM settings of the AN12196 example: UID and counter mirrored as encrypted PICC data at 0x20, MAC at 0x43. */
    private static final String AN12196_SDM = "40 00E0 C1 F121 200000 430000 430000";

    @Test
    public void applicationKeySettingsAreBuiltAndParsed() {
        EV1ApplicationKeySettings ev1 = new EV1ApplicationKeySettings.Builder().setAppMasterKeyChangeable(true)
                .setAppKeySettingsChangeable(true).setAuthenticationRequiredForFileManagement(false)
                .setAuthenticationRequiredForDirectoryConfigurationData(false).setKeyTypeOfApplicationKeys(KeyType.AES128)
                .setMaxNumberOfApplicationKeys(3).setIsoFileIdentifierPresent(true).build();
        // Two bytes; in A3 = 1010 0011 the low bits hold the key count 3 and the upper bits the
        // remaining flags and key type.
        assertArrayEquals(hex("0FA3"), ev1.toByteArray());
        EV3ApplicationKeySettings.Builder builder = new EV3ApplicationKeySettings.Builder();
        builder.setApplicationKeySets(true).setNumberOfKeySets(3).setMaxKeySize(16).setKeyTypeOfApplicationKeys(KeyType.AES128);
        builder.setMaxNumberOfApplicationKeys(2);
        // buildEv3 gives six bytes, the two key-setting bytes followed by four more.
        byte[] ev3 = builder.buildEv3().toByteArray();
        // 03 matches the three key sets and 10 the 16-byte key size.
        assertArrayEquals(hex("0F 92 01 00031000"), ev3);
        // The parse input carries the same 03 and 10, read back as three key sets.
        EV3CApplicationKeySettings parsed = EV3CApplicationKeySettings.createEV3CApplicationKeySettings(hex("0F 83 00 03 10 00"));
        assertEquals(KeyType.AES128, parsed.getKeyTypeOfApplicationKeys());
        assertEquals(3, parsed.getNumberOfKeySets());
        assertFalse(parsed.isAuthenticationRequiredForFileManagement());
    }

    @Test
    public void keySettingsRejectInvalidValues() {
        try {
            // A single byte is rejected.
            new EV1ApplicationKeySettings(new byte[]{0x0F});
            fail();
        } catch (UsageException expected) {
            // two bytes are needed
        }
        try {
            EV1ApplicationKeySettings.getKeyTypeBaseOnKeySettingBytes((byte) 0xC0);
            fail();
        } catch (UsageException expected) {
            // bits 7..6 = 11 name no key type
        }
    }

    /** NTAG 424 DNA TT settings give the ChangeFileSettings data of AN12196 and parse back from GetFileSettings. */
    @Test
    public void ntagSdmSettingsAreSerialisedAndParsed() {
        NTAG424DNATTFileSettings settings = new NTAG424DNATTFileSettings(MFPCard.CommunicationMode.Plain, (byte) 0x0E, (byte) 0,
                (byte) 0, (byte) 0);
        settings.setSDMEnabled(true);
        settings.setUIDMirroringEnabled(true);
        settings.setSDMReadCounterEnabled(true);
        settings.setSdmAccessRights(hex("F121"));
        settings.setPiccDataOffset(hex("200000"));
        settings.setSdmMacInputOffset(hex("430000"));
        settings.setSdmMacOffset(hex("430000"));
        // The plain toByteArray output and the settings together must give the 15-byte SDM block.
        assertArrayEquals(hex(AN12196_SDM), NTAG424DNATTFileSettingsHelper.generateFileSettingBitMapForNTAG424DNATT(
                MFPDESFireFile.FileSettings.toByteArray(settings), settings));
        // The GetFileSettings form adds a leading byte and the three-byte size 000100 (256,
        // little-endian) before the SDM part.
        NTAG424DNATTFileSettings parsed = NTAG424DNATTFileSettingsHelper.parse(hex("00 40 00E0 000100 C1 F121 200000 430000 430000"));
        assertTrue(parsed.isSDMEnabled());
        assertTrue(parsed.isUIDMirroringEnabled());
        assertArrayEquals(hex("200000"), parsed.getPiccDataOffset());
        assertArrayEquals(hex("430000"), parsed.getSdmMacOffset());
        assertEquals(0x0E, parsed.getReadAccess());
    }

    @Test
    public void ntag413SettingsAreSerialisedAndParsed() {
        NTag413DNAFileSettings settings = NTag413DNAFileSettings.getInstance(false, (byte) 0x0E, (byte) 0, (byte) 0, (byte) 0,
                INTag413DNA.CommunicationMode.MACed);
        // MACed mode is written as 01, followed by the access bytes 00 E0.
        assertArrayEquals(hex("01 00 E0"), settings.toByteArray());
        // Size 800000 read little-endian is 128; mode byte 03 is read back as FULL.
        NTag413DNAFileSettings parsed = new NTag413DNAFileSettingHelper(hex("00 03 00 E0 800000")).create();
        assertEquals(INTag413DNA.CommunicationMode.FULL, parsed.getCommunicationMode());
        assertEquals(INTag413DNA.FileType.StandardData, parsed.getFileType());
        assertEquals(128, parsed.getFileSize());
    }

    /** DESFire EV3: the SDM bitmap of ChangeFileSettings and GetFileSettings parsed back. */
    @Test
    public void ev3SdmSettingsAreSerialisedAndParsed() {
        new DESFireEV3(new CardCryptoHelper(new ScriptedCardReader()));
        DESFireEV3File.StdEV3DataFileSettings settings = new DESFireEV3File.StdEV3DataFileSettings(
                IDESFireEV1.CommunicationType.Plain, (byte) 0x0E, (byte) 0, (byte) 0, (byte) 0, 256);
        settings.setSDMEnabled(true);
        settings.setUIDMirroringEnabled(true);
        settings.setSDMReadCounterEnabled(true);
        settings.setSdmAccessRights(hex("F121"));
        settings.setPiccDataOffset(hex("200000"));
        settings.setSdmMacInputOffset(hex("430000"));
        settings.setSdmMacOffset(hex("430000"));
        // The EV3 helper must give the same 15 bytes as the NTAG serialiser.
        assertArrayEquals(hex(AN12196_SDM), DESFireEV3FileSettingsHelper.generateFileSettingBitMapForDESFireEV3(
                DESFireEV3FileSettingsHelper.toByteArray(settings), settings));
        DESFireEV3File.StdEV3DataFileSettings parsed = (DESFireEV3File.StdEV3DataFileSettings)
                DESFireEV3FileSettingsHelper.parse(hex("00 40 00E0 000100 C1 F121 200000 430000 430000"));
        // 000100 read little-endian gives 256.
        assertEquals(256, parsed.getFileSize());
        assertArrayEquals(hex("200000"), parsed.getPiccDataOffset());
        assertArrayEquals(hex("430000"), parsed.getSdmMacInputOffset());
    }

    /** DESFire EV3C: MIFARE Classic support is bit 5 of the file option, both ways. */
    @Test
    public void ev3cSettingsCarryTheMifareClassicSupport() {
        DESFireEV3CFile.ValueFileSettings value = new DESFireEV3CFile.ValueFileSettings(IDESFireEV1.CommunicationType.MACed,
                (byte) 1, (byte) 2, (byte) 3, (byte) 0, 0, 1000, 100, true, false);
        value.setMifareClassicFileLevelSupport(true);
        // 21 is bit 5 (0x20) for the classic support plus 01 for MACed mode; 30 12 pack the access
        // values 1, 2, 3 and 0.
        assertArrayEquals(hex("21 30 12"), DESFireEV3CFileSettingsHelper.toByteArray(value));
        // The full form appends three four-byte little-endian values, 00000000 = 0, E8030000 =
        // 1000 and 64000000 = 100, then the flag byte 01.
        assertArrayEquals(hex("21 30 12 00000000 E8030000 64000000 01"), DESFireEV3CFile.ValueFileSettings.toByteArray(value));
        DESFireEV3CFile.ValueFileSettings parsed = (DESFireEV3CFile.ValueFileSettings)
                DESFireEV3CFileSettingsHelper.parse(hex("02 21 30 12 00000000 E8030000 64000000 01"));
        assertTrue(parsed.isMifareClassicFileLevelSupportEnabled());
        assertEquals(1000, parsed.getUpperLimit());
        assertTrue(parsed.isLimitedCreditValueEnabled());
    }

    /** A mapped block's option bits follow its flags both ways. */
    @Test
    public void mappedBlockOptionsAreSetAndCleared() {
        EV3CMFCMappingBlockSettings block = new EV3CMFCMappingBlockSettings();
        // The same block is reused, so the second call proves the setters clear bits rather than
        // only set them.
        setOptions(block, true);
        assertEquals(0x1F, block.getBlockOption());
        setOptions(block, false);
        assertEquals(0, block.getBlockOption());
    }

    private static void setOptions(EV3CMFCMappingBlockSettings block, boolean on) {
        block.setMapMIFAREClassicBlock(on);
        block.setRestrictMFCUpdateOperations(on);
        block.setUpdateMFCAccessConditions(on);
        block.setUpdateMFCKeyA(on);
        block.setUpdateMFCKeyB(on);
    }

    @Test
    public void configurationDataIsChecked() {
        // 5 and 3 are written as two-byte little-endian values 0500 and 0300 after 0A and 01 for
        // true.
        assertArrayEquals(hex("0A 01 0500 0300"), MFPSetConfigDataHelper.generateFailedAuthenticationCounterConfig(true, 5, 3));
        try {
            MFPSetConfigDataHelper.generateSetConfigDataForValueFile(
                    ValueFileConfigurationStructure.getInstance(1, 100, 10, 50, false, false));
            fail();
        } catch (UsageException expected) {
            // lower limit above upper limit
        }
    }
}
