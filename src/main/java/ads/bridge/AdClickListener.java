package ads.bridge;

import android.app.Activity;
import android.view.View;

import store.AppStoreHelper;

/**
 * Click on an in-house native ad's view: opens the ad's click URL, else its app's store page.
 */
public final class AdClickListener implements View.OnClickListener {

    public final String clickUrl;
    public final String packageName;

    public AdClickListener(String clickUrl, String packageName) {
        this.clickUrl = clickUrl;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() instanceof Activity) {
            AppStoreHelper.openStore((Activity) view.getContext(), clickUrl, packageName);
        }
    }
}
