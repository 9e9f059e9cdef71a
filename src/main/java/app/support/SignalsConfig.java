package app.support;

import android.os.Bundle;

/**
 * Init parameters of one network (appId, appKey, sdkKey ...), as the mediation config gives them.
 */
public final class SignalsConfig {
    public final Bundle extras;

    public SignalsConfig(Bundle extras) {
        this.extras = extras;
    }
}
