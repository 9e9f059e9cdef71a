/*
 * Turns a Callable into a Completable: each subscribe runs the callable once on the subscribing
 * thread, discards its return value, and signals completion or the thrown error.
 */
package rx.completable;

import disposables.Disposable;
import disposables.ReferenceDisposable;
import disposableutil.Disposables;
import errorutil.Logger2;
import reactive.Completable;
import reactive.CompletableObserver;

import java.util.concurrent.Callable;

public final class CompletableFromCallable extends Completable {
    
    public final Callable<?> callable;

    public CompletableFromCallable(Callable<?> callable) {
        this.callable = callable;
    }
    
    @Override
    public void subscribeActual(CompletableObserver observer) {
        Disposable  bd = Disposables.empty();
        observer.onSubscribe(bd);
        
        try {
            callable.call();
        } catch (Throwable e) {
            Logger2.throwIfFatal(e);
            // The cast relies on Disposables.empty() returning a ReferenceDisposable. If the
            // observer disposed during the call, no terminal event is sent.
            if (!((ReferenceDisposable) bd).isDisposed()) {
                observer.onError(e);
            }
            return;
        }
        
        if (!((ReferenceDisposable) bd).isDisposed()) {
            observer.onComplete();
        }
    }

}
