/*
 * Returns the devices of changeFrom that have an identifier match in changeTo, the counterpart of
 * DeviceDifference.
 */
package de.ixnora.android.domain.tapkey

import common.localIdentificationIdentifierEquals
import identification.LocalIdentification

internal object DeviceIntersection :
    Function2<List<LocalIdentification>, List<LocalIdentification>, List<LocalIdentification>> {
    override fun invoke(
        changeFrom: List<LocalIdentification>,
        changeTo: List<LocalIdentification>,
    ): List<LocalIdentification> {
        // Results are changeFrom's own instances in changeFrom's order; e.g. changeFrom [A, B] and
        // changeTo [B, C] give [B], taken from changeFrom.
        val remaining =
            changeFrom
                .filter { fromIdentification ->
                    changeTo.any { toIdentification ->
                        localIdentificationIdentifierEquals(
                            toIdentification,
                            fromIdentification,
                        )
                    }
                }
        return remaining
    }
}
