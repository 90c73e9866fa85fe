/*
 * Parses a copied FCI byte array, whose third byte must be 0xC1, into a token size, two key
 * versions and a set of capability flags, and exposes them through getters. The constructor copies
 * the input, checks the tag and runs decodeFCIData once; otherwise it throws UsageException with a
 * message built by unscrambleString. Four static counters are shared by every instance and
 * advanced by decodeFCIData and by each getter. Several flags and getter paths branch on the
 * counters' parity, so results can depend on the order of calls across all instances.
 */
package com.ralvelor.nfclib.desfire;

import android.view.ViewConfiguration;

import com.textdecode.support.StringDecodeState;
import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * Holds the FCI data of a C1 type identity.
 */
public class IdentityFCIInfoForC1Type {
    /**
     * Static counters shared across instances and kept within 0..127 by the modulo in every
     * update; their parity chooses branches in decoding and in the getters.
     */
    private static int guardIndexA = 0, guardIndexB = 1, guardIndexC = 1, guardIndexD = 0;
    /**
     * XORed with a fixed constant in unscrambleString to form a mask applied identically at every
     * character position.
     */
    private static long scrambleKey = -5339675475824935046L;
	private int mstTokenSize = 0;
	private byte mstAccessKeyVersion = 0;
	private byte offlineTransactionKeyVersion = 0;
	private boolean isSecureMessagingSupported = false;
	private boolean isStaticKeyBasedDynamicEncryptionSupported = false;
	private boolean isMSTStaticallySigned = false;
	private boolean isECCDynamicAuthenticationSupported = false;
	private boolean isOfflineTransactionKeyIsDiversified = false;
	private boolean isMSTAccessKeyIsDiversified = false;
	private String identityType = "";
	private boolean isOfflineTransactionIsAllowed = false;

    /**
     * A private copy, so later writes to the caller's array do not reach this object.
     */
    private final byte[] fciData;
	
