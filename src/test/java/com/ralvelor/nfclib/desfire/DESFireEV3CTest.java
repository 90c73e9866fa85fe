/*
 * Drives DESFireEV3C over a ScriptedCardReader. Each test scripts the exact command frames the
 * card object must send, with the card's answers, and makes the calls in that order. card()
 * selects the application first, so every script begins with that exchange. The MIFARE Classic
 * test replays an EV2 session and rebuilds its enciphered and MACed frames with the helpers of
 * PrimeCommandsTest, so each expectation follows the session's command counter.
 */
package com.ralvelor.nfclib.desfire;

import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.AES;
import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.HEX;
import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.ZERO_KEY;
import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.aesKey;
import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.helper;
import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.hex;
import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.mac;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.nfclib.exceptions.UsageException;

import interfaces.KeyData;
import nfc.ScriptedCardReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.zip.CRC32;

/** DESFire EV3C: files, values and the MIFARE Classic operations in native frames. */
@RunWith(RobolectricTestRunner.class)
public class DESFireEV3CTest {

    /** Settings of file 1: standard data, plain, R W RW free, change with key 0, 32 bytes. */
    private static final String STD_FILE = "00 00 E0 EE 200000";

    private static DESFireEV3C card(ScriptedCardReader reader, String... randoms) {
        // The randoms go to helper with the reader; only the EV2 test gives one, for its one
        // authentication.
        DESFireEV3C card = new DESFireEV3C(helper(reader, randoms));
        // AID 0x010203 goes out least significant byte first, which is why every script starts
        // with 5A 030201.
        card.selectApplication(0x010203);
        return card;
    }

    @Test
    public void filesAreCreatedReadAndWrittenPlainWhenTheirRightsAreFree() {
        // createFile sends CD once. The settings are then fetched with F5 three times, for
        // getDESFireEV3CFileSettings, writeData and readData, so each data command reads the
        // settings before sending its own frame.
        ScriptedCardReader reader = new ScriptedCardReader().expect("5A 030201", "00")
                .expect("CD 01 00E0EE 200000", "00")
                .expect("F5 01", "00" + STD_FILE)
                .expect("F5 01", "00" + STD_FILE).expect("3D 01 000000 040000 11223344", "00")
                .expect("F5 01", "00" + STD_FILE).expect("BD 01 000000 040000", "00 11223344");
        DESFireEV3C card = card(reader);
        // Size 32 appears in the CD frame as 200000, least significant first, after the three
        // rights bytes.
        card.createFile(1, new DESFireEV3CFile.StdEV3CDataFileSettings(IDESFireEV1.CommunicationType.Plain, (byte) 0x0E,
                (byte) 0x0E, (byte) 0x0E, (byte) 0, 32));
        DESFireEV3CFile.EV3CFileSettings settings = card.getDESFireEV3CFileSettings(1);
        assertEquals(DESFireEV3File.EV3FileType.DataStandard, settings.getType());
        assertEquals(32, ((DESFireEV3CFile.StdEV3CDataFileSettings) settings).getFileSize());
        // Offset 0 and length 4 go as 000000 and 040000, three bytes each, least significant
        // first.
        card.writeData(1, 0, hex("11223344"));
        assertArrayEquals(hex("11223344"), card.readData(1, 0, 4));
        // isDone is checked so that an exchange left unused in the script fails the test.
        assertTrue(reader.isDone());
    }

    @Test
    public void valueFilesGiveTheirValueAndDataCommandsRefuseThem() {
        // This settings answer is fetched before GetValue, before LimitedCredit, and once more by
        // writeData before it refuses.
        String valueFile = "02 00 E0 EE 00000000 E8030000 64000000 03";
        ScriptedCardReader reader = new ScriptedCardReader().expect("5A 030201", "00")
                .expect("F5 02", "00" + valueFile).expect("6C 02", "00 64000000")
                .expect("F5 02", "00" + valueFile).expect("1C 02 0A000000", "00")
                .expect("F5 02", "00" + valueFile);
        DESFireEV3C card = card(reader);
        // GetValue's answer 64000000, read least significant first, is 0x64 = 100.
        assertEquals(100, card.getValue(2));
        // Credit 10 goes out as 0A000000, four bytes least significant first.
        card.limitedCredit(2, 10);
        try {
            // writeData reads the settings, finds a value file and throws UsageException without
            // sending a write frame.
            card.writeData(2, 0, hex("00"));
            fail();
        } catch (UsageException expected) {
            // isDone here shows that the last scripted exchange, the settings read, happened
            // before the refusal.
            assertTrue(reader.isDone());
        }
    }

    @Test
    public void keySettingsOfTheApplication() {
        ScriptedCardReader reader = new ScriptedCardReader().expect("5A 030201", "00").expect("45", "00 0F 83");
        EV3CApplicationKeySettings settings = (EV3CApplicationKeySettings) card(reader).getKeySettings();
        assertEquals(3, settings.getMaxNumberOfApplicationKeys());
        assertTrue(settings.isAppMasterKeyChangeable());
    }

