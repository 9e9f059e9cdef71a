/*
 * A shared Completable that, on each subscribe, synchronously hands the observer a no-op
 * Disposable and then completes it, never signalling an error.
 */
package rx.completable;

import disposables.Disposable;
import internaldisposables.EmptyDisposable;
import reactive.Completable;
import reactive.CompletableObserver;

public final class CompletableEmpty extends Completable {

    public static final CompletableEmpty instance = new CompletableEmpty();

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Disposable empty = EmptyDisposable.INSTANCE;
        observer.onSubscribe(empty);
        observer.onComplete();
    }
}
