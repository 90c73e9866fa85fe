/*
 * Result callback whose invoke ignores the ActionResult and has no effect.
 */
package de.ixnora.android.ui.screen.person.addedit

import results.ActionResult

internal object NoOpResultAction : (ActionResult) -> Unit {

    override fun invoke(it: ActionResult) {
    }

}
