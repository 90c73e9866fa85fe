/*
 * Holds the protocol version that a backup declares for its data sets, and the version this app
 * writes.
 */
package de.ixnora.android.domain.model.backup

/** What a backup says about itself: the protocol version its data sets are written in. */
data class BackupConfiguration(val configurationMeta: ConfigurationMeta) {

    /**
     * A backup whose protocolVersion differs from PROTOCOL_VERSION was written in another format.
     */
    data class ConfigurationMeta(val protocolVersion: Int)

    companion object {
        /** The newest protocol this app writes and reads. */
        const val PROTOCOL_VERSION = 34
    }
}
