/*
 * On app start, queues a cache flush on StatsManager's single executor when the manager exists,
 * then starts an upload; app stop does nothing.
 */
package fenreria.core;

import app.ads4.CacheFlushRunnable;
import app.ads4.StatsManager;

public final class AppLifecycleListener implements AppStateListener {

    @Override
    public void onAppStart() {
        if (StatsManager.isInitialized()) {
            StatsManager.instance.singleExecutor.execute(new CacheFlushRunnable());
        }
        StatsManager.startUpload();
    }

    @Override
    public void onAppStop() {

    }

}
