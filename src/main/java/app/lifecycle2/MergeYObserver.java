/*
 * Whenever the observed LiveData emits, cancels the mapping job stored on a TransformationsUnit
 * and launches a fresh one through a MapContinuation1. The holder's job field is read and
 * overwritten on each change, so at most one job per holder stays referenced, and observers built
 * with the same holder share it.
 */
package app.lifecycle2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Function;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import concurrent.CoroutineUtils;

public final class MergeYObserver implements Observer {
    public final TransformationsUnit holder;
    public final CoroutineScope scope;
    public final MediatorLiveData result;
    public final Function mapFunction;
    public final LiveData sourceY;

    public MergeYObserver(TransformationsUnit holder, CoroutineScope scope, MediatorLiveData result, Function mapFunction, LiveData sourceY) {
        super();
        this.holder = holder;
        this.scope = scope;
        this.result = result;
        this.mapFunction = mapFunction;
        this.sourceY = sourceY;
    }

    @Override
    public final void onChanged(Object it) {
        TransformationsUnit owner = this.holder;
        CoroutineScope scope = this.scope;
        final MediatorLiveData result = this.result;
        Function mapFunction = this.mapFunction;
        LiveData sourceY = this.sourceY;
        // Cancel the previous mapping before starting a new one
        Job previous = owner.job;
        if (previous != null) {
            previous.cancel(null);
        }
        // The new value is passed before sourceY. Keeping the returned Job on the holder is what
        // lets the following change cancel this launch.
        owner.job = CoroutineUtils.launch(scope, null, 0, new MapContinuation1(result, mapFunction, it, sourceY, null), 3);
    }
}
