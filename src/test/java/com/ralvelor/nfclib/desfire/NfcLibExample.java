/*
 * Prints one line per library job, so the values the tests assert can be seen together. Each job
 * runs against a ScriptedCardReader holding the exact frames and answers, and FixedRandom supplies
 * the randoms those answers were computed for. The jobs run in order in one method. The NTAG jobs
 * rely on the shared secure-messaging state, read through PrimeCommandsTest.session() and cleared
 * through MFPSecureMessagingManager before the plain commands. Nothing is asserted, and any
 * exception that is not caught ends the run.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.testing.FixedRandom;

import interfaces.KeyData;
import nfc.ScriptedCardReader;
import support.KeyDataProvider;
import support.SessionKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.spec.SecretKeySpec;

/**
 * Runs the card library's jobs once and prints what they give: {@code mvn -B -o test -Dtest=NfcLibExample}.
 * DESFireFactory.getInstance() refuses (no licence), so the card objects are created as the factory
 * would create them; the card's side is replayed by the stand-in reader from published NXP examples
 * (AN12196, AN12304).
 */
@RunWith(RobolectricTestRunner.class)
public class NfcLibExample {

    /**
     * Upper case matches the hex literals in the scripts.
     */
    private static final HexFormat HEX = HexFormat.of().withUpperCase();
    private static final String RND_A = "13C5DB8A5930439FC3DEF9A4C675360F";

    private static byte[] hex(String s) {
        // Spaces only group the literals and are removed before parsing.
        return HEX.parseHex(s.replace(" ", ""));
    }

    private static void show(String job, Object result) {
        // %-34s pads the job name to 34 characters so the results line up. Byte arrays print as
        // hex, and anything else prints through its toString, such as the list of frames sent.
        System.out.println(String.format("%-34s %s", job, result instanceof byte[] ? HEX.formatHex((byte[]) result) : result));
    }

    private static KeyData zeroKey() {
        KeyData key = new KeyData();
        // A KeyData wrapping a 16-byte AES SecretKeySpec, the form the authentication and
        // SessionKey calls take.
        key.setKey(new SecretKeySpec(new byte[16], "AES"));
        return key;
    }


