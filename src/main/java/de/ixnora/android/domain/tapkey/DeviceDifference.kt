/*
 * Returns the devices of the first list whose identifier matches none in the second, compared with
 * localIdentificationIdentifierEquals.
 */
package de.ixnora.android.domain.tapkey

import common.localIdentificationIdentifierEquals
import identification.LocalIdentification

internal object DeviceDifference :
    Function2<List<LocalIdentification>, List<LocalIdentification>, List<LocalIdentification>> {
    override fun invoke(
        first: List<LocalIdentification>,
        second: List<LocalIdentification>,
    ): List<LocalIdentification> {
        // Order and duplicates of first are kept; e.g. first [A, B] and second [B, C] give [A].
        val oldIds =
            first.filter { toIdentification ->
                second.none { fromIdentification ->
                    localIdentificationIdentifierEquals(
                        fromIdentification,
                        toIdentification,
                    )
                }
            }
        return oldIds
    }
}
