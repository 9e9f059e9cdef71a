package ad.helper

import android.app.Activity
import bo.u_2
import co.e_2
import xn.g0_2
import java.lang.ref.WeakReference

internal object AdHelperState {

    var isShowing = false
    var showCount = 0
    val scope= u_2.b() as e_2
    var job: g0_2?=null
    /**
     * A weak reference, so this object does not keep the Activity alive.
     */
    var activityRef: WeakReference<Activity>? =null

}
