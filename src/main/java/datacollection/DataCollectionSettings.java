/*
 * Decides once, at construction, whether data collection is enabled by default: a stored
 * preference wins, then a boolean in the app's manifest metadata, then true. On API 24 and above
 * the context is first replaced by the one
 * ColorResolver.SessionResult.createDeviceProtectedStorageContext returns, and that context is
 * both stored and used to open the preferences.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.ColorResolver;
import settings.SettingsListener;

public final class DataCollectionSettings {

	public DataCollectionSettings(Context context, String fileName, SettingsListener settingsListener) {

		int i = Build.VERSION.SDK_INT;

		if (i >= 24) {
			Object lock = ColorResolver.lock;
			context = i >= 24 ? ColorResolver.SessionResult.createDeviceProtectedStorageContext(context) : null;
		}
		this.context = context;

		SharedPreferences sharedPrefs = context.getSharedPreferences(
				"com.google.firebase.common.prefs:" + fileName, Context.MODE_PRIVATE);
		listener = settingsListener;
		// A stored false still wins, and metadata is read only when the key is absent, so no
		// stored key plus metadata false yields false.
		dataCollectionEnabled = sharedPrefs.contains("firebase_data_collection_default_enabled") ?
				sharedPrefs.getBoolean("firebase_data_collection_default_enabled", true) :
				readBooleanResourceValue(context, "firebase_data_collection_default_enabled", true);
	}

	private boolean readBooleanResourceValue(Context context, String resourceName, boolean defaultValue) {

		try {
			PackageManager packageManager = context.getPackageManager();

			if (packageManager != null) {
				ApplicationInfo appInfo =
						packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

				if (appInfo == null) return defaultValue;

				return appInfo.metaData != null && appInfo.metaData.containsKey(resourceName) ?
						appInfo.metaData.getBoolean(resourceName) :
						defaultValue;
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		// A null package manager or an unknown package also falls back to defaultValue.
		return defaultValue;
	}

	public final Context context;
	public final SettingsListener listener;
	public boolean dataCollectionEnabled;
}
