/*
 * Handles each value from its observed LiveData by cancelling the previous job held in the
 * TransformationsUnit and starting a new mapping coroutine in the given scope through a
 * MapContinuation4. The job field on the holder is shared mutable state, so the sibling Merge
 * observers given the same holder also cancel jobs this one started, and this one cancels theirs.
 */
package app.lifecycle2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Function;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import concurrent.CoroutineUtils;

public final class MergeXZObserver implements Observer {
    public final TransformationsUnit holder;
    public final CoroutineScope scope;
    public final MediatorLiveData result;
    public final Function mapFunction;
    public final LiveData sourceX;
    public final LiveData sourceZ;

    public MergeXZObserver(TransformationsUnit holder, CoroutineScope scope, MediatorLiveData result, Function mapFunction, LiveData sourceX, LiveData sourceZ) {
        super();
        this.holder = holder;
        this.scope = scope;
        this.result = result;
        this.mapFunction = mapFunction;
        this.sourceX = sourceX;
        this.sourceZ = sourceZ;
    }

    @Override
    public final void onChanged(Object it) {
        TransformationsUnit owner = this.holder;
        CoroutineScope scope = this.scope;
        final MediatorLiveData result = this.result;
        Function mapFunction = this.mapFunction;
        LiveData sourceX = this.sourceX;
        LiveData sourceZ = this.sourceZ;
        // Cancel the previous mapping before starting a new one
        Job previous = owner.job;
        if (previous != null) {
            previous.cancel(null);
        }

        // Argument order matters here: the new value sits between sourceX and sourceZ. The
        // returned Job then replaces holder.job, so the next change can cancel it.
        owner.job = CoroutineUtils.launch(scope, null, 0, new MapContinuation4(result, mapFunction, sourceX, it, sourceZ, null), 3);
    }

}
