/*
 * Holds the process-wide AdMob initialization state and receives the SDK's completion callback.
 * That callback flips the flags and releases every queued InitCallback in arrival order.
 */
package ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import errors.AdError2;
import java.util.ArrayList;

public final class AdMobInitializer implements OnInitializationCompleteListener {

    public static AdMobInitializer INSTANCE;

    public boolean inProgress = false;
    public boolean initialized = false;

    public final ArrayList<InitCallback> pending = new ArrayList<>();

    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        // Only success is handled here; a throw from MobileAds.initialize is handled by its
        // caller, which clears this same queue.
        this.inProgress = false;
        this.initialized = true;
        for (InitCallback callback : this.pending) {
            callback.onSuccess();
        }
        this.pending.clear();
    }

    public interface InitCallback {
        void onSuccess();
        void onFailure(AdError2 adError);
    }
}
