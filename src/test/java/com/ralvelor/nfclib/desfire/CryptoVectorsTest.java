/*
 * Checks the LRP primitives and the SUN checks of NTAG424DNAImpl against fixed vectors, comparing
 * each result with the expected bytes. The SUN checks need no card traffic, so the tag is built
 * over a ScriptedCardReader with nothing scripted. Each SUN test also raises the read counter by
 * one and expects the same MAC to be rejected, which shows the counter takes part in the check.
 */
package com.ralvelor.nfclib.desfire;

import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.hex;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvelor.nfclib.CardCryptoHelper;

import nfc.ScriptedCardReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** LRP (NXP AN12304) and the SUN message checks (NXP AN12196 examples). */
@RunWith(RobolectricTestRunner.class)
public class CryptoVectorsTest {

    /**
     * Private, so only lrpEvaluation uses it.
     */
    private static final byte[] KEY = hex("567826B8DA8E768432A9548DBE4AA3A0");

    /** EvalLRP with updated key 2 over the nibbles 1 3 5 9, final whitening on (AN12304). */
    @Test
    public void lrpEvaluation() {
        assertArrayEquals(hex("1BA2C0C578996BC497DD181C6885A9DD"), new Lrp_CMAC(KEY, 2).doEval(hex("1359"), 4, true));
    }

    @Test
    public void lrpCmac() {
        assertArrayEquals(hex("AD8595E0B49C5C0DB18E77355F5AAFF6"),
                new Lrp_CMAC(hex("8195088CE6C393708EBBE6C7914ECB0B"), 0).doMac(hex("BBD5B85772C7")));
    }

    /** LRICB with padding from counter C3315DBF, and back. */
    @Test
    public void lricbEncryption() {
        Lrp_LRICB lricb = new Lrp_LRICB(hex("E0C4935FF0C254CD2CEF8FDDC32460CF"), 0);
        // The counter, the 8 and the padding flag are passed to doDec unchanged, so the round trip
        // must give back the plaintext.
        byte[] cipher = lricb.doEnc(hex("C3315DBF"), 8, hex("012D7F1653CAF6503C6AB0C1010E8CB0"), true);
        // 16 plaintext bytes come out as 32 cipher bytes because padding adds a whole block.
        assertArrayEquals(hex("FCBBACAA4F29182464F99DE41085266F480E863E487BAAF687B43ED1ECE0D623"), cipher);
        // Deciphering with padding on strips the added block and restores the 16 input bytes.
        assertArrayEquals(hex("012D7F1653CAF6503C6AB0C1010E8CB0"), lricb.doDec(hex("C3315DBF"), 8, cipher, true));
    }

    /**
     * SUN with encrypted file data (AN12196): UID 04958CAA5C5E80, SDMReadCtr 8, the MAC over the
     * mirrored text from SDMMACInputOffset to SDMMACOffset is ECC1E7F6C6C73BF6.
     */
    @Test
    public void sunMacInAesMode() {
        NTAG424DNAImpl tag = new NTAG424DNAImpl(new CardCryptoHelper(new ScriptedCardReader()));
        // US_ASCII gives one byte per character, so the 32 hex characters and &cmac= make a
        // 38-byte MAC input.
        byte[] input = "CEE9A53E3E463EF1F459635736738962&cmac=".getBytes(StandardCharsets.US_ASCII);
        byte[] key = new byte[16];
        assertTrue(tag.verifySUNMessageAESMode(input, hex("04958CAA5C5E80"), hex("000008"), key, hex("ECC1E7F6C6C73BF6")));
        // Only the counter changed from 000008 to 000009, so the same MAC must fail.
        assertFalse(tag.verifySUNMessageAESMode(input, hex("04958CAA5C5E80"), hex("000009"), key, hex("ECC1E7F6C6C73BF6")));
    }

    /**
     * SUN in LRP mode: the PICC data AAE1...D293 decrypts (LRICB, counter = PICCRand) to tag C7,
     * UID 042E1D222A6380 and SDMReadCtr 106; the MAC of the empty input under the derived key.
     */
    @Test
    public void sunMacInLrpMode() {
        byte[] piccData = hex("AAE1508939ECF6FF26BCE407959AB1A5EC022819A35CD293");
        // The 24 bytes are split: the first 8 are the counter (PICCRand), and the 16 after them
        // are the enciphered block, deciphered with padding removal off.
        byte[] plain = new Lrp_LRICB(new byte[16], 0).doDec(Arrays.copyOf(piccData, 8), 16, Arrays.copyOfRange(piccData, 8, 24), false);
        // Only 11 bytes are compared: one tag byte, seven UID bytes and three counter bytes.
        // 6A0000 read least significant first is 106, the value passed below as 00006A.
        assertArrayEquals(hex("C7042E1D222A63806A0000"), Arrays.copyOf(plain, 11));
        NTAG424DNAImpl tag = new NTAG424DNAImpl(new CardCryptoHelper(new ScriptedCardReader()));
        // An empty input means the MAC covers no mirrored data.
        assertTrue(tag.verifySUNMessageLRPMode(new byte[0], hex("042E1D222A6380"), hex("00006A"), new byte[16], hex("D50F353E30FDE644")));
        // Counter 107 instead of 106 must fail with the same MAC.
        assertFalse(tag.verifySUNMessageLRPMode(new byte[0], hex("042E1D222A6380"), hex("00006B"), new byte[16], hex("D50F353E30FDE644")));
    }
}
