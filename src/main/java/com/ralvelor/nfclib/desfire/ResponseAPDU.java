/*
 * Holds one card response: optional data bytes followed by the two status bytes SW1 and SW2. parse
 * splits a raw response into those parts, the constructors store them, and the getters and
 * toString read them back. Exception messages and toString labels are built at run time by bUA
 * from the Base64 char table, two XOR masks and a length, offset and key computed per call. parse,
 * the getters and toString also advance the static counters AndroidApduHandler and decode, which
 * every instance shares and keeps below 128.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.runtime.util.IntHolder;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import java.util.Arrays;

/**
 * The response of an R-APDU.
 */
class ResponseAPDU {

	private final byte SW1;
	private final byte SW2;
	/**
	 * Response body without the status bytes; parse sets it to null for a two-byte response, and
	 * both constructors keep the caller's array itself rather than a copy.
	 */
	private final byte[] data;

	/**
	 * Stores the arguments as given; data may be null, and no length check is made here.
	 */
	ResponseAPDU(byte[] data, byte SW1, byte SW2) {
		this.data = data;
		this.SW1 = SW1;
		this.SW2 = SW2;
	}

	/**
	 * Null input or input shorter than two bytes is rejected with InvalidResponseLengthException.
	 * Exactly two bytes gives a status-only response with null data. Longer input keeps all but
	 * the last two bytes as data. Example: {0x01, 0x02, 0x91, 0x00} gives data {0x01, 0x02}, SW1
	 * 0x91 and SW2 0x00.
	 */
	static ResponseAPDU parse (byte[] original)
	{
		int counter = decode + 65;
		AndroidApduHandler = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		if (original == null || original.length < 2) {
			// Length, offset and key for bUA come from platform calls, and the string bUA produces
			// becomes the exception message.
			int length = 26 - TextUtils.lastIndexOf("", '0');
			int offset = TextUtils.getOffsetBefore("", 0);
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			char key = (char) (27895 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
			Object[] result = new Object[1];
			bUA(length, offset, key, result);
			String message = ((String) result[0]).intern();
			throw new InvalidResponseLengthException(message);
		} 
		ResponseAPDU ret;
		// Two bytes means there is no body, so data stays null and only the status is kept.
		if (original.length == 2) {
			byte SW1 = original[0];
			byte SW2 = original[1];
			ret = new ResponseAPDU(null, SW1, SW2);
			int next = decode + 65;
			AndroidApduHandler = next % 128;
			int parity = next % 2;
		} else {
			// copyOfRange returns fresh arrays, so the new response shares no storage with
			// original.
			byte[] responseData = Arrays.copyOfRange(original, 0, original.length - 2);
			byte[] SW12 = Arrays.copyOfRange(original, original.length - 2, original.length);
			// SW12 always has exactly two elements, so it passes the length check in the array
			// constructor.
			ret = new ResponseAPDU(responseData, SW12);
		}
		return ret;
	}

	/**
	 * Throws InvalidResponseLengthException when SW is null or its length is not exactly two;
	 * otherwise SW[0] becomes SW1 and SW[1] becomes SW2, and data is stored as given.
	 */
	ResponseAPDU(byte[] data, byte[] SW)
	{
		if (SW == null || SW.length != 2) {
			// The message length, offset and key are derived from platform calls before bUA builds
			// the text.
			long cpuTime = android.os.Process.getElapsedCpuTime();
			int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 26;
			int offset = TextUtils.getOffsetAfter("", 0);
			char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 27895);
			Object[] result = new Object[1];
			bUA(length, offset, key, result);
			String message = ((String) result[0]).intern();
			throw new InvalidResponseLengthException(message);
		}
		
		this.data = data;
		this.SW1 = SW[0];
		this.SW2 = SW[1];
	}

	/**
	 * Obtain the R-APDU response-code encapsulated by this response object.
	 */
	byte[] getResponseCode()
	{
		int counter = AndroidApduHandler + 99;
		decode = counter % 128;
		byte[] code;
		if (counter % 2 != 0) {
			code = new byte[4];
			code[0] = SW1;
			code[0] = SW2;
		} else {
			// A new two-byte array in SW1, SW2 order is built on each call, so a caller may change
			// it without affecting this object.
			code = new byte[]{  SW1, SW2 };
		}
		return code;
	}

	/**
	 * Obtain the R-APDU response data encapsulated by this response object.
	 */
	byte[] getResponseData()
	{
		int counter = decode + 99;
		int state = AndroidApduHandler = counter % 128;
		int parity = counter % 2;
		// Returns the stored array itself, so changes the caller makes show up in this object; it
		// is null for a status-only response made by parse.
		byte[] data = this.data;
		int next = state + 125;
		decode = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return data;
	}

	/**
	 * Obtain the "SW1" from the R-APDU response code.
	 */
	byte getSW1()
	{
		int counter = AndroidApduHandler + 7;
		int state = decode = counter % 128;
		int parity = counter % 2;
		byte sw1 = SW1;
		int next = state + 67;
		AndroidApduHandler = next % 128;
		if (next % 2 == 0) {
			int fault = 69 / 0;
		}
		return sw1;
	}

