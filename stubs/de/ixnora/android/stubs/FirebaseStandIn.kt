package de.ixnora.android.stubs

import io.reactivex.rxjava3.core.Completable
import firebase.FirebaseDataSource

/**
 * Stand-in for Firebase, which is not served here: there is no Firebase project, so there is
 * nothing to fetch ahead.
 */
class FirebaseStandIn : FirebaseDataSource {
    override fun prefetch(): Completable = Completable.complete()
}
