/*
 * Same conversion as ListToSetMapper: a string list becomes a set with duplicates removed.
 */
package de.ixnora.android.domain.tapkey

import io.reactivex.rxjava3.functions.Function

internal object StringListToSetMapper : Function<List<String>, Set<String>> {
    override fun apply(t: List<String>): Set<String> = t.toSet()
}
