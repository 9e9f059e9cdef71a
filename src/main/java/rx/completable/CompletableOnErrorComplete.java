/*
 * Forwards a Completable source unchanged, except that an error becomes completion when the fixed
 * predicate Functions.f accepts it. The upstream Disposable is passed straight to downstream, so
 * disposal needs no extra state here.
 */
package rx.completable;

import disposables.Disposable;
import errorutil.Logger2;
import exceptions.CompositeException;
import functions.Predicate;
import internalfunctions.Functions;
import reactive.Completable;
import reactive.CompletableObserver;
import reactive.CompletableSource;

public final class CompletableOnErrorComplete extends Completable {
    
    public final CompletableSource source;

    public final Predicate<? super Throwable> predicate;

    public CompletableOnErrorComplete(CompletableSource source) {
        this.source = source;
        this.predicate = Functions.f;
    }

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        source.subscribe(new OnErrorCompleteObserver(observer));
    }
    
    public final class OnErrorCompleteObserver implements CompletableObserver {

        public final CompletableObserver downstream;
        
        public OnErrorCompleteObserver(CompletableObserver observer) {
            this.downstream = observer;
        }
        
        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            boolean b;
            try {
                b = predicate.test(e);
            } catch (Throwable ex) {
                Logger2.throwIfFatal(ex);
                // A throwing predicate yields a CompositeException with the source error first and
                // the predicate's failure second.
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            if (b) {
                // An accepted error is swallowed: downstream sees onComplete and never sees the
                // error.
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
        
    }
}
