/*
 * Holds the SDM, TT status and UID mirroring settings of a data file on top of the inherited
 * communication mode, access bytes, file type and size: six boolean flags and ten byte arrays,
 * each with its own getter and setter. Every accessor also moves one of two shared static
 * counters, altSlot and altCounter, by a fixed amount modulo 128 and branches on the parity of a
 * sum. Most of them raise an exception for one parity of the counter they read first, so whether a
 * call returns depends on the calls made before it. toString dumps every field after a label made
 * by one of two private string decoders, which share stateSlot and stateCounter.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stringdecoder.state.CipherState;
import com.stringdecoder.state.DecodeHelper;
import com.ralvelor.nfclib.CardCryptoHelper;

/**
 * Extends MFPDESFireFile.DataFileSettings, whose fileType, communicationMode, fileSize and four
 * access bytes are read directly in toString.
 */
public final class NTAG424DNATTFileSettings extends MFPDESFireFile.DataFileSettings {
	// Counters driving the opaque branches in the string decoders.
	private static int stateSlot;
	/**
	 * stateCounter is only read in this class, so every decoder call computes the same steps from
	 * it, while stateSlot is only written.
	 */
	private static int stateCounter = 1;
	/**
	 * keyInt, keyLong and keyChar are each XORed with the same long constant in decodeStringB, and
	 * all three results are folded into every output character; none of them is assigned here.
	 */
	private static int keyInt = -205166806;
	// Counters driving the opaque branches in the accessors.
	private static int altSlot;
	private static int altCounter = 1;
	private static char keyChar = '\u1536';
	/**
	 * XORed with a fixed constant in decodeStringA, where the result is both the key passed to
	 * DecodeHelper.decrypt and the per-position multiplier; it is never reassigned.
	 */
	private static long decodeKey = 8494779730844435934L;
	private static long keyLong = -4493667858936883914L;
	/**
	 * Each flag is false until its setter runs and is read back by the matching is accessor and by
	 * toString.
	 */
	private boolean isSDMEnabled;
	private boolean isSDMEncryptFileDataEnabled;
	private boolean isSDMReadCounterEnabled;
	private boolean isSDMReadCounterLimitEnabled;
	private boolean isTTStatusEnabled;
	private boolean isUIDMirroringEnabled;
	/**
	 * Each array is stored by reference as the setter receives it and stays null until that setter
	 * is called; toString renders it through CardCryptoHelper.byteArrayToString.
	 */
	private byte[] piccDataOffset;
	private byte[] sdmAccessRights;
	private byte[] sdmEncryptionLength;
	private byte[] sdmEncryptionOffset;
	private byte[] sdmMacInputOffset;
	private byte[] sdmMacOffset;
	private byte[] sdmReadCounterLimit;
	private byte[] sdmReadCounterOffset;
	private byte[] ttStatusOffset;
	private byte[] uidOffset;

