/*
 * Abstract base for request beans. On construction it fills the uid, OS version and app version
 * fields, which Gson serializes under the keys uid, os_ver and app_ver.
 */
package app.ads4;

import android.content.Context;

import fenreria.core.AdConfig;
import fenreria.core.AdsInitializer;
import core.UidHelper;

import com.google.gson.annotations.SerializedName;

public abstract class BaseRequest extends BaseBean {

    @SerializedName("uid")
    private String uid;
    @SerializedName("os_ver")
    private String osVer;
    @SerializedName("app_ver")
    private String appVer;

    public BaseRequest() {
        Context context = AdsInitializer.InstanceHolder.INSTANCE.getAppContext();
        // Without an app context the uid stays null, but the version fields are still copied from
        // the shared config.
        if (context != null) {
            this.uid = UidHelper.getUid(context);
        }
        AdConfig config = AdConfig.ConfigHolder.INSTANCE;
        this.osVer = config.osVersion;
        this.appVer = config.appVersion;
    }
}
