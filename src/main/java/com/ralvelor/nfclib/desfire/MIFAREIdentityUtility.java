package com.ralvelor.nfclib.desfire;

/**
 * Utility class for MIFARE Card Identity Feature
 *
 */
public class MIFAREIdentityUtility {
    private MIFAREIdentityUtility() {}


    private static MIFAREIdentityUtility singleton;

    /**
     * Get access to the <code>MIFAREIdentityUtility</code> singleton instance
     * @return Identity Utility object
     */
    public static MIFAREIdentityUtility getInstance() {
        if(null == singleton) {
            singleton = new MIFAREIdentityUtility();
        }
        return singleton;
    }

    /**
     * Creates the FCI parser for the given C1 type payload.
     *
     * @param cdataPayload Card's response data.
     * @return Returns the FCI parser for the given input.
     */
    public IdentityFCIInfoForC1Type getFCIInfoObjectForC1Type(byte[] cdataPayload) {
        return new IdentityFCIInfoForC1Type(cdataPayload);
    }

}