    /** Command data enciphered in the AN12196 session at command counter {@code counter}. */
    private static String encrypted(int counter, String padded) {
        // Enciphers under an IV that is itself an encryption with a zero IV of A55A, the
        // transaction identifier 9D00C4DF, the counter and eight zero bytes: 2 + 4 + 2 + 8 = 16
        // bytes.
        KeyData enc = AES.createKeyData(hex("1309C877509E5A215007FF0ED19CA564"));
        // %02X00 writes the counter's low byte and then 00, so counter 1 becomes 0100, least
        // significant first.
        byte[] iv = AES.encrypt(enc, new byte[16], hex("A55A 9D00C4DF " + String.format("%02X00", counter) + "0000000000000000"));
        // Every caller passes data already padded with 80 and zeros to whole 16-byte blocks.
        return HEX.formatHex(AES.encrypt(enc, iv, hex(padded)));
    }

    /**
     * In the EV2 session of AN12196: RestoreTransfer goes MACed, RestrictMFCUpdate with block 8
     * sets bit 0 of the second bitmap byte and carries the MIFARE Classic key enciphered, one value pair
     * gets flag 01, and the MFC state probe changes key 0x31 with the EV2 key cryptogram.
     */
    @Test
    public void mifareClassicOperationsInTheEv2Session() {
        // The six FF key bytes, padded to one block and enciphered at counter 1. That is the
        // counter of the first RestrictMFCUpdate, since RestoreTransfer used counter 0.
        String mfcKey = encrypted(1, "FFFFFFFFFFFF80000000000000000000");
        String header = "00 0001000000000000 " + ZERO_KEY;
        // After the two-frame handshake each command carries an 8-byte MAC over the instruction,
        // counter, transaction identifier and data. Each answer carries one over status 00, the
        // next counter and the identifier. The counter goes up by one per command.
        ScriptedCardReader reader = new ScriptedCardReader().expect("5A 030201", "00")
                .expect("71 00 00", "AF A04C124213C186F22399D33AC2A30215")
                .expect("AF 35C3E05A752E0144BAC0DE51C1F22C56B34408A23D8AEA266CAB947EA8E0118D",
                        "00 3FA64DB5446D1F34CD6EA311167F5E4985B89690C04A05F17FA7AB2F08120663")
                .expect("B1 8102" + mac("B1 0000 9D00C4DF 8102"), "00" + mac("00 0100 9D00C4DF"))
                .expect("BF" + header + mfcKey + mac("BF 0100 9D00C4DF" + header + mfcKey), "00" + mac("00 0200 9D00C4DF"));
        // The value pair's header; its 0405 matches the EV3CMFCValuePairConfiguration built from
        // 0405 below.
        String pairHeader = "01 01 01 0405 " + ZERO_KEY;
        String pairKey = encrypted(2, "FFFFFFFFFFFF80000000000000000000");
        // Counter 2: this command follows the block-mapping command at counter 1.
        reader.expect("BF" + pairHeader + pairKey + mac("BF 0200 9D00C4DF" + pairHeader + pairKey), "00" + mac("00 0300 9D00C4DF"));
        CRC32 crc = new CRC32();
        // CRC32 over a 16-byte block, the same length as the key written into keyData.
        crc.update(new byte[16]);
        // ~ complements the CRC, the int cast keeps its low 32 bits, and reverseBytes orders them
        // least significant first for %08X.
        String jamCrc = String.format("%08X", Integer.reverseBytes((int) ~crc.getValue()));
        // Key, version byte 00, the 4-byte CRC, then 80 and ten zero bytes. With the 16-byte key,
        // the 11 padding bytes bring 21 bytes to 32, two blocks, enciphered at counter 3.
        String keyData = encrypted(3, ZERO_KEY + "00" + jamCrc + "8000000000000000000000");
        reader.expect("C4 31" + keyData + mac("C4 0300 9D00C4DF 31" + keyData), "00" + mac("00 0400 9D00C4DF"));
        // One random for the card's one EV2 authentication.
        DESFireEV3C card = card(reader, "13C5DB8A5930439FC3DEF9A4C675360F");
        // Starts the session whose counter, from 0, every later MAC depends on.
        card.authenticateEV2First(0, aesKey(ZERO_KEY), null);
        // MACed at counter 0, and its answer's MAC uses counter 1.
        card.restoreTransfer(1, 2, true, false);
        EV3CMFCMappingBlockSettings block = new EV3CMFCMappingBlockSettings();
        block.setBlockNumber(8);
        card.restrictMFCUpdate(new EV3CMFCMappingBlockSettings[]{block}, hex(ZERO_KEY), hex("FFFFFFFFFFFF"));
        card.restrictMFCUpdate(new EV3CMFCValuePairConfiguration[]{new EV3CMFCValuePairConfiguration(hex("0405"))},
                hex(ZERO_KEY), hex("FFFFFFFFFFFF"));
        // Unlocked comes after the C4 probe is answered 00; the probe is the script's last
        // exchange, at counter 3.
        assertEquals(EV3CMFCState.Unlocked, card.getMifareClassicCardState());
        assertTrue(reader.isDone());
    }
}
