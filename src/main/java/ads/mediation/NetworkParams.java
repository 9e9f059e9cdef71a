/*
 * Pairs a network id with the string parameters parsed for that network's initialization.
 */
package ads.mediation;

import android.os.Bundle;

public final class NetworkParams {
    public final int    networkId;
    public final Bundle params;

    public NetworkParams(int networkId, Bundle params) {
        this.networkId = networkId;
        this.params = params;
    }
}
