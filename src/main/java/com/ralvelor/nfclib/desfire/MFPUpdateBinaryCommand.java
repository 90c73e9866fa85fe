/*
 * Builds ISO 7816 UPDATE BINARY commands (INS 0xD6) that write a byte array into a card file at an
 * offset. Anything over 248 bytes is split across successive APDUs. Each generateAPDU call checks
 * the offset and data and sends the next chunk. It then advances offset and trims data, so the
 * next call continues where this one stopped. isExecutionOver becomes true only when the last
 * chunk is built, and handleResponse passes that flag on. Asking for secure mode in either
 * direction throws UsageException, and error messages come from the private decodeString routine.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.core.BlockCipherCore;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;

import java.util.Arrays;

/**
 * A single instance consumes its data as chunks are generated, so it cannot be reused to write the
 * same bytes a second time.
 */
class MFPUpdateBinaryCommand extends AbstractMIFAREPrimeCommand {
  // Counters advanced on every call; their parity picks between branches.
  private static int exchangeState;
  
  private static int stepCounter;
  
  private static int nextStepCounter;
  
  private static int handlerState;
  
  /**
   * Masked key words read by decodeString; each is XORed with a 64-bit constant, of which only the
   * low 32 bits survive the int cast.
   */
  private static int[] encodedChars;
  
  /**
   * Bytes still to be written; replaced by the unsent tail after each full chunk.
   */
  private byte[] data;
  
  /**
   * File offset of the next chunk, advanced by 248 per full chunk; only its low byte goes into P2.
   */
  private int offset;
  
  /**
   * Set only once the final chunk of at most 248 bytes has been built.
   */
  private boolean isExecutionOver;
  
  /**
   * Optional file identifier; when null, P1 is built from the offset instead of from a short file
   * identifier.
   */
  private byte[] fileId;
  
  MFPUpdateBinaryCommand(byte[] fileId, int offset, byte[] data) {
    this.fileId = fileId;
    this.offset = offset;
    this.data = data;
  }
  
