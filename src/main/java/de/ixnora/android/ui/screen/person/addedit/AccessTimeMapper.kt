package de.ixnora.android.ui.screen.person.addedit

import de.ixnora.android.service.model.AccessTime
import lf.n_2

/**
 * Ignores its Unit input and always yields the AccessTime given at construction.
 */
class AccessTimeMapper(private val accessTime: AccessTime) : n_2<Unit, AccessTime> {

    override fun apply(it: Unit) = accessTime

}