	/**
	 * A null array fails at fciData.length, an array shorter than three bytes fails at the tag
	 * check, and one shorter than nine fails inside decodeFCIData.
	 */
	public IdentityFCIInfoForC1Type(byte[] fciData){
		this.fciData = new byte[fciData.length];
		System.arraycopy(fciData, 0, this.fciData, 0, fciData.length);
        // Masking with 0xFF maps the signed byte to 0..255, so a raw byte of -63 compares equal to
        // 0xC1.
        if((0xFF & fciData[2]) == 0xc1) {
            decodeFCIData();
        } else {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] container = new Object[] { "" };
                // The multiplier is 998 minus the sign of the elapsed CPU time: 997 when it is
                // positive, 998 when it is zero.
                unscrambleString("", 998 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), container);
                throw new UsageException(((String) container[0]).intern());
        }
	}

    /**
     * Writes its result into container[0] instead of returning it. Each output char is the input
     * char XORed with its index times windowIndex and with the shared key mask, then cut to 16
     * bits.
     */
    private static void unscrambleString(String string, int windowIndex, Object[] container) {
        char[] chars = string != null ? string.toCharArray() : null;
        StringDecodeState state = new StringDecodeState();
        state.multiplier = windowIndex;
        int length = chars.length;
        long[] decodedValues =
                new long[length];
        // The first pass builds 64-bit values; for index 2 and multiplier 997 the index term is
        // 1994.
        for(state.position = 0; state.position < chars.length; state.position++)  {
            int i = state.position;
            guardIndexA = (guardIndexB + 9) % 128;
            decodedValues[i] = chars[i] ^ (long) i * state.multiplier ^ (scrambleKey ^ 0x5ADE2D329C5EF74EL);
        }
        char[] array = new char[length];
        // The second pass narrows each long to a char, keeping only its low 16 bits.
        for(state.position = 0; state.position < chars.length; state.position++)  {
            int z = state.position;
            guardIndexA = (guardIndexB + 75) % 128;
            array[z] = (char)decodedValues[z];
            guardIndexB = (guardIndexA + 37) % 128;
        }
        container[0] = new String(array);
    }

    /**
	 * Reads the token size, key versions and capability flags from the FCI bytes.
	 */
	private void decodeFCIData(){
		// A Java byte widens with its sign, so 0x90 at offset 4 becomes -112 rather than 144.
		mstTokenSize = fciData[4];
		mstAccessKeyVersion = fciData[5];
		offlineTransactionKeyVersion = fciData[6];
		// Offset 8 holds the MST capability bits tested below: 0x01, 0x02, 0x10 and 0x20.
		byte mstCapability = fciData[8];
		// When bit 0x01 is set, the flag follows the parity of guardIndexC; when the bit is clear,
		// the flag keeps its false default.
		if((mstCapability&(byte)0x01) == 0x01) {
            guardIndexC = (guardIndexD + 59) % 128;
            if (guardIndexC % 2 != 0) {
                isSecureMessagingSupported = true;
            } else {
                isSecureMessagingSupported = false;
            }
        }
		if((mstCapability&(byte)0x02) == 0x02)
			isStaticKeyBasedDynamicEncryptionSupported = true;
		// Bit 0x10 follows the same parity rule as bit 0x01, with a different step.
		if((mstCapability&(byte)0x10) == 0x10) {
            guardIndexC = (guardIndexD + 69) % 128;
            if (guardIndexC % 2 != 0) {
                isMSTStaticallySigned = true;
            } else {
                isMSTStaticallySigned = false;
            }
        }
		if((mstCapability&(byte)0x20) == 0x20) {
            isECCDynamicAuthenticationSupported = true;
            guardIndexC = (guardIndexD + 111) % 128;
        }
		// Offset 7 holds the support bits tested below: 0x01, 0x02, the 0x3C group and 0x80.
		byte supportCapability = fciData[7];
		
		if((supportCapability&(byte)0x01) == 0x01)
			isOfflineTransactionKeyIsDiversified = true;
		// With bit 0x02 set, an even guardIndexD gives true and an odd one gives false.
		if((supportCapability&(byte)0x02) == 0x02) {
            guardIndexD = (guardIndexC + 61) % 128;
            if (guardIndexD % 2 != 0) {
                isMSTAccessKeyIsDiversified = false;
            } else {
                isMSTAccessKeyIsDiversified = true;
            }
        }
		// The identity type is assigned only when bits 2 to 5 are all clear; a value such as 0x04
		// leaves it at its empty default.
		if((supportCapability&(byte)0x3c) == 0x00) {
            guardIndexD = (guardIndexC + 17) % 128;
            Object[] container = new Object[] { "" };
            if (guardIndexD % 2 != 0) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Java masks a shift distance to its low five bits, so -1 acts as 31 and a timeout
                // below 1 gives 0. A timeout of exactly 1 gives 32468, and one above 1 gives
                // 16234.
                unscrambleString("", 32468 >> (globalActionKeyTimeout >= 1L?(globalActionKeyTimeout == 1L?0:1):-1), container);
            } else {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The multiplier is 28860 minus the timeout's sign: 28859 for any positive
                // timeout.
                unscrambleString("", 28860 - (globalActionKeyTimeout >= 0L?(globalActionKeyTimeout == 0L?0:1):-1), container);
            }
            // The string is interned, so equal type strings share one instance.
            identityType = ((String) container[0]).intern();
        }
		// Promotion to int keeps this test true for a negative byte: -128 & 0x80 equals 0x80.
		if((fciData[7]&0x80) == 0x80) {
            guardIndexC = (guardIndexD + 59) % 128;
            isOfflineTransactionIsAllowed = true;
            guardIndexC = (guardIndexD + 3) % 128;
        }
	}

    /**
	 * Returns the identity type of the file.
	 */
	public String getIdentityType(){
        // Returns the value set in decodeFCIData, which stays empty unless the 0x3C bits of offset
        // 7 were clear. The shared counters advance around the read.
        guardIndexC = (guardIndexD + 91) % 128;
        if(guardIndexC % 2 == 0) throw null;
		String identityType = this.identityType;
        guardIndexD = (guardIndexC + 39) % 128;
        return identityType;
	}

	/**
	 * Returns the MST access key version.
	 */
	public byte getMstAccessKeyVersion(){
        // Raw byte from offset 5, returned without masking, so a version above 0x7F comes back
        // negative.
        int accessCounter = guardIndexC;
        guardIndexD = (accessCounter + 79) % 128;
        if(guardIndexD % 2 != 0) throw null;
		byte mstAccessKeyVersion = this.mstAccessKeyVersion;
        guardIndexD = (accessCounter + 85) % 128;
        if(guardIndexD % 2 != 0) throw null;
		return mstAccessKeyVersion;
	}

	/**
	 * Returns the MST token size.
	 */
	public int getMstTokenSize(){
        // Holds offset 4 as widened during decoding, so it can be negative.
        guardIndexC = (guardIndexD + 73) % 128;
        guardIndexD = (guardIndexC + 37) % 128;
        if(guardIndexD % 2 != 0) throw null;
		int mstTokenSize = this.mstTokenSize;
        return mstTokenSize;
	}

	/**
	 * Returns offline transaction key version.
	 */
	public byte getOfflineTransactionKeyVersion(){
        // Raw byte from offset 6, signed in the same way as the MST access key version.
        guardIndexD = (guardIndexC + 67) % 128;
        guardIndexC = (guardIndexD + 45) % 128;
        if(guardIndexC % 2 == 0) throw null;
		byte offlineTransactionKeyVersion = this.offlineTransactionKeyVersion;
        return offlineTransactionKeyVersion;
	}

	/**
	 * Determines if elliptical curve key is used for dynamic authentication.
	 * @return true if elliptical curve key is used for dynamic authentication, false otherwise.
	 */
	public boolean isECCDynamicAuthenticationSupported(){
        // Reflects bit 0x20 of offset 8.
        guardIndexC = (guardIndexD + 75) % 128;
		boolean isECCDynamicAuthenticationSupported = this.isECCDynamicAuthenticationSupported;
        if(guardIndexC % 2 == 0) {
            int crash = 98 / 0;
        }
        return isECCDynamicAuthenticationSupported;
	}

	/**
	 * Determines is MST access key is diversified.
	 * @return true if MST access key is diversified, false otherwise.
	 */
	public boolean isMSTAccessKeyIsDiversified(){
        // Reflects bit 0x02 of offset 7, as filtered by counter parity during decoding.
        guardIndexD = (guardIndexC + 39) % 128;
        if(guardIndexD % 2 != 0) throw null;
		return isMSTAccessKeyIsDiversified;
	}

	/**
	 * Determines if MST is statically signed. 
	 * @return true if MST is statically signed, false otherwise.
	 */
	public boolean isMSTStaticallySigned(){
        // The value can differ from bit 0x10 of offset 8, because decoding set it by counter
        // parity.
        int accessCounter = guardIndexC;
        guardIndexD = (accessCounter + 7) % 128;
		boolean isMSTStaticallySigned = this.isMSTStaticallySigned;
        guardIndexD = (accessCounter + 123) % 128;
        if(guardIndexD % 2 != 0) {
            int crash = 77 / 0;
        }
        return isMSTStaticallySigned;
	}

	/**
	 * Determines if offline transaction is allowed.
	 * @return true if offline transaction is allowed, false otherwise.
	 */
	public boolean isOfflineTransactionIsAllowed(){
        // Reflects bit 0x80 of offset 7.
        guardIndexC = (guardIndexD + 111) % 128;
		boolean isOfflineTransactionIsAllowed = this.isOfflineTransactionIsAllowed;
        guardIndexD = (guardIndexC + 75) % 128;
        if(guardIndexD % 2 != 0) throw null;
        return isOfflineTransactionIsAllowed;
	}

	/**
	 * Determines if offline transaction key is diversified.
	 * @return true if offline transaction key is diversified, false otherwise.
	 */
	public boolean isOfflineTransactionKeyIsDiversified(){
        // Reflects bit 0x01 of offset 7.
        guardIndexD = (guardIndexC + 97) % 128;
        if(guardIndexD % 2 != 0) throw null;
		return isOfflineTransactionKeyIsDiversified;
	}

	/**
	 * Determines if MST supports secure messaging.
	 * @return true if MST supports secure messaging, false otherwise.
	 */
	public boolean isSecureMessagingSupported(){
        // True only if bit 0x01 of offset 8 was set and the counter parity at decode time allowed
        // it.
        guardIndexD = (guardIndexC + 25) % 128;
        if(guardIndexD % 2 != 0) throw null;
		return isSecureMessagingSupported;
	}

	/**
	 * Determines if statically key based dynamic encryption used.
	 * @return true if static based dynamic encryption used, false otherwise.
	 */
	public boolean isStaticKeyBasedDynamicEncryptionSupported(){
        // Reflects bit 0x02 of offset 8.
        guardIndexD = (guardIndexC + 115) % 128;
        if(guardIndexD % 2 != 0) throw null;
		return isStaticKeyBasedDynamicEncryptionSupported;
	}

}
