package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.View;
import com.ralvelor.nfclib.CardKind;
import com.ralvelor.nfclib.CardCryptoHelper;

import java.nio.ByteBuffer;

class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C{

	private static int flowCounterA;
	private static int flowCounterB = 1;
	private static int Base64;
	private static long apduExchange;
	private static char[] decode;
	private static final String		TAG				;
	private static int getReader;

	static {
		getReader = 1;
		apduExchange();
		// Builds the tag string from the encoded character table.
		char key = (char) (View.MeasureSpec.getMode(0) + 53180);
		int offset = 10 - TextUtils.lastIndexOf("", '0');
		int length = 38 - TextUtils.getTrimmedLength("");
		Object[] result = new Object[1];
		decodeString(key, offset, length, result);
		TAG				= ((String) result[0]).intern();
		int next = Base64 + 83;
		getReader = next % 128;
		int parity = next % 2;
	}

	DESFireEV3C(CardCryptoHelper cardCryptoHelper) {
		super(cardCryptoHelper);
		mType=CardKind.DESFIRE_EV3C;
	}

	static void apduExchange() {
		try {
			char[] table = new char[2987];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 2987);
			decode = table;
			apduExchange = -4965926437253247765L;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
}
