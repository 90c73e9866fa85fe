/*
 * Runs LRP mutual authentication with a MIFARE DESFire-family card and hands the resulting session
 * material to MFPSecureMessagingManager. initialize drives the exchange: it builds the part-1
 * command, sends it through the APDU handler, turns the card's RndB reply into a part-2 command
 * carrying RndA and an LRP CMAC, sends that, then checks and decrypts the card's final reply. The
 * session master key derived in the middle step is kept in an instance field that the part-2
 * handling and lrpDecrypt read, so the handlers must run in that order. Log text is produced at
 * run time by two static decoding routines that share static counters with the other methods.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.stringcipher.core.BlockCipherCore;
import com.stringcipher.core.PlayfairState;

import crypto.CryptoProvider;
import logging.SecureLogger;

import java.util.Arrays;

class LRPSecureMessagingTypeInitializer implements
		ISecureMessagingTypeInitializer {
	/**
	 * opCounter and opIndex are static counters shared by every instance and kept modulo 128 by
	 * decodeText and decodeBlocks; the parity of their sums picks between branches in those
	 * routines.
	 */
	private static int opCounter;
	private static int opIndex = 1;
	private static char keyChar;
	/**
	 * exchangeCounter and exchangeIndex play the same role for the protocol and logging methods;
	 * their parity selects branches in several of them, including which key-number layout and
	 * which part-1 response length is taken.
	 */
	private static int exchangeCounter = 1;
	/**
	 * keyInts, keyChars and keyChar are the decoders' key material, filled by initKeys; the
	 * decoders XOR each entry with a fixed 64-bit constant and narrow it, so only the constant's
	 * low bits take effect.
	 */
	private static int[] keyInts;
	private static final boolean enableAuthLogs = false;
	private static char[] keyChars;
	private static final String TAG;
	private static int exchangeIndex;
	/**
	 * Caller's long-term key from initialize; it is the LRP CMAC key from which the session master
	 * key is derived.
	 */
	private byte[] authKey;
	/**
	 * Stored by initialize and passed to initiateLRPSecureMessaging after a first authentication.
	 */
	private int keyNumber;
	/**
	 * Set while handling the part-1 response; the part-2 MAC check, lrpDecrypt and the hand-off to
	 * MFPSecureMessagingManager all read it, so it must be set before they run.
	 */
	private byte[] sessionAuthenticationMasterKey;
	/**
	 * Selects the non-first variant: a different part-1 command, a 16-byte rather than 32-byte
	 * part-2 reply, no card MAC check, and an RndA/RndB comparison after decryption.
	 */
	private boolean isNonFirstAuthentication = false;
	private final CryptoProvider mCrypto;
	private final SecureLogger mLogger;
	private final IMIFAREPrimeAPDUHandler apduHandler;

	static {
		// Must come first because decodeBlocks reads keyInts to build its subkeys.
		initKeys();
		int[] encoded = {};
		int length = 33 - View.getDefaultSize(0, 0);
		Object[] result = new Object[1];
		decodeBlocks(encoded, length, result);
		// TAG is decoded once at class load and interned.
		TAG = ((String) result[0]).intern();
		int counter = exchangeCounter + 69;
		exchangeIndex = counter % 128;
		int parity = counter % 2;
	}

	/**
	 * Takes the crypto provider and logger from the helper and points the shared
	 * MIFAREPrimeAPDUHandler.INS instance at the helper's APDU handler; apduHandler keeps a
	 * reference to that shared instance, not to the helper's handler.
	 */
	LRPSecureMessagingTypeInitializer(CardCryptoHelper helper) {
		mCrypto = helper.getCrypto();
		mLogger = helper.getLogger();
		MIFAREPrimeAPDUHandler handler = MIFAREPrimeAPDUHandler.INS;
		handler.setAPDUHandler(helper.getApduHandler());
		apduHandler = handler;
	}

	/**
	 * Decodes an obfuscated string with a Playfair-style digraph substitution.
	 */
	private static void decodeText(byte shift, String encoded, int length, Object[] result) {
		char[] input = encoded != null ? Arrays.copyOf(encoded.toCharArray(), length) : null;
		PlayfairState state = new PlayfairState();
		// The digraph table comes from keyChars, each entry XORed with the constant and narrowed
		// to char, so only the constant's low 16 bits matter.
		char[] table = keyChars;
		if (table != null) {
			int counter = opIndex + 9;
			opCounter = counter % 128;
			int tableLength;
			char[] decodedTable;
			int start;
			if (counter % 2 != 0) {
				tableLength = table.length;
				decodedTable = new char[tableLength];
				start = 1;
			} else {
				tableLength = table.length;
				decodedTable = new char[tableLength];
				start = 0;
			}
			for (; start < tableLength; start++) {
				decodedTable[start] = (char) (int) (table[start] ^ 0x81c781a5df6ceca9L);
			}
			table = decodedTable;
		}
		// size is the table's side length: a char c maps to row c / size and column c % size, so
		// the table needs size * size entries to cover every char that occurs.
		char size = (char) (int) (0x81c781a5df6ceca9L ^ keyChar);
		char[] output = new char[length];
		int pairLength;
		// With an odd length the last char has no partner and is only shifted; for length 5, pairs
		// start at 0 and 2 and the char at 4 stands alone.
		if (length % 2 != 0) {
			pairLength = length - 1;
			output[pairLength] = (char) (input[pairLength] - shift);
		} else {
			pairLength = length;
		}
		if (pairLength > 1) {
			state.index = 0;
			while (true) {
				int position = state.index;
				if (position >= pairLength) {
					break;
				}
				int counter = opIndex + 19;
				int counterMod = counter % 128;
				opCounter = counterMod;
				int parity = counter % 2;
				char first = input[position];
				state.first = first;
				char second = input[position + 1];
				state.second = second;
				// A doubled pair is not looked up in the table; both chars are just reduced by
				// shift.
				if (first == second) {
					output[position] = (char) (first - shift);
					output[position + 1] = (char) (second - shift);
				} else {
					int row1 = first / size;
					state.row1 = row1;
					int col1 = first % size;
					state.col1 = col1;
					int row2 = second / size;
					state.row2 = row2;
					int col2 = second % size;
					state.col2 = col2;
					// Same column: each char moves up one row with wrap-around, since (row + size
					// - 1) % size turns row 0 into size - 1.
					if (col1 == col2) {
						counterMod += 35;
						opIndex = counterMod % 128;
						int columnParity = counterMod % 2;
						int newRow1 = state.row1 = (row1 + size - 1) % size;
						int newRow2 = state.row2 = (row2 + size - 1) % size;
						output[position] = table[newRow1 * size + col1];
						output[position + 1] = table[newRow2 * size + col2];
					} else if (row1 == row2) {
						int newCol1 = state.col1 = (col1 + size - 1) % size;
						int newCol2 = state.col2 = (col2 + size - 1) % size;
						output[position] = table[row1 * size + newCol1];
						output[position + 1] = table[row2 * size + newCol2];
					} else {
						output[position] = table[row1 * size + col2];
						output[position + 1] = table[row2 * size + col1];
					}
				}
				position += 2;
				state.index = position;
			}
		}
		// A final pass XORs every output char, including an unpaired last one, with 0x359a.
		int index = 0;
		while (index < length) {
			output[index] ^= 0x359a;
			index++;
			int counter = opCounter + 51;
			opIndex = counter % 128;
			int parity = counter % 2;
		}
		// The method returns void, so the string goes back through result[0]; callers cast it and
		// intern it.
		result[0] = new String(output);
	}

	/**
	 * Decodes an obfuscated string with a 16-round Feistel block cipher.
	 */
	private static void decodeBlocks(int[] encoded, int length, Object[] result) {
		BlockCipherCore cipher = new BlockCipherCore();
		char[] block = new char[4];
		// The buffer holds two chars per int, but only the first length chars become the string,
		// so length may cut the decoded data short.
		char[] output = new char[Math.max(encoded.length * 2, length)];
		int[] keys = keyInts;
		// This decoded copy only sizes the subkey array; the subkey values come from a second
		// decoding of keyInts below.
		if (keys != null) {
			int counter = opCounter + 29;
			opIndex = counter % 128;
			int keyCount;
			int[] decodedKeys;
			if (counter % 2 == 0) {
				keyCount = keys.length;
				decodedKeys = new int[keyCount];
			} else {
				keyCount = keys.length;
				decodedKeys = new int[keyCount];
			}
			for (int k = 0; k < keyCount; k++) {
				decodedKeys[k] = (int) (keys[k] ^ 0x48270871cceb0bb9L);
			}
			keys = decodedKeys;
		}
		int subkeyCount = keys.length;
		int[] subkeys = new int[subkeyCount];
		int[] sourceKeys = keyInts;
		if (sourceKeys != null) {
			int counter = opIndex + 125;
			opCounter = counter % 128;
			int sourceCount;
			int[] copiedKeys;
			if (counter % 2 != 0) {
				sourceCount = sourceKeys.length;
				copiedKeys = new int[sourceCount];
			} else {
				sourceCount = sourceKeys.length;
				copiedKeys = new int[sourceCount];
			}
			for (int k = 0; k < sourceCount; k++) {
				int loopCounter = opIndex + 5;
				opCounter = loopCounter % 128;
				int loopParity = loopCounter % 2;
				copiedKeys[k] = (int) (sourceKeys[k] ^ 0x48270871cceb0bb9L);
			}
			sourceKeys = copiedKeys;
		}
		// subkeys is a working copy, so the in-place reversals below leave keyInts untouched.
		System.arraycopy(sourceKeys, 0, subkeys, 0, subkeyCount);
		cipher.position = 0;
		// Each pass reads two ints as one 64-bit block, the left and right 32-bit halves, and
		// advances position by 2.
		while (true) {
			int position = cipher.position;
			if (position >= encoded.length) {
				break;
			}
			int counter = opIndex + 1;
			opCounter = counter % 128;
			int parity = counter % 2;
			int firstWord = encoded[position];
			char high0 = block[0] = (char) (firstWord >> 16);
			char low0 = block[1] = (char) firstWord;
			char high1 = block[2] = (char) (encoded[position + 1] >> 16);
			position++;
			char low1 = block[3] = (char) encoded[position];
			// Rebuilding from the split chars gives back the original ints, since char is
			// unsigned.
			cipher.left = (high0 << 16) + low0;
			cipher.right = (high1 << 16) + low1;
			// Reversing before the rounds and again after the block runs this block with the
			// subkey order reversed, then restores it for the next block; at least 18 subkeys are
			// needed because entries 16 and 17 are applied to the output.
			BlockCipherCore.reverseKeys(subkeys);
			// Each of the 16 rounds XORs the left half with its subkey, passes it through
			// roundFunction, XORs that into the right half and swaps the halves.
			for (int round = 0; round < 16; round++) {
				int mixed = BlockCipherCore.roundFunction(cipher.left ^= subkeys[round]) ^ cipher.right;
				int previousLeft = cipher.left;
				cipher.left = mixed;
				cipher.right = previousLeft;
			}
			int left = cipher.left;
			int right = cipher.right;
			// The halves are crossed here, undoing the last round's swap, while the two final
			// subkeys are applied.
			int newRight = left ^ subkeys[16];
			cipher.right = newRight;
			int newLeft = right ^ subkeys[17];
			cipher.left = newLeft;
			block[0] = (char) (newLeft >>> 16);
			block[1] = (char) newLeft;
			block[2] = (char) (newRight >>> 16);
			block[3] = (char) newRight;
			BlockCipherCore.reverseKeys(subkeys);
			int current = cipher.position;
			// The block at position 2k fills output chars 4k to 4k + 3; position 2 writes chars 4
			// to 7.
			output[current * 2] = block[0];
			output[current * 2 + 1] = block[1];
			output[current * 2 + 2] = block[2];
			output[current * 2 + 3] = block[3];
			cipher.position = current + 2;
		}
		result[0] = new String(output, 0, length);
	}

	/**
	 * Sets the decoder key material; the static initializer calls it before the first decode.
	 */
	static void initKeys() {
		keyChars = new char[]{};
		keyChar = '\uecae';
		keyInts = new int[]{};
	}

	// Debug logging is disabled; only the counters are updated.
	private void logDebug(String message) {
		int counter = exchangeIndex + 25;
		exchangeCounter = counter % 128;
		int parity = counter % 2;
	}

	/**
	 * Error, info and warning messages go to SecureLogger under a tag decoded on each call rather
	 * than under TAG.
	 */
	private void logError(String message) {
		int counter = exchangeCounter + 113;
		exchangeIndex = counter % 128;
		int parity = counter % 2;
		SecureLogger logger = this.mLogger;
		SecureLogger.LogTag level = SecureLogger.LogTag.ERROR;
		int[] encoded = {};
		int tagLength = 33 - (ViewConfiguration.getTouchSlop() >> 8);
		Object[] result = new Object[1];
		decodeBlocks(encoded, tagLength, result);
		logger.log(level, ((String) result[0]).intern(), message);
		int exitCounter = exchangeCounter + 91;
		exchangeIndex = exitCounter % 128;
		if (exitCounter % 2 != 0) {
			throw null;
		}
	}

	private void logInfo(String message) {
		int counter = exchangeIndex + 105;
		exchangeCounter = counter % 128;
		int parity = counter % 2;
		SecureLogger logger = this.mLogger;
		SecureLogger.LogTag level = SecureLogger.LogTag.INFO;
		int[] encoded = {};
		int tagLength = 32 - TextUtils.indexOf("", '0', 0);
		Object[] result = new Object[1];
		decodeBlocks(encoded, tagLength, result);
		logger.log(level, ((String) result[0]).intern(), message);
		int exitCounter = exchangeCounter + 45;
		exchangeIndex = exitCounter % 128;
		int exitParity = exitCounter % 2;
	}

	private void logWarning(String message) {
		int counter = exchangeCounter + 81;
		exchangeIndex = counter % 128;
		int parity = counter % 2;
		SecureLogger logger = this.mLogger;
		SecureLogger.LogTag level = SecureLogger.LogTag.WARNING;
		int[] encoded = {};
		int tagLength = 33 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		Object[] result = new Object[1];
		decodeBlocks(encoded, tagLength, result);
		logger.log(level, ((String) result[0]).intern(), message);
		int exitCounter = exchangeCounter + 13;
		exchangeIndex = exitCounter % 128;
		if (exitCounter % 2 != 0) {
			throw null;
		}
	}

	private byte[] lrpDecrypt(byte[] data) {
		// Decrypts the card cryptogram with Lrp_LRICB under the session master key, starting from
		// a zeroed 4-byte counter; any exception from doDec is sent to logDebug with its message
		// and rethrown wrapped in the library's SecurityException.
		byte[] iv = new byte[4];
		Arrays.fill(iv, (byte) 0);
		Lrp_LRICB lricb = new Lrp_LRICB(sessionAuthenticationMasterKey, 1);
		byte[] decrypted;
		try {
			decrypted = lricb.doDec(iv, 8, data, false);
		} catch (Exception e) {
			StringBuilder builder = new StringBuilder();
			byte shift = (byte) (108 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
			int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24;
			Object[] result = new Object[1];
			decodeText(shift, "", length, result);
			logDebug(builder.append(((String) result[0]).intern()).append(e.getMessage()).toString());
			throw new com.ralvelor.nfclib.exceptions.SecurityException(e);
		}
		int exchange = LRPSecureMessagingTypeInitializer.exchangeCounter;
		int first = exchange + 81;
		exchangeIndex = first % 128;
		int firstParity = first % 2;
		int second = exchange + 57;
		exchangeIndex = second % 128;
		int secondParity = second % 2;
		return decrypted;
	}

	private static void verifyResponse(byte[] responseCode) {
		// Passes the status bytes to Error.checkForISO7816Error before either response handler
		// parses the data.
		int counter = exchangeIndex + 95;
		exchangeCounter = counter % 128;
		int parity = counter % 2;
		Error.checkForISO7816Error(responseCode);
		int exitCounter = exchangeIndex + 99;
		exchangeCounter = exitCounter % 128;
		int exitParity = exitCounter % 2;
	}

	@Override
	public CommandAPDU generateSecureMessagingPart1Command(byte keyNo, byte[] capabilities, Object keyObject) {
		// Builds the part-1 command with CLA 0x90: INS 0x77 with only the key number when
		// isNonFirstAuthentication is set, otherwise INS 0x71 with key number, capability length
		// and capabilities.
		int counter = exchangeCounter + 91;
		int counterMod = counter % 128;
		exchangeIndex = counterMod;
		byte[] keyNoData;
		CommandAPDU apdu;
		firstAuthentication: {
			if (counter % 2 != 0) {
				keyNoData = new byte[0];
				keyNoData[1] = keyNo;
				if (!isNonFirstAuthentication) {
					break firstAuthentication;
				}
			} else {
				keyNoData = new byte[]{keyNo};
				if (!isNonFirstAuthentication) {
					break firstAuthentication;
				}
			}
			apdu = new CommandAPDU((byte) -112, (byte) 119, (byte) 0, (byte) 0);
			apdu.setCommandData(keyNoData);
			return apdu;
		}
		// Null capabilities default to six bytes starting with 02, so the first-authentication
		// data is keyNo, 06, 02 00 00 00 00 00, eight bytes in all.
		if (capabilities == null) {
			counterMod += 77;
			exchangeCounter = counterMod % 128;
			int parity = counterMod % 2;
			capabilities = new byte[]{2, 0, 0, 0, 0, 0};
		}
		byte[] commandData = CardCryptoHelper.getInstance().concat(keyNoData, new byte[]{(byte) capabilities.length}, capabilities);
		apdu = new CommandAPDU((byte) -112, (byte) 113, (byte) 0, (byte) 0);
		apdu.setCommandData(commandData);
		return apdu;
	}

	@Override
	public byte[] generateSessionKeysForSecureMessaging(byte[] rndA, byte[] rndB) {
		// rndA and rndB must each hold at least 16 bytes, since both are copied up to index 16.
		int[] encoded = {};
		int length = TextUtils.indexOf("", '0', 0) + 34;
		Object[] result = new Object[1];
		decodeBlocks(encoded, length, result);
		logDebug(((String) result[0]).intern());
		// The vector is RndA[0..2], RndA[2..8] XOR RndB[0..6], RndB[6..16], RndA[8..16], which is
		// 2 + 6 + 10 + 8 = 26 bytes.
		byte[] sessionVector = CardCryptoHelper.getInstance()
				.concat(Arrays.copyOfRange(rndA, 0, 2),
				CardCryptoHelper.getInstance().xor(Arrays.copyOfRange(rndA, 2, 8), Arrays.copyOfRange(rndB, 0, 6)),
				Arrays.copyOfRange(rndB, 6, 16), Arrays.copyOfRange(rndA, 8, 16));
		// SV = 00 01 00 80 || ... || 96 69 (NTAG 424 DNA data sheet, LRP session keys)
		byte[] macInput = CardCryptoHelper.getInstance().concat(new byte[]{0, 1}, new byte[]{0, (byte) 0x80}, sessionVector, new byte[]{-106, 105});
		StringBuilder builder = new StringBuilder();
		byte shift = (byte) ((android.os.Process.myTid() >> 22) + 80);
		int textLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
		Object[] textResult = new Object[1];
		decodeText(shift, "", textLength, textResult);
		logDebug(builder.append(((String) textResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(macInput)).toString());
		// The session master key is the LRP CMAC of that input under authKey, so initialize must
		// have set authKey first.
		byte[] masterKey = new Lrp_CMAC(authKey, 0).doMac(macInput);
		int counter = exchangeIndex + 123;
		exchangeCounter = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		return masterKey;
	}

	@Override
	public Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(ResponseAPDU response) {
		// Parses the part-1 reply and returns {part-2 command, rndA, rndB}, the layout initialize
		// casts back.
		int counter = exchangeIndex + 89;
		exchangeCounter = counter % 128;
		int parity = counter % 2;
		verifyResponse(response.getResponseCode());
		byte[] responseData = response.getResponseData();
		if (responseData != null) {
			int lengthCounter = exchangeIndex + 41;
			exchangeCounter = lengthCounter % 128;
			if (lengthCounter % 2 == 0 ? responseData.length == 14 : responseData.length == 17) {
				// The first data byte must be 1; any other value throws
				// InvalidResponseLengthException, as does a missing or wrong-length body below.
				if (responseData[0] == 1) {
					Object[] part2 = new Object[3];
					// RndB is everything after the leading byte, so a 17-byte reply gives the 16
					// bytes that session derivation indexes.
					byte[] rndB = Arrays.copyOfRange(responseData, 1, responseData.length);
					StringBuilder rndBBuilder = new StringBuilder();
					int[] rndBEncoded = {};
					int rndBLength = KeyEvent.getDeadChar(0, 0) + 27;
					Object[] rndBResult = new Object[1];
					decodeBlocks(rndBEncoded, rndBLength, rndBResult);
					logDebug(rndBBuilder.append(((String) rndBResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(rndB)).toString());
					// RndA is 16 fresh random bytes from the crypto provider.
					byte[] rndA = mCrypto.generateRandom(16);
					StringBuilder rndABuilder = new StringBuilder();
					byte rndAShift = (byte) (34 - TextUtils.getOffsetBefore("", 0));
					int rndALength = Color.green(0) + 19;
					Object[] rndAResult = new Object[1];
					decodeText(rndAShift, "", rndALength, rndAResult);
					logDebug(rndABuilder.append(((String) rndAResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(rndA))
							.toString());
					byte[] sessionKey = generateSessionKeysForSecureMessaging(rndA, rndB);
					StringBuilder keyBuilder = new StringBuilder();
					byte keyShift = (byte) (TextUtils.getTrimmedLength("") + 94);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					int keyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20;
					Object[] keyResult = new Object[1];
					decodeText(keyShift, "", keyLength, keyResult);
					logDebug(keyBuilder.append(((String) keyResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(sessionKey))
							.toString());
					// Stored before the MAC is computed so the part-2 response check and
					// decryption use the same key.
					sessionAuthenticationMasterKey = sessionKey;
					byte[] macInput = CardCryptoHelper.getInstance().concat(rndA, rndB);
					StringBuilder macBuilder = new StringBuilder();
					int[] macEncoded = {};
					int macLength = 15 - Gravity.getAbsoluteGravity(0, 0);
					Object[] macResult = new Object[1];
					decodeBlocks(macEncoded, macLength, macResult);
					logDebug(macBuilder.append(((String) macResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(macInput))
							.toString());
					// The reader's MAC is the LRP CMAC of RndA || RndB under the session key; the
					// part-2 data is RndA followed by that MAC.
					byte[] pcdMac = new Lrp_CMAC(sessionKey, 0).doMac(macInput);
					byte[] commandData = CardCryptoHelper.getInstance().concat(rndA, pcdMac);
					// Part 2 goes out as CLA 0x90, INS 0xAF; rndA and rndB are returned so the
					// card's answer can be checked against them.
					CommandAPDU command = new CommandAPDU((byte) -112, (byte) -81, (byte) 0, (byte) 0);
					part2[0] = command;
					part2[1] = rndA;
					part2[2] = rndB;
					command.setCommandData(commandData);
					return part2;
				}
				int[] encoded = {};
				long uptimeMillis = SystemClock.uptimeMillis();
				int length = 27 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
				Object[] result = new Object[1];
				decodeBlocks(encoded, length, result);
				String message = ((String) result[0]).intern();
				throw new InvalidResponseLengthException(message);
			}
		}
		// Null data or a length mismatch ends here.
		byte shift = (byte) (53 - Color.argb(0, 0, 0, 0));
		int length = View.MeasureSpec.getMode(0) + 27;
		Object[] result = new Object[1];
		decodeText(shift, "", length, result);
		String message = ((String) result[0]).intern();
		throw new InvalidResponseLengthException(message);
	}

	@Override
	public void handleSecureMessagingPart2Response(byte[] rndA, byte[] rndB, ResponseAPDU response) {
		// Checks the card's final reply: 16 bytes for non-first, 32 for first (16 encrypted bytes
		// then 16 MAC bytes); any other length, or null data, reaches the
		// InvalidResponseLengthException at the end.
		int counter = exchangeCounter + 37;
		exchangeIndex = counter % 128;
		int parity = counter % 2;
		verifyResponse(response.getResponseCode());
		byte[] responseData = response.getResponseData();
		checkLength: {
			if (responseData != null) {
				if (isNonFirstAuthentication) {
					if (responseData.length != 16) {
						int lengthCounter = exchangeIndex + 87;
						exchangeCounter = lengthCounter % 128;
						int lengthParity = lengthCounter % 2;
						break checkLength;
					}
				} else if (responseData.length != 32) {
					break checkLength;
				}
				byte[] encryptedData = Arrays.copyOfRange(responseData, 0, 16);
				StringBuilder builder = new StringBuilder();
				float pointLength = PointF.length(0.0F, 0.0F);
				byte shift = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3);
				int textLength = TextUtils.getCapsMode("", 0, 0) + 20;
				Object[] result = new Object[1];
				decodeText(shift, "", textLength, result);
				logDebug(builder.append(((String) result[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(encryptedData)).toString());
				if (!isNonFirstAuthentication) {
					// First authentication only: the card's MAC over RndB || RndA || encrypted
					// data, in the reverse nonce order from the reader's MAC, must match the one
					// computed under the session master key.
					byte[] cardMac = Arrays.copyOfRange(responseData, 16, 32);
					StringBuilder cardMacBuilder = new StringBuilder();
					int[] cardMacEncoded = {};
					long elapsedRealtime = SystemClock.elapsedRealtime();
					int cardMacLength = 18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
					Object[] cardMacResult = new Object[1];
					decodeBlocks(cardMacEncoded, cardMacLength, cardMacResult);
					logDebug(cardMacBuilder.append(((String) cardMacResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(cardMac))
							.toString());
					byte[] macInput = CardCryptoHelper.getInstance().concat(rndB, rndA, encryptedData);
					StringBuilder inputBuilder = new StringBuilder();
					int[] inputEncoded = {};
					int inputLength = 15 - (KeyEvent.getMaxKeyCode() >> 16);
					Object[] inputResult = new Object[1];
					decodeBlocks(inputEncoded, inputLength, inputResult);
					logDebug(inputBuilder.append(((String) inputResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(macInput))
							.toString());
					byte[] expectedMac = new Lrp_CMAC(sessionAuthenticationMasterKey, 0).doMac(macInput);
					StringBuilder expectedBuilder = new StringBuilder();
					int[] expectedEncoded = {};
					int expectedLength = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
					Object[] expectedResult = new Object[1];
					decodeBlocks(expectedEncoded, expectedLength, expectedResult);
					logDebug(expectedBuilder.append(((String) expectedResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(expectedMac))
							.toString());
					// A mismatch throws SecurityException before anything is decrypted.
					if (!Arrays.equals(cardMac, expectedMac)) {
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						byte errorShift = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
								+ 106);
						int errorLength = 39 - View.getDefaultSize(0, 0);
						Object[] errorResult = new Object[1];
						decodeText(errorShift, "", errorLength, errorResult);
						String message = ((String) errorResult[0]).intern();
						throw new SecurityException(message);
					}
				}
				// Decryption runs for both variants, after MAC verification in the
				// first-authentication case.
				byte[] decryptedData = lrpDecrypt(encryptedData);
				StringBuilder decryptedBuilder = new StringBuilder();
				int[] decryptedEncoded = {};
				int decryptedLength = TextUtils.indexOf("", '0', 0, 0) + 11;
				Object[] decryptedResult = new Object[1];
				decodeBlocks(decryptedEncoded, decryptedLength, decryptedResult);
				logDebug(decryptedBuilder.append(((String) decryptedResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(decryptedData)).toString());
				// Non-first: decrypted bytes 0..8 must equal RndA's first 8 and bytes 8..16 RndB's
				// first 8; then the manager reinitialises the session with an AES cipher.
				if (isNonFirstAuthentication) {
					byte[] firstHalf = Arrays.copyOfRange(decryptedData, 0, 8);
					byte[] secondHalf = Arrays.copyOfRange(decryptedData, 8, 16);
					if (!(Arrays.equals(firstHalf, Arrays.copyOf(rndA, 8)) && Arrays.equals(secondHalf, Arrays.copyOf(rndB, 8)))) {
						byte errorShift = (byte) (76 - AndroidCharacter.getMirror('0'));
						int errorLength = Color.alpha(0) + 58;
						Object[] errorResult = new Object[1];
						decodeText(errorShift, "", errorLength, errorResult);
						String message = ((String) errorResult[0]).intern();
						throw new SecurityException(message);
					}
					MFPSecureMessagingManager.getIns()
							.initializeNonFirstLRPSecureMessaging(sessionAuthenticationMasterKey, mCrypto.getCipher(CryptoProvider.CipherType.AES));
					int exitCounter = exchangeIndex + 125;
					exchangeCounter = exitCounter % 128;
					if (exitCounter % 2 == 0) {
						throw null;
					}
					return;
				}
				// First authentication: the key number, the first four decrypted bytes and the
				// session master key start a new LRP session.
				MFPSecureMessagingManager.getIns()
						.initiateLRPSecureMessaging(keyNumber, Arrays.copyOfRange(decryptedData, 0, 4),
						sessionAuthenticationMasterKey, mCrypto.getCipher(CryptoProvider.CipherType.AES));
				return;
			}
		}
		float complexToFloat = TypedValue.complexToFloat(0);
		byte shift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 53);
		float maxVolume = AudioTrack.getMaxVolume();
		int length = 28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		Object[] result = new Object[1];
		decodeText(shift, "", length, result);
		String message = ((String) result[0]).intern();
		throw new InvalidResponseLengthException(message);
	}

	@Override
	public void initialize(byte keyNumber, byte[] capabilities, Object key) {
		// Entry point; key must be a byte[] or the cast fails, and setNonFirstAuthentication must
		// be called beforehand because the flag is read when commands are built and replies
		// checked.
		this.keyNumber = keyNumber;
		authKey = (byte[]) key;
		byte startShift = (byte) (49 - ImageFormat.getBitsPerPixel(0));
		int startLength = TextUtils.getOffsetAfter("", 0) + 35;
		Object[] startResult = new Object[1];
		decodeText(startShift, "", startLength, startResult);
		logDebug(((String) startResult[0]).intern());
		StringBuilder keyBuilder = new StringBuilder();
		float complexToFloat = TypedValue.complexToFloat(0);
		byte keyShift = (byte) (60 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
		int keyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
		Object[] keyResult = new Object[1];
		decodeText(keyShift, "", keyLength, keyResult);
		logDebug(keyBuilder.append(((String) keyResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(authKey)).toString());
		StringBuilder paramsBuilder = new StringBuilder();
		int[] keyNoEncoded = {};
		long uptimeMillis = SystemClock.uptimeMillis();
		int keyNoLength = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
		Object[] keyNoResult = new Object[1];
		decodeBlocks(keyNoEncoded, keyNoLength, keyNoResult);
		StringBuilder withKeyNo = paramsBuilder.append(((String) keyNoResult[0]).intern()).append(keyNumber);
		int[] capabilitiesEncoded = {};
		int capabilitiesLength = 11 - TextUtils.lastIndexOf("", '0', 0);
		Object[] capabilitiesResult = new Object[1];
		decodeBlocks(capabilitiesEncoded, capabilitiesLength, capabilitiesResult);
		StringBuilder withCapabilities = withKeyNo.append(((String) capabilitiesResult[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(capabilities));
		int[] keyObjectEncoded = {};
		int keyObjectLength = TextUtils.getCapsMode("", 0, 0) + 13;
		Object[] keyObjectResult = new Object[1];
		decodeBlocks(keyObjectEncoded, keyObjectLength, keyObjectResult);
		StringBuilder withKeyObject = withCapabilities.append(((String) keyObjectResult[0]).intern()).append(key);
		int[] nonFirstEncoded = {};
		int nonFirstLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28;
		Object[] nonFirstResult = new Object[1];
		decodeBlocks(nonFirstEncoded, nonFirstLength, nonFirstResult);
		logDebug(withKeyObject.append(((String) nonFirstResult[0]).intern()).append(isNonFirstAuthentication).toString());
		// The two round trips run in strict order: each handler consumes the previous step's
		// output, and part2 carries rndA and rndB into the final check.
		CommandAPDU part1Command = generateSecureMessagingPart1Command(keyNumber, capabilities, key);
		ResponseAPDU part1Response = apduHandler.transceive(part1Command);
		StringBuilder part1Builder = new StringBuilder();
		int[] part1Encoded = {};
		int part1Length = 16 - (ViewConfiguration.getPressedStateDuration() >> 16);
		Object[] part1Result = new Object[1];
		decodeBlocks(part1Encoded, part1Length, part1Result);
		logDebug(part1Builder.append(((String) part1Result[0]).intern()).append(part1Response).toString());
		Object[] part2 = handleSecureMessagingPart1ResponseAndGeneratePart2Command(part1Response);
		ResponseAPDU part2Response = apduHandler.transceive((CommandAPDU) part2[0]);
		StringBuilder part2Builder = new StringBuilder();
		int[] part2Encoded = {};
		int part2Length = android.os.Process.getGidForName("") + 17;
		Object[] part2Result = new Object[1];
		decodeBlocks(part2Encoded, part2Length, part2Result);
		logDebug(part2Builder.append(((String) part2Result[0]).intern()).append(part2Response).toString());
		handleSecureMessagingPart2Response((byte[]) part2[1], (byte[]) part2[2], part2Response);
		int exitCounter = exchangeCounter + 47;
		exchangeIndex = exitCounter % 128;
		if (exitCounter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Sets the variant flag and returns this, so it can be chained before initialize.
	 */
	LRPSecureMessagingTypeInitializer setNonFirstAuthentication(boolean isNonFirstAuthentication) {
		int counter = exchangeCounter + 1;
		int counterMod = counter % 128;
		exchangeIndex = counterMod;
		if (counter % 2 != 0) {
			this.isNonFirstAuthentication = isNonFirstAuthentication;
			int trap = 25 / 0;
		} else {
			this.isNonFirstAuthentication = isNonFirstAuthentication;
		}
		counterMod += 115;
		exchangeCounter = counterMod % 128;
		int parity = counterMod % 2;
		return this;
	}
}
