package ads.remote;

import java.util.List;

import ads.request.AppResult;

/**
 * Result of an in-house ad list request: the apps served, or why none came.
 */
public interface AdCallback {
    void onSuccess(List<AppResult> apps);

    void onFailure(String error);
}
