/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * ContextJob, the SDK's start-up device job run off the main thread: it takes the advertising id
 * saved by the last run ("com.fenreria.sdk_preferences" / "advertiser_id"), asks Google Play
 * services for the current one, and saves it (an empty id when it can't be had). The same job
 * stands, merged with other code, in the core package's init task (its subscribe). */
package fenreria.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.function.Supplier;

public final class ContextJob implements Supplier<Boolean> {
    public final Context context;
    public final int kind;

    public ContextJob(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Boolean get() {
        SharedPreferences prefs = context.getSharedPreferences("com.fenreria.sdk_preferences", Context.MODE_PRIVATE);
        AdConfig config = AdConfig.ConfigHolder.INSTANCE;
        config.advertiserId = prefs.getString("advertiser_id", null);
        String advertiserId = "";
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && info.getId() != null) {
                advertiserId = info.getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        config.advertiserId = advertiserId;
        prefs.edit().putString("advertiser_id", advertiserId).apply();
        return Boolean.TRUE;
    }
}
