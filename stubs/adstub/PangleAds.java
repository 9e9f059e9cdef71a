/* Stand-in helper for the Pangle (PAG SDK) stand-in (not an SDK class): the load answer (an ad for a known
 * placement, error 20001 "no fill" otherwise) and the full-screen show shared by the PAG ad classes. */
package adstub;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

import java.util.function.Supplier;

public final class PangleAds {

    public static final int NO_FILL = 20001;
    private static Context context;

    private PangleAds() {
    }

    /** The context the SDK was initialised with (the PAG ad views are made with it). */
    public static Context context() {
        return context;
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void load(String placementId, PAGLoadListener listener, Supplier<Object> ad) {
        PlaceholderAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (PlaceholderAds.fills("pangle", placementId)) {
                listener.onAdLoaded(ad.get());
            } else {
                listener.onError(NO_FILL, PlaceholderAds.NO_FILL + " " + placementId);
            }
        });
    }

    public static void show(Activity activity, boolean rewarded, Runnable shown, Runnable clicked, Runnable reward,
                            Runnable closed) {
        PlaceholderAds.showFullScreen(activity, "Pangle", rewarded, new PlaceholderAds.FullScreenListener() {
            @Override
            public void onShown() {
                shown.run();
            }

            @Override
            public void onClicked() {
                clicked.run();
            }

            @Override
            public void onRewarded() {
                if (reward != null) {
                    reward.run();
                }
            }

            @Override
            public void onClosed() {
                closed.run();
            }
        });
    }
}
