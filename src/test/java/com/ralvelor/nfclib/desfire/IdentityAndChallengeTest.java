/*
 * Drives MIFAREIdentity and DESFireEV1PredictableChallenge against a ScriptedCardReader that
 * answers each queued command with a fixed response, so a test fails if the code under test sends
 * other bytes or sends them in another order. Session-protected exchanges come from two local
 * helpers built on PrimeCommandsTest's statics. authentication queues the two-step handshake, and
 * maced queues one MACed command with its MACed answer under the same session MAC key. Each maced
 * call's ctr must equal the previous call's next value and restart at 0000 after every
 * authentication, because both MACs cover the counter. The predictable-challenge test computes the
 * card side itself with AES-CBC.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.exceptions.UsageException;

import interfaces.KeyData;
import nfc.ScriptedCardReader;
import support.SessionKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MIFARE Identity (ISO framing, EV2 sessions of AN12196) and the DESFire EV1 predictable challenge. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAndChallengeTest {

    /**
     * Terminal challenge handed to FixedRandom for each authentication; the queued handshake bytes
     * are fixed, so they only match the command the library builds from this value.
     */
    private static final String RND_A = "13C5DB8A5930439FC3DEF9A4C675360F";
    /**
     * Transaction identifier of the scripted session; it is part of every MAC input built by maced
     * and by the UID read below.
     */
    private static final String TI = "9D00C4DF";

    /** AuthenticateEV2First of AN12196 with key number {@code keyNo}, ISO-wrapped. */
    private static void authentication(ScriptedCardReader reader, String keyNo) {
        // The first exchange carries keyNo and is answered with 91AF, asking for the second frame.
        // The second frame is the same for every key number, so both calls in the test end in the
        // same session keys and the same mac results.
        reader.expect("9071000002" + keyNo + "0000", "A04C124213C186F22399D33AC2A30215 91AF")
                .expect("90AF000020 35C3E05A752E0144BAC0DE51C1F22C56B34408A23D8AEA266CAB947EA8E0118D 00",
                        "3FA64DB5446D1F34CD6EA311167F5E4985B89690C04A05F17FA7AB2F08120663 9100");
    }

    /** A MACed command and its MACed answer at command counter {@code ctr}. */
    private static void maced(ScriptedCardReader reader, String ins, String header, String ctr, String next, String answer) {
        // Lc is the header length plus 8 for the truncated MAC, so header "00" gives 1 + 8 = 9
        // ("09"). The command MAC covers ins, ctr, TI and header. The answer MAC covers status 00,
        // next, TI and the answer data, so next must be ctr plus one, little-endian (0000 then
        // 0100).
        reader.expect("90" + ins + "0000" + String.format("%02X", hex(header).length + 8) + header
                + mac(ins + ctr + TI + header) + "00", answer + mac("00" + next + TI + answer) + "9100");
    }

    /** The capability bytes of a C1 FCI: offline transactions allowed (bit 7 of byte 7), MST not statically signed. */
    @Test
    public void fciCapabilitiesOfAC1Identity() {
        // Counting bytes from zero, byte 7 of the FCI is 84, whose top bit is set.
        IdentityFCIInfoForC1Type fci = MIFAREIdentityUtility.getInstance().getFCIInfoObjectForC1Type(hex("AA09C100200101 84 00"));
        assertTrue(fci.isOfflineTransactionIsAllowed());
        assertFalse(fci.isMSTStaticallySigned());
    }

    @Test
    public void validationAttributesAreGatheredFromTheCard() {
        KeyData enc = AES.createKeyData(hex("1309C877509E5A215007FF0ED19CA564"));
        // The response IV is the block 5AA5, TI, counter 0100 and eight zero bytes, encrypted
        // under a zero IV.
        byte[] iv = AES.encrypt(enc, new byte[16], hex("5AA5" + TI + "0100 0000000000000000"));
        // The seven UID bytes padded with nine zero bytes to one block and encrypted in CBC with
        // that IV; only the first seven must come back.
        String uid = HEX.formatHex(AES.encrypt(enc, iv, hex("04DE5F1EACC04080 0000000000000000")));
        // Equals the four IssueTransactionParams values below joined together, so the C8 header
        // matches what the library builds from them.
        String tmri = "0102030405 64000000 112233445566 07";
        // The application select comes first and is answered with the FCI before any
        // authentication.
        ScriptedCardReader reader = new ScriptedCardReader().expect("00A4040000", "AA09C1002001010401 9000");
        authentication(reader, "04");
        // The UID read at counter 0000 carries only its 8-byte MAC (Lc 08). Its answer MAC covers
        // 00, counter 0100, TI and the ciphertext.
        reader.expect("9051000008" + mac("51 0000" + TI) + "00", uid + mac("00 0100" + TI + uid) + "9100");
        // The second authentication, with key 01, restarts the command counter at 0000 for the
        // four commands that follow.
        authentication(reader, "01");
        // Counters chain 0000, 0100, 0200, 0300, 0400 across these four calls; breaking the chain
        // makes the scripted MACs differ from the library's.
        maced(reader, "F5", "00", "0000", "0100", "00 01 11 1E 100000");
        maced(reader, "AD", "00 000000 040000", "0100", "0200", "CAFEBABE");
        maced(reader, "C8", tmri, "0200", "0300", "00".repeat(16));
        // The first four answer bytes are expected back as Tmc and the remaining eight as Tmv.
        maced(reader, "C7", "01", "0300", "0400", "05000000 1122334455667788");
        // Two random values, one per authentication, both the same challenge.
        MIFAREIdentity identity = new MIFAREIdentity(helper(reader, RND_A, RND_A));
        MIFAREIdentityValidationAttributes attributes = identity.getMIFAREIdentityValidationAttributes(
                new IMIFAREIdentity.IssueTransactionParams(hex("0102030405"), hex("64000000"), hex("112233445566"), hex("07")),
                aesKey(ZERO_KEY), aesKey(ZERO_KEY), 0, 4);
        // Only seven UID bytes are kept; the padding of the decrypted block is dropped.
        assertArrayEquals(hex("04DE5F1EACC040"), attributes.getUid());
        assertArrayEquals(hex("CAFEBABE"), attributes.getMst());
        assertArrayEquals(hex(tmri), attributes.getTmri());
        assertArrayEquals(hex("05000000"), attributes.getTmc());
        assertArrayEquals(hex("1122334455667788"), attributes.getTmv());
        assertTrue(reader.isDone());
    }

    @Test
    public void transactionParametersAreChecked() {
        // Nothing is scripted, so the parameter check must fail before any command is sent.
        MIFAREIdentity identity = new MIFAREIdentity(helper(new ScriptedCardReader()));
        try {
            // The first parameter has two bytes instead of five.
            identity.issueTransaction(new IMIFAREIdentity.IssueTransactionParams(hex("0102"), hex("64000000"),
                    hex("112233445566"), hex("07")));
            fail();
        } catch (UsageException expected) {
            // the point-of-sale ID has five bytes
        }
    }

    /**
     * EV1 AES authentication with the caller's challenge: the card side is replayed with AES-CBC
     * chained over the three messages; the authentication counter goes up by one.
     */
    @Test
    public void predictableChallengeAuthenticatesWithTheCallersRndA() {
        KeyData key = aesKey("00CF3BA3E3CC6CC2887CA4115725F521");
        byte[] rndA = hex("0F0E0D0C0B0A09080706050403020100");
        byte[] rndB = hex("A0A1A2A3A4A5A6A7A8A9AAABACADAEAF");
        // The card's first answer: rndB encrypted under a zero IV.
        byte[] encRndB = AES.encrypt(key, new byte[16], rndB);
        // The terminal's token is rndA followed by rotated rndB, CBC-encrypted with encRndB as IV,
        // so the chain continues from the card's message.
        byte[] token = AES.encrypt(key, encRndB, concat(rndA, rotate(rndB)));
        // The card's reply is rotated rndA, chained from the token's last block (bytes 16 to 31).
        byte[] answer = AES.encrypt(key, java.util.Arrays.copyOfRange(token, 16, 32), rotate(rndA));
        // The second round repeats the first message but answers with rndB in clear, which does
        // not decrypt to rotated rndA and must be refused.
        ScriptedCardReader reader = new ScriptedCardReader().expect("AA00", "AF" + HEX.formatHex(encRndB))
                .expect("AF" + HEX.formatHex(token), "00" + HEX.formatHex(answer))
                .expect("AA00", "AF" + HEX.formatHex(encRndB)).expect("AF" + HEX.formatHex(token), "00" + HEX.formatHex(rndB));
        DESFireEV1PredictableChallenge card = new DESFireEV1PredictableChallenge(helper(reader));
        // The counter is three bytes, counted little-endian: 000000 becomes 010000 after one
        // success.
        card.setAuthenticationCounter(hex("000000"));
        // The caller's rndA travels in the SessionKey and is used instead of a random challenge.
        SessionKey session = new SessionKey(key, rndA);
        card.authenticate(0, IDESFireEV1.AuthType.AES, KeyType.AES128, session);
        // Session key = rndA[0..3], rndB[0..3], rndA[12..15], rndB[12..15], giving 0F0E0D0C,
        // A0A1A2A3, 03020100, ACADAEAF.
        assertArrayEquals(hex("0F0E0D0C A0A1A2A3 03020100 ACADAEAF"), session.getSessionKey());
        assertArrayEquals(hex("010000"), card.getAuthenticationCounter());
        try {
            card.authenticate(0, IDESFireEV1.AuthType.AES, KeyType.AES128, new SessionKey(key, rndA));
            fail();
        } catch (SecurityException expected) {
            // A refused authentication leaves the counter at one.
            assertArrayEquals(hex("010000"), card.getAuthenticationCounter());
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // copyOf pads a with zeros to the full length; b then overwrites that tail.
        byte[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static byte[] rotate(byte[] value) {
        // Rotates left by one byte. copyOfRange past the end leaves a zero last byte, which is
        // then set to value[0], so AA BB CC becomes BB CC AA.
        byte[] out = java.util.Arrays.copyOfRange(value, 1, value.length + 1);
        out[value.length - 1] = value[0];
        return out;
    }
}
