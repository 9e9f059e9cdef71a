/*
 * Subscribes to a Completable, and if it errors, maps the error through errorMapper to a fallback
 * Completable and continues with that one. One SequentialDisposable goes to downstream before the
 * main source is subscribed. The main observer and the fallback's ResumeInnerObserver both
 * register their Disposables in it through DisposableHelper.e, so a single dispose reaches
 * whichever source is active. Completion of either source completes downstream.
 */
package rx.completable;

import com.applovin.exoplayer2.a0_2;
import disposables.Disposable;
import errorutil.Logger2;
import exceptions.CompositeException;
import functions.Function;
import internaldisposables.DisposableHelper;
import internaldisposables.SequentialDisposable;
import reactive.Completable;
import reactive.CompletableObserver;
import reactive.CompletableSource;

public final class CompletableResumeNext extends Completable {
    
    public final CompletableSource source;

    public final Function<? super Throwable, ? extends CompletableSource> errorMapper;
    
    public CompletableResumeNext(CompletableSource source) {
        this.source = source;
        this.errorMapper = a0_2.j;
    }
    
    @Override
    public void subscribeActual(final CompletableObserver observer) {
        SequentialDisposable composite = new SequentialDisposable();
        observer.onSubscribe(composite);
        ResumeNextObserver parent = new ResumeNextObserver(observer, composite);
        source.subscribe(parent);
    }
    
    public final class ResumeNextObserver implements CompletableObserver {
        
        public final CompletableObserver downstream;

        public final SequentialDisposable sequentialDisposable;
        
        public ResumeNextObserver(CompletableObserver downstream, SequentialDisposable sequentialDisposable) {
            this.downstream = downstream;
            this.sequentialDisposable = sequentialDisposable;
        }
        
        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.e(sequentialDisposable, d);
        }

        @Override
        public void onError(Throwable e) {
            CompletableSource next;
            try {
                next = errorMapper.apply(e);
            } catch (Throwable ex) {
                Logger2.throwIfFatal(ex);
                // Here the mapper's failure comes first and the source error second, the reverse
                // of the order in CompletableOnErrorComplete.
                downstream.onError(new CompositeException(ex, e));
                return;
            }
            
            if (next == null) {
                // A null fallback is reported as a NullPointerException whose cause is the source
                // error, and nothing is subscribed.
                NullPointerException npe = new NullPointerException("The CompletableConsumable returned is null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }
            
            next.subscribe(new ResumeInnerObserver());
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
        
        public final class ResumeInnerObserver implements CompletableObserver {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.e(sequentialDisposable, d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the fallback go straight downstream. The mapper applies only to the
                // main source's error, so there is at most one resume.
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
            
        }
    }
}
