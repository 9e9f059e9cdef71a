/*
 * Combines two or three LiveData sources into one MediatorLiveData whose value comes from a
 * suspending transform. Each combine call creates its own TransformationsUnit and passes it, with
 * the scope and the result, to every source's observer, so the job field is state shared only by
 * the observers of that one result.
 */
package app.lifecycle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TransformationsUnit {
    @JvmField
    var job: Job? = null

    companion object Combiner {
        fun <X, Y, T> combine2(scope: CoroutineScope, sourceX: LiveData<X>, sourceY: LiveData<Y>, transform: suspend (X?, Y?) -> T): LiveData<T> {
            val util = TransformationsUnit()
            return MediatorLiveData<T>().apply {
                // Each source's observer is handed the other sources, not the one it observes.
                addSource(sourceX, MergeYObserver(util, scope, this, transform, sourceY))
                addSource(sourceY, MergeXObserver(util, scope, this, transform, sourceX))
            }
        }

        fun <X, Y, Z, T> combine3(scope: CoroutineScope, sourceX: LiveData<X>, sourceY: LiveData<Y>, sourceZ: LiveData<Z>, transform: suspend (X?, Y?, Z?) -> T): LiveData<T> {
            val util = TransformationsUnit()
            return MediatorLiveData<T>().apply {
                addSource(sourceX, MergeYZObserver(util, scope, this, transform, sourceY, sourceZ))
                addSource(sourceY, MergeXZObserver(util, scope, this, transform, sourceX, sourceZ))
                addSource(sourceZ, MergeXYObserver(util, scope, this, transform, sourceX, sourceY))
            }
        }
    }
}
