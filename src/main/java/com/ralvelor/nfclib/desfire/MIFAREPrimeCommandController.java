/*
 * The single instance INS drives each command through MFPSecureMessagingManager and
 * ChainingAwareMIFAREAPDUHandler. The authentication state is read once per command, and that one
 * value sets the command and response modes of every round.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * Runs a MIFARE Prime command: builds its APDU, wraps it in the session's secure messaging,
 * exchanges it (following 91 AF chaining), unwraps the answer and hands it to the command until
 * the command reports that it is done.
 */
class MIFAREPrimeCommandController {

    static final MIFAREPrimeCommandController INS = new MIFAREPrimeCommandController();

    private MIFAREPrimeCommandController() {
    }

    Object executeCommand(IMIFAREPrimeCommand command) {
        MFPSecureMessagingManager manager = MFPSecureMessagingManager.getIns();
        boolean authenticated = manager.isAuthenticated();
        // Checked before any exchange, so a command that needs a session fails with UsageException
        // without the card being contacted.
        if (command.isAuthenticationRequired() && !authenticated) {
            throw new UsageException(Error.COMMAND_NOT_SUPPORTED_IN_AUTH_STATE);
        }
        do {
            // Each round asks the command for a new APDU, always in the short format, so the
            // command itself keeps track of which frame comes next.
            MIFAREPrimeAPDU apdu = command.generateAPDU(MFPCard.APDUFormat.Short);
            apdu.setCommandCommunicationMode(command.getCommandCommunicationMode(authenticated));
            apdu.setResponseCommunicationMode(command.getResponseCommunicationMode(authenticated));
            // Fetched again each round; decipherCommunicationData gets the wrapped command as well
            // as the response.
            IMFPSecureMessagingType secureMessaging = manager.getSecureMessagingType();
            MIFAREPrimeAPDU wrapped = secureMessaging.encipherCommunicationData(apdu);
            ResponseAPDU response = ChainingAwareMIFAREAPDUHandler.INS.transceive(wrapped);
            command.handleResponse(secureMessaging.decipherCommunicationData(wrapped, response));
        } while (!command.isExecutionOver());
        // Returns whatever the command assembled, typed as Object, which callers cast.
        return command.returnResponse();
    }
}
