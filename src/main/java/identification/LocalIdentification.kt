/*
 * identifier is never null; boundLockId is null while no lock is bound.
 */
package identification

/** A device as the sync sees it: its identifier and the Tapkey bound lock, if bound. */
interface LocalIdentification {
    val identifier: String
    val boundLockId: String?
}
