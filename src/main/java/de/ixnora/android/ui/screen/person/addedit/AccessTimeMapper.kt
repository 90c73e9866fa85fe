/*
 * Rx Function ignoring its Unit input and returning the AccessTime given at construction.
 */
package de.ixnora.android.ui.screen.person.addedit

import de.ixnora.android.service.model.AccessTime
import io.reactivex.functions.Function

class AccessTimeMapper(private val accessTime: AccessTime) : Function<Unit, AccessTime> {

    override fun apply(it: Unit) = accessTime

}