	/**
	 * Obtain the "SW2" from the R-APDU response code.
	 */
	byte getSW2()
	{
		int state = ResponseAPDU.decode;
		int counter = state + 53;
		AndroidApduHandler = counter % 128;
		int parity = counter % 2;
		byte sw2 = SW2;
		int next = state + 77;
		AndroidApduHandler = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return sw2;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		// Output is a data label, the hex of data, an SW1 label, the hex of SW1, an SW2 label, the
		// hex of SW2 and a closing suffix, appended in that order.
		StringBuilder builder = new StringBuilder();
		float minVolume = AudioTrack.getMinVolume();
		int dataLabelLength = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		float minVolume1 = AudioTrack.getMinVolume();
		int dataLabelOffset = 27 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		char dataLabelKey = (char) (23698 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
		Object[] dataLabel = new Object[1];
		// Each label comes from its own bUA call with its own length, offset and key, read back
		// from the one-element array.
		bUA(dataLabelLength, dataLabelOffset, dataLabelKey, dataLabel);
		// Hex text comes from the CardCryptoHelper singleton; SW1 and SW2 are each wrapped in a
		// one-byte array for the same call.
		StringBuilder withData = builder.append(((String) dataLabel[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(data));
		int sw1LabelLength = TextUtils.getOffsetBefore("", 0) + 6;
		int sw1LabelOffset = MotionEvent.axisFromString("") + 47;
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		char sw1LabelKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
		Object[] sw1Label = new Object[1];
		bUA(sw1LabelLength, sw1LabelOffset, sw1LabelKey, sw1Label);
		StringBuilder withSW1 = withData.append(((String) sw1Label[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(new byte[]{ SW1 }));
		int sw2LabelLength = 6 - TextUtils.getCapsMode("", 0, 0);
		int sw2LabelOffset = 52 - Color.argb(0, 0, 0, 0);
		char sw2LabelKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
		Object[] sw2Label = new Object[1];
		bUA(sw2LabelLength, sw2LabelOffset, sw2LabelKey, sw2Label);
		StringBuilder withSW2 = withSW1.append(((String) sw2Label[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(new byte[]{ SW2 }));
		int suffixLength = View.combineMeasuredStates(0, 0) + 1;
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int suffixOffset = 59 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
		char suffixKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
		Object[] suffix = new Object[1];
		bUA(suffixLength, suffixOffset, suffixKey, suffix);
		String result = withSW2.append(((String) suffix[0]).intern()).toString();
		int counter = decode + 37;
		AndroidApduHandler = counter % 128;
		int parity = counter % 2;
		return result;
	}

	/**
	 * $10 and $11 are used only by bUA, which advances them and keeps each below 128.
	 */
	private static int $10;

	private static int $11 = 1;

	/**
	 * AndroidApduHandler and decode are shared by every instance and advanced by parse, the
	 * getters and toString.
	 */
	private static int AndroidApduHandler = 1;

	private static int decode;

	/**
	 * Source table read by bUA; an index at or past its length reads as 0.
	 */
	private static char[] Base64 = {};

	/**
	 * Mask that bUA XORs with a fixed constant and multiplies by each character index.
	 */
	private static long apduExchange = -7879885196917544500L;

	// Decodes length characters of Base64, starting at offset, into out[0].
	private static void bUA (int length, int offset, char key, Object[] out) {
		// position carries the loop index through both loops, and values keeps each mixed result
		// as a long until the second loop truncates it.
		IntHolder position = new IntHolder();
		long[] values = new long[length];
		position.value = 0;
		int counter = $11 + 77;
		$10 = counter % 128;
		int parity = counter % 2;
		while (true) {
			int index = position.value;
			if (index >= length) {
				break;
			}
			int step = $10 + 41;
			$11 = step % 128;
			int stepParity = step % 2;
			// Each entry is the table char at offset plus index, or 0 past the end, XORed with a
			// constant and cut to an int and then a char. It is then XORed with index times the
			// mask product and with key.
			values[index] = (char) (int) ((offset + index < Base64.length ? Base64[offset + index] : 0) ^ 0xa616c08ee57f916bL) ^ index * (0xa616c08ee57f916bL ^ apduExchange) ^ key;
			index++;
			position.value = index;
		}
		char[] converted = new char[length];
		position.value = 0;
		while (true) {
			int index = position.value;
			if (index >= length) {
				break;
			}
			int step = $11 + 7;
			$10 = step % 128;
			int stepParity = step % 2;
			// The cast to char keeps only the low 16 bits of each long.
			converted[index] = (char) (int) values[index];
			index++;
			position.value = index;
		}
		// The method returns void, so the string goes into out[0]; callers cast it back to String
		// and intern it.
		out[0] = new String(converted);
	}
}
