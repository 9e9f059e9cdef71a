/*
 * A TimerTask that, when its Timer fires, calls a() on the object given to the constructor.
 */
package timeout;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    public com.ironsource.mediationsdk.a.a_2 target;

    public TimeoutTask(com.ironsource.mediationsdk.a.a_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.a();
    }

}
