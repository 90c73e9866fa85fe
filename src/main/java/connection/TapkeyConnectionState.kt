/*
 * Sealed, so every state is known here; the stateless DefaultState object is the only one.
 */
package connection

/** State of the connection to the Tapkey server. */
sealed class TapkeyConnectionState {
    object DefaultState : TapkeyConnectionState()
}
