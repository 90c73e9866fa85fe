package de.ixnora.android.domain

import lf.p_2

// Passes once the count has reached zero.
internal object ZeroPredicate : p_2<Int> {
    /**
     * Used to wait until no sync is pending or running.
     */
    override fun test(i: Int): Boolean = i == 0
}
