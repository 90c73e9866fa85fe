/*
 * Bridges Room's InvalidationTracker to RxJava. Each subscription registers its own observer for
 * the named tables and emits a marker at once and on every invalidation. Each marker is then
 * mapped to a fresh run of the query on the io scheduler.
 */
package de.ixnora.android.service.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs a query now and again after every change of the given tables, emitting each result. */
public final class TableObservables {

    private static final Object CHANGED = new Object();

    private TableObservables() {
    }

    /**
     * A query that throws ends the stream with that error, and a query that returns null ends it
     * with a NullPointerException.
     */
    public static <T> Observable<T> observe(RoomDatabase database, Callable<T> query, String... tables) {
        return Observable.create(emitter -> {
                    InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> changed) {
                            emitter.onNext(CHANGED);
                        }
                    };
                    database.getInvalidationTracker().addObserver(observer);
                    emitter.setDisposable(Disposable.fromAction(
                            () -> database.getInvalidationTracker().removeObserver(observer)));
                    // The first marker is sent after the observer is registered, so a change right
                    // at subscription is not lost.
                    emitter.onNext(CHANGED);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(changed -> query.call());
    }
}
