/*
 * Holds one fetched ad result, fixed at construction, next to an event listener that callers may
 * set afterwards.
 */
package app.openad;

import ads.callback.AdEventListener;
import ads.request.AppResult;

public final class AdResponse {

    public final AppResult data;
    public AdEventListener details;

    public AdResponse(AppResult data) {
        this.data = data;
    }
}
