package app.lifecycle2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.g0_2;

import mapping.PairMapper;

import tasks.LaunchedTask;
import tasks.Task;
import tasks.TaskScope;

import concurrent.CoroutineUtils;

/**
 * Reruns the pair mapping on each emission; the emitted value fills the first argument slot and
 * sourceY the second.
 */
public final class MergeYObserver implements Observer {
    public final TransformationsUnit holder;
    public final TaskScope scope;
    public final g0_2 result;
    public final PairMapper mapFunction;
    public final LiveData sourceY;

    public MergeYObserver(TransformationsUnit holder, TaskScope scope, g0_2 result, PairMapper mapFunction, LiveData sourceY) {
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
        TaskScope scope = this.scope;
        final g0_2 result = this.result;
        PairMapper mapFunction = this.mapFunction;
        LiveData sourceY = this.sourceY;
        // Cancel the previous mapping before starting a new one
        Task previous = owner.job;
        if (previous != null) {
            previous.cancel(null);
        }
        // The job is kept on the holder, so the next emission from any observer sharing it cancels
        // this run.
        owner.job = (LaunchedTask) CoroutineUtils.launch(scope, null, 0, new MapContinuation1(result, mapFunction, it, sourceY, null), 3);
    }
}
