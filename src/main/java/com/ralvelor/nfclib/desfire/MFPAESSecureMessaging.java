/*
 * Wraps command and response APDUs in AES secure messaging for one card session.
 * encipherCommunicationData may pad and CBC-encrypt the command data under the session ENC key,
 * then append an 8-byte truncated MAC made with the session MAC key, and it advances the command
 * counter. decipherCommunicationData checks the status word, verifies the response's trailing MAC
 * and decrypts the data in Encrypted mode. Both directions derive an IV by ECB-encrypting a block
 * built from a direction prefix, the transaction identifier and the command counter, all read from
 * the shared MFPSecureSessionData. The response side reads the counter after the command side has
 * incremented it, so the order of the two calls decides which counter value each MAC and IV
 * includes.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stringcodec.runtime.BlockCipherCore;
import com.stringcodec.runtime.DecodeCursor;
import com.ralvelor.nfclib.CardCryptoHelper;

import support.KeyDataProvider;
import logging.SecureLogger;

import java.util.Arrays;

class MFPAESSecureMessaging implements IMFPSecureMessagingType {

  private static final boolean enableAuthLogs = false;
  private final SecureLogger mLogger;
  /**
   * Holds the session keys, transaction identifier and command counter; this class only reads
   * them, except that it calls incrementCommandCounter.
   */
  private final MFPSecureSessionData mSecureSessionData;
  private static int opSlot = 1;
  private static int stepIndex;
  private static final String TAG;

  /**
   * Used only to encrypt command data and decrypt response data, each time with the session ENC
   * key.
   */
  private final KeyDataProvider aesCBCModeCryptoGram;
  /**
   * Supplies the block size, the padding, the ECB encryption of the IV block and the MAC
   * computation.
   */
  private final KeyDataProvider aesECBModeCryptoGram;

  private static int opCounter;
  private static int stepCounter = 1;

  static {
    // initMasks must run first because decodeHiddenString reads keyWords. The fields it assigns
    // are declared further down with no initializers, so reaching those declarations in textual
    // order does not reset the values it set.
    initMasks();
    Object[] tagHolder = new Object[1];
    decodeHiddenString(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 22, tagHolder);
    TAG = ((String) tagHolder[0]).intern();
    int step = stepCounter + 15;
    stepIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  private static int[] keyWords;

  static void initMasks() {
    keyWords = new int[]{};
    maskA = '\u0207';
    maskB = '\u6a1f';
    maskC = '\u479d';
    maskD = '\uc8c5';
  }

  private static char maskA;

  private static char maskB;

  private static char maskC;

  private static char maskD;

  // Decodes a hidden string: the masked key words are unmasked, then every two ints
  // pass through 16 Feistel rounds and give four chars of the result.
  private static void decodeHiddenString(int[] en, int dn, Object[] so) {
    BlockCipherCore bc2 = new BlockCipherCore();
    char w2[] = new char[4];
    // The buffer holds two chars per input int and at least dn chars, so the final String of
    // length dn stays in bounds.
    char sb[] = new char[Math.max(en.length * 2, dn)];
    int keys[] = keyWords;
    if (keys != null) {
      int unmasked[] = new int[keys.length];
      int step = opCounter + 13;
      opSlot = step % 128;
      for (int i = 0; i < unmasked.length; ++i) {
        // The cast to int keeps only the low 32 bits of the long constant, so each key word is
        // XORed with that half.
        unmasked[i] = (int) ((long) keys[i] ^ 0x48270871cceb0bb9L);
      }
      keys = unmasked;
    }
    // reorderKeys permutes this separate copy, so keyWords itself is left unchanged.
    int roundKeys[] = new int[keys.length];
    int source[] = keyWords;
    if (source != null) {
      int step = opCounter + 93;
      opSlot = step % 128;
      int unmasked[] = new int[source.length];
      for (int i = 0; i < unmasked.length; ++i) {
        unmasked[i] = (int) ((long) source[i] ^ 0x48270871cceb0bb9L);
      }
      source = unmasked;
    }
    System.arraycopy(source, 0, roundKeys, 0, roundKeys.length);
    bc2.index = 0;
    // Each pass consumes two ints, so en needs an even length; with an odd length en[pos + 1]
    // would read past the end.
    while (bc2.index < en.length) {
      int pos = bc2.index;
      // Each int is split into its high and low 16-bit halves, which are then rejoined into the
      // 32-bit left and right halves of the block.
      w2[0] = (char) (en[pos] >> 16);
      w2[1] = (char) en[pos];
      w2[2] = (char) (en[pos + 1] >> 16);
      w2[3] = (char) en[pos + 1];
      bc2.left = ((int) w2[0] << 16) + (int) w2[1];
      bc2.right = ((int) w2[2] << 16) + (int) w2[3];
      BlockCipherCore.reorderKeys(roundKeys);
      // The rounds use entries 0 to 15 and the closing step uses entries 16 and 17, so roundKeys
      // needs at least 18 words whenever en is non-empty.
      for (int i = 0; i < 16; i++) {
        int step = opCounter + 53;
        opSlot = step % 128;
        bc2.left ^= roundKeys[i];
        int tmp = BlockCipherCore.roundFunction(bc2.left) ^ bc2.right;
        bc2.right = bc2.left;
        bc2.left = tmp;
      }
      // After the last round the halves are swapped back, and each is XORed with one of the two
      // remaining keys.
      int l = bc2.left ^ roundKeys[16];
      bc2.left = bc2.right ^ roundKeys[17];
      bc2.right = l;
      w2[0] = (char) (bc2.left >>> 16);
      w2[1] = (char) bc2.left;
      w2[2] = (char) (bc2.right >>> 16);
      w2[3] = (char) bc2.right;
      BlockCipherCore.reorderKeys(roundKeys);

      // The output offset is 2 * index because index counts ints and each int yields two chars;
      // for example, index 2 writes chars 4 to 7.
      sb[2 * bc2.index]      = w2[0];
      sb[2 * bc2.index + 1]  = w2[1];
      sb[2 * bc2.index + 2]  = w2[2];
      sb[2 * bc2.index + 3]  = w2[3];
      bc2.index += 2;
      int step = opCounter + 115;
      opSlot = step % 128;
    }
    // Only the first dn chars become the string, so any further buffer chars are dropped.
    so[0]=new String(sb, 0, dn);
  }

  // Decodes a hidden string whose chars are enciphered in pairs with 16 TEA-style rounds.
  private static void decodeCharString(String encoded, int length, Object[] result) {
    int counter = opCounter;
    opSlot = (counter + 3) % 128;
    char[] chars;
    if (encoded != null) {
      counter += 15;
      opSlot = counter % 128;
      if (counter % 2 == 0) {
        encoded.toCharArray();
        throw null;
      }
      chars = encoded.toCharArray();
      opSlot = (opCounter + 11) % 128;
    } else {
      chars = null;
    }
    DecodeCursor cursor = new DecodeCursor();
    // The buffer is at least length chars long, so the closing String constructor stays in bounds.
    char[] out = new char[Math.max(chars.length, length)];
    cursor.position = 0;
    char[] pair = new char[2];
    // Chars are taken in pairs, so an odd-length input would read chars[pos + 1] past the end.
    while (cursor.position < chars.length) {
      int pos = cursor.position;
      pair[0] = chars[pos];
      pair[1] = chars[pos + 1];
      // Each round subtracts from pair[1] and then from pair[0], which undoes one TEA-style round.
      // The four mask chars, each XORed with the low 16 bits of the long constant, serve as the
      // key words.
      int sum = 58224;
      for (int round = 0; round < 16; round++) {
        char second = pair[1];
        char first = pair[0];
        char newSecond = (char) (second - (first + sum ^ (first << 4) + (char) (int) (maskB ^ 0xebabe605337844f0L)
            ^ (first >>> 5) + (char) (int) (maskD ^ 0xebabe605337844f0L)));
        pair[1] = newSecond;
        // mix is built from the already updated second char, so pair[1] must be changed before
        // pair[0]; swapping that order would not undo the round.
        int mix = newSecond + sum ^ (newSecond << 4) + (char) (int) (maskC ^ 0xebabe605337844f0L);
        pair[0] = (char) (first - ((newSecond >>> 5) + (char) (int) (maskA ^ 0xebabe605337844f0L) ^ mix));
        sum -= 40503;
      }
      int slot = cursor.position;
      out[slot] = pair[0];
      out[slot + 1] = pair[1];
      cursor.position = slot + 2;
    }
    result[0] = new String(out, 0, length);
  }

  /**
   * datProvider becomes the CBC cipher and cryptogramProvider the ECB one. The logger is fetched
   * once from the DESFireLightContext singleton when the object is built.
   */
  MFPAESSecureMessaging(MFPSecureSessionData sessionData, KeyDataProvider datProvider, KeyDataProvider cryptogramProvider) {
    this.mSecureSessionData = sessionData;
    this.aesCBCModeCryptoGram = datProvider;
    this.aesECBModeCryptoGram = cryptogramProvider;
    mLogger = DESFireLightContext.getInstance().getLogger();

  }

  private void logDebug(String str) {
    int step = stepCounter + 105;
    stepIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  private byte[] calculateCommandIV() {

    int step = stepCounter + 63;
    stepIndex = step % 128;
    // The command IV is calculateIV with the host-direction prefix.
    byte[] commandIV = calculateIV(true);
    step = stepCounter + 99;
    stepIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return commandIV;
  }

  private byte[] calculateIV(boolean isHostCall) {

    // The IV input is a 2-byte direction prefix (A5 5A for commands, 5A A5 for responses), the
    // transaction identifier, the 2-byte command counter and eight zero bytes. It is ECB-encrypted
    // under the session ENC key with a zero IV. With a 4-byte transaction identifier the input is
    // 2+4+2+8 = 16 bytes, one AES block.
    byte snHostCall[] = null;

    int step = stepIndex + 7;
    int slot = step % 128;
    stepCounter = slot;

    if (isHostCall) {
      snHostCall = new byte[]{(byte) 0xA5, (byte) 0x5A};

      slot += 39;
      stepIndex = slot % 128;
    } else {
      snHostCall = new byte[]{(byte) 0x5A, (byte) 0xA5};
    }


    // The counter is read when the IV is built. The command IV therefore uses the value before
    // encipherCommunicationData increments it, and the response IV uses the value after.
    byte[] commandCounter = CardCryptoHelper.getInstance().intToBytes(mSecureSessionData.getCommandCounter(), 2);
    byte ivBlock[] = CardCryptoHelper.getInstance().concat(snHostCall, mSecureSessionData.getTransactionIdentifier(), commandCounter, new byte[]{0, 0, 0, 0, 0, 0, 0, 0});
    // The zero IV is exactly one cipher block long, sized from the provider.
    byte[] zeroIV = new byte[aesECBModeCryptoGram.getBlockSize()];
    Arrays.fill(zeroIV, (byte) 0);

    byte[] commandIV = aesECBModeCryptoGram.encrypt(mSecureSessionData.getSessionENCKeyData(), zeroIV, ivBlock);
    if (isHostCall) {
      Object[] label = new Object[1];
      decodeCharString("", 16 - (KeyEvent.getMaxKeyCode() >> 16), label);
      logDebug(((String) label[0]).intern() + CardCryptoHelper.getInstance().toHexString(commandIV));
    } else {
      Object[] label = new Object[1];
      decodeCharString("", 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), label);
      logDebug(((String) label[0]).intern() + CardCryptoHelper.getInstance().toHexString(commandIV));
    }
    return commandIV;
  }

  private byte[] calculateResponseIV() {
    int step = stepCounter + 125;
    stepIndex = step % 128;
    // Same derivation as the command IV, but with the prefix bytes reversed, so the two directions
    // never share an IV.
    byte[] responseIV = calculateIV(false);

    step = stepCounter + 63;
    stepIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return responseIV;
  }

  // Keeps the odd-indexed bytes of the full MAC as the 8-byte truncated MAC.
  private byte[] calculateTruncatedMAC(byte[] data) {

    // The full MAC must be at least 16 bytes, because the loop reads up to index 15.
    byte  cdData[] = aesECBModeCryptoGram.computeMac(mSecureSessionData.getSessionMACKeyData(), data);

    int step = stepCounter + 97;
    stepIndex = step % 128;
    // Step k copies byte 2k+1 to position k, so bytes 1, 3, …, 15 land in positions 0 to 7. The
    // index read, 2k+1, is always above every position written so far, so no read sees a byte that
    // was already overwritten.
    for (int index = 0, i = 1; i < 16; i += 2, index++) {
      step = stepCounter + 113;
      stepIndex = step % 128;
      cdData[index] = cdData[i];
    }

    // The full MAC array is compacted in place, and only its first eight bytes are returned.
    byte[] responseMAC = Arrays.copyOfRange(cdData, 0, 8);
    return responseMAC;
  }

  private static void verifyResponse(byte[] sw) {
    int step = stepCounter + 71;
    stepIndex = step % 128;
    int parity = step % 2;
    // The status word is checked before the communication mode is looked at, so Plain responses
    // get this check too.
    Error.checkForISO7816Error(sw);
    if (parity != 0) {
      int crash = 27 / 0;
    }
    step = stepCounter + 119;
    stepIndex = step % 128;
    return;
  }

  @Override public MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU commandAPDU) {

    Object[] header = new Object[1];
    decodeHiddenString(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 32, header);
    logDebug(((String) header[0]).intern());
    Object[] sessionLabel = new Object[1];
    decodeHiddenString(new int[]{}, 12 - MotionEvent.axisFromString(""), sessionLabel);
    logDebug(((String) sessionLabel[0]).intern() + mSecureSessionData);
    // A null command returns null and leaves the counter unchanged. Every other path increments
    // the counter exactly once.
    if (null == commandAPDU) {
      Object[] warning = new Object[1];
      decodeHiddenString(new int[]{}, TextUtils.indexOf("", '0', 0) + 25, warning);
      logDebug(((String) warning[0]).intern());

      int step = stepIndex + 17;
      stepCounter = step % 128;
      return null;
    }
    Object[] counterLabel = new Object[1];
    decodeHiddenString(new int[]{}, -16777190 - Color.rgb(0, 0, 0), counterLabel);
    String counterText = ((String) counterLabel[0]).intern() + mSecureSessionData.getCommandCounter();
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    Object[] modeLabel = new Object[1];
    decodeHiddenString(new int[]{}, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 31, modeLabel);
    logDebug(counterText + ((String) modeLabel[0]).intern() + commandAPDU.getCommandCommunicationMode());
    switch (commandAPDU.getCommandCommunicationMode()) {
      case Plain:
        // Plain commands get no encryption or MAC, but the counter still advances so it stays in
        // step with later commands.
        mSecureSessionData.incrementCommandCounter();
        return commandAPDU;
      case Encrypted: {
        // With no command data the encryption is skipped, but execution still falls through to the
        // MAC case.
        if (null != commandAPDU.getCommandData()) {
          Object[] plainLabel = new Object[1];
          decodeCharString("", View.resolveSize(0, 0) + 17, plainLabel);
          logDebug(((String) plainLabel[0]).intern() + CardCryptoHelper.getInstance().toHexString(commandAPDU.getCommandData()));
          byte[] preIVBuffer;
          // Data that already fills whole blocks is padded with flag 1, and other data with flag
          // 0. For example, with 16-byte blocks, 32 bytes of data takes the first branch and 20
          // bytes takes the second.
          if ((commandAPDU.getCommandData().length % aesECBModeCryptoGram.getBlockSize()) == 0) {
            int step = stepIndex + 21;
            stepCounter = step % 128;
            if (step % 2 == 0)
              preIVBuffer = aesECBModeCryptoGram
                  .pad(commandAPDU.getCommandData(), KeyDataProvider.PaddingMode.STANDARD, 1);
            else
              preIVBuffer = aesECBModeCryptoGram
                  .pad(commandAPDU.getCommandData(), KeyDataProvider.PaddingMode.STANDARD, 1);

          } else {
            preIVBuffer = aesECBModeCryptoGram
                .pad(commandAPDU.getCommandData(), KeyDataProvider.PaddingMode.STANDARD, 0);

            int step = stepCounter + 105;
            stepIndex = step % 128;
          }
          long uptime = SystemClock.uptimeMillis();
          Object[] paddedLabel = new Object[1];
          decodeHiddenString(new int[]{}, 20 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), paddedLabel);
          logDebug(((String) paddedLabel[0]).intern() + CardCryptoHelper.getInstance().toHexString(preIVBuffer));
          // The command IV is built from the current counter, before the increment at the end of
          // the MAC case.
          byte[] preparedData = aesCBCModeCryptoGram.encrypt(mSecureSessionData.getSessionENCKeyData(), calculateCommandIV(), preIVBuffer);
          Object[] encryptedLabel = new Object[1];
          decodeCharString("", (ViewConfiguration.getTapTimeout() >> 16) + 22, encryptedLabel);
          logDebug(((String) encryptedLabel[0]).intern() + CardCryptoHelper.getInstance().toHexString(preparedData));
          // The ciphertext replaces the command data here, so the MAC case that follows covers the
          // ciphertext, not the plaintext.
          commandAPDU.setCommandData(preparedData);
        } else {
          long uptime = SystemClock.uptimeMillis();
          Object[] warning = new Object[1];
          decodeHiddenString(new int[]{}, 29 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), warning);
          logDebug(((String) warning[0]).intern());
        }
      }

      //FALL THROUGH. MAC should be calculated in the command data.
      case MAC: {
        Object[] macHeader = new Object[1];
        decodeCharString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 17, macHeader);
        logDebug(((String) macHeader[0]).intern());

        byte ins = commandAPDU.getIns();
        byte[] insCommandByte = {ins};
        byte[] commandCounter = CardCryptoHelper.getInstance()
            .intToBytes(mSecureSessionData.getCommandCounter(), 2);

        // The MAC input is INS, the 2-byte command counter, the transaction identifier, the
        // command header and the current command data, concatenated in that order.
        byte[] macInput = CardCryptoHelper.getInstance().concat(insCommandByte, commandCounter,
            mSecureSessionData.getTransactionIdentifier(), commandAPDU.getCommandHeader(),
            commandAPDU.getCommandData());
        Object[] inputLabel = new Object[1];
        decodeHiddenString(new int[]{}, 13 - View.combineMeasuredStates(0, 0), inputLabel);
        logDebug(((String) inputLabel[0]).intern() + CardCryptoHelper.getInstance().toHexString(macInput));
        byte[] truncatedIV = calculateTruncatedMAC(macInput);

        Object[] macLabel = new Object[1];
        decodeHiddenString(new int[]{}, Color.alpha(0) + 27, macLabel);
        logDebug(((String) macLabel[0]).intern() + CardCryptoHelper.getInstance().toHexString(truncatedIV));
        // The 8 MAC bytes are appended after the command data, which is ciphertext when the mode
        // is Encrypted.
        commandAPDU.setCommandData(CardCryptoHelper.getInstance().concat(commandAPDU.getCommandData(), truncatedIV));


        mSecureSessionData.incrementCommandCounter();

        return commandAPDU;
      }
      default:
        // Any other mode passes the command through unchanged, but still advances the counter.
        mSecureSessionData.incrementCommandCounter();
        return commandAPDU;
    }
  }



  @Override
  public ResponseAPDU decipherCommunicationData(
      MIFAREPrimeAPDU commandAPDU,
      ResponseAPDU responseAPDU) {

    byte[] responseData = null;
    Object[] header = new Object[1];
    decodeCharString("", 32 - (KeyEvent.getMaxKeyCode() >> 16), header);
    logDebug(((String) header[0]).intern());
    Object[] sessionLabel = new Object[1];
    decodeHiddenString(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13, sessionLabel);
    logDebug(((String) sessionLabel[0]).intern() + mSecureSessionData);

    // If either APDU is null, control skips to the end and the method returns null.
    if (null != commandAPDU) {
      int step = stepCounter + 99;
      stepIndex = step % 128;
      if (null != responseAPDU) {
        verifyResponse(responseAPDU.getResponseCode());
        Object[] modeLabel = new Object[1];
        decodeCharString("", 24 - (ViewConfiguration.getEdgeSlop() >> 16), modeLabel);
        logDebug(((String) modeLabel[0]).intern() + commandAPDU.getResponseCommunicationMode());
        switch (commandAPDU.getResponseCommunicationMode()) {
          case Plain:
            // A Plain response is returned as it is, without any MAC check.
            return responseAPDU;
          default:
            step = stepCounter + 77;
            stepIndex = step % 128;
            if (step % 2 != 0) {
              throw null;
            }
            return responseAPDU;
          case MAC:
          case Encrypted: {
            // Fewer than 8 bytes cannot hold the MAC, so the response is rejected with a
            // SecurityException before any slicing.
            if (null == responseAPDU.getResponseData()
                || responseAPDU.getResponseData().length < 8) {
              Object[] error = new Object[1];
              decodeHiddenString(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 47, error);
              throw new SecurityException(((String) error[0]).intern());
            }
            // The last 8 bytes are the MAC. For a 24-byte response, bytes 16 to 23 are the MAC and
            // bytes 0 to 15 are the data.
            byte[] mac = Arrays.copyOfRange(responseAPDU.getResponseData(), responseAPDU.getResponseData().length - 8, responseAPDU.getResponseData().length);

            Object[] receivedLabel = new Object[1];
            decodeHiddenString(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13, receivedLabel);
            logDebug(((String) receivedLabel[0]).intern() + CardCryptoHelper.getInstance().toHexString(mac));

            // When the response is exactly 8 bytes, responseData stays null and is passed to
            // concat as null.
            if (responseAPDU.getResponseData().length > 8) {
              responseData = Arrays.copyOfRange(responseAPDU.getResponseData(), 0, responseAPDU.getResponseData().length - 8);
            }

            //Validate response MAC.
            byte[] arrByte = new byte[]{responseAPDU.getSW2()};

            // The MAC input is SW2, the 2-byte counter, the transaction identifier and the data.
            // If the command was enciphered through this object, the counter here already includes
            // that command's increment.
            byte[] commandCounter = CardCryptoHelper.getInstance().intToBytes(mSecureSessionData.getCommandCounter(), 2);
            byte[] input = CardCryptoHelper.getInstance().concat(arrByte, commandCounter, mSecureSessionData.getTransactionIdentifier(), responseData);

            byte[] validation = calculateTruncatedMAC(input);

            Object[] calculatedLabel = new Object[1];
            decodeHiddenString(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 15, calculatedLabel);
            logDebug(((String) calculatedLabel[0]).intern() + CardCryptoHelper.getInstance().toHexString(validation));

            // A mismatch throws a SecurityException, so no unverified data is ever returned from
            // this case.
            if (Arrays.equals(validation, mac)) {//Confirm response data. If response is only 8 bytes then it contains mac only.
              // If there is more than 8 bytes it means there is data

              if (responseAPDU.getResponseData().length == 8) {
                // A response that held only a MAC yields an APDU with null data and the original
                // status bytes.
                return new ResponseAPDU(null, responseAPDU.getSW1(), responseAPDU.getSW2());
              }
              responseData = Arrays.copyOfRange(responseAPDU.getResponseData(), 0, responseAPDU.getResponseData().length - 8);

              if (commandAPDU.getResponseCommunicationMode() == MFPCard.CommunicationMode.Encrypted) {
                // Only the bytes before the MAC are decrypted, using the response IV, and the
                // result is returned as decrypt produces it.
                byte[] decryptedData = aesCBCModeCryptoGram.decrypt(mSecureSessionData.getSessionENCKeyData(), calculateResponseIV(), responseData);

                ResponseAPDU responseAPDU1 = new ResponseAPDU(decryptedData, responseAPDU.getSW1(), responseAPDU.getSW2());
                step = stepCounter + 27;
                stepIndex = step % 128;
                if (step % 2 != 0) {
                  throw null;
                }
                return responseAPDU1;
              }
              // In MAC mode the data is returned in plaintext, with the 8 MAC bytes removed.
              return new ResponseAPDU(responseData, responseAPDU.getSW1(), responseAPDU.getSW2());
            } else {
              Object[] error = new Object[1];
              decodeHiddenString(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29, error);
              throw new SecurityException(((String) error[0]).intern());
            }
          }
        }
      }
    }

    Object[] warning = new Object[1];
    // Reached only when the command or the response is null.
    decodeCharString("", 47 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), warning);
    logDebug(((String) warning[0]).intern());
    return null;
  }
}
