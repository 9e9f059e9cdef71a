/*
 * On each emitted value, cancels the job recorded on the TransformationsUnit and starts a new
 * mapping coroutine in the given scope through a MapContinuation3, which gets the new value
 * together with sourceY and sourceZ. The holder's job field is overwritten on every change, so
 * observers sharing one holder cancel each other's in-flight work, and only the latest launch
 * remains referenced.
 */
package app.lifecycle2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Function;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import concurrent.CoroutineUtils;

public final class MergeYZObserver implements Observer {
    public final TransformationsUnit holder;
    public final CoroutineScope scope;
    public final MediatorLiveData result;
    public final Function mapFunction;
    public final LiveData sourceY;
    public final LiveData sourceZ;

    public MergeYZObserver(TransformationsUnit holder, CoroutineScope scope, MediatorLiveData result, Function mapFunction, LiveData sourceY, LiveData sourceZ) {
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
        CoroutineScope scope = this.scope;
        final MediatorLiveData result = this.result;
        Function mapFunction = this.mapFunction;
        LiveData sourceY = this.sourceY;
        LiveData sourceZ = this.sourceZ;
        // Cancel the previous mapping before starting a new one
        Job previous = owner.job;
        if (previous != null) {
            previous.cancel(null);
        }

        // The new value comes first, ahead of sourceY and sourceZ. The returned Job becomes
        // holder.job, so the next onChanged can cancel it.
        owner.job = CoroutineUtils.launch(scope, null, 0, new MapContinuation3(result, mapFunction, it, sourceY, sourceZ, null), 3);
    }
}
