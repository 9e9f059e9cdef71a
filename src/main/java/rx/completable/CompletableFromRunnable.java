/*
 * Runs an Action once per subscribe on the subscribing thread, then signals completion, or the
 * thrown error, to the observer.
 */
package rx.completable;

import disposables.Disposable;
import disposables.ReferenceDisposable;
import disposableutil.Disposables;
import errorutil.Logger2;
import functions.Action;
import reactive.Completable;
import reactive.CompletableObserver;

public final class CompletableFromRunnable extends Completable {
    
    public final Action runnable;
    
    public CompletableFromRunnable(Action runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void subscribeActual(CompletableObserver observer) {
        Disposable bd = Disposables.empty();
        observer.onSubscribe(bd);
        try {
            runnable.run();
        } catch (Throwable e) {
            Logger2.throwIfFatal(e);
            if (!((ReferenceDisposable) bd).isDisposed()) {
                observer.onError(e);
            }
            return;
        }
        // A dispose made while the action ran suppresses the terminal signal; the cast relies on
        // Disposables.empty() returning a ReferenceDisposable.
        if (!((ReferenceDisposable) bd).isDisposed()) {
            observer.onComplete();
        }
    }
    
}
