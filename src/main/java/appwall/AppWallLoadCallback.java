/*
 * Forwards an app wall data result to the listener, which must be an AppWallController because
 * both callbacks cast to it. A list arrives wrapped in AppWallData, and an error arrives as a
 * prefixed failure message.
 */
package appwall;

import android.content.Context;


import java.util.List;

import controller.AppWallController;
import listeners.AppWallListener;
import loader.AdCallback;
import ads.request.AppResult;
import helper.AdViewHelper;

public final class AppWallLoadCallback implements AdCallback {

	public AppWallLoadCallback(Context context, AppWallListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public final void onSuccess(List<AppResult> appList) {
		// Results that arrive after the context stops being valid are dropped without being
		// reported.
		if (!AdViewHelper.isContextValid(context)) return;

		AppWallData data = new AppWallData(appList, null);

		((AppWallController) listener).onLoaded(data);
	}

	@Override
	public final void onError(String msg) {
		((AppWallController) listener).onLoadFailed("AppWallAd load data from server receive error :" + msg);
	}

	public final Context context;
	public final AppWallListener listener;
}
