/*
 * Lists firmware update outcomes as plain constants with no attached data; the name prefixes Vtag,
 * Chunk and FwStart group them.
 */
package de.ixnora.android.service.model

enum class FwUpdateState {
    VtagOk,
    VtagRevCheckFailed,
    VtagNonceCheckFailed,
    VtagCrcCheckFailed,
    VtagHwCheckFailed,
    VtagFwPackageLengthCheckFailed,
    VtagDataWriteFailed,
    ChunkCrcFailed,
    ChunkLengthFailed,
    ChunkWriteFailed,
    FwStartCrcPackageFailed,
    FwStartSigFailed,
    FwStartPackageInstallerAddrCheckFailed,
    FwStartBootSectorActionFailed,
    FwStartOk
}
