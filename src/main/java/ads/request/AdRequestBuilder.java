/*
 * Builds the JSON body of an ad request and hands it to TaskExecutor. requestAds needs a country
 * code: without a cached one it runs a CountryLookupTask carrying an AdFetchTask on the executor,
 * otherwise it builds the body and sends it at once. The list of launcher apps on the device is
 * gathered on the first buildRequestBody call and reused afterwards.
 */
package ads.request;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.fetch.CountryLookupTask;
import ads.remote.AdCallback;
import ads.types.AdTypes;

public final class AdRequestBuilder {

    /**
     * Read by requestAds; nothing in this class assigns it, so it stays null until set from
     * outside.
     */
    public String countryCode;
    /**
     * Cached package names of launcher apps; null means not yet collected.
     */
    public ArrayList installedApps;

    public static AdRequestBuilder instance;

    /**
     * Creates the shared instance on the first call.
     */
    public static AdRequestBuilder getInstance() {
        if (instance == null) {
            instance = new AdRequestBuilder();
        }
        return instance;
    }

    public String buildRequestBody(final Context context,
                                    int adType, final String adUnitId,
                                    final String countryCode) {

        String packageId = context.getPackageName();
        String osVersion = Integer.toString(Build.VERSION.SDK_INT);
        String locale = Locale.getDefault().getLanguage();

        // Collected once per instance, so apps installed or removed later are not reflected. One
        // entry is added per launcher activity, so a package with several launcher activities
        // appears several times.
        if (installedApps == null) {
            ArrayList<String> myPackages = new ArrayList<>();
            final Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            final List<ResolveInfo> pkgList;
            pkgList = context.getPackageManager().queryIntentActivities(intent, 0);
            for (int i = 0; i < pkgList.size(); i++) {
                ResolveInfo resolveInfo = pkgList.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                myPackages.add(packageName);
            }
            // removeAll drops every entry equal to this app's package, not just the first one.
            myPackages.removeAll(Collections.singleton(context.getPackageName()));
            installedApps = myPackages;
        }
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("packageName", packageId);
            bodyObject.put("langCode", locale);
            bodyObject.put("countryCode", countryCode);
            JSONArray installedArray = new JSONArray();
            for (String pkName : (ArrayList<String>) installedApps) {
                installedArray.put(pkName);
            }
            bodyObject.put("appInDevice", installedArray);
            // stepFollow is always sent as an empty string.
            bodyObject.put("stepFollow", "");
            bodyObject.put("osVersion", osVersion);
            bodyObject.put("platform", "android");
            bodyObject.put("adsUnit", adUnitId);
            String adTypeStr = AdTypes.typeName(adType);
            bodyObject.put("adsType", adTypeStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return bodyObject.toString();
    }

    public void requestAds(final Context context,
                           final int adType,
                           final String adsUnit,
                           final AdCallback callback) {

        // A null unit returns without ever calling callback.
        if (adsUnit == null) {
            return;
        }

        //look up the country code first when it is not known yet
        if (countryCode == null) {
            TaskExecutor.getInstance().executor
                    .execute(new CountryLookupTask(new AdFetchTask(this,
                            context,
                            adType,
                            adsUnit,
                            callback)));
        } else {
            // The body uses the cached countryCode field.
            TaskExecutor.getInstance().requestAsync(buildRequestBody(context, adType, adsUnit, countryCode), callback);
        }
    }

}
