/*
 * Holds the app list from a successful app wall load, with a settable listener and label.
 */
package appwall;

import java.util.List;

import ads.callback.AdEventListener;
import ads.request.AppResult;

public final class AppWallData {
	public AppWallData(List items, AppWallLoadCallback callback) {
		this.items = items;
	}

	public final List<AppResult> items;
	public AdEventListener listener;
	public String label;
}
