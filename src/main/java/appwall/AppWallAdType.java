/*
 * Maps each app wall layout type to the ad class that renders it, passing the activity, span, app
 * list and name through unchanged.
 */
package appwall;

import java.util.List;

import ads.appwall.AppWallGridAds;
import ads.appwall.AppWallLinearAds;
import ads.appwall.AppWallPlainAds;
import ads.appwall.AppWallSectionedGridAds;
import core.AdBase;
import ads.request.AppResult;

public enum AppWallAdType {
	BANNER, LIST_APP, GENERAL, GRID_APP;

	public final AdBase createAd(androidx.appcompat.app.AppCompatActivity activity, int span, List<AppResult> items, String name) {
		switch (this) {
			case BANNER:    return new AppWallLinearAds(activity, span, items, name);
			case LIST_APP:  return new AppWallPlainAds(activity, span, items, name);
			case GENERAL:   return new AppWallSectionedGridAds(activity, span, items, name);
			case GRID_APP:  return new AppWallGridAds(activity, span, items, name);
		}
		// Not reached with the current constants, since each returns inside the switch, but Java
		// still requires a terminating statement.
		throw new RuntimeException("Not support ad type: " + name());
	}
}
