/*
 * Reacts to each emitted value by cancelling the job recorded on the TransformationsUnit and
 * launching a new mapping coroutine through a MapContinuation5, which gets sourceX, sourceY and
 * the new value. Because every change overwrites holder.job, only the most recent launch stays
 * referenced, and observers sharing one holder cancel each other's work.
 */
package app.lifecycle2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Function;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import concurrent.CoroutineUtils;

public final class MergeXYObserver implements Observer {
    public final TransformationsUnit holder;
    public final CoroutineScope scope;
    public final MediatorLiveData result;
    public final Function mapFunction;
    public final LiveData sourceX;
    public final LiveData sourceY;

    public MergeXYObserver(TransformationsUnit holder, CoroutineScope scope, MediatorLiveData result, Function mapFunction, LiveData sourceX, LiveData sourceY) {
        super();
        this.holder = holder;
        this.scope = scope;
        this.result = result;
        this.mapFunction = mapFunction;
        this.sourceX = sourceX;
        this.sourceY = sourceY;
    }

    @Override
    public final void onChanged(Object it) {
        TransformationsUnit owner = this.holder;
        CoroutineScope scope = this.scope;
        final MediatorLiveData result = this.result;
        Function mapFunction = this.mapFunction;
        LiveData sourceX = this.sourceX;
        LiveData sourceY = this.sourceY;
        // Cancel the previous mapping before starting a new one
        Job previous = owner.job;
        if (previous != null) {
            previous.cancel(null);
        }

        // The new value is passed after sourceX and sourceY. The returned Job is stored so that
        // the next onChanged can cancel it before starting its own.
        owner.job = CoroutineUtils.launch(scope, null, 0, new MapContinuation5(result, mapFunction, sourceX, sourceY, it, null), 3);
    }
}
