/*
 * Covers the lowest layers: mapping status words to the library's exceptions, splitting long
 * commands into native or ISO-wrapped frames, collecting chained answers, and DESFireFactory's
 * licence check and card-type detection. The framing tests script every frame, so a different
 * split point, header or trailing Le breaks the reader's expectations. The write tests end with
 * isDone, which also catches frames left unsent.
 */
package com.ralvelor.nfclib.desfire;

import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.helper;
import static com.ralvelor.nfclib.desfire.PrimeCommandsTest.hex;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.exceptions.PICCException;

import nfc.ScriptedCardReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Status words, native and ISO framing, the factory's licence and its card type detection. */
@RunWith(RobolectricTestRunner.class)
public class StatusFramingAndFactoryTest {

    /**
     * Takes a Runnable, so only unchecked exceptions are expected. A RuntimeException of another
     * type is rethrown. fail throws AssertionError, an Error, which the catch does not swallow.
     */
    private static void assertThrows(Class<? extends Throwable> type, Runnable call) {
        try {
            call.run();
            fail("no " + type.getSimpleName());
        } catch (RuntimeException e) {
            if (!type.isInstance(e)) {
                throw e;
            }
        }
    }

    @Test
    public void statusWordsAreMappedToTheLibrarysErrors() {
        // 9100, 91AF and 9000 pass without exception.
        Error.checkForISO7816Error(hex("9100"));
        Error.checkForISO7816Error(hex("91AF"));
        Error.checkForISO7816Error(hex("9000"));
        assertThrows(PICCException.class, () -> Error.checkForISO7816Error(hex("91AE")));
        assertThrows(PICCException.class, () -> Error.checkForISO7816Error(hex("6700")));
        // A one-byte status is too short.
        assertThrows(InvalidResponseLengthException.class, () -> Error.checkForISO7816Error(hex("91")));
        assertThrows(PICCException.class, () -> DESFireUtil.invalidResponseISO(hex("6A82")));
        // A single 00 passes, while the two-byte 9101 is refused for its length.
        DESFireUtil.invalidResponseISO(hex("00"));
        assertThrows(InvalidResponseLengthException.class, () -> DESFireUtil.invalidResponseISO(hex("9101")));
        assertThrows(InvalidResponseLengthException.class, () -> ResponseAPDU.parse(hex("90")));
    }

    /** A 70-byte WriteData in native frames: 60 bytes, then AF and the rest. */
    @Test
    public void longNativeCommandsAreChainedWithAdditionalFrames() {
        String data = "55".repeat(70);
        // Header 3D, file 01, offset 000000 and length 460000 (70, little-endian) make 8 bytes;
        // with 70 data bytes that is 78.
        String all = "3D 01 000000 460000" + data;
        // The first frame is the first 120 hex digits (60 bytes); the second is AF and the
        // remaining 18 bytes.
        ScriptedCardReader reader = new ScriptedCardReader()
                .expect(all.replace(" ", "").substring(0, 120), "AF")
                .expect("AF" + all.replace(" ", "").substring(120), "00");
        new DESFireEV1(helper(reader)).writeData(1, 0, hex(data), IDESFireEV1.CommunicationType.Plain);
        assertTrue(reader.isDone());
    }

    /** The same command ISO-wrapped: 90 3D 00 00 Lc ... 00, then 90 AF 00 00 Lc and the rest with the closing Le. */
    @Test
    public void longIsoCommandsAreChainedWithContinuationApdus() {
        String data = "55".repeat(70);
        ScriptedCardReader reader = new ScriptedCardReader()
                .expect("903D000036 01 000000 460000" + "55".repeat(47) + "00", "91AF")
                .expect("90AF000017" + "55".repeat(23) + "00", "9100");
        DESFireEV1 card = new DESFireEV1(helper(reader));
        card.setCommandSet(IDESFireEV1.CommandSet.ISO);
        card.writeData(1, 0, hex(data), IDESFireEV1.CommunicationType.Plain);
        assertTrue(reader.isDone());
    }

    /** Over 255 bytes in the 128-byte frames of MIFARE Identity: one APDU, Lc 00 0133 and Le 0000. */
    @Test
    public void longIsoWriteDataTakesExtendedLengths() {
        String data = "55".repeat(300);
        // Extended Lc 00 0133 = 307 = 7 header bytes + 300 data bytes (2C0100 = 300,
        // little-endian), closed by Le 0000, all in one APDU.
        ScriptedCardReader reader = new ScriptedCardReader().expect("908D0000 000133 01 000000 2C0100" + data + "0000", "9100");
        MIFAREIdentityHelper card = new MIFAREIdentityHelper(helper(reader));
        card.setCommandSet(IDESFireEV1.CommandSet.ISO);
        card.writeData(1, 0, hex(data), IDESFireEV1.CommunicationType.Plain);
        assertTrue(reader.isDone());
    }

    /** GetVersion answers are collected over the AF frames, and a card error is the library's exception. */
    @Test
    public void chainedAnswersAndCardErrors() {
        // Three version frames of 7, 7 and 14 bytes join, after their status bytes, into the 28
        // bytes the factory examines. The select is then answered A0, an error status.
        ScriptedCardReader reader = new ScriptedCardReader().expect("60", "AF 04010133001605").expect("AF", "AF 04010103001605")
                .expect("AF", "00 04AABBCCDDEEFF BA34999A301922").expect("5A 030201", "A0");
        DESFireEV1 card = new DESFireEV1(helper(reader));
        assertTrue(new DESFireFactory().isCardDESFireEV3(card.getVersion()));
        assertThrows(PICCException.class, () -> card.selectApplication(0x010203));
    }

    @Test
    public void theFactoryStaysBehindItsLicence() {
        // Both the singleton and getDESFireEV3C refuse, while new DESFireFactory() still serves
        // the detection calls below.
        assertThrows(NxpNfcLibException.class, DESFireFactory::getInstance);
        assertThrows(NxpNfcLibException.class, () -> new DESFireFactory().getDESFireEV3C(helper(new ScriptedCardReader())));
    }

    /** Card type detection from the 28 bytes of GetVersion and from the MIFARE Identity FCI. */
    @Test
    public void cardTypesAreDetected() {
        DESFireFactory factory = new DESFireFactory();
        byte[] ev3 = hex("04010133001605 04010103001605 04AABBCCDDEEFF BA34999A301922");
        // Differs from ev3 only in the last byte of each of the first two 7-byte parts (04 instead
        // of 05).
        byte[] ev3c = hex("04010133001604 04010103001604 04AABBCCDDEEFF BA34999A301922");
        assertTrue(factory.isCardDESFireEV3(ev3));
        assertFalse(factory.isCardDESFireEV3(ev3c));
        assertTrue(factory.isCardDESFireEV3C(ev3c));
        assertFalse(factory.isCardDESFireEV3C(ev3));
        // The identity check selects the application and reads the FCI from the scripted answer.
        ScriptedCardReader reader = new ScriptedCardReader().expect("00A4040000", "AA09C1002001010401 9000");
        assertTrue(factory.isCardMIFAREIdentity(helper(reader)));
    }
}
