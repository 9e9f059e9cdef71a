package app.ads4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import fenreria.core.AdConfig;
import fenreria.core.AdsInitializer;
import fenreria.core.HostResolver;
import core.UidHelper;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class RequestParams {
    public final String baseUrl;
    public final HashMap<String, Object> params = new HashMap<>();

    public RequestParams(String baseUrl) {
        if (baseUrl != null) {
            // swap the url's host for a mapped one when there is one
            String host = HostResolver.Holder.INSTANCE.findHost(baseUrl);
            if (host != null) {
                try {
                    baseUrl = baseUrl.replaceFirst(new URL(baseUrl).getHost(), host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        this.baseUrl = baseUrl;
        AdsInitializer initializer = AdsInitializer.Holder.INSTANCE;
        Context application = initializer.application;
        int network = -1;
        if (application != null) {
            ConnectivityManager cm = (ConnectivityManager) application
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    network = activeNetwork.getType();
                }
            }
        }
        addParam("network", network);
        addParam("manufacturer", Build.MANUFACTURER);
        addParam("device_model", Build.MODEL);
        addParam("utc", System.currentTimeMillis());
        AdConfig config = AdConfig.Holder.INSTANCE;
        addParam("version", config.countryCode);
        addParam("app_ver", config.countryCode);
        addParam("client", config.appName);
        addParam("os_ver", config.appName);
        addParam("flavor", "adflysdk");
        addParam("product", "adflysdk");
        addParam("advertiser_id", config.advertiserId);
        addParam("platform", "android");
        Context context = initializer.application;
        if (context != null) {
            addParam("uid", UidHelper.getUid(context));
            String v = null;
            try {
                v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception ignored) {

            }

            if (v != null) {
                addParam("appversion", v);
            }
        }
        sh.n_2 element = AdConfig.Holder.INSTANCE.publisher;
        if (element != null) {
            addParam("publisher_flag", element);
        }
    }

    public sh.q toJson() {
        sh.q object = new sh.q();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof String) {
                object.p(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Character) {
                Character value = (Character) entry.getValue();
                object.n(entry.getKey(), value == null ? sh.p_2.a : new sh.t_2(value));
            } else if (entry.getValue() instanceof Boolean) {
                Boolean value = (Boolean) entry.getValue();
                object.n(entry.getKey(), value == null ? sh.p_2.a : new sh.t_2(value));
            } else if (entry.getValue() instanceof Number) {
                object.o(entry.getKey(), (Number) entry.getValue());
            } else if (entry.getValue() instanceof sh.n_2) {
                object.n(entry.getKey(), (sh.n_2) entry.getValue());
            }
        }
        return object;
    }

    public RequestParams addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> toStringParams() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return map;
    }
}
