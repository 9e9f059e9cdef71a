package fenreria.core;

import com.google.gson.JsonElement;

/**
 * Process-wide settings reached through ConfigHolder.INSTANCE; every field is public and written
 * in place.
 */
public final class AdConfig {

    public String appName;

    public int width;
    public int height;

    public app.ads4.AdConfig.WidgetIds adSize;

    public app.ads4.AdConfig.FeatureConfig adStyle;

    public String deviceId;

    /**
     * 谷歌广告标识
     * Google Advertising ID
     * 谷歌服务未连接上（收集GAID失败），那这里就是 ''
     *
     */
    public String advertiserId;

    public String countryCode;

    public JsonElement publisher;

    public String sdkVersion;

    public String platform;

    public String osVersion;

    public String appVersion;

    /**
     * Flags the interstitial screen is started with; none until a config sets them.
     */
    public int showFlags;

    /**
     * The nested holder creates the instance on first access to ConfigHolder.
     */
    public static final class ConfigHolder {
        public static final AdConfig INSTANCE = new AdConfig();
    }
}
