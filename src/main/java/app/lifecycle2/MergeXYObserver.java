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
 * Reruns the triple mapping on each emission; sourceX and sourceY take the first two slots and the
 * emitted value the last.
 */
public final class MergeXYObserver implements Observer {
    public final TransformationsUnit holder;
    public final TaskScope scope;
    public final g0_2 result;
    public final TripleMapper mapFunction;
    public final LiveData sourceX;
    public final LiveData sourceY;

    public MergeXYObserver(TransformationsUnit holder, TaskScope scope, g0_2 result, TripleMapper mapFunction, LiveData sourceX, LiveData sourceY) {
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
        TaskScope scope = this.scope;
        final g0_2 result = this.result;
        TripleMapper mapFunction = this.mapFunction;
        LiveData sourceX = this.sourceX;
        LiveData sourceY = this.sourceY;
        // Cancel the previous mapping before starting a new one
        Task previous = owner.job;
        if (previous != null) {
            previous.cancel(null);
        }

        // Kept on the shared holder so a later emission from any observer using it cancels this
        // run before launching another.
        owner.job = (LaunchedTask) CoroutineUtils.launch(scope, null, 0, new MapContinuation5(result, mapFunction, sourceX, sourceY, it, null), 3);
    }
}
