package de.ixnora.android.domain

import io.reactivex.rxjava3.functions.Predicate

// Passes once the count has reached zero.
internal object ZeroPredicate : Predicate<Int> {
    /**
     * Used to wait until no sync is pending or running.
     */
    override fun test(i: Int): Boolean = i == 0
}
