/*
 * Reacts to each value a LiveData emits by cancelling the mapping job stored on a
 * TransformationsUnit and launching a new one in the given scope through a MapContinuation2. The
 * holder's job field is the only state that changes between calls, and it is shared with every
 * other observer built on the same holder.
 */
package app.lifecycle2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Function;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import concurrent.CoroutineUtils;

public final class MergeXObserver implements Observer {
    public final TransformationsUnit holder;
    public final CoroutineScope scope;
    public final MediatorLiveData result;
    public final Function mapFunction;
    public final LiveData sourceX;

    public MergeXObserver(TransformationsUnit holder, CoroutineScope scope, MediatorLiveData result, Function mapFunction, LiveData sourceX) {
        super();
        this.holder = holder;
        this.scope = scope;
        this.result = result;
        this.mapFunction = mapFunction;
        this.sourceX = sourceX;

    }

    @Override
    public final void onChanged(Object it) {
        TransformationsUnit owner = this.holder;
        CoroutineScope scope = this.scope;
        final MediatorLiveData result = this.result;
        Function mapFunction = this.mapFunction;
        LiveData sourceX = this.sourceX;
        // Cancel the previous mapping before starting a new one
        Job previous = owner.job;
        if (previous != null) {
            previous.cancel(null);
        }

        // The new value goes after sourceX. Storing the returned Job lets the next change cancel
        // it; without the cancel above, the old job would keep running with no reference left to
        // it.
        owner.job = CoroutineUtils.launch(scope, null, 0, new MapContinuation2(result, mapFunction, sourceX, it, null), 3);
    }
}