  @Override
  public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
    int i = handlerState;
    int j = i + 59;
    exchangeState = j % 128;
    // A negative offset fails before any APDU is built; the message is decoded by decodeString and
    // interned.
    if (this.offset < 0) {
      int[] encoded = {};
      int k = ViewConfiguration.getDoubleTapTimeout();
      int m = k >> 16;
      int length = 40 - m;
      Object[] objects = new Object[1];
      decodeString(encoded, length, objects);
      String str = ((String)objects[0]).intern();
      throw new UsageException(str);
    } 
    // Null or empty data is rejected, so every APDU carries at least one byte.
    if (this.data == null || this.data.length <= 0) {
      int[] encoded = {};
      int k = TextUtils.getOffsetBefore("", 0);
      int length = 29 + k;
      Object[] objects = new Object[1];
      decodeString(encoded, length, objects);
      String str = ((String)objects[0]).intern();
      throw new UsageException(str);
    } 
    byte b3 = 0;
    byte b1 = 0;
    // Without a file id, P1 is derived from the offset by one of two formulas, picked by counter
    // parity.
    if (this.fileId == null) {
      i += 25;
      exchangeState = i % 128;
      if (i % 2 != 0) {
        b3 = (byte)((byte)(this.offset * 56) ^ 0xE);
      } else {
        b3 = (byte)((byte)(this.offset >> 8) & 0x7F);
      } 
    } else {
      // The converted id replaces the field, and its byte 1 supplies the short file identifier.
      this.fileId = CardCryptoHelper.getInstance().convertFileId(this.fileId);
      // Short file identifier in P1, with the SFI flag bit set
      b3 = (byte)(this.fileId[1] & 0x1F | 0x80);
    } 
    MIFAREPrimeAPDU mIFAREPrimeAPDU = null;
    byte[] arrayOfByte = this.data;
    // CLA stays 0 in both branches.
    byte b2 = 0;
    // Data longer than 248 bytes is sent in several commands
    if (arrayOfByte.length > 248) {
      // Example: 600 bytes at offset 0 give chunks of 248, 248 and 104 bytes at offsets 0, 248 and
      // 496; the last P2 is (byte)496, which is 240 because only the low 8 bits are kept.
      this.data = Arrays.copyOfRange(arrayOfByte, 0, 248);
      b1 = (byte)this.offset;
      mIFAREPrimeAPDU = ((MIFAREPrimeAPDU)(new MIFAREPrimeAPDU(b2, (byte)214, b3, b1))
        .setCommandData(this.data));
      // Offset and data advance only after the APDU is built, so the next call resumes at byte 248
      // of the current array.
      this.offset += 248;
      this.data = Arrays.copyOfRange(arrayOfByte, 248, arrayOfByte.length);
    } else {
      // The remaining data fits in one APDU, so this is the last chunk.
      this.isExecutionOver = true;
      b1 = (byte)this.offset;
      mIFAREPrimeAPDU = ((MIFAREPrimeAPDU)(new MIFAREPrimeAPDU(b2, (byte)214, b3, b1))
        .setCommandData(this.data));
    } 
    return mIFAREPrimeAPDU;
  }
  
  @Override
  public MFPCard.CommunicationMode getCommandCommunicationMode(boolean secure) {
    int j = handlerState + 29;
    exchangeState = j % 128;
    if (j % 2 != 0) {
      throw null;
    } 
    // Only plain communication is supported; asking for secure mode raises UsageException.
    if (!secure) {
      MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
      j = handlerState + 35;
      exchangeState = j % 128;
      if (j % 2 != 0) {
        int trap = 57 / 0;
      } 
      return communicationMode;
    } 
    int[] encoded = {};
    j = ExpandableListView.getPackedPositionType(0L);
    int k = 46 + j;
    Object[] objects = new Object[1];
    decodeString(encoded, k, objects);
    String str = ((String)objects[0]).intern();
    throw new UsageException(str);
  }
  
  @Override
  public MFPCard.CommunicationMode getResponseCommunicationMode(boolean secure) {
    int i = exchangeState + 37;
    handlerState = i % 128;
    if (i % 2 == 0) {
      throw null;
    } 
    // Responses are likewise accepted only in plain mode.
    if (!secure) {
      MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
      int j = exchangeState + 15;
      handlerState = j % 128;
      return communicationMode;
    } 
    int[] encoded = {};
    int j = ViewConfiguration.getMaximumFlingVelocity();
    int k = j >> 16;
    int length = 46 - k;
    Object[] objects = new Object[1];
    decodeString(encoded, length, objects);
    String str = ((String)objects[0]).intern();
    throw new UsageException(str);
  }
  
  @Override
  public boolean isAuthenticationRequired() {
    // No authentication is needed for this command, and the counter updates do not change the
    // result.
    int j = handlerState + 79;
    exchangeState = j % 128;
    j = exchangeState + 115;
    handlerState = j % 128;
    return false;
  }
  
  @Override
  public void handleResponse(ResponseAPDU response) {
    int j = handlerState + 81;
    exchangeState = j % 128;
    // The status word is checked before the completion flag is set, so if the check throws, the
    // command is not marked finished.
    Error.checkForISO7816Error(response.getResponseCode());
    setExecutionOver(this.isExecutionOver);
    j = handlerState + 81;
    exchangeState = j % 128;
    if (j % 2 != 0)
      throw null; 
  }
  
  @Override
  public Object returnResponse() {
    // The command yields no payload; its outcome shows only through handleResponse.
    int state = exchangeState;
    int j = state + 17;
    handlerState = j % 128;
    j = state + 103;
    handlerState = j % 128;
    if (j % 2 == 0)
      throw null; 
    return null;
  }
  
  static {
    // Seeds the shared counters and an empty key table before any decodeString call.
    exchangeState = 0;
    stepCounter = 0;
    nextStepCounter = 1;
    handlerState = 1;
    encodedChars = new int[0];
  }
  
  // Decrypts two chars per 32-bit word with a 16-round Feistel cipher and keeps the first length chars.
  private static void decodeString(int[] encoded, int length, Object[] result) {
    BlockCipherCore blockCipherCore = new BlockCipherCore();
    char[] block = new char[4];
    // The buffer holds at least length chars, so the final String(decoded, 0, length) never reads
    // past it even when encoded is short.
    char[] decoded = new char[Math.max(encoded.length * 2, length)];
    int[] keys = encodedChars;
    if (keys != null) {
      int count = keys.length;
      int[] unmasked = new int[count];
      int i = stepCounter + 39;
      nextStepCounter = i % 128;
      // The int cast keeps only the low 32 bits of the XOR, so only the low half of the constant
      // masks each word.
      for (int j = 0; j < count; j++)
        unmasked[j] = (int)(keys[j] ^ 0x48270871cceb0bb9L); 
      keys = unmasked;
    } 
    // The schedule length follows the key count, but the round loop reads entries 0 to 17, so any
    // non-empty input needs at least 18 key words.
    int keyCount = keys.length;
    int[] schedule = new int[keyCount];
    int[] source = encodedChars;
    if (source != null) {
      int i = nextStepCounter + 39;
      int j = i % 128;
      stepCounter = j;
      int count = source.length;
      int[] unmasked = new int[count];
      int start;
      if (i % 2 != 0) {
        start = 1;
      } else {
        start = 0;
      } 
      j += 67;
      nextStepCounter = j % 128;
      for (int k = start; k < count; k++)
        unmasked[k] = (int)(source[k] ^ 0x48270871cceb0bb9L); 
      source = unmasked;
    } 
    // Copies the unmasked words into the round-key schedule that every block uses.
    System.arraycopy(source, 0, schedule, 0, keyCount);
    // Each step consumes two ints as one 64-bit block, so encoded must have an even length.
    for (blockCipherCore.index = 0; blockCipherCore.index < encoded.length; blockCipherCore.index += 2) {
      int i = nextStepCounter + 3;
      stepCounter = i % 128;
      int pos = blockCipherCore.index;
      int word = encoded[pos];
      block[0] = (char)(word >> 16);
      block[1] = (char)word;
      block[2] = (char)(encoded[pos + 1] >> 16);
      block[3] = (char)encoded[pos + 1];
      blockCipherCore.left = (block[0] << 16) + block[1];
      blockCipherCore.right = (block[2] << 16) + block[3];
      // The schedule order is swapped before the rounds and swapped again after the block.
      BlockCipherCore.swapKeyOrder(schedule);
      // Each round XORs the left half with a round key, passes it through roundFunction, XORs the
      // result into the right half, then swaps the halves.
      for (int j = 0; j < 16; j++) {
        blockCipherCore.left ^= schedule[j];
        int k = BlockCipherCore.roundFunction(blockCipherCore.left);
        k ^= blockCipherCore.right;
        int previous = blockCipherCore.left;
        blockCipherCore.left = k;
        blockCipherCore.right = previous;
      } 
      int left = blockCipherCore.left;
      int right = blockCipherCore.right;
      // After the rounds, the halves are swapped back and whitened with keys 16 and 17.
      blockCipherCore.right = left ^ schedule[16];
      blockCipherCore.left = right ^ schedule[17];
      block[0] = (char)(blockCipherCore.left >>> 16);
      block[1] = (char)blockCipherCore.left;
      block[2] = (char)(blockCipherCore.right >>> 16);
      block[3] = (char)blockCipherCore.right;
      BlockCipherCore.swapKeyOrder(schedule);
      // The block at encoded index pos fills chars 2*pos to 2*pos+3; pos steps by 2, so
      // consecutive blocks are contiguous.
      decoded[pos * 2] = block[0];
      decoded[pos * 2 + 1] = block[1];
      decoded[pos * 2 + 2] = block[2];
      decoded[pos * 2 + 3] = block[3];
    } 
    result[0] = new String(decoded, 0, length);
  }
}