	/**
	 * Passes the mode and the four access bytes straight to DataFileSettings; no SDM, TT or UID
	 * field is set here.
	 */
	public NTAG424DNATTFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess, byte readWriteAccess, byte changeAccess) {
		super(communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
	}

	// Decodes an obfuscated string literal into out[0].
	private static void decodeStringA(String input, int keysDecrypt, Object[] out) {
		Object source = input;
		// A null input is left as it is and reaches the cast below as a null array.
		if (input != null) {
			// With stateCounter at 1 the step is 90, so stateSlot becomes 90 and the even parity
			// picks the plain toCharArray branch.
			int step = stateCounter + 89;
			stateSlot = step % 128;
			if (step % 2 != 0) {
				source = input.toCharArray();
				int trap = 40 / 0;
			} else {
				source = input.toCharArray();
			}
		}
		char[] chars = (char[]) source;
		DecodeHelper decodeHelper = new DecodeHelper();
		// The key is decodeKey XOR a constant; the first four chars of the returned array act as
		// key material for the rest.
		char[] decoded = DecodeHelper.decrypt(decodeKey ^ 0x735a8a4c0b094192L, chars, keysDecrypt);
		// Starting at 4 leaves the first four chars untouched, so they can still be read as keys
		// inside the loop.
		decodeHelper.index = 4;
		while (true) {
			int index = decodeHelper.index;
			if (index >= decoded.length) {
				break;
			}
			int position = decodeHelper.position = index - 4;
			// Each later char is XORed with one of the first four (index % 4) and with its
			// position past the key times the key; for example index 6 uses decoded[2] and
			// position 2.
			decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ position * (decodeKey ^ 0x735a8a4c0b094192L));
			index++;
			decodeHelper.index = index;
			// Only stateSlot changes here; the loop ends solely on the index test above.
			int step = stateCounter + 39;
			stateSlot = step % 128;
			int parity = step % 2;
		}
		// Skips the four key chars, so an array of n chars yields a string of n - 4 chars.
		out[0] = new String(decoded, 4, decoded.length - 4);
	}

	// Decodes an obfuscated string literal into out[0].
	private static void decodeStringB(String seedB, String encoded, String seedA, int offset, char mask, Object[] out) {
		// With stateCounter at 1 the sums are 60 here, 52 for the seedA branch and 26 for the
		// seedB check, all even, so the seed conversions below run without an exception.
		int counter = stateCounter;
		int step = counter + 59;
		stateSlot = step % 128;
		int parity = step % 2;
		Object seedASource;
		if (seedA != null) {
			counter += 51;
			stateSlot = counter % 128;
			if (counter % 2 != 0) {
				seedASource = seedA.toCharArray();
				int trap = 2 / 0;
			} else {
				seedASource = seedA.toCharArray();
			}
		} else {
			seedASource = seedA;
		}
		char[] seedAChars = (char[]) seedASource;
		char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
		Object seedBSource;
		if (seedB != null) {
			int seedStep = stateCounter + 25;
			stateSlot = seedStep % 128;
			if (seedStep % 2 != 0) {
				seedB.toCharArray();
				throw null;
			}
			seedBSource = seedB.toCharArray();
		} else {
			seedBSource = seedB;
		}
		char[] seedBChars = (char[]) seedBSource;
		// Both state arrays hold at least four slots, so the index % 4 lookups stay in range even
		// for seeds shorter than four chars, which are padded with zero chars.
		CipherState cipherState = new CipherState();
		int lengthA = seedAChars.length;
		char[] stateA = new char[Math.max(4, lengthA)];
		int lengthB = seedBChars.length;
		char[] stateB = new char[Math.max(4, lengthB)];
		System.arraycopy(seedAChars, 0, stateA, 0, lengthA);
		System.arraycopy(seedBChars, 0, stateB, 0, lengthB);
		// The mask changes the first A slot and the offset is added to the third B slot, so
		// identical seeds give different streams for different mask and offset pairs.
		stateA[0] ^= mask;
		stateB[2] += (char) offset;
		int length = encodedChars.length;
		char[] result = new char[length];
		cipherState.index = 0;
		while (true) {
			int index = cipherState.index;
			if (index >= length) {
				break;
			}
			// Each step reads A at index % 4 and B at (index + 2) % 4 and writes both states at
			// (index + 3) % 4, so the slots rotate through all four positions.
			int sourceSlot = (index + 2) % 4;
			int targetSlot = (index + 3) % 4;
			int product = stateA[index % 4] * 32718;
			char carry = stateB[sourceSlot];
			// Multiply-with-carry step: the A value times 32718 plus the carry, reduced modulo
			// 65535, is the stream char; A value 1 with carry 2 gives 32720.
			char current = (char) ((product + carry) % 65535);
			cipherState.current = current;
			// The new carry uses the target slot's old A value, so it must be computed before the
			// next statement overwrites that slot with current.
			stateB[targetSlot] = (char) ((stateA[targetSlot] * 32718 + carry) / 65535);
			stateA[targetSlot] = current;
			// Each output char is the input char XORed with the stream char and three key-derived
			// values; the char casts narrow the result to 16 bits.
			result[index] = (char) (int) (encodedChars[index] ^ current ^ (keyLong ^ 0xc1a348e4097a1536L)
					^ (int) (keyInt ^ 0xc1a348e4097a1536L)
					^ (char) (int) (keyChar ^ 0xc1a348e4097a1536L));
			index++;
			cipherState.index = index;
			// Only stateSlot changes; the result string is built once the loop has covered every
			// input char.
			int loopStep = stateCounter + 73;
			stateSlot = loopStep % 128;
			int loopParity = loopStep % 2;
		}
		out[0] = new String(result);
	}

	/**
	 * Returns the stored array, not a copy. altSlot + 5 becomes altCounter; an odd altSlot makes
	 * the sum even and that branch evaluates 36 / 0, raising ArithmeticException. From the start
	 * state altSlot 0 the sum is 5 and the value returns.
	 */
	public final byte[] getPiccDataOffset() {
		int step = altSlot + 5;
		altCounter = step % 128;
		byte[] value;
		if (step % 2 == 0) {
			value = this.piccDataOffset;
			int trap = 36 / 0;
		} else {
			value = this.piccDataOffset;
		}
		return value;
	}

	/**
	 * altCounter + 23 goes to altSlot, and an even altCounter reaches the branch that divides by
	 * zero; from altCounter 1 the sum is 24, then altSlot ends at 72 from altCounter + 71.
	 */
	public final byte[] getSdmAccessRights() {
		int base = altCounter;
		int step = base + 23;
		altSlot = step % 128;
		byte[] value;
		if (step % 2 != 0) {
			value = this.sdmAccessRights;
			int trap = 43 / 0;
		} else {
			value = this.sdmAccessRights;
		}
		base += 71;
		altSlot = base % 128;
		int parity = base % 2;
		return value;
	}

	/**
	 * Throws NullPointerException when altCounter is even, since altCounter + 37 is then odd; from
	 * altCounter 1 the sum is 38 and the array returns.
	 */
	public final byte[] getSdmEncryptionLength() {
		int step = altCounter + 37;
		altSlot = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return this.sdmEncryptionLength;
	}

	/**
	 * An odd altSlot makes altSlot + 27 even and throws; otherwise altCounter ends at altSlot +
	 * 121 modulo 128, for example 121 from altSlot 0.
	 */
	public final byte[] getSdmEncryptionOffset() {
		int base = altSlot;
		int step = base + 27;
		altCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		byte[] value = this.sdmEncryptionOffset;
		base += 121;
		altCounter = base % 128;
		int parity = base % 2;
		return value;
	}

	/**
	 * Throws when altSlot is odd, because altSlot + 109 is then even; on success altCounter ends
	 * at altSlot + 109 modulo 128.
	 */
	public final byte[] getSdmMacInputOffset() {
		int base = altSlot;
		int step = base + 109;
		altCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		byte[] value = this.sdmMacInputOffset;
		base += 109;
		altCounter = base % 128;
		int parity = base % 2;
		return value;
	}

	/**
	 * The first write to altCounter is overwritten by altSlot + 5, and that sum throws when even,
	 * that is when altSlot is odd; from altSlot 0 it is 5 and the array returns.
	 */
	public final byte[] getSdmMacOffset() {
		int base = altSlot;
		int step = base + 67;
		altCounter = step % 128;
		int parity = step % 2;
		byte[] value = this.sdmMacOffset;
		int next = base + 5;
		altCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return value;
	}

	/**
	 * Has no throwing branch; altSlot ends at altCounter + 49 modulo 128, replacing the altCounter
	 * + 1 value written first.
	 */
	public final byte[] getSdmReadCounterLimit() {
		int base = altCounter;
		int step = base + 1;
		altSlot = step % 128;
		int parity = step % 2;
		byte[] value = this.sdmReadCounterLimit;
		int next = base + 49;
		altSlot = next % 128;
		int nextParity = next % 2;
		return value;
	}

	/**
	 * Has no throwing branch; from the start state altCounter becomes 1 and then altSlot becomes
	 * 2, one step past it.
	 */
	public final byte[] getSdmReadCounterOffset() {
		int step = altSlot + 1;
		int current = altCounter = step % 128;
		int parity = step % 2;
		byte[] value = this.sdmReadCounterOffset;
		int next = current + 1;
		altSlot = next % 128;
		int nextParity = next % 2;
		return value;
	}

	/**
	 * Has no throwing branch; altSlot ends at altCounter + 53 modulo 128.
	 */
	public final byte[] getTtStatusOffset() {
		int base = altCounter;
		int step = base + 93;
		altSlot = step % 128;
		int parity = step % 2;
		byte[] value = this.ttStatusOffset;
		int next = base + 53;
		altSlot = next % 128;
		int nextParity = next % 2;
		return value;
	}

	/**
	 * Throws when altSlot is odd (altSlot + 11 even); from altSlot 0 the sum is 11 and altCounter
	 * ends at 119.
	 */
	public final byte[] getUidOffset() {
		int base = altSlot;
		int step = base + 11;
		altCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		byte[] value = this.uidOffset;
		base += 119;
		altCounter = base % 128;
		int parity = base % 2;
		return value;
	}

	/**
	 * The checked sum is altCounter + 43 reduced, plus 103, which has the parity of altCounter, so
	 * an even altCounter throws; from altCounter 1 altSlot becomes 44 and altCounter 147 % 128 =
	 * 19.
	 */
	public final boolean isSDMEnabled() {
		int step = altCounter + 43;
		int current = altSlot = step % 128;
		int parity = step % 2;
		boolean value = this.isSDMEnabled;
		int next = current + 103;
		altCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return value;
	}

	/**
	 * Throws when altCounter is even; when it passes, the stored sum is even, so adding 71 always
	 * gives an odd value and the 30 / 0 branch after it is not reached. From altCounter 1 altSlot
	 * becomes 126 and altCounter 69.
	 */
	public final boolean isSDMEncryptFileDataEnabled() {
		int step = altCounter + 125;
		int current = step % 128;
		altSlot = current;
		if (step % 2 != 0) {
			throw null;
		}
		boolean value = this.isSDMEncryptFileDataEnabled;
		current += 71;
		altCounter = current % 128;
		if (current % 2 == 0) {
			int trap = 30 / 0;
		}
		return value;
	}

	/**
	 * Throws when altSlot is odd; from altSlot 0 altCounter becomes 65 and altSlot 84.
	 */
	public final boolean isSDMReadCounterEnabled() {
		int step = altSlot + 65;
		int current = step % 128;
		altCounter = current;
		if (step % 2 == 0) {
			throw null;
		}
		boolean value = this.isSDMReadCounterEnabled;
		current += 19;
		altSlot = current % 128;
		int parity = current % 2;
		return value;
	}

	/**
	 * An odd altCounter reaches 86 / 0; an even one leaves an even sum, so adding 111 gives an odd
	 * value and the later throw is skipped. From altCounter 1: altSlot 56, then altCounter 39.
	 */
	public final boolean isSDMReadCounterLimitEnabled() {
		int step = altCounter + 55;
		int current = step % 128;
		altSlot = current;
		boolean value;
		if (step % 2 != 0) {
			value = this.isSDMReadCounterLimitEnabled;
			int trap = 86 / 0;
		} else {
			value = this.isSDMReadCounterLimitEnabled;
		}
		current += 111;
		altCounter = current % 128;
		if (current % 2 == 0) {
			throw null;
		}
		return value;
	}

	/**
	 * The checked value, altSlot + 115 reduced plus 75, has the parity of altSlot, so an odd
	 * altSlot throws; from altSlot 0 altCounter becomes 115 and altSlot 62.
	 */
	public final boolean isTTStatusEnabled() {
		int step = altSlot + 115;
		int current = altCounter = step % 128;
		int parity = step % 2;
		boolean value = this.isTTStatusEnabled;
		int next = current + 75;
		altSlot = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return value;
	}

	/**
	 * Has no throwing branch; altCounter ends at altSlot + 119 modulo 128.
	 */
	public final boolean isUIDMirroringEnabled() {
		int base = altSlot;
		int step = base + 87;
		altCounter = step % 128;
		int parity = step % 2;
		boolean value = this.isUIDMirroringEnabled;
		int next = base + 119;
		altCounter = next % 128;
		int nextParity = next % 2;
		return value;
	}

	/**
	 * The field is assigned before the parity check, so an even altCounter changes the field and
	 * then throws; from altCounter 1 the sum is 76 and the call returns normally.
	 */
	public final void setPiccDataOffset(byte[] piccDataOffset) {
		int step = altCounter + 75;
		altSlot = step % 128;
		int parity = step % 2;
		this.piccDataOffset = piccDataOffset;
		if (parity != 0) {
			throw null;
		}
	}

	/**
	 * As with the other setters, the store happens first; altCounter + 25 is odd when altCounter
	 * is even, which throws after the flag is set.
	 */
	public final void setSDMEnabled(boolean isSDMEnabled) {
		int step = altCounter + 25;
		altSlot = step % 128;
		int parity = step % 2;
		this.isSDMEnabled = isSDMEnabled;
		if (parity != 0) {
			throw null;
		}
	}

	/**
	 * Stores the flag, then an even altCounter (odd altCounter + 101) evaluates 90 / 0.
	 */
	public final void setSDMEncryptFileDataEnabled(boolean isSDMEncryptFileDataEnabled) {
		int step = altCounter + 101;
		altSlot = step % 128;
		int parity = step % 2;
		this.isSDMEncryptFileDataEnabled = isSDMEncryptFileDataEnabled;
		if (parity != 0) {
			int trap = 90 / 0;
		}
	}

	/**
	 * altCounter ends at altSlot + 5, and an odd altSlot makes that even and throws after the
	 * store.
	 */
	public final void setSDMReadCounterEnabled(boolean isSDMReadCounterEnabled) {
		int base = altSlot;
		int step = base + 65;
		altCounter = step % 128;
		int parity = step % 2;
		this.isSDMReadCounterEnabled = isSDMReadCounterEnabled;
		int next = base + 5;
		altCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Has no throwing branch; altCounter ends at altSlot + 109 modulo 128.
	 */
	public final void setSDMReadCounterLimitEnabled(boolean isSDMReadCounterLimitEnabled) {
		int base = altSlot;
		int step = base + 89;
		altCounter = step % 128;
		int parity = step % 2;
		this.isSDMReadCounterLimitEnabled = isSDMReadCounterLimitEnabled;
		int next = base + 109;
		altCounter = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * Both added constants are odd, so base + 83 and base + 101 share a parity; an even altCounter
	 * throws at the first check, and the 68 / 0 check is only reached when it passes.
	 */
	public final void setSdmAccessRights(byte[] sdmAccessRights) {
		int base = altCounter;
		int step = base + 83;
		altSlot = step % 128;
		int parity = step % 2;
		this.sdmAccessRights = sdmAccessRights;
		if (parity != 0) {
			throw null;
		}
		base += 101;
		altSlot = base % 128;
		if (base % 2 != 0) {
			int trap = 68 / 0;
		}
	}

	/**
	 * Stores first; an even altCounter makes altCounter + 119 odd and throws.
	 */
	public final void setSdmEncryptionLength(byte[] sdmEncryptionLength) {
		int step = altCounter + 119;
		altSlot = step % 128;
		int parity = step % 2;
		this.sdmEncryptionLength = sdmEncryptionLength;
		if (parity != 0) {
			throw null;
		}
	}

	/**
	 * Has no throwing branch; altSlot ends at altCounter + 93 modulo 128.
	 */
	public final void setSdmEncryptionOffset(byte[] sdmEncryptionOffset) {
		int base = altCounter;
		int step = base + 99;
		altSlot = step % 128;
		int parity = step % 2;
		this.sdmEncryptionOffset = sdmEncryptionOffset;
		int next = base + 93;
		altSlot = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * Stores first; altSlot ends at altCounter + 17, and an even altCounter makes that odd and
	 * throws.
	 */
	public final void setSdmMacInputOffset(byte[] sdmMacInputOffset) {
		int base = altCounter;
		int step = base + 19;
		altSlot = step % 128;
		int parity = step % 2;
		this.sdmMacInputOffset = sdmMacInputOffset;
		int next = base + 17;
		altSlot = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}

	/**
	 * An even altCounter throws at the first check; otherwise the reduced sum is even, adding 27
	 * gives an odd value, and the second check passes.
	 */
	public final void setSdmMacOffset(byte[] sdmMacOffset) {
		int step = altCounter + 27;
		int current = step % 128;
		altSlot = current;
		int parity = step % 2;
		this.sdmMacOffset = sdmMacOffset;
		if (parity != 0) {
			throw null;
		}
		current += 27;
		altCounter = current % 128;
		if (current % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Stores first; an odd altSlot makes altSlot + 53 even and evaluates 0 / 0.
	 */
	public final void setSdmReadCounterLimit(byte[] sdmReadCounterLimit) {
		int step = altSlot + 53;
		altCounter = step % 128;
		int parity = step % 2;
		this.sdmReadCounterLimit = sdmReadCounterLimit;
		if (parity == 0) {
			int trap = 0 / 0;
		}
	}

	/**
	 * Has no throwing branch; altSlot ends at altCounter + 119 modulo 128.
	 */
	public final void setSdmReadCounterOffset(byte[] sdmReadCounterOffset) {
		int base = altCounter;
		int step = base + 1;
		altSlot = step % 128;
		int parity = step % 2;
		this.sdmReadCounterOffset = sdmReadCounterOffset;
		int next = base + 119;
		altSlot = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * The checked value, altSlot + 59 reduced plus 9, has the parity of altSlot, so an odd altSlot
	 * throws after the flag is stored.
	 */
	public final void setTTStatusEnabled(boolean isTTStatusEnabled) {
		int step = altSlot + 59;
		int current = altCounter = step % 128;
		int parity = step % 2;
		this.isTTStatusEnabled = isTTStatusEnabled;
		int next = current + 9;
		altSlot = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Stores first; an odd altSlot makes altSlot + 99 even and evaluates 15 / 0.
	 */
	public final void setTtStatusOffset(byte[] ttStatusOffset) {
		int step = altSlot + 99;
		altCounter = step % 128;
		int parity = step % 2;
		this.ttStatusOffset = ttStatusOffset;
		if (parity == 0) {
			int trap = 15 / 0;
		}
	}

	/**
	 * altSlot ends at altCounter + 63, which is odd and throws when altCounter is even; from
	 * altCounter 1 it is 64.
	 */
	public final void setUIDMirroringEnabled(boolean isUIDMirroringEnabled) {
		int base = altCounter;
		int step = base + 119;
		altSlot = step % 128;
		int parity = step % 2;
		this.isUIDMirroringEnabled = isUIDMirroringEnabled;
		int next = base + 63;
		altSlot = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Has no throwing branch; altSlot becomes altCounter + 89 reduced and altCounter that value
	 * plus 81, reduced.
	 */
	public final void setUidOffset(byte[] uidOffset) {
		int step = altCounter + 89;
		int current = altSlot = step % 128;
		int parity = step % 2;
		this.uidOffset = uidOffset;
		int next = current + 81;
		altCounter = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * Appends, field by field, a decoded label and then the value: flags, file type, mode and size
	 * directly, byte arrays through CardCryptoHelper.byteArrayToString, and each access byte
	 * wrapped in a one-element array. The inherited toString output comes last. Each label's
	 * offset, mask or seed comes from Android framework calls made just before its decoder call,
	 * and each label is interned before it is appended.
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		long cpuTime = android.os.Process.getElapsedCpuTime();
		// One minus the sign of the CPU time, so a positive time gives 0, zero gives 1 and a
		// negative time gives 2.
		int sdmEnabledOffset = 1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
		char sdmEnabledMask = (char) TextUtils.getTrimmedLength("");
		Object[] sdmEnabledLabel = new Object[1];
		// Every decoder writes its string into slot 0 of a fresh one-element array, which is read
		// back right after the call.
		decodeStringB("", "", "", sdmEnabledOffset, sdmEnabledMask, sdmEnabledLabel);
		StringBuilder withSdmEnabled = sb.append(((String) sdmEnabledLabel[0]).intern()).append(this.isSDMEnabled);

		int uidMirroringOffset = TextUtils.indexOf("", "", 0);
		char uidMirroringMask = (char) KeyEvent.normalizeMetaState(0);
		Object[] uidMirroringLabel = new Object[1];
		decodeStringB("", "", "", uidMirroringOffset, uidMirroringMask, uidMirroringLabel);
		StringBuilder withUidMirroring = withSdmEnabled.append(((String) uidMirroringLabel[0]).intern()).append(this.isUIDMirroringEnabled);

		// The shift keeps only the bits above the low 16 of the framework value.
		int readCounterOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
		float minVolume = AudioTrack.getMinVolume();
		// The sign of the minimum volume, -1, 0 or 1, is added to a constant to form the mask.
		char readCounterMask = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30036);
		Object[] readCounterLabel = new Object[1];
		decodeStringB("", "", "", readCounterOffset, readCounterMask, readCounterLabel);
		StringBuilder withReadCounter = withUidMirroring.append(((String) readCounterLabel[0]).intern()).append(this.isSDMReadCounterEnabled);

		int readCounterLimitOffset = 2074987772 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		char readCounterLimitMask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39734);
		Object[] readCounterLimitLabel = new Object[1];
		decodeStringB("", "", "", readCounterLimitOffset, readCounterLimitMask, readCounterLimitLabel);
		StringBuilder withReadCounterLimit = withReadCounter.append(((String) readCounterLimitLabel[0]).intern()).append(this.isSDMReadCounterLimitEnabled);

		int encryptOffset = ViewConfiguration.getEdgeSlop() >> 16;
		Object[] encryptLabel = new Object[1];
		decodeStringA("", encryptOffset, encryptLabel);
		StringBuilder withEncrypt = withReadCounterLimit.append(((String) encryptLabel[0]).intern()).append(this.isSDMEncryptFileDataEnabled);

		int ttStatusEnabledOffset = TextUtils.indexOf("", '0') + 1;
		char ttStatusEnabledMask = (char) (android.os.Process.getGidForName("") + 1);
		Object[] ttStatusEnabledLabel = new Object[1];
		decodeStringB("", "", "", ttStatusEnabledOffset, ttStatusEnabledMask, ttStatusEnabledLabel);
		StringBuilder withTtStatusEnabled = withEncrypt.append(((String) ttStatusEnabledLabel[0]).intern()).append(this.isTTStatusEnabled);

		int accessRightsOffset = TextUtils.indexOf("", "", 0);
		char accessRightsMask = (char) (ExpandableListView.getPackedPositionChild(0L) + 54199);
		Object[] accessRightsLabel = new Object[1];
		decodeStringB("", "", "", accessRightsOffset, accessRightsMask, accessRightsLabel);
		// Unset byte-array fields are still null here and are passed to byteArrayToString as they
		// are.
		StringBuilder withAccessRights = withTtStatusEnabled.append(((String) accessRightsLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.sdmAccessRights));

		int uidOffsetSeed = View.MeasureSpec.makeMeasureSpec(0, 0);
		Object[] uidOffsetLabel = new Object[1];
		decodeStringA("", uidOffsetSeed, uidOffsetLabel);
		StringBuilder withUidOffset = withAccessRights.append(((String) uidOffsetLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.uidOffset));

		int readCounterOffsetSeed = 614417176 - Color.red(0);
		char readCounterOffsetMask = (char) (-16777216 - Color.rgb(0, 0, 0));
		Object[] readCounterOffsetLabel = new Object[1];
		decodeStringB("", "", "", readCounterOffsetSeed, readCounterOffsetMask, readCounterOffsetLabel);
		StringBuilder withReadCounterOffset = withUidOffset.append(((String) readCounterOffsetLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.sdmReadCounterOffset));

		long elapsedRealtime = SystemClock.elapsedRealtime();
		int piccDataOffsetSeed = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		Object[] piccDataOffsetLabel = new Object[1];
		decodeStringA("", piccDataOffsetSeed, piccDataOffsetLabel);
		StringBuilder withPiccDataOffset = withReadCounterOffset.append(((String) piccDataOffsetLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.piccDataOffset));

		int ttStatusOffsetSeed = TextUtils.indexOf("", "", 0, 0);
		Object[] ttStatusOffsetLabel = new Object[1];
		decodeStringA("", ttStatusOffsetSeed, ttStatusOffsetLabel);
		StringBuilder withTtStatusOffset = withPiccDataOffset.append(((String) ttStatusOffsetLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.ttStatusOffset));

		int macInputOffsetSeed = TextUtils.indexOf("", "");
		char macInputOffsetMask = (char) (-1 - TextUtils.indexOf("", '0', 0));
		Object[] macInputOffsetLabel = new Object[1];
		decodeStringB("", "", "", macInputOffsetSeed, macInputOffsetMask, macInputOffsetLabel);
		StringBuilder withMacInputOffset = withTtStatusOffset.append(((String) macInputOffsetLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.sdmMacInputOffset));

		int encryptionOffsetSeed = AndroidCharacter.getMirror('0') - 48;
		char encryptionOffsetMask = (char) ExpandableListView.getPackedPositionType(0L);
		Object[] encryptionOffsetLabel = new Object[1];
		decodeStringB("", "", "", encryptionOffsetSeed, encryptionOffsetMask, encryptionOffsetLabel);
		StringBuilder withEncryptionOffset = withMacInputOffset.append(((String) encryptionOffsetLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.sdmEncryptionOffset));

		int encryptionLengthSeed = Color.red(0);
		char encryptionLengthMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
		Object[] encryptionLengthLabel = new Object[1];
		decodeStringB("", "", "", encryptionLengthSeed, encryptionLengthMask, encryptionLengthLabel);
		StringBuilder withEncryptionLength = withEncryptionOffset.append(((String) encryptionLengthLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.sdmEncryptionLength));

		int macOffsetSeed = Color.argb(0, 0, 0, 0) + 219849006;
		char macOffsetMask = (char) (TextUtils.indexOf("", '0', 0) + 59145);
		Object[] macOffsetLabel = new Object[1];
		decodeStringB("", "", "", macOffsetSeed, macOffsetMask, macOffsetLabel);
		StringBuilder withMacOffset = withEncryptionLength.append(((String) macOffsetLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.sdmMacOffset));

		int readCounterLimitSeed = ViewConfiguration.getMinimumFlingVelocity() >> 16;
		Object[] readCounterLimitValueLabel = new Object[1];
		decodeStringA("", readCounterLimitSeed, readCounterLimitValueLabel);
		StringBuilder withReadCounterLimitValue = withMacOffset.append(((String) readCounterLimitValueLabel[0]).intern()).append(CardCryptoHelper.getInstance().byteArrayToString(this.sdmReadCounterLimit));

		int fileTypeSeed = TextUtils.indexOf("", "", 0);
		Object[] fileTypeLabel = new Object[1];
		decodeStringA("", fileTypeSeed, fileTypeLabel);
		StringBuilder withFileType = withReadCounterLimitValue.append(((String) fileTypeLabel[0]).intern()).append(this.fileType);

		int communicationModeSeed = ViewConfiguration.getScrollDefaultDelay() >> 16;
		Object[] communicationModeLabel = new Object[1];
		decodeStringA("", communicationModeSeed, communicationModeLabel);
		StringBuilder withCommunicationMode = withFileType.append(((String) communicationModeLabel[0]).intern()).append(this.communicationMode);

		int readAccessSeed = 1653765238 - Color.green(0);
		char readAccessMask = (char) (View.getDefaultSize(0, 0) + 56590);
		Object[] readAccessLabel = new Object[1];
		decodeStringB("", "", "", readAccessSeed, readAccessMask, readAccessLabel);
		// readAccess is a single byte, so it is wrapped in a one-element array to reuse
		// byteArrayToString.
		StringBuilder withReadAccess = withCommunicationMode.append(((String) readAccessLabel[0]).intern())
				.append(CardCryptoHelper.getInstance().byteArrayToString(new byte[]{this.readAccess}));

		int writeAccessSeed = android.os.Process.getGidForName("") + 1;
		char writeAccessMask = (char) (TextUtils.indexOf("", '0', 0, 0) + 34404);
		Object[] writeAccessLabel = new Object[1];
		decodeStringB("", "", "", writeAccessSeed, writeAccessMask, writeAccessLabel);
		StringBuilder withWriteAccess = withReadAccess.append(((String) writeAccessLabel[0]).intern())
				.append(CardCryptoHelper.getInstance().byteArrayToString(new byte[]{this.writeAccess}));

		long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
		// The sign of the elapsed time minus one, so a positive time gives 0 and zero gives -1.
		int readWriteAccessSeed = (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) - 1;
		Object[] readWriteAccessLabel = new Object[1];
		decodeStringA("", readWriteAccessSeed, readWriteAccessLabel);
		StringBuilder withReadWriteAccess = withWriteAccess.append(((String) readWriteAccessLabel[0]).intern())
				.append(CardCryptoHelper.getInstance().byteArrayToString(new byte[]{this.readWriteAccess}));

		int changeAccessSeed = AndroidCharacter.getMirror('0') - 687076058;
		char changeAccessMask = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 61146);
		Object[] changeAccessLabel = new Object[1];
		decodeStringB("", "", "", changeAccessSeed, changeAccessMask, changeAccessLabel);
		StringBuilder withChangeAccess = withReadWriteAccess.append(((String) changeAccessLabel[0]).intern())
				.append(CardCryptoHelper.getInstance().byteArrayToString(new byte[]{this.changeAccess}));

		int fileSizeSeed = ExpandableListView.getPackedPositionGroup(0L);
		Object[] fileSizeLabel = new Object[1];
		decodeStringA("", fileSizeSeed, fileSizeLabel);
		StringBuilder withFileSize = withChangeAccess.append(((String) fileSizeLabel[0]).intern()).append(this.fileSize);

		int superSeed = ViewConfiguration.getTouchSlop() >> 8;
		Object[] superLabel = new Object[1];
		decodeStringA("", superSeed, superLabel);
		// The inherited settings are appended last, after the fileSize label and value.
		String result = withFileSize.append(((String) superLabel[0]).intern()).append(super.toString()).toString();
		// altCounter + 65 becomes altSlot after the string is built; an even altCounter makes the
		// sum odd and evaluates 40 / 0, so the result is then not returned.
		int step = altCounter + 65;
		altSlot = step % 128;
		if (step % 2 != 0) {
			int trap = 40 / 0;
		}
		return result;
	}
}
