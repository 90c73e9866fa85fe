/*
 * Runs a two-pass AES mutual authentication with a contactless card and hands the derived session
 * keys to MFPSecureMessagingManager. initialize drives the sequence. It sends the first command
 * and decrypts the card's 16-byte challenge. It answers with its own random plus the rotated
 * challenge, then checks the card's second reply and derives the keys. The challenge exchange uses
 * the CBC crypto gram with an all-zero IV, and key derivation uses the ECB one, both keyed with
 * authKey. Static counters flowCounter and flowMirror are advanced modulo 128 across most methods,
 * and their parity picks between branches, so the order of calls changes which branch runs.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.CharPairState;
import com.decoder.state.ByteIndexState;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import crypto.CryptoProvider;
import support.KeyDataProvider;
import interfaces.KeyData;
import logging.SecureLogger;

import java.util.Arrays;

/**
 * keyNumber, authKey and the authentication flag are per instance, while the counters and decoder
 * tables are static and so shared by every instance and thread.
 */
class AESSecureMessagingTypeInitializer implements ISecureMessagingTypeInitializer {
    // Counters driving the branch choices inside the string decoders
    private static int decoderCounter;
    /**
     * Starts at 1 and is advanced together with decoderCounter by both decoders, whose parity
     * picks decoder branches.
     */
    private static int decoderMirror = 1;
    /**
     * XORed with a mask in decodeGrid to give the side length of the square character grid.
     */
    private static char gridKey;
    /**
     * Masked grid characters; decodeGrid unmasks a copy on every call by XOR with the low 16 bits
     * of a long constant.
     */
    private static char[] gridTable;
    // Counters driving the branch choices in the instance methods
    private static int flowMirror;
    /**
     * Masked source characters that decodeShift slices by a start index and a length.
     */
    private static char[] shiftTable;
    private static final boolean enableAuthLogs = false;
    /**
     * Set once in the static block from a decodeGrid result.
     */
    private static final String TAG;
    private static int flowCounter;

    /**
     * Stored by initialize and passed to initiateAESSecureMessaging when the second reply of a
     * first authentication is handled.
     */
    private int keyNumber;
    /**
     * Key for every CBC and ECB operation; set in initialize only after the first command is sent,
     * and it must be in place before the first reply is decrypted.
     */
    private KeyData authKey;
    /**
     * Selects the 0x77 command carrying only the key number instead of 0x71 with capability bytes,
     * and whether the second reply is compared whole or read as a 32-byte block.
     */
    private boolean isNonFirstAuthentication = false;
    private final CryptoProvider mCrypto;
    /**
     * CBC crypto gram used by aesCrypt for both directions of the challenge exchange.
     */
    private final KeyDataProvider aesCBCModeCryptoGram;
    /**
     * ECB crypto gram used only to encrypt the two session key inputs.
     */
    private final KeyDataProvider aesECBModeCryptoGram;
    private final SecureLogger mLogger;

    /**
     * The shared INS handler, pointed at the helper's APDU handler in the constructor; every
     * transceive in initialize goes through it.
     */
    private final IMIFAREPrimeAPDUHandler apduHandler;

    static {
        // initDecoderTables has to run before the first decodeGrid call, because decodeGrid reads
        // gridTable and gridKey.
        flowCounter = 1;
        initDecoderTables();
        // Color.rgb(0, 0, 0) returns opaque black, 0xFF000000, which is -16777216 as an int, so
        // the sum is 7.
        byte offset = (byte) (Color.rgb(0, 0, 0) + 16777223);
        int length = (android.os.Process.myPid() >> 22) + 33;
        Object[] decoded = new Object[1];
        decodeGrid(offset, "",
                length, decoded);
        // decodeGrid writes its result into slot 0 of the array; interning gives one shared String
        // instance for the tag.
        TAG = ((String) decoded[0]).intern();
        int state = flowMirror + 11;
        flowCounter = state % 128;
        int parity = state % 2;
    }

    /**
     * Takes the crypto provider and logger from the helper, asks the provider for one CBC and one
     * ECB crypto gram, and configures the shared MIFAREPrimeAPDUHandler.INS with the helper's APDU
     * handler so transceive calls reach the card through it.
     */
    AESSecureMessagingTypeInitializer(CardCryptoHelper helper) {
        this.mCrypto = helper.getCryptoProvider();
        this.aesCBCModeCryptoGram = mCrypto.getCryptoGram(CryptoProvider.Mode.CBC);
        this.aesECBModeCryptoGram = mCrypto.getCryptoGram(CryptoProvider.Mode.ECB);
        this.mLogger = helper.getLogger();
        MIFAREPrimeAPDUHandler ins = MIFAREPrimeAPDUHandler.INS;
        ins.setAPDUHandler(helper.getApduHandler());
        apduHandler = ins;
    }

