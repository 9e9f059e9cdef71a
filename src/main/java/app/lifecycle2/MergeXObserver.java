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
 * Reruns the pair mapping on each emission; sourceX fills the first argument slot and the emitted
 * value the second.
 */
public final class MergeXObserver implements Observer {
    public final TransformationsUnit holder;
    public final TaskScope scope;
    public final g0_2 result;
    public final PairMapper mapFunction;
    public final LiveData sourceX;

    public MergeXObserver(TransformationsUnit holder, TaskScope scope, g0_2 result, PairMapper mapFunction, LiveData sourceX) {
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
        TaskScope scope = this.scope;
        final g0_2 result = this.result;
        PairMapper mapFunction = this.mapFunction;
        LiveData sourceX = this.sourceX;
        // Cancel the previous mapping before starting a new one
        Task previous = owner.job;
        if (previous != null) {
            previous.cancel(null);
        }

        // The job is kept on the holder, so the next emission from any observer sharing it cancels
        // this run.
        owner.job = (LaunchedTask) CoroutineUtils.launch(scope, null, 0, new MapContinuation2(result, mapFunction, sourceX, it, null), 3);
    }
}
