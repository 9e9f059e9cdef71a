package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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
        Context context = view.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            AppStoreHelper.openStore((Activity) context, clickUrl, packageName);
        }
    }
}
