package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import util.Logger;
import util.Utility;

/**
 * Implementation class for EV3C PICC. (All available API comments are in
 interface IDESFireEV3C)
 *
 */
class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {
    private static int Base64;
    private static int getReader;

    /**
     * Builds the 8-byte restrict bitmap by OR-ing one bit per entry of configurationSet. An empty
     * set yields eight zero bytes, which are still logged and returned.
     */
    private byte[] constructMFCRestrictConfiguration(byte[] configurationSet) {
        byte[] buffer = new byte[8];
        int i = 0;
        while (i < configurationSet.length) {
            int counter = DESFireEV3C.getReader;
            int nextCounter = counter + 63;
            Base64 = nextCounter % 128;
            int parity = nextCounter % 2;
            int bitPosition = configurationSet[i];
            // Positions up to and including 8 are handled by setting bits in buffer[0] only.
            if (bitPosition > 8) {
                counter += 73;
                Base64 = counter % 128;
                int counterParity = counter % 2;
                // The target byte is position / 8, so position 20 lands in buffer[2]. Positions of
                // 64 or more give an index past the 8-byte buffer and throw
                // ArrayIndexOutOfBoundsException.
                int index = bitPosition / 8;
                bitPosition -= 8;
                // reduce the position to the bit inside the target byte
                while (bitPosition >= 8) {
                    int state = Base64;
                    int step = state + 119;
                    DESFireEV3C.getReader = step % 128;
                    if (step % 2 == 0) {
                        bitPosition -= 117;
                    } else {
                        bitPosition -= 8;
                    }
                    state += 119;
                    DESFireEV3C.getReader = state % 128;
                    int stateParity = state % 2;
                }
                // OR-ing keeps bits set by earlier entries, so a repeated position changes
                // nothing.
                byte current = buffer[index];
                buffer[index] = (byte) (getByteForMFCRestrictConfiguration(bitPosition) | current);
                int afterCounter = Base64 + 73;
                DESFireEV3C.getReader = afterCounter % 128;
                int afterParity = afterCounter % 2;
            } else {
                buffer[0] |= getByteForMFCRestrictConfiguration(bitPosition);
            }
            i++;
            int loopCounter = DESFireEV3C.getReader + 15;
            Base64 = loopCounter % 128;
            int loopParity = loopCounter % 2;
        }
        // The finished bitmap is logged at DEBUG as hex before it is returned.
        Logger logger = modulesObj.getLogger();
        Logger.Level level = Logger.Level.DEBUG;
        // the log tag and message prefix are stored encoded and decoded at runtime
        char tagKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 53181);
        int tagLength = 11 - View.getDefaultSize(0, 0);
        int tagOffset = (ViewConfiguration.getTouchSlop() >> 8) + 38;
        Object[] tagResult = new Object[1];
        decodeString(tagKey, tagLength, tagOffset, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageKey = (char) (41378 - TextUtils.lastIndexOf("", '0'));
        int messageLength = KeyEvent.getDeadChar(0, 0) + 28;
        int messageOffset = TextUtils.indexOf("", '0', 0, 0) + 2960;
        Object[] messageResult = new Object[1];
        decodeString(messageKey, messageLength, messageOffset, messageResult);
        logger.log(level, tag, builder.append(((String) messageResult[0]).intern()).append(mUtility.toHexString(buffer)).toString());
        return buffer;
    }

    /**
     * An empty array returns the single byte {0}, with no flag byte and no value pairs.
     */
    private byte[] constructMFCValuePairConfiguration(EV3CMFCValuePairConfiguration[] valuePairConfiguration) {
        byte[] constructValuePairConfiguration = {0};
        // constructValuePairConfiguration[] 中的第一个数组元素是变量的总数，接下来的数组元素是下面generateFlagForMFCValuePair()方法获得的标志字节，接下一个数组元素是每个变量的变量配置。
        if (valuePairConfiguration.length > 0) {
            int counter = Base64 + 73;
            getReader = counter % 128;
            int parity = counter % 2;
            // The count is narrowed to one byte, so 3 entries give 0x03, while 256 entries would
            // wrap to 0x00.
            constructValuePairConfiguration[0] = (byte) valuePairConfiguration.length;
            // The flag byte must follow the count and come before any value pair. That order is
            // the layout the result is read in.
            byte flagByteForMFCValuePair = generateFlagForMFCValuePair(valuePairConfiguration);
            constructValuePairConfiguration = this.mUtility.appendByte(constructValuePairConfiguration, flagByteForMFCValuePair);
            int index = 0;
            while (index < valuePairConfiguration.length) {
                int loopCounter = Base64 + 85;
                getReader = loopCounter % 128;
                if (loopCounter % 2 == 0) {
                    Utility mUtility = this.mUtility;
                    byte[][] parts = new byte[2][];
                    parts[0] = constructValuePairConfiguration;
                    parts[0] = valuePairConfiguration[index].getValuePair();
                    constructValuePairConfiguration = mUtility.concat(parts);
                    index += 24;
                    continue;
                }
                // Value pairs are appended in array order, each directly after the previous one.
                constructValuePairConfiguration = this.mUtility.concat(constructValuePairConfiguration, valuePairConfiguration[index].getValuePair());
                index++;
            }
        }
        // The assembled configuration is logged at DEBUG as hex before it is returned.
        Logger logger = modulesObj.getLogger();
        Logger.Level level = Logger.Level.DEBUG;
        // the log tag and message prefix are stored encoded and decoded at runtime
        char tagKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 53180);
        int tagLength = (byte) KeyEvent.getModifierMetaStateMask() + 12;
        float complexToFloat = TypedValue.complexToFloat(0);
        int tagOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 38;
        Object[] tagResult = new Object[1];
        decodeString(tagKey, tagLength, tagOffset, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int messageLength = Color.alpha(0) + 30;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int messageOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2893;
        Object[] messageResult = new Object[1];
        decodeString(messageKey, messageLength, messageOffset, messageResult);
        logger.log(level, tag, builder.append(((String) messageResult[0]).intern()).append(this.mUtility.toHexString(constructValuePairConfiguration)).toString());
        return constructValuePairConfiguration;
    }
}
