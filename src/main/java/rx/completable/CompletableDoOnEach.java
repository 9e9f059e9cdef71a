/*
 * Wraps a Completable source so that callbacks run around its subscribe, error, completion and
 * dispose events; only the error and completion callbacks come from the caller. DoOnEachObserver
 * sits between the source and downstream. It runs each callback before forwarding the event and
 * runs onAfterTerminate after it. A throwing callback becomes an error signal, or a report to
 * RxPlugins once downstream has already been told.
 */
package rx.completable;

import disposables.Disposable;
import errorutil.Logger2;
import exceptions.CompositeException;
import functions.Action;
import functions.Consumer;
import internaldisposables.DisposableHelper;
import internaldisposables.EmptyDisposable;
import internalfunctions.Functions;
import plugins.RxPlugins;
import reactive.Completable;
import reactive.CompletableObserver;
import reactive.CompletableSource;

public final class CompletableDoOnEach extends Completable {
    
    public final CompletableSource source;
    
    public final Consumer<? super Disposable> onSubscribe;
    
    public final Consumer<? super Throwable> onError;
    
    public final Action onComplete;
    
    public final Action onTerminate;
    
    public final Action onAfterTerminate;
    
    public final Action onDispose;
    
    public CompletableDoOnEach(
            CompletableSource source,
            Consumer<? super Throwable> onError,
            Action onComplete) {
        this.source = source;
        // onTerminate, onAfterTerminate and onDispose all end up holding Functions.c.
        this.onSubscribe = Functions.d;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onTerminate = Functions.c;
        this.onAfterTerminate = onTerminate;
        this.onDispose = onAfterTerminate;
    }
    
    @Override
    public void subscribeActual(final CompletableObserver observer) {
        source.subscribe(new DoOnEachObserver(observer));
    }
    
    public final class DoOnEachObserver implements CompletableObserver, Disposable {
        
        public final CompletableObserver downstream;
        
        public Disposable upstream;

        public DoOnEachObserver(CompletableObserver observer) {
            this.downstream = observer;
        }
        
        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable e) {
                // When the onSubscribe callback throws, the upstream is disposed and marked
                // DISPOSED. Downstream still gets onSubscribe before the error, and later events
                // from the source then hit the DISPOSED checks below.
                Logger2.throwIfFatal(e);
                d.dispose();
                upstream = DisposableHelper.DISPOSED;
                downstream.onSubscribe(EmptyDisposable.INSTANCE);
                downstream.onError(e);
                return;
            }
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Reached after a failed onSubscribe has already errored downstream, so this second
            // error goes to RxPlugins instead.
            if (upstream == DisposableHelper.DISPOSED) {
                RxPlugins.onError(t);
                return;
            }
            try {
                onError.accept(t);
                onTerminate.run();
            } catch (Throwable e) {
                Logger2.throwIfFatal(e);
                // The source error stays first, so downstream sees both it and the callback's
                // failure.
                t = new CompositeException(t, e);
            }
            
            downstream.onError(t);
            
            // Runs after downstream has been notified, so a failure here can only go to RxPlugins.
            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                Logger2.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                onComplete.run();
                onTerminate.run();
            } catch (Throwable e) {
                Logger2.throwIfFatal(e);
                // A throwing completion callback turns completion into an error, and
                // onAfterTerminate is skipped on this path.
                downstream.onError(e);
                return;
            }
            
            downstream.onComplete();
            
            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                Logger2.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }
        
        @Override
        public void dispose() {
            try {
                // onDispose runs first; if it fails, the failure is reported and upstream is still
                // disposed.
                onDispose.run();
            } catch (Throwable e) {
                Logger2.throwIfFatal(e);
                RxPlugins.onError(e);
            }
            
            upstream.dispose();
        }
    }
}
