/*
 * Runs an array of Completable sources one after another, completing downstream after the last one
 * and passing the first error straight on. One ConcatInnerObserver subscribes to each source in
 * turn and keeps the next index and a work counter. It registers every source's Disposable in a
 * single SequentialDisposable that downstream received up front, so one dispose stops whichever
 * source is running.
 */
package rx.completable;

import disposables.Disposable;
import internaldisposables.DisposableHelper;
import internaldisposables.SequentialDisposable;
import reactive.Completable;
import reactive.CompletableObserver;
import reactive.CompletableSource;

import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableConcatArray extends Completable {
    
    public final CompletableSource[] sources;
    
    public CompletableConcatArray(CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        ConcatInnerObserver parent = new ConcatInnerObserver(observer, sources);
        observer.onSubscribe(parent.disposables);
        parent.subscribeNext();
    }
    
    public static final class ConcatInnerObserver extends AtomicInteger implements CompletableObserver {
        
        public final CompletableObserver downstream;
        
        public final SequentialDisposable disposables;
        
        public final CompletableSource[] sources;
        
        public int index;

        public ConcatInnerObserver(CompletableObserver actual, CompletableSource[] sources) {
            this.downstream = actual;
            this.sources = sources;
            this.disposables = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.d(disposables, d);
        }

        @Override
        public void onError(Throwable t) {
            // An error ends the chain, and no later source is subscribed.
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            subscribeNext();
        }
        
        public void subscribeNext() {
            if (disposables.isDisposed()) {
                return;
            }
            
            // Only the first caller drains; completions arriving meanwhile loop here instead of recursing
            if (getAndIncrement() != 0) {
                return;
            }
            
            CompletableSource[] sourcesArray = sources;
            
            do {
                if (disposables.isDisposed()) {
                    return;
                }
                
                // Trace with two sources that complete synchronously: idx 0 subscribes, and its
                // completion raises the counter to 2 and returns. decrementAndGet then gives 1, so
                // the loop runs idx 1. Next, idx 2 equals the length, so downstream completes. An
                // empty array completes at once.
                int idx = index++;
                if (idx == sourcesArray.length) {
                    downstream.onComplete();
                    return;
                }

                sourcesArray[idx].subscribe(this);
                
            } while (decrementAndGet() != 0);
        }
    }
}