    @Test
    public void run() {
        try {
            // Expected to throw NxpNfcLibException; if it returns, nothing is printed and the run
            // goes on.
            DESFireFactory.getInstance();
        } catch (NxpNfcLibException refused) {
            show("licence", "refused, the factory stays closed");
        }
        DESFireFactory factory = new DESFireFactory();
        // Four 7-byte parts, 28 bytes of concatenated GetVersion answers.
        show("EV3C detected from GetVersion", factory.isCardDESFireEV3C(
                hex("04010133001604 04010103001604 04AABBCCDDEEFF BA34999A301922")));

        // isCardMIFAREIdentity sends the scripted SELECT and judges from its answer.
        ScriptedCardReader identityReader = new ScriptedCardReader().expect("00A4040000", "AA09C1002001010401 9000");
        show("MIFARE Identity detected (FCI C1)", factory.isCardMIFAREIdentity(new CardCryptoHelper(identityReader)));

        // NTAG 424 DNA: AuthenticateEV2First of AN12196, then GetVersion and Read_Sig in plain
        ScriptedCardReader reader = new ScriptedCardReader()
                .expect("9071000002 0000 00", "A04C124213C186F22399D33AC2A30215 91AF")
                .answer("3FA64DB5446D1F34CD6EA311167F5E4985B89690C04A05F17FA7AB2F08120663 9100");
        // FixedRandom makes the tag draw RND_A, the random the replayed answer was computed for.
        NTAG424DNAImpl tag = new NTAG424DNAImpl(new CardCryptoHelper(reader, new FixedRandom(RND_A)));
        tag.authenticateEV2First(0, zeroKey(), null);
        // Read from shared session state set by the authentication, not from the tag object.
        show("AES session TI", PrimeCommandsTest.session().getTransactionIdentifier());
        show("AES session KSesAuthMAC", PrimeCommandsTest.session().getSessionMACKeyData().getKeyBytes());
        // Clears that state so the following commands go out without MACs, as the script below
        // expects.
        MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
        // GetVersion is answered in three parts: two end in 91AF and the last in 9100.
        reader.expect("9060000000", "04040230001105 91AF").answer("04040104001105 91AF").answer("04958CAA5C5E80BA34999A301922 9100")
                .expect("903C00000100 00", "AB".repeat(56) + "9100").expect("90F6000001 0200", "0800000000 9100");
        // The UID comes from the third GetVersion part.
        show("NTAG UID (GetVersion)", tag.getUID());
        // Read_Sig is answered with 56 bytes, so this line prints 56 bytes.
        show("originality signature (Read_Sig)", tag.readSignature().length + " bytes");
        NTAG424DNAFileSettings sdmFile = new NTAG424DNAFileSettings(MFPCard.CommunicationMode.Plain, (byte) 0x0E, (byte) 0,
                (byte) 0, (byte) 0);
        // GetFileCounters receives these settings with their SDM access rights.
        sdmFile.setSdmAccessRights(hex("FE21"));
        // File 2 goes out as the single data byte of 90F6000001 0200.
        show("SDM read counter (GetFileCounters)", tag.getFileCounters(2, sdmFile));

        // SUN messages: AES (AN12196, encrypted file data) and LRP (PICC data AAE1...D293)
        show("SUN AES MAC valid", tag.verifySUNMessageAESMode("CEE9A53E3E463EF1F459635736738962&cmac="
                .getBytes(StandardCharsets.US_ASCII), hex("04958CAA5C5E80"), hex("000008"), new byte[16], hex("ECC1E7F6C6C73BF6")));
        show("SUN LRP MAC valid", tag.verifySUNMessageLRPMode(new byte[0], hex("042E1D222A6380"), hex("00006A"), new byte[16],
                hex("D50F353E30FDE644")));

        // LRP primitives (AN12304)
        show("EvalLRP(uk2, 1359)", new Lrp_CMAC(hex("567826B8DA8E768432A9548DBE4AA3A0"), 2).doEval(hex("1359"), 4, true));
        show("CMAC-LRP", new Lrp_CMAC(hex("8195088CE6C393708EBBE6C7914ECB0B"), 0).doMac(hex("BBD5B85772C7")));

        // NTAG 424 DNA in LRP mode: AuthenticateLRPFirst, then GetCardUID, enciphered (LRICB) and MACed (CMAC-LRP)
        ScriptedCardReader lrpReader = PrimeCommandsTest.lrpAuthentication(new ScriptedCardReader());
        // The UID is padded by hand with 80 and zeros to 16 bytes and then enciphered with padding
        // off, key index 1, counter 00000001.
        String encryptedUid = HEX.formatHex(new Lrp_LRICB(PrimeCommandsTest.lrpMasterKey(), 1).doEnc(hex("00000001"), 8,
                hex("04958CAA5C5E80 800000000000000000"), false));
        // GetCardUID runs at counter 0 with TI 58EE9424 and carries only its MAC (Lc 08). The
        // answer's MAC covers status 00, counter 1, the TI and the enciphered UID.
        lrpReader.expect("9051000008" + PrimeCommandsTest.lrpMac("51 0000 58EE9424") + "00",
                encryptedUid + PrimeCommandsTest.lrpMac("00 0100 58EE9424" + encryptedUid) + "9100");
        // FixedRandom gives LRP_RND_A so the replayed handshake fits.
        NTAG424DNAImpl lrpTag = new NTAG424DNAImpl(new CardCryptoHelper(lrpReader, new FixedRandom(PrimeCommandsTest.LRP_RND_A)));
        lrpTag.authenticateLRPFirst(0, new byte[16], null);
        show("LRP session TI", PrimeCommandsTest.session().getTransactionIdentifier());
        show("card UID in LRP (GetCardUID)", lrpTag.getCardUID());
        // Index 2 is the third frame sent, after the two handshake frames.
        show("LRP GetCardUID command", lrpReader.sent().get(2));

        // DESFire EV3C: value file and key settings of the selected application
        ScriptedCardReader ev3cReader = new ScriptedCardReader().expect("5A030201", "00");
        // No session here: frames go in native form, and 5A030201 selects AID 0x010203.
        DESFireEV3C ev3c = new DESFireEV3C(new CardCryptoHelper(ev3cReader, new FixedRandom(RND_A)));
        ev3c.selectApplication(0x010203);
        // GetValue fetches the file settings first; 64000000 read least significant first is 100.
        ev3cReader.expect("F502", "00 02 00 E0 EE 00000000 E8030000 64000000 03").expect("6C02", "00 64000000");
        show("EV3C value file (GetValue)", ev3c.getValue(2));
        ev3cReader.expect("45", "00 0F 83");
        show("EV3C keys of the application", ((EV1ApplicationKeySettings) ev3c.getKeySettings()).getMaxNumberOfApplicationKeys());

        // DESFire EV1 with a predictable challenge: the card answers with an authentication error
        ScriptedCardReader ev1Reader = new ScriptedCardReader().expect("AA00", "AE");
        DESFireEV1PredictableChallenge ev1 = new DESFireEV1PredictableChallenge(new CardCryptoHelper(ev1Reader));
        // The counter starts at 0, so the printout shows whether the failed attempt moved it.
        ev1.setAuthenticationCounter(hex("000000"));
        try {
            ev1.authenticate(0, IDESFireEV1.AuthType.AES, KeyType.AES128, new SessionKey(zeroKey(), new byte[16]));
        } catch (PICCException cardError) {
            show("EV1 authentication status AE", "PICCException, counter " + HEX.formatHex(ev1.getAuthenticationCounter()));
        }

        // framing: a 70-byte ISO-wrapped WriteData goes out in two APDUs
        ScriptedCardReader isoReader = new ScriptedCardReader().answer("91AF").answer("9100");
        DESFireEV1 iso = new DESFireEV1(new CardCryptoHelper(isoReader));
        // Switches writeData to ISO-wrapped frames.
        iso.setCommandSet(IDESFireEV1.CommandSet.ISO);
        // 70 data bytes for file 1 at offset 0; the printed list shows how they were split across
        // two APDUs.
        iso.writeData(1, 0, new byte[70], IDESFireEV1.CommunicationType.Plain);
        show("ISO chained WriteData APDUs", isoReader.sent());
        // Two providers of the same kind: one makes the 16-byte key, and the other computes the
        // MAC over the 16-byte input.
        show("SDM MAC session key (AES-CMAC)", new KeyDataProvider("AES", 16).computeMac(
                new KeyDataProvider("AES", 16).createKeyData(new byte[16]), hex("3CC30001008004DE5F1EACC0403D0000")));
    }
}