    /**
     * Runs the exchange in a fixed order. Part one is sent, the key is stored, the first reply is
     * turned into the part-two command, and the second reply is checked. authKey must be a
     * KeyData, or the cast after the first transceive throws ClassCastException.
     */
    @Override
    public void initialize(byte keyNumber, byte[] randomPlainBytes, Object authKey) {
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the offset is
        // 64.
        byte startOffset = (byte) (TextUtils.lastIndexOf("", '0', 0) + 65);
        int startLength = TextUtils.getOffsetAfter("", 0) + 35;
        Object[] startLabel = new Object[1];
        decodeGrid(startOffset, "",
                startLength, startLabel);
        logDebug(((String) startLabel[0]).intern());
        // The debug message is built from decoded labels, the key number, the hex of
        // randomPlainBytes, the key object and the authentication flag.
        StringBuilder builder = new StringBuilder();
        int[] keyParams = {};
        Object[] keyLabel = new Object[1];
        decodeShift("", false, keyParams, keyLabel);
        StringBuilder withKey = builder.append(((String) keyLabel[0]).intern()).append(keyNumber);
        byte dataOffset = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58);
        int dataLength = 11 - ExpandableListView.getPackedPositionChild(0L);
        Object[] dataLabel = new Object[1];
        decodeGrid(dataOffset, "", dataLength, dataLabel);
        StringBuilder withData = withKey.append(((String) dataLabel[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(randomPlainBytes));
        byte authOffset = (byte) (4 - (KeyEvent.getMaxKeyCode() >> 16));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int authLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 12;
        Object[] authLabel = new Object[1];
        decodeGrid(authOffset, "", authLength, authLabel);
        StringBuilder withAuth = withData.append(((String) authLabel[0]).intern()).append(authKey);
        int[] flagParams = {};
        Object[] flagLabel = new Object[1];
        decodeShift("",
                true, flagParams, flagLabel);
        logDebug(withAuth.append(((String) flagLabel[0]).intern()).append(isNonFirstAuthentication).toString());
        // Stored before the exchange so handleSecureMessagingPart2Response can read it.
        this.keyNumber = keyNumber;
        CommandAPDU part1CmdAPDU = generateSecureMessagingPart1Command(keyNumber, randomPlainBytes, authKey);
        ResponseAPDU part1Response = apduHandler.transceive(part1CmdAPDU);
        // Set after part one is sent but before the reply is handled, because aesDecrypt and
        // aesEncrypt both read this field.
        this.authKey = (KeyData) authKey;
        Object[] part2Response = handleSecureMessagingPart1ResponseAndGeneratePart2Command(part1Response);
        // Index 0 is the part-two command; indexes 1 and 2 are the local random and the card's
        // decrypted challenge, passed on for the final check and the key derivation.
        ResponseAPDU part2Res = apduHandler.transceive((CommandAPDU) part2Response[0]);
        handleSecureMessagingPart2Response((byte[]) part2Response[1], (byte[]) part2Response[2], part2Res);
        int state = flowCounter + 13;
        flowMirror = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the opening command. With isNonFirstAuthentication set it is 0x90 0x77 carrying only
     * the key number. Otherwise it is 0x90 0x71 carrying the key number, one length byte and
     * randomPlainBytes. Example: key 2 with capability bytes 01 02 gives data 02 02 01 02 under
     * 0x71, and a null array gives 02 00. authData is not read here.
     */
    @Override
    public CommandAPDU generateSecureMessagingPart1Command(byte keyNumber, byte[] randomPlainBytes, Object authData) {
        int state = flowCounter + 43;
        int stateMod = state % 128;
        flowMirror = stateMod;
        byte[] data1;
        prepareData:
        {
            if (state % 2 != 0) {
                data1 = new byte[0];
                data1[1] = keyNumber;
                if (randomPlainBytes != null) {
                    break prepareData;
                }
            } else {
                data1 = new byte[]{keyNumber};
                if (randomPlainBytes != null) {
                    break prepareData;
                }
            }
            // A null randomPlainBytes becomes an empty array, so the length byte sent is 0.
            randomPlainBytes = new byte[0];
            stateMod += 43;
            flowCounter = stateMod % 128;
            int parity = stateMod % 2;
        }

        CommandAPDU command;
        if (isNonFirstAuthentication) {
            // 144 and 119 are 0x90 and 0x77.
            command = new CommandAPDU((byte) 144, (byte) 119, (byte) 0, (byte) 0);
            command.setCommandData(data1);
        } else {
            // The length is cast to a byte, so only its low 8 bits are sent; 256 bytes would be
            // announced as 0.
            byte[] encryptedPart1Data = CardCryptoHelper.getInstance()
                    .concatAll(data1, new byte[]{(byte) randomPlainBytes.length}, randomPlainBytes);
            // 113 is 0x71.
            command = new CommandAPDU((byte) 144, (byte) 113, (byte) 0, (byte) 0);
            command.setCommandData(encryptedPart1Data);
        }
        return command;
    }

    /**
     * Derives the two AES session keys from randomAB, the local random, and randomBBackEncrypted,
     * the card's decrypted challenge. The shared block is randomAB[0..1], then randomAB[2..7] XOR
     * randomBBackEncrypted[0..5], then randomBBackEncrypted[6..15], then randomAB[8..15]. Each key
     * input is a two-byte label, the two constant pairs and that block, encrypted with the ECB
     * gram under authKey. The results go to MFPSecureMessagingManager, and the method returns
     * null.
     */
    @Override
    public byte[] generateSessionKeysForSecureMessaging(byte[] randomAB, byte[] randomBBackEncrypted) {
        int[] startParams = {};
        Object[] startLabel = new Object[1];
        decodeShift("",
                false, startParams, startLabel);
        logDebug(((String) startLabel[0]).intern());

        // Two-byte constants placed between the label and the key block in both inputs.
        byte[] IVCBC = new byte[]{(byte) 0, (byte) 1};
        byte[] IVCOM = new byte[]{(byte) 0, (byte) 128};

        // Lengths are 2 + 6 + 10 + 8 = 26 bytes, so each input is 2 + 2 + 2 + 26 = 32 bytes.
        // Arrays.copyOfRange zero-pads an input shorter than 16 bytes, and throws if randomAB is
        // under 8 bytes or randomBBackEncrypted under 6.
        byte[] sessionKeyData = CardCryptoHelper.getInstance().concatAll(Arrays.copyOfRange(randomAB, 0, 2),
                CardCryptoHelper.getInstance().xor(Arrays.copyOfRange(randomAB, 2, 8), Arrays.copyOfRange(randomBBackEncrypted, 0, 6)),
                Arrays.copyOfRange(randomBBackEncrypted, 6, 16), Arrays.copyOfRange(randomAB, 8, 16));

        // Key input beginning A5 5A; its encryption becomes enc1.
        byte[] headerBytes = CardCryptoHelper.getInstance().concatAll(new byte[]{(byte) 0xA5, (byte) 0x5A}, IVCBC, IVCOM, sessionKeyData);
        StringBuilder headerBuilder = new StringBuilder();
        byte headerOffset = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 4);
        int headerLength = TextUtils.indexOf("", '0', 0) + 31;
        Object[] headerLabel = new Object[1];
        decodeGrid(headerOffset, "",
                headerLength, headerLabel);
        logDebug(headerBuilder.append(((String) headerLabel[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(headerBytes)).toString());
        // SV2 starts with 5A A5 (NXP AN12196, session key generation)
        byte[] dataToEnc = CardCryptoHelper.getInstance().concatAll(new byte[]{(byte) 0x5A, (byte) 0xA5}, IVCBC, IVCOM, sessionKeyData);
        StringBuilder dataBuilder = new StringBuilder();
        int[] dataParams = {};
        Object[] dataLabel = new Object[1];
        decodeShift("", false, dataParams, dataLabel);
        logDebug(dataBuilder.append(((String) dataLabel[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(dataToEnc)).toString());
        // enc1 is computed from the A5 5A input and enc2 from the 5A A5 input, both under the same
        // authKey.
        byte[] enc1 = aesECBModeCryptoGram.encrypt(authKey, headerBytes);
        StringBuilder enc1Builder = new StringBuilder();
        int[] enc1Params = {};
        Object[] enc1Label = new Object[1];
        decodeShift("",
                false, enc1Params, enc1Label);
        logDebug(enc1Builder.append(((String) enc1Label[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(enc1)).toString());
        byte[] enc2 = aesECBModeCryptoGram.encrypt(authKey, dataToEnc);
        StringBuilder enc2Builder = new StringBuilder();
        byte enc2Offset = (byte) (TextUtils.lastIndexOf("", '0', 0) + 28);
        int enc2Length = 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] enc2Label = new Object[1];
        decodeGrid(enc2Offset, "", enc2Length, enc2Label);
        logDebug(enc2Builder.append(((String) enc2Label[0]).intern())
                .append(CardCryptoHelper.getInstance().toHexString(enc2)).toString());
        // Argument order matters: enc1, then enc2, then the CBC gram, then the ECB gram.
        MFPSecureMessagingManager.getIns().setAESSessionKeysAndCryptoGram(enc1, enc2, aesCBCModeCryptoGram, aesECBModeCryptoGram);
        int state = flowCounter + 7;
        flowMirror = state % 128;
        int parity = state % 2;

        return null;
    }

    /**
     * Checks the status and requires exactly 16 bytes of response data, which are decrypted into
     * the card's challenge. It builds the 0x90 0xAF command from a fresh 16-byte local random
     * followed by the rotated challenge, encrypted together. Null or wrong-length data leaves the
     * labelled block and reaches the InvalidResponseLengthException at the end. The result is
     * {command, local random, decrypted challenge}.
     */
    @Override
    public Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(
            ResponseAPDU part1Response) {
        int state = flowMirror + 59;
        flowCounter = state % 128;
        checkResponseData:
        {
            if (state % 2 == 0) {
                verifyResponse(part1Response.getResponseCode());
                byte[] responseData = part1Response.getResponseData();
                int trap = 57 / 0;
                if (responseData == null) {
                    break checkResponseData;
                }
            } else {
                verifyResponse(part1Response.getResponseCode());
                if (part1Response.getResponseData() == null) {
                    break checkResponseData;
                }
            }
            // Only exactly 16 bytes pass; a reply of 15 or 32 bytes reaches the length exception
            // below.
            if (part1Response.getResponseData().length == 16) {
                Object[] result = new Object[3];

                // decrypt response
                byte[] decryptedResponse = aesDecrypt(part1Response.getResponseData());
                StringBuilder decryptedBuilder = new StringBuilder();
                int[] decryptedParams = {};
                Object[] decryptedLabel = new Object[1];
                decodeShift("", false, decryptedParams, decryptedLabel);
                logDebug(decryptedBuilder.append(((String) decryptedLabel[0]).intern())
                        .append(CardCryptoHelper.getInstance().toHexString(decryptedResponse)).toString());
                // The rotated challenge goes back to the card as proof that it was decrypted with
                // the right key.
                byte[] random_B_GEN = CardCryptoHelper.getInstance().rotateLeft(decryptedResponse);

                // generate RB
                byte[] random_B = mCrypto.generateRandomBytes(16);
                StringBuilder randomBuilder = new StringBuilder();
                int[] randomParams = {};
                Object[] randomLabel = new Object[1];
                decodeShift("", false, randomParams, randomLabel);
                logDebug(randomBuilder.append(((String) randomLabel[0]).intern())
                        .append(CardCryptoHelper.getInstance().toHexString(random_B)).toString());

                // Local random first and rotated challenge second, 32 bytes in all, encrypted in
                // CBC with a zero IV.
                byte[] encryptedData = aesEncrypt(CardCryptoHelper.getInstance().concat(random_B, random_B_GEN));
                StringBuilder encryptedBuilder = new StringBuilder();
                int[] encryptedParams = {};
                Object[] encryptedLabel = new Object[1];
                decodeShift("", true, encryptedParams, encryptedLabel);
                logDebug(encryptedBuilder.append(((String) encryptedLabel[0]).intern())
                        .append(CardCryptoHelper.getInstance().toHexString(encryptedData)).toString());

                CommandAPDU part2CmdAPDU = new CommandAPDU((byte) 0x90, (byte) 0xAF, (byte) 0, (byte) 0);
                result[0] = part2CmdAPDU;
                result[1] = random_B;
                result[2] = decryptedResponse;
                // result[0] refers to this same command object, so data set after the array is
                // filled still reaches the caller.
                part2CmdAPDU.setCommandData(encryptedData);
                int next = flowCounter + 65;
                flowMirror = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return result;
            }
        }
        // Reached when the response data is null or its length is not 16.
        byte errorOffset = (byte) (100 - TextUtils.indexOf("", '0', 0));
        int errorLength = 27 - TextUtils.indexOf("", "");
        Object[] errorLabel = new Object[1];
        decodeGrid(errorOffset, "", errorLength, errorLabel);
        String message = ((String) errorLabel[0]).intern();
        throw new InvalidResponseLengthException(message);
    }

    /**
     * Checks the status, decrypts the second reply and takes out the part that should equal the
     * rotated local random. On a first authentication the decrypted reply must be 32 bytes; bytes
     * 0 to 3 go to initiateAESSecureMessaging with keyNumber and bytes 4 to 19 are compared.
     * Otherwise the whole decrypted reply is compared. A match derives the session keys; a
     * mismatch throws SecurityException.
     */
    @Override
    public void handleSecureMessagingPart2Response(byte[] random_B, byte[] random_B_GEN,
                                                   ResponseAPDU part2Response) {
        int state = flowMirror + 123;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            verifyResponse(part2Response.getResponseCode());
            throw null;
        }
        verifyResponse(part2Response.getResponseCode());

        byte[] decryptedResponseRBAndCapLen;
        if (isNonFirstAuthentication) {
            decryptedResponseRBAndCapLen = aesDecrypt(part2Response.getResponseData());
            StringBuilder builder = new StringBuilder();
            byte offset = (byte) ((android.os.Process.myTid() >> 22) + 8);
            int length = 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] label = new Object[1];
            decodeGrid(offset, "", length, label);
            logDebug(builder.append(((String) label[0]).intern())
                    .append(CardCryptoHelper.getInstance().toHexString(decryptedResponseRBAndCapLen)).toString());
            int next = flowMirror + 7;
            flowCounter = next % 128;
            int parity = next % 2;
        } else {
            byte[] decryptedResponse = aesDecrypt(part2Response.getResponseData());
            StringBuilder builder = new StringBuilder();
            byte offset = (byte) (45 - View.MeasureSpec.getMode(0));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = 66 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] label = new Object[1];
            decodeGrid(offset, "",
                    length, label);
            logDebug(builder.append(((String) label[0]).intern())
                    .append(CardCryptoHelper.getInstance().toHexString(decryptedResponse)).toString());

            // Any decrypted length other than 32 throws here, before anything is handed to the
            // manager.
            if (decryptedResponse.length != 32) {
                byte errorOffset = (byte) (101 - View.resolveSizeAndState(0, 0, 0));
                int errorLength = KeyEvent.getDeadChar(0, 0) + 27;
                Object[] errorLabel = new Object[1];
                decodeGrid(errorOffset, "", errorLength,
                        errorLabel);
                String message = ((String) errorLabel[0]).intern();
                throw new InvalidResponseLengthException(message);
            }
            // The manager receives the first four bytes before the random is checked, so it is
            // called even when the check below fails.
            MFPSecureMessagingManager.getIns().initiateAESSecureMessaging(keyNumber, Arrays.copyOfRange(decryptedResponse, 0, 4));
            // Bytes 4 to 19, 16 in total, are the card's copy of the rotated local random.
            decryptedResponseRBAndCapLen = Arrays.copyOfRange(decryptedResponse, 4, 20);
            int next = flowCounter + 19;
            flowMirror = next % 128;
            int parity = next % 2;
        }
        //Now verify the response
        if (Arrays.equals(CardCryptoHelper.getInstance().rotateLeft(random_B), decryptedResponseRBAndCapLen)) {
            // random_B is the local random and random_B_GEN the card's decrypted challenge,
            // matching the parameter order of generateSessionKeysForSecureMessaging.
            generateSessionKeysForSecureMessaging(random_B, random_B_GEN);
            return;
        }
        byte errorOffset = (byte) (TextUtils.getTrimmedLength("") + 3);
        int errorLength = (android.os.Process.myPid() >> 22) + 39;
        Object[] errorLabel = new Object[1];
        decodeGrid(errorOffset, "",
                errorLength, errorLabel);
        String message = ((String) errorLabel[0]).intern();
        throw new SecurityException(message);
    }

    /**
     * Delegates to aesCrypt in encrypt mode, advancing the shared counters before and after.
     */
    private byte[] aesEncrypt(byte[] plainBytesToEncrypt) {
        int state = flowMirror + 29;
        flowCounter = state % 128;
        int parity = state % 2;
        byte[] result = aesCrypt(plainBytesToEncrypt, true);
        int next = flowMirror + 67;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Delegates to aesCrypt; the parity of flowCounter plus 91 picks the mode argument passed.
     */
    private byte[] aesDecrypt(byte[] encryptedDataBytes) {
        int state = flowCounter + 91;
        flowMirror = state % 128;
        byte[] result = state % 2 != 0 ? aesCrypt(encryptedDataBytes, true) : aesCrypt(encryptedDataBytes, false);
        int next = flowMirror + 117;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 53 / 0;
        }
        return result;
    }

    /**
     * Runs the CBC gram under authKey with a fresh 16-byte all-zero IV. Every call starts from the
     * same IV, and no chaining state carries over between calls. encryptMode chooses encryptWithIv
     * or decryptWithIv.
     */
    private byte[] aesCrypt(byte[] encryptedDataBytes, boolean encryptMode) {
        int state = flowCounter + 75;
        flowMirror = state % 128;
        int parity = state % 2;
        byte[] iv = new byte[16];
        Arrays.fill(iv, (byte) 0);
        byte[] decryptedResponse;
        if (encryptMode) {
            decryptedResponse = aesCBCModeCryptoGram.encryptWithIv(authKey, iv, encryptedDataBytes);
            int next = flowCounter + 109;
            flowMirror = next % 128;
            int nextParity = next % 2;
        } else {
            decryptedResponse = aesCBCModeCryptoGram.decryptWithIv(authKey, iv, encryptedDataBytes);
        }
        return decryptedResponse;
    }

    /**
     * Decodes a string by splitting it into character pairs and looking them up
     * in a square character grid.
     */
    private static void decodeGrid(byte offset, String encoded, int length, Object[] out) {
        int state = decoderMirror + 119;
        decoderCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        // The encoded text is copied into an array of exactly length chars; Arrays.copyOf pads
        // with '\0' when the text is shorter.
        char[] source = (char[]) (encoded != null ? Arrays.copyOf(encoded.toCharArray(), length) : encoded);
        CharPairState pair = new CharPairState();
        // Unmasking works on a new array, so gridTable itself stays masked between calls.
        char[] table = gridTable;
        if (table != null) {
            int tableLength = table.length;
            char[] unmasked = new char[tableLength];
            for (int k = 0; k < tableLength; k++) {
                // char XOR long yields a long, and the casts keep its low 16 bits, so only the low
                // 16 bits of the constant take effect.
                unmasked[k] = (char) (int) (table[k] ^ 0x81c781a5df6ceca9L);
            }
            table = unmasked;
        }
        // The grid is gridSize by gridSize; a character c sits at row c / gridSize and column c %
        // gridSize. With a size of 5, c = 12 is at row 2, column 2.
        char gridSize = (char) (int) (0x81c781a5df6ceca9L ^ gridKey);
        char[] result = new char[length];
        int pairedLength;
        // With an odd length the last char has no partner and is only lowered by offset; a length
        // of 35 pairs 34 chars and treats char 34 alone.
        if (length % 2 != 0) {
            pairedLength = length - 1;
            result[pairedLength] = (char) (source[pairedLength] - offset);
        } else {
            pairedLength = length;
        }
        if (pairedLength > 1) {
            int flow = decoderMirror + 59;
            decoderCounter = flow % 128;
            int flowParity = flow % 2;
            pair.index = 0;
            while (true) {
                int index = pair.index;
                if (index >= pairedLength) {
                    break;
                }
                int step = decoderMirror + 125;
                int stepState = step % 128;
                decoderCounter = stepState;
                // Two equal characters are not looked up; both are just lowered by offset.
                if (step % 2 != 0 ? (pair.first = source[index]) == (pair.second = source[index])
                        : (pair.first = source[index]) == (pair.second = source[index + 1])) {
                    result[index] = (char) (pair.first - offset);
                    result[index + 1] = (char) (pair.second - offset);
                } else {
                    char first = pair.first;
                    int firstRow = first / gridSize;
                    pair.firstRow = firstRow;
                    int firstCol = first % gridSize;
                    pair.firstCol = firstCol;
                    char second = pair.second;
                    int secondRow = second / gridSize;
                    pair.secondRow = secondRow;
                    int secondCol = second % gridSize;
                    pair.secondCol = secondCol;
                    // Same column: each character moves one row up with wrap-around. Adding
                    // gridSize - 1 before the modulo keeps the index non-negative; with size 5,
                    // row 0 becomes row 4.
                    if (firstCol == secondCol) {
                        stepState += 93;
                        decoderMirror = stepState % 128;
                        int stepParity = stepState % 2;
                        int newFirstRow = pair.firstRow = (firstRow + gridSize - 1) % gridSize;
                        int newSecondRow = pair.secondRow = (secondRow + gridSize - 1) % gridSize;
                        result[index] = table[newFirstRow * gridSize + firstCol];
                        result[index + 1] = table[newSecondRow * gridSize + secondCol];
                    } else if (firstRow == secondRow) {
                        stepState += 93;
                        decoderMirror = stepState % 128;
                        int stepParity = stepState % 2;
                        int newFirstCol = pair.firstCol = (firstCol + gridSize - 1) % gridSize;
                        int newSecondCol = pair.secondCol = (secondCol + gridSize - 1) % gridSize;
                        result[index] = table[firstRow * gridSize + newFirstCol];
                        result[index + 1] = table[secondRow * gridSize + newSecondCol];
                    } else {
                        // Otherwise the characters swap columns and keep their rows, taking the
                        // opposite corners of their rectangle.
                        result[index] = table[firstRow * gridSize + secondCol];
                        result[index + 1] = table[secondRow * gridSize + firstCol];
                    }
                }
                index += 2;
                pair.index = index;
            }
        }
        for (int k = 0; k < length; k++) {
            // Every character, including an odd last one, is XORed with 0x359a as the final step.
            result[k] ^= 0x359a;
        }
        out[0] = new String(result);
    }

    /**
     * Decodes a string from a slice of a character table, applying per-character
     * doubling, rotation, optional reversal and a final shift.
     */
    private static void decodeShift(String encoded, boolean reverse, int[] params, Object[] out) {
        // Any Throwable raised by slicing or indexing is rethrown unchanged through sneakyThrow.
        try {
            int state = decoderMirror + 101;
            decoderCounter = state % 128;
            int parity = state % 2;
            // The bytes of encoded act as per-character flags; a null string skips the expansion
            // step.
            byte[] flags = (byte[]) (encoded != null ? encoded.getBytes() : encoded);
            ByteIndexState cursor = new ByteIndexState();
            // Slot order is start, length, shift, rotation.
            params = Arrays.copyOf(params, 4); // parameters that are not given read as 0
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = AESSecureMessagingTypeInitializer.shiftTable;
            if (table != null) {
                int flow = decoderCounter + 99;
                decoderMirror = flow % 128;
                int flowParity = flow % 2;
                int tableLength = table.length;
                char[] unmasked = new char[tableLength];
                for (int k = 0; k < tableLength; k++) {
                    unmasked[k] = (char) (int) (table[k] ^ 0x9365ca0f08f604eaL);
                }
                table = unmasked;
            }
            char[] chars = new char[length];
            // Takes length chars from start; the table must hold start + length chars or arraycopy
            // throws.
            System.arraycopy(table, start, chars, 0, length);
            if (flags != null) {
                char[] expanded = new char[length];
                cursor.index = 0;
                // Each output depends on the one before it, c * 2 - previous, with 1 added where
                // the flag is 1. For chars 5 and 7 with flags 0 and 0 the results are 10, then 14
                // - 10 = 4.
                char previous = '\0';
                while (true) {
                    int index = cursor.index;
                    if (index >= length) {
                        break;
                    }
                    if (flags[index] == 1) {
                        int flow = decoderMirror + 79;
                        decoderCounter = flow % 128;
                        if (flow % 2 != 0) {
                            expanded[index] = (char) (chars[index] >> 3 >>> previous);
                        } else {
                            expanded[index] = (char) (chars[index] * 2 + 1 - previous);
                        }
                    } else {
                        expanded[index] = (char) (chars[index] * 2 - previous);
                    }
                    previous = expanded[index];
                    index++;
                    cursor.index = index;
                }
                chars = expanded;
            }
            // Left rotation moves the first rotation chars to the end: length 5, rotation 2 turns
            // abcde into cdeab. A rotation above length makes arraycopy throw.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int remaining = length - rotation;
                System.arraycopy(copy, 0, chars, remaining, rotation);
                System.arraycopy(copy, rotation, chars, 0, remaining);
            }
            // Reversal comes after rotation, so rotating abcde by 2 and then reversing gives
            // baedc.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                    cursor.index = index;
                }
                int flow = decoderMirror + 125;
                decoderCounter = flow % 128;
                int flowParity = flow % 2;
                chars = reversed;
            }
            // Every char is lowered by the shift; the compound assignment narrows back to char, so
            // results wrap within 16 bits.
            if (shift > 0) {
                int flow = decoderMirror;
                int first = flow + 3;
                decoderCounter = first % 128;
                int firstParity = first % 2;
                cursor.index = 0;
                int second = flow + 49;
                decoderCounter = second % 128;
                int secondParity = second % 2;
                while (true) {
                    int index = cursor.index;
                    if (index >= length) {
                        break;
                    }
                    chars[index] -= params[2];
                    index++;
                    cursor.index = index;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the masked tables and grid key read by both decoders; the static block calls it before
     * decoding TAG.
     */
    static void initDecoderTables() {
        gridTable = new char[]{};
        gridKey = '\uecae';
        shiftTable = new char[]{};
    }

    /**
     * Stores the flag read by generateSecureMessagingPart1Command and
     * handleSecureMessagingPart2Response, so call it before initialize. Returning this allows
     * chaining after construction.
     */
    AESSecureMessagingTypeInitializer setNonFirstAuthentication(
            boolean isNonFirstAuthentication) {
        int mirror = AESSecureMessagingTypeInitializer.flowMirror;
        int state = mirror + 77;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            this.isNonFirstAuthentication = isNonFirstAuthentication;
            int trap = 37 / 0;
        } else {
            this.isNonFirstAuthentication = isNonFirstAuthentication;
        }
        mirror += 13;
        flowCounter = mirror % 128;
        if (mirror % 2 == 0) {
            throw null;
        }
        return this;
    }

    private void logDebug(String message) {
        int state = flowCounter + 29;
        flowMirror = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    /**
     * Logs message at INFO through mLogger under a tag decoded by decodeGrid on every call.
     */
    private void logInfo(String message) {
        int state = flowMirror + 57;
        flowCounter = state % 128;
        int parity = state % 2;
        SecureLogger logger = this.mLogger;
        SecureLogger.LogTag level = SecureLogger.LogTag.INFO;
        byte offset = (byte) (7 - View.resolveSize(0, 0));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = 34 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] label = new Object[1];
        decodeGrid(offset, "",
                length, label);
        logger.log(level, ((String) label[0]).intern(), message);
        int next = flowCounter + 55;
        flowMirror = next % 128;
        if (next % 2 != 0) {
            int trap = 10 / 0;
        }
    }

    /**
     * Logs message at WARNING through mLogger; counter parity picks which offset and length decode
     * the tag.
     */
    private void logWarning(String message) {
        int state = flowCounter + 121;
        flowMirror = state % 128;
        SecureLogger logger;
        SecureLogger.LogTag level;
        Object tag;
        if (state % 2 != 0) {
            logger = this.mLogger;
            level = SecureLogger.LogTag.WARNING;
            float complexToFraction = TypedValue.complexToFraction(0, 2.0F, 0.0F);
            byte offset = (byte) (122 - (complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1));
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 20 / (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1);
            Object[] label = new Object[1];
            decodeGrid(offset, "",
                    length, label);
            tag = label[0];
        } else {
            logger = this.mLogger;
            level = SecureLogger.LogTag.WARNING;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte offset = (byte) (7 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] label = new Object[1];
            decodeGrid(offset, "",
                    length, label);
            tag = label[0];
        }
        logger.log(level, ((String) tag).intern(), message);
    }

    /**
     * Logs message at ERROR through mLogger; counter parity picks which offset and length decode
     * the tag.
     */
    private void logError(String message) {
        int state = flowMirror + 83;
        flowCounter = state % 128;
        SecureLogger logger;
        SecureLogger.LogTag level;
        Object tag;
        if (state % 2 == 0) {
            logger = this.mLogger;
            level = SecureLogger.LogTag.ERROR;
            byte offset = (byte) (126 % android.os.Process.getGidForName(""));
            int length = 55 >>> TextUtils.getTrimmedLength("");
            Object[] label = new Object[1];
            decodeGrid(offset, "",
                    length, label);
            tag = label[0];
        } else {
            logger = this.mLogger;
            level = SecureLogger.LogTag.ERROR;
            byte offset = (byte) (android.os.Process.getGidForName("") + 8);
            int length = TextUtils.getTrimmedLength("") + 33;
            Object[] label = new Object[1];
            decodeGrid(offset, "",
                    length, label);
            tag = label[0];
        }
        logger.log(level, ((String) tag).intern(), message);
    }

    /**
     * Passes the status bytes to Error.checkForISO7816Error; both reply handlers call it before
     * reading response data.
     */
    private static void verifyResponse(byte[] response) {
        int state = flowCounter + 27;
        flowMirror = state % 128;
        int parity = state % 2;
        Error.checkForISO7816Error(response);
        int next = flowMirror + 119;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure leaves the cast to T unchecked, so any Throwable, checked or not, leaves
        // here as it is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
