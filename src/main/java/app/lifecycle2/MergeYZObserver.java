package app.lifecycle2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.g0_2;

import mapping.TripleMapper;

import tasks.LaunchedTask;
import tasks.Task;
import tasks.TaskScope;

import concurrent.CoroutineUtils;

/**
 * Reruns the triple mapping on each emission; the emitted value fills the first slot, with sourceY
 * and sourceZ passed after it in that order.
 */
public final class MergeYZObserver implements Observer {
    public final TransformationsUnit holder;
    public final TaskScope scope;
    public final g0_2 result;
    public final TripleMapper mapFunction;
    public final LiveData sourceY;
    public final LiveData sourceZ;

    public MergeYZObserver(TransformationsUnit holder, TaskScope scope, g0_2 result, TripleMapper mapFunction, LiveData sourceY, LiveData sourceZ) {
        super();
        this.holder = holder;
        this.scope = scope;
        this.result = result;
        this.mapFunction = mapFunction;
        this.sourceY = sourceY;
        this.sourceZ = sourceZ;
    }

    @Override
    public final void onChanged(Object it) {
        TransformationsUnit owner = this.holder;
        TaskScope scope = this.scope;
        final g0_2 result = this.result;
        TripleMapper mapFunction = this.mapFunction;
        LiveData sourceY = this.sourceY;
        LiveData sourceZ = this.sourceZ;
        // Cancel the previous mapping before starting a new one
        Task previous = owner.job;
        if (previous != null) {
            previous.cancel(null);
        }

        // Storing the job on the holder lets any observer sharing it cancel this run before
        // starting its own.
        owner.job = (LaunchedTask) CoroutineUtils.launch(scope, null, 0, new MapContinuation3(result, mapFunction, it, sourceY, sourceZ, null), 3);
    }
}
