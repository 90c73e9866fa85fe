/*
 * Reads a file's data, splitting the request into two read commands when it exceeds the per-read
 * limit or when length is 0. Both methods check authentication on the shared secure-messaging
 * manager and use a limit of 239 bytes when authenticated or 247 otherwise. They run
 * MFPReadDataCommand through the command controller and join the chunks. They differ only in how
 * the read command receives the file's settings: as a settings object, or as an explicit mode,
 * access rights and size.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

import utils.StringByteEncoder;

class NTAG424DNATTHelper {
    private static final String TAG = "";
    private final int MAX_READ_LENGTH_WITH_AUTH;
    private final int MAX_READ_LENGTH_WITHOUT_AUTH;

    NTAG424DNATTHelper(CardCryptoHelper cryptoHelper) {
        this.MAX_READ_LENGTH_WITH_AUTH = 239;
        this.MAX_READ_LENGTH_WITHOUT_AUTH = 247;
    }

    public byte[] readDataHelper(int fileNumber, int length, int offset, NTAG424DNATTFileSettings settings) {
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        byte[] data = null;
        // Authenticated, length 300, offset 0: first 239 bytes at 0, then 61 at 239. With length
        // 0, the reads are 239 at 0 and then 16 at 239. Exactly two reads happen, so the second
        // always asks for length minus 239.
        if (authenticated && (length > this.MAX_READ_LENGTH_WITH_AUTH || length == 0)) {
            int chunkLength = this.MAX_READ_LENGTH_WITH_AUTH;
            for (int chunk = 0; chunk < 2; ++chunk) {
                data = CardCryptoHelper.getInstance().concat(data,
                        (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                                new MFPReadDataCommand((byte) fileNumber, offset, chunkLength, settings)));
                chunkLength = length != 0 ? length - this.MAX_READ_LENGTH_WITH_AUTH : 16;
                offset += this.MAX_READ_LENGTH_WITH_AUTH;
            }
        } else if (!authenticated && (length > this.MAX_READ_LENGTH_WITHOUT_AUTH || length == 0)) {
            // Unauthenticated with length 0: 247 bytes at the offset, then 8 more at offset plus
            // 247.
            int chunkLength = this.MAX_READ_LENGTH_WITHOUT_AUTH;
            for (int chunk = 0; chunk < 2; ++chunk) {
                data = CardCryptoHelper.getInstance().concat(data,
                        (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                                new MFPReadDataCommand((byte) fileNumber, offset, chunkLength, settings)));
                chunkLength = length != 0 ? length - this.MAX_READ_LENGTH_WITHOUT_AUTH : 8;
                offset += this.MAX_READ_LENGTH_WITHOUT_AUTH;
            }
        } else {
            // Requests within the limit take one read, and its result is returned as is.
            MFPReadDataCommand command = new MFPReadDataCommand((byte) fileNumber, offset, length, settings);
            data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(command);
        }

        return data;
    }

    public byte[] readDataWithCommModeAndAccessRightsHelper(int fileNumber, int length, int offset,
            MFPCard.CommunicationMode mode, byte readAccess, byte readWriteAccess, int fileSize) {
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        byte[] data = null;
        // Same two-read split as readDataHelper. Each pass joins the earlier data and the new
        // chunk through the array form of concat.
        if (authenticated && (length > this.MAX_READ_LENGTH_WITH_AUTH || length == 0)) {
            int chunkLength = this.MAX_READ_LENGTH_WITH_AUTH;
            for (int chunk = 0; chunk < 2; ++chunk) {
                StringByteEncoder encoder = CardCryptoHelper.getInstance();
                byte[][] parts = new byte[2][];
                parts[0] = data;
                parts[1] = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand(
                        (byte) fileNumber, offset, chunkLength, mode, readAccess, readWriteAccess, fileSize));
                data = encoder.concat(parts);
                chunkLength = length != 0 ? length - this.MAX_READ_LENGTH_WITH_AUTH : 16;
                offset += this.MAX_READ_LENGTH_WITH_AUTH;
            }
        } else if (!authenticated && (length > this.MAX_READ_LENGTH_WITHOUT_AUTH || length == 0)) {
            int chunkLength = this.MAX_READ_LENGTH_WITHOUT_AUTH;
            for (int chunk = 0; chunk < 2; ++chunk) {
                StringByteEncoder encoder = CardCryptoHelper.getInstance();
                byte[][] parts = new byte[2][];
                parts[0] = data;
                parts[1] = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand(
                        (byte) fileNumber, offset, chunkLength, mode, readAccess, readWriteAccess, fileSize));
                data = encoder.concat(parts);
                chunkLength = length != 0 ? length - this.MAX_READ_LENGTH_WITHOUT_AUTH : 8;
                offset += this.MAX_READ_LENGTH_WITHOUT_AUTH;
            }
        } else {
            // Requests within the limit take one read, built from the explicit mode, rights and
            // size.
            MFPReadDataCommand command = new MFPReadDataCommand((byte) fileNumber, offset, length, mode,
                    readAccess, readWriteAccess, fileSize);
            data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(command);
        }

        return data;
    }
}
