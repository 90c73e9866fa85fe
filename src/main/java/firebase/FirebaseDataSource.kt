/*
 * PrefetchFirebaseDataUseCase passes its calls straight through to prefetch.
 */
package firebase

import io.reactivex.rxjava3.core.Completable

/**
 * The app's Firebase data, fetched ahead so it is at hand offline.
 */
interface FirebaseDataSource {
    fun prefetch(): Completable
}
