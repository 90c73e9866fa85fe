/*
 * Holds the byte values used to build APDUs within this package: class bytes, default P1 and P2,
 * and command codes. Interface fields are implicitly public, static and final, so each is a
 * compile-time constant copied into the classes that use it, and changing one requires recompiling
 * those classes.
 */
package com.ralvelor.nfclib.desfire;

interface IMIFAREPrimeConstant {

	/**
	 * These are two class bytes; which commands use which is decided by the code that builds each
	 * APDU.
	 */
	public final byte CLA_00 = (byte)0x00;
	public final byte CLA_90 = (byte)0x90;

	public final byte P1_DEFAULT = (byte)0x00;
	public final byte P2_DEFAULT = (byte)0x00;

	public final byte READ_SIGNATURE_COMMAND = (byte)0x3C;

	public final byte GET_VERSION_COMMAND = (byte)0x60;

	public final byte GET_FILE_ID = (byte)0x6F;

	public final byte GET_ISO_FILE_ID = (byte)0x61;

	public final byte GET_KEY_VERSION = (byte)0x64;

	public final byte GET_VALUE_COMMAND = (byte)0x6C;

	public final byte READ_DATA_COMMAND = (byte)0xAD;

	public final byte READ_RECORDS_COMMAND = (byte)0xAB;

	public final byte READ_BINARY_COMMAND = (byte)0xB0;

	public final byte WRITE_DATA_COMMAND = (byte)0x8D;

	public final byte WRITE_RECORD_COMMAND = (byte)0x8B;

	public final byte CHANGE_FILE_SETTINGS = (byte)0x5F;
	
	public final byte GET_FILE_SETTINGS = (byte)0xF5;

	public final byte UPDATE_BINARY_COMMAND = (byte)0xD6;

	public final byte UPDATE_RECORD_COMMAND = (byte)0xBA;
	
	public final byte CLEAR_RECORD_FILE_COMMAND = (byte)0xEB;
	
	public final byte LIMITED_CREDIT = (byte)0x1C;

	public final byte CREDIT = (byte)0x0C;

	public final byte COMMIT_READERID_COMMAND = (byte)0xC8;

	/**
	 * This shares its value with SET_CONFIGURATION_COMMAND, so the two cannot both be case labels
	 * in one switch, and a received code cannot tell them apart.
	 */
	public final byte SET_DFNAME_COMMAND = (byte)0x5C;

	public final byte SET_CONFIGURATION_COMMAND = (byte)0x5C;

	public final byte GET_FILE_COUNTERS = (byte)0xF6;

	public final byte CREATE_TMAC_FILE_COMMAND = (byte)0xCE;

	public final byte DELETE_TMAC_FILE_COMMAND = (byte)0xDF;

	public final byte LRP_AUTH_FIRST = (byte)0x71;
	
	public final byte LRP_AUTH_NONFIRST = (byte)0x77;

	public final byte GET_CARD_UID = (byte)0x51;

	public final byte DEBIT = (byte)0xDC;

	public static final byte CMD_COMMIT_TRANSACTION = (byte) 0xC7;

	public static final byte CMD_ABORT_TRANSACTION = (byte) 0xA7;

	public final byte SELECT_PICC = (byte)0xA4;	
	
	public static final byte CHANGE_KEY_COMMAND = (byte) 0xC4;
	
	public static final byte ADDITIONAL_FRAME_COMMAND = (byte) 0xAF;
	
	public static final byte GET_TT_STATUS = (byte) 0xF7;
}
