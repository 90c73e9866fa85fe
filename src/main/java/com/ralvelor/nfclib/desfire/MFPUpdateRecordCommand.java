/*
 * Builds a record-update command in native wrapped form: CLA 0x90, INS 0xBA, a header of file
 * number, record number, offset and length, then the data. Unlike the chunked binary write, the
 * whole payload goes into one APDU, and handleResponse marks the command finished after one
 * exchange. Both directions use the configured communication mode only when
 * isAuthenticationRequired reports true, and plain otherwise. A static block decodes a log tag
 * with the private XOR decoder, which needs initDecodeKey to run first.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;

import com.decoder.core.StringDecodeState;
import com.ralvelor.nfclib.CardCryptoHelper;

import logging.SecureLogger;

class MFPUpdateRecordCommand extends AbstractMIFAREPrimeCommand {
  // Counters advanced on every call; their parity picks between branches.
  private static int stepCounter;
  
  private static int nextStepCounter = 1;
  
  private static int exchangeState;
  
  /**
   * Key mixed into every decoded char; zero until initDecodeKey runs.
   */
  private static long encodedKey;
  
  /**
   * Decoded once in the static block and interned.
   */
  private static final String TAG;
  
  private static int handlerState;
  
  private final int fileNumber;
  
  private final MFPCard.CommunicationMode communicationMode;
  
  private final int offsetInRecord;
  
  private final int recordNumber;
  
  private final SecureLogger mLogger;
  
  /**
   * Access value for writes, compared against 14 by isAuthenticationRequired.
   */
  private final byte writeAccess;
  
  /**
   * When this is 14, isAuthenticationRequired returns false.
   */
  private final byte readWriteAccess;
  
  private final byte[] dataToWrite;
  
  /**
   * Must run before decodeString, since this key is XORed into every decoded char.
   */
  static void initDecodeKey() {
    encodedKey = 8153630705645378898L;
  }
  
  // Each char is XORed with its index times the seed and with the masked key.
  private static void decodeString(String text, int seed, Object[] result) {
    Object source = text;
    int i = stepCounter + 103;
    nextStepCounter = i % 128;
    if (i % 2 == 0) {
      int trap = 61 / 0;
    } 
    if (text != null) {
      source = text.toCharArray();
      i = nextStepCounter + 59;
      stepCounter = i % 128;
    } 
    char[] arrayOfChar = (char[])source;
    StringDecodeState stringDecodeState = new StringDecodeState();
    stringDecodeState.seed = seed;
    int j = arrayOfChar.length;
    long[] arrayOfLong = new long[j];
    stringDecodeState.index = 0;
    while (stringDecodeState.index < arrayOfChar.length) {
      // The key is unmasked with a fixed constant for each char, and the index times seed term
      // makes equal input chars decode differently at different positions.
      arrayOfLong[stringDecodeState.index] = arrayOfChar[stringDecodeState.index] ^ (long)stringDecodeState.index * stringDecodeState.seed ^ (encodedKey ^ 0x5ADE2D329C5EF74EL);
      stringDecodeState.index++;
      int k = stepCounter + 15;
      nextStepCounter = k % 128;
    } 
    char[] arrayOfChar1 = new char[j];
    stringDecodeState.index = 0;
    while (stringDecodeState.index < arrayOfChar.length) {
      // Casting to char keeps only the low 16 bits of each long.
      arrayOfChar1[stringDecodeState.index] = (char)(int)arrayOfLong[stringDecodeState.index];
      stringDecodeState.index++;
    } 
    result[0] = new String(arrayOfChar1);
  }
  
  static {
    handlerState = 1;
    // initDecodeKey must come before the decode, or encodedKey would still be zero and the tag
    // would decode differently.
    initDecodeKey();
    long l = android.os.Process.getElapsedCpuTime();
    // The seed is a constant adjusted by the sign of the elapsed CPU time.
    int i = 51132 - (l > 0L ? 1 : ((l == 0L) ? 0 : -1));
    Object[] arrayOfObject = new Object[1];
    decodeString("", i, arrayOfObject);
    TAG = ((String)arrayOfObject[0]).intern();
    i = exchangeState + 37;
    handlerState = i % 128;
    if (i % 2 == 0)
      throw null; 
  }
  
  /**
   * Stores the write parameters unchanged; nothing is validated until generateAPDU.
   */
  MFPUpdateRecordCommand(int fileNumber, int recordNumber, int offsetInRecord, byte[] dataToWrite, MFPCard.CommunicationMode communicationMode, byte writeAccess, byte readWriteAccess) {
    this.fileNumber = fileNumber;
    this.recordNumber = recordNumber;
    this.offsetInRecord = offsetInRecord;
    this.dataToWrite = dataToWrite;
    this.communicationMode = communicationMode;
    this.writeAccess = writeAccess;
    this.readWriteAccess = readWriteAccess;
    // The logger is read from the shared context once, at construction, and kept in the field.
    this.mLogger = DESFireLightContext.getInstance().getLogger();
  }
  
  /**
   * Logs at DEBUG level under a tag decoded on each call, not the static TAG.
   */
  private void logDebug(String message) {
    int i = exchangeState + 1;
    handlerState = i % 128;
    SecureLogger secureLogger = this.mLogger;
    SecureLogger.LogTag logTag = SecureLogger.LogTag.DEBUG;
    int k = TextUtils.indexOf("", '0', 0, 0);
    int m = 51132 + k;
    Object[] arrayOfObject = new Object[1];
    decodeString("", m, arrayOfObject);
    String str2 = ((String)arrayOfObject[0]).intern();
    secureLogger.log(logTag, str2, message);
    i = handlerState + 103;
    exchangeState = i % 128;
    if (i % 2 != 0)
      throw null; 
  }
  
  @Override
  public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
    // P1 and P2 stay zero; all parameters travel in the header and data.
    MIFAREPrimeAPDU mIFAREPrimeAPDU = new MIFAREPrimeAPDU((byte)-112, (byte)-70, (byte)0, (byte)0);
    // fileNumber is truncated to one byte.
    byte[] arrayOfByte = { (byte)this.fileNumber };
    byte[] arrayOfByte3 = CardCryptoHelper.getInstance().intToBytes(this.recordNumber, 3);
    byte[] arrayOfByte2 = CardCryptoHelper.getInstance().intToBytes(this.offsetInRecord, 3);
    // The length field is taken from the array itself, so header and data always agree.
    byte[] arrayOfByte1 = CardCryptoHelper.getInstance().intToBytes(this.dataToWrite.length, 3);
    // Header order is file number, record number, offset, length, with each of the three int
    // fields requested as 3 bytes.
    mIFAREPrimeAPDU.setCommandHeader(CardCryptoHelper.getInstance().concat(arrayOfByte, arrayOfByte3, arrayOfByte2, arrayOfByte1));
    mIFAREPrimeAPDU.setCommandData(this.dataToWrite);
    int j = handlerState + 51;
    exchangeState = j % 128;
    return mIFAREPrimeAPDU;
  }
  
  @Override
  public MFPCard.CommunicationMode getCommandCommunicationMode(boolean secure) {
    int j = exchangeState + 41;
    handlerState = j % 128;
    if (j % 2 == 0) {
      isAuthenticationRequired();
      throw null;
    } 
    // Without authentication the command is sent plain, whatever mode was configured.
    if (!isAuthenticationRequired()) {
      return MFPCard.CommunicationMode.Plain;
    } 
    j = exchangeState + 89;
    handlerState = j % 128;
    return this.communicationMode;
  }
  
  @Override
  public MFPCard.CommunicationMode getResponseCommunicationMode(boolean secure) {
    int j = handlerState + 9;
    exchangeState = j % 128;
    if (!isAuthenticationRequired()) {
      return MFPCard.CommunicationMode.Plain;
    } 
    j = handlerState + 85;
    exchangeState = j % 128;
    if (j % 2 != 0)
      throw null; 
    return this.communicationMode;
  }
  
  @Override
  public void handleResponse(ResponseAPDU response) {
    int j = exchangeState + 5;
    handlerState = j % 128;
    // A single exchange completes the write, so the command is marked finished right after the
    // status check.
    Error.checkForISO7816Error(response.getResponseCode());
    setExecutionOver(true);
    j = exchangeState + 11;
    handlerState = j % 128;
    if (j % 2 == 0)
      throw null; 
  }
  
  @Override
  public boolean isAuthenticationRequired() {
    int j = exchangeState + 75;
    int k = j % 128;
    handlerState = k;
    boolean writeRestricted;
    if (j % 2 == 0) {
      writeRestricted = this.writeAccess != 101;
    } else {
      writeRestricted = this.writeAccess != 14;
    } 
    // A readWriteAccess of 14 returns false outright; otherwise the result also depends on counter
    // parity.
    if (writeRestricted && this.readWriteAccess != 14) {
      k += 13;
      exchangeState = k % 128;
      return k % 2 == 0;
    } 
    return false;
  }
  
  @Override
  public Object returnResponse() {
    // No data comes back from a record update, so null is the result.
    int j = exchangeState + 119;
    handlerState = j % 128;
    if (j % 2 == 0) {
      int trap = 93 / 0;
    } 
    return null;
  }
}
