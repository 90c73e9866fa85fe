/*
 * Exercises NTAG424DNAImpl and DESFireLightImpl against a ScriptedCardReader without a session, in
 * an AES session and in an LRP session. It also holds static helpers that the other test classes
 * import. The AES tests first queue the fixed handshake from an12196Authentication and have
 * FixedRandom supply the matching challenge; the card side of later commands is built with mac
 * under that session's MAC key. The LRP tests build the whole card side at run time with Lrp_CMAC
 * and Lrp_LRICB, starting from the master key of lrpMasterKey. Session state lives in the
 * MFPSecureMessagingManager singleton, and session() reads it by reflection.
 */
package com.ralvelor.nfclib.desfire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.testing.FixedRandom;

import interfaces.KeyData;
import nfc.ScriptedCardReader;
import support.KeyDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HexFormat;

import javax.crypto.spec.SecretKeySpec;

/**
 * The DESFire Light / NTAG 424 DNA command set in plain, AES and LRP sessions. The AES session is
 * the AuthenticateEV2First example of NXP AN12196; the card side of later commands is replayed
 * with its session keys.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimeCommandsTest {

    /**
     * Key string for the AES authentications here and in IdentityAndChallengeTest.
     */
    static final String ZERO_KEY = "00000000000000000000000000000000";
    /**
     * Upper case, so strings built with formatHex have the same case as the literal hex in the
     * scripts.
     */
    static final HexFormat HEX = HexFormat.of().withUpperCase();
    /**
     * Provider for 16-byte AES keys; its encrypt and computeMac calls build the expected card
     * answers.
     */
    static final KeyDataProvider AES = new KeyDataProvider("AES", 16);

    static byte[] hex(String s) {
        // Spaces are stripped so script strings can be grouped for reading; parseHex then needs an
        // even number of hex digits.
        return HEX.parseHex(s.replace(" ", ""));
    }

    /**
     * Wraps raw bytes in the library's KeyData as an AES SecretKeySpec.
     */
    static KeyData aesKey(String hex) {
        KeyData key = new KeyData();
        key.setKey(new SecretKeySpec(hex(hex), "AES"));
        return key;
    }

    /** Queues the two AuthenticateEV2First exchanges of AN12196 (key 0, RndA 13C5...). */
    static ScriptedCardReader an12196Authentication() {
        // Both answers are fixed bytes, so they only match when the helper gives the library the
        // challenge each test passes.
        return new ScriptedCardReader()
                .expect("9071000002 0000 00", "A04C124213C186F22399D33AC2A30215 91AF")
                .expect("90AF000020 35C3E05A752E0144BAC0DE51C1F22C56B34408A23D8AEA266CAB947EA8E0118D 00",
                        "3FA64DB5446D1F34CD6EA311167F5E4985B89690C04A05F17FA7AB2F08120663 9100");
    }

    /**
     * The randoms go to FixedRandom; tests that authenticate several times pass one value per
     * authentication.
     */
    static CardCryptoHelper helper(ScriptedCardReader reader, String... randoms) {
        return new CardCryptoHelper(reader, new FixedRandom(randoms));
    }

    /** CMACt of the AN12196 session (odd bytes of the CMAC under KSesAuthMAC). */
    static String mac(String input) {
        // This key is the session MAC key asserted in aesAuthenticationDerivesTheSessionOfAN12196,
        // so these MACs fit that session only.
        byte[] full = AES.computeMac(AES.createKeyData(hex("4C6626F5E72EA694202139295C7A7FC7")), hex(input));
        byte[] out = new byte[8];
        // Keeps bytes 1, 3, …, 15 of the 16-byte CMAC, giving 8 bytes.
        for (int i = 0; i < 8; i++) {
            out[i] = full[2 * i + 1];
        }
        return HEX.formatHex(out);
    }

    @Test
    public void aesAuthenticationDerivesTheSessionOfAN12196() {
        ScriptedCardReader reader = an12196Authentication();
        // One random value, since there is a single authentication.
        NTAG424DNAImpl tag = new NTAG424DNAImpl(helper(reader, "13C5DB8A5930439FC3DEF9A4C675360F"));
        tag.authenticateEV2First(0, aesKey(ZERO_KEY), null);
        MFPSecureSessionData session = session();
        assertArrayEquals(hex("9D00C4DF"), session.getTransactionIdentifier());
        assertArrayEquals(hex("1309C877509E5A215007FF0ED19CA564"), session.getSessionENCKeyData().getKeyBytes());
        assertArrayEquals(hex("4C6626F5E72EA694202139295C7A7FC7"), session.getSessionMACKeyData().getKeyBytes());
        // toString must show neither session key; comparing in upper case catches both hex cases.
        String text = session.toString().toUpperCase();
        assertFalse(text.contains("1309C877509E5A215007FF0ED19CA564") || text.contains("4C6626F5E72EA694202139295C7A7FC7"));
        assertTrue(reader.isDone());
    }

    @Test
    public void macedCommandsCarryTheCommandCounterAndAWrongMacIsRejected() {
        // GetFileSettings answer; the assertions below read from it size 256, encrypted mode and
        // read access 0x0E.
        String settings = "0003E0EE000100";
        // The first exchange, at counter 0000, has a correct answer MAC. The second, at counter
        // 0100, answers with eight zero bytes as MAC, which must be refused.
        ScriptedCardReader reader = an12196Authentication()
                .expect("90F5000009 02" + mac("F5 0000 9D00C4DF 02") + "00", settings + mac("00 0100 9D00C4DF" + settings) + "9100")
                .expect("90F5000009 02" + mac("F5 0100 9D00C4DF 02") + "00", settings + "0000000000000000 9100");
        NTAG424DNAImpl tag = new NTAG424DNAImpl(helper(reader, "13C5DB8A5930439FC3DEF9A4C675360F"));
        tag.authenticateEV2First(0, aesKey(ZERO_KEY), null);
        // The cast holds because the answer describes a data file.
        MFPDESFireFile.DataFileSettings file = (MFPDESFireFile.DataFileSettings) tag.getFileSettings(2);
        assertEquals(256, file.getFileSize());
        assertEquals(MFPCard.CommunicationMode.Encrypted, file.getCommunicationMode());
        assertEquals(0x0E, file.getReadAccess());
        try {
            tag.getFileSettings(2);
            fail();
        } catch (SecurityException expected) {
            // isDone shows the second command was sent; the refusal comes from checking its
            // answer.
            assertTrue(reader.isDone());
        }
    }

    /** ChangeFileSettings with the SDM settings of AN12196 (data 4000E0C1F121200000430000430000), enciphered. */
    @Test
    public void sdmFileSettingsGoEncipheredWithTheCommandIv() {
        KeyData enc = AES.createKeyData(hex("1309C877509E5A215007FF0ED19CA564"));
        // The command IV is A55A, TI, counter 0000 and eight zero bytes, encrypted under a zero
        // IV.
        byte[] iv = AES.encrypt(enc, new byte[16], hex("A55A 9D00C4DF 0000 0000000000000000"));
        // The 15 setting bytes are padded with 80 to a full 16-byte block.
        String cipher = HEX.formatHex(AES.encrypt(enc, iv, hex("4000E0C1F12120000043000043000080")));
        ScriptedCardReader reader = an12196Authentication()
                .expect("905F000019 02" + cipher + mac("5F 0000 9D00C4DF 02" + cipher) + "00", mac("00 0100 9D00C4DF") + "9100");
        NTAG424DNAImpl tag = new NTAG424DNAImpl(helper(reader, "13C5DB8A5930439FC3DEF9A4C675360F"));
        tag.authenticateEV2First(0, aesKey(ZERO_KEY), null);
        // The new settings name plain mode, yet the command carrying them is still enciphered, as
        // the script requires.
        NTAG424DNAFileSettings file = new NTAG424DNAFileSettings(MFPCard.CommunicationMode.Plain, (byte) 0x0E, (byte) 0,
                (byte) 0, (byte) 0);
        file.setSDMEnabled(true);
        file.setUIDMirroringEnabled(true);
        file.setSDMReadCounterEnabled(true);
        file.setSdmAccessRights(hex("F121"));
        file.setPiccDataOffset(hex("200000"));
        file.setSdmMacInputOffset(hex("430000"));
        file.setSdmMacOffset(hex("430000"));
        tag.changeFileSettings(2, file);
        assertTrue(reader.isDone());
    }

    @Test
    public void plainCommandsOfTheCommandSet() {
        // GetVersion arrives in three frames, the first two ending 91AF; the UID is taken from the
        // third. Then come the file IDs, the version of key 3 and the 56-byte signature.
        ScriptedCardReader reader = new ScriptedCardReader()
                .expect("9060000000", "04080130001105 91AF").expect("90AF000000", "04080130001105 91AF")
                .expect("90AF000000", "04CE1F7A5B6F8000000000003402 9100")
                .expect("906F000000", "0001020304 9100")
                .expect("9064000001 0300", "10 9100")
                .expect("903C000001 0000", "" + "AB".repeat(56) + "9100");
        DESFireLightImpl light = new DESFireLightImpl(helper(reader));
        assertArrayEquals(hex("04CE1F7A5B6F80"), light.getUID());
        assertTrue(light.isNXP());
        assertEquals(256, light.getTotalMemory());
        assertArrayEquals(hex("0001020304"), light.getFileIDs());
        assertEquals(0x10, light.getKeyVersion(3));
        try {
            // No GetCardUID exchange is scripted, so the call must fail before anything is sent.
            light.getCardUID();
            fail();
        } catch (UsageException expected) {
            // GetCardUID needs a session
        }
        assertEquals(56, light.readSignature().length);
        assertTrue(reader.isDone());
    }

    /** A long plain read goes out in two ReadData commands, the second starting after the first. */
    @Test
    public void longReadIsSplitAfterTheFirstChunk() {
        // Offset 10 and length 300 split into 247 bytes (F7) at offset 0A, then 53 bytes (35) at
        // 0x0101 = 257 = 10 + 247; 247 + 53 = 300. Offsets and lengths are three bytes,
        // little-endian.
        ScriptedCardReader reader = new ScriptedCardReader()
                .expect("90AD000007 01 0A0000 F70000 00", "11".repeat(247) + "9100")
                .expect("90AD000007 01 010100 350000 00", "22".repeat(53) + "9100");
        DESFireLightImpl light = new DESFireLightImpl(helper(reader));
        MFPDESFireFile.DataFileSettings file = new MFPDESFireFile.DataFileSettings(MFPCard.CommunicationMode.Plain,
                (byte) 0x0E, (byte) 0x0E, (byte) 0x0E, (byte) 0);
        // Size 512 leaves room for 10 + 300 bytes.
        file.setFileSize(512);
        byte[] data = light.readData(1, 10, 300, file);
        assertEquals(300, data.length);
        // The last byte comes from the second chunk, so the chunks are joined in order.
        assertEquals(0x22, data[299]);
    }

    @Test
    public void cardErrorsBecomePICCExceptions() {
        // 919D is an error status; isDone shows the exchange happened before the exception.
        ScriptedCardReader reader = new ScriptedCardReader().expect("906F000000", "919D");
        try {
            new DESFireLightImpl(helper(reader)).getFileIDs();
            fail();
        } catch (PICCException expected) {
            assertTrue(reader.isDone());
        }
    }

    /** File counters (F6) of a file whose SDM counter can be read freely come back plain. */
    @Test
    public void fileCountersOfAnSdmFile() {
        // No authentication is queued: with the access rights set below, the counters are read
        // without a session and returned unchanged.
        ScriptedCardReader reader = new ScriptedCardReader().expect("90F6000001 0200", "3D00000000 9100");
        NTAG424DNAImpl tag = new NTAG424DNAImpl(helper(reader));
        NTAG424DNAFileSettings file = new NTAG424DNAFileSettings(MFPCard.CommunicationMode.Encrypted, (byte) 0x0E, (byte) 0,
                (byte) 0, (byte) 0);
        file.setSdmAccessRights(hex("FE21"));
        assertArrayEquals(hex("3D00000000"), tag.getFileCounters(2, file));
    }

    /**
     * LRP_RND_A is what FixedRandom gives the library; LRP_RND_B is the RndB in the card's first
     * answer.
     */
    static final String LRP_RND_A = "74D7DF6A2CEC0B72B412DE0D2B1117E6";
    static final String LRP_RND_B = "56109A31977C855319CD4618C9D2AED2";

    /** KSesAuthMaster of an LRP authentication with the all-zero key 0 and the challenges above. */
    static byte[] lrpMasterKey() {
        byte[] rndA = hex(LRP_RND_A);
        byte[] rndB = hex(LRP_RND_B);
        // Session vector = 00010080, RndA[0..1], RndA[2..7] XOR RndB[0..5], RndB[6..15],
        // RndA[8..15], 9669: 4 + 2 + 6 + 10 + 8 + 2 = 32 bytes.
        byte[] sv = CardCryptoHelper.getInstance().concat(hex("00010080"), Arrays.copyOf(rndA, 2),
                CardCryptoHelper.getInstance().xor(Arrays.copyOfRange(rndA, 2, 8), Arrays.copyOf(rndB, 6)),
                Arrays.copyOfRange(rndB, 6, 16), Arrays.copyOfRange(rndA, 8, 16), hex("9669"));
        // CMAC-LRP of the vector under the authentication key, the same new byte[16] the tests
        // pass to authenticateLRPFirst.
        return new Lrp_CMAC(new byte[16], 0).doMac(sv);
    }

    /**
     * Queues AuthenticateLRPFirst (key 0, TI 58EE9424): the card side (RndB, the LRICB-encrypted TI
     * and the LRP MACs) is made with the LRP primitives that CryptoVectorsTest checks on the AN12304 data.
     */
    static ScriptedCardReader lrpAuthentication(ScriptedCardReader reader) {
        byte[] master = lrpMasterKey();
        // The card's encrypted part: LRICB under the master key with a four-byte counter of zero,
        // over TI 58EE9424 and the 12 bytes after it.
        byte[] encrypted = new Lrp_LRICB(master, 1).doEnc(new byte[4], 8, hex("58EE9424020000000000020000000000"), false);
        // The card's MAC covers RndB, RndA and that ciphertext, in this order.
        byte[] cardMac = new Lrp_CMAC(master, 0).doMac(hex(LRP_RND_B + LRP_RND_A + HEX.formatHex(encrypted)));
        // The second command sends RndA with the terminal's MAC over RndA then RndB, the reverse
        // of the card's order.
        return lrpPart1(reader, "9071000008 00 06 020000000000 00")
                .expect("90AF000020" + LRP_RND_A + HEX.formatHex(new Lrp_CMAC(master, 0).doMac(hex(LRP_RND_A + LRP_RND_B))) + "00",
                        HEX.formatHex(encrypted) + HEX.formatHex(cardMac) + "9100");
    }

    private static ScriptedCardReader lrpPart1(ScriptedCardReader reader, String command) {
        // The card's first answer is a leading 01 byte and RndB, with 91AF asking for the next
        // frame.
        return reader.expect(command, "01" + LRP_RND_B + "91AF");
    }

    /** The truncated LRP MAC (odd bytes of CMAC-LRP under KSesAuthMaster's MAC key). */
    static String lrpMac(String input) {
        // Recomputes the master key on every call and truncates like mac.
        byte[] full = new Lrp_CMAC(lrpMasterKey(), 0).doMac(hex(input));
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = full[2 * i + 1];
        }
        return HEX.formatHex(out);
    }

    @Test
    public void lrpAuthenticationSetsUpTheLrpSession() {
        ScriptedCardReader reader = lrpAuthentication(new ScriptedCardReader());
        NTAG424DNAImpl tag = new NTAG424DNAImpl(helper(reader, LRP_RND_A));
        tag.authenticateLRPFirst(0, new byte[16], null);
        assertEquals(MFPCard.AuthState.LRPAuthMode, MFPSecureMessagingManager.getIns().getAuthState());
        assertArrayEquals(hex("58EE9424"), session().getTransactionIdentifier());
        assertArrayEquals(lrpMasterKey(), session().getSecureSessionMasterKeyLRP());
        // The master key must not show up in toString.
        assertFalse(session().toString().toUpperCase().contains(HEX.formatHex(lrpMasterKey())));
    }

    /**
     * GetCardUID in the LRP session: the command carries the LRP MAC, the answer is LRICB-encrypted
     * (EncCtr 1) with its MAC; an answer whose MAC does not match is refused.
     */
    @Test
    public void lrpSessionEnciphersAndMacsCommands() {
        // The answer is LRICB with counter 00000001 over the 7-byte UID, padded with 80 and zeros
        // to 16 bytes.
        String encrypted = HEX.formatHex(new Lrp_LRICB(lrpMasterKey(), 1).doEnc(hex("00000001"), 8,
                hex("04958CAA5C5E80 800000000000000000"), false));
        // The second call's command MAC uses counter 0100 because the first call moved it on; its
        // answer has a zero MAC and must be refused.
        ScriptedCardReader reader = lrpAuthentication(new ScriptedCardReader())
                .expect("9051000008" + lrpMac("51 0000 58EE9424") + "00", encrypted + lrpMac("00 0100 58EE9424" + encrypted) + "9100")
                .expect("9051000008" + lrpMac("51 0100 58EE9424") + "00", encrypted + "0000000000000000 9100");
        NTAG424DNAImpl tag = new NTAG424DNAImpl(helper(reader, LRP_RND_A));
        tag.authenticateLRPFirst(0, new byte[16], null);
        assertArrayEquals(hex("04958CAA5C5E80"), tag.getCardUID());
        // The library's own SecurityException, not java.lang's.
        assertThrows(com.ralvelor.nfclib.exceptions.SecurityException.class, tag::getCardUID);
        assertTrue(reader.isDone());
    }

    /**
     * AuthenticateLRPNonFirst: the card's answer must decrypt to the first halves of RndA and RndB;
     * any other answer is refused.
     */
    @Test
    public void lrpNonFirstChecksTheCardsAnswer() {
        String nonFirst = "9077000001 00 00";
        String part2 = "90AF000020" + LRP_RND_A + HEX.formatHex(new Lrp_CMAC(lrpMasterKey(), 0).doMac(hex(LRP_RND_A + LRP_RND_B))) + "00";
        // Encrypts the first eight bytes of RndA and of RndB (hex characters 0 to 16 of each).
        String answer = HEX.formatHex(new Lrp_LRICB(lrpMasterKey(), 1).doEnc(new byte[4], 8,
                hex(LRP_RND_A.substring(0, 16) + LRP_RND_B.substring(0, 16)), false));
        ScriptedCardReader reader = lrpAuthentication(new ScriptedCardReader());
        // The first non-first attempt gets sixteen zero bytes, which do not decrypt to those
        // halves.
        lrpPart1(reader, nonFirst).expect(part2, "00".repeat(16) + "9100");
        lrpPart1(reader, nonFirst).expect(part2, answer + "9100");
        // Three authentications, three draws of the same RndA.
        NTAG424DNAImpl tag = new NTAG424DNAImpl(helper(reader, LRP_RND_A, LRP_RND_A, LRP_RND_A));
        tag.authenticateLRPFirst(0, new byte[16], null);
        // This refusal is java.lang.SecurityException, unlike the library class thrown for MAC
        // mismatches.
        assertThrows(java.lang.SecurityException.class, () -> tag.authenticateLRPNonFirst(0, new byte[16]));
        tag.authenticateLRPNonFirst(0, new byte[16]);
        // After the accepted retry, the shared state is LRP mode.
        assertEquals(MFPCard.AuthState.LRPAuthMode, MFPSecureMessagingManager.getIns().getAuthState());
        assertTrue(reader.isDone());
    }

    static MFPSecureSessionData session() {
        try {
            // Reads the private mSecureSessionData of the singleton; a renamed field surfaces as
            // AssertionError, failing the test.
            java.lang.reflect.Field field = MFPSecureMessagingManager.class.getDeclaredField("mSecureSessionData");
            field.setAccessible(true);
            return (MFPSecureSessionData) field.get(MFPSecureMessagingManager.getIns());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
