package adcore;

import android.content.Context;

/**
 * What every adapter load needs: the context to load with and the network's ad unit id.
 */
public class AdLoadParams {
    public final Context context;
    public final String  adUnitId;

    public AdLoadParams(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}
