/*
 * Carries one served ad: identifiers, trackers and nested blocks bound from JSON by Gson, plus a
 * runtime AdObject. It implements Parcelable so the whole record can cross Android component
 * boundaries, including the nested ShowConfig, AppExt, EntryStat and ImpTracker objects. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. The
 * transient adObject is skipped by Gson but still travels in the parcel as a JSON string, and is
 * rebuilt from it using the ad's styleId.
 */
package app.ads4;

import ads.AdObject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AdvertData implements Parcelable {

    @SerializedName("impid")
    public String impId;

    @SerializedName("styleid")
    public String styleId;

    @SerializedName("type")
    public String type;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("bill_type")
    public String billType;

    /**
     * A long bound from landing_page_version; it reads 0 when the key is absent.
     */
    @SerializedName("landing_page_version")
    public long landingPageVersion;

    @SerializedName("crid")
    public String crid;

    @SerializedName("sid")
    public String sid;

    @SerializedName("click_id")
    public String clickId;

    @SerializedName("source")
    public String source;

    /**
     * Kept as a generic JsonObject rather than typed fields, so any keys the server sends pass
     * through unchanged.
     */
    @SerializedName("extra")
    public JsonObject extra;

    /**
     * One entry per impression tracker, each with its own settings and URL list.
     */
    @SerializedName("imptrackers")
    public ImpTracker[] impTrackers;

    @SerializedName("clicktrackers")
    public String[] clickTrackers;

    @SerializedName("config")
    public ShowConfig config;

    @SerializedName("app_ext")
    public AppExt appExt;

    @SerializedName("entry_stat")
    public EntryStat entryStat;

    /**
     * transient keeps Gson from binding or writing this field; the parcel code carries it by hand
     * instead.
     */
    public transient AdObject adObject;

    @Override
    public final String toString() {
        // Arrays go through Arrays.deepToString so tracker contents print instead of array
        // identities; nested objects print through their own toString.
        return "AdvertData(impid=" + this.impId + ", styleId=" + this.styleId + ", type=" + this.type + ", orderId=" + this.orderId + ", sid=" + this.sid + ", crid=" + this.crid + ", clickId=" + this.clickId + ", source=" + this.source + ", billType=" + this.billType + ", landingPageVersion=" + this.landingPageVersion + ", extra=" + this.extra + ", imptrackers=" + Arrays.deepToString(this.impTrackers) + ", clickTrackers=" + Arrays.deepToString(this.clickTrackers) + ", config=" + this.config + ", appExt=" + this.appExt + ", entryStat=" + this.entryStat + ", adObject=" + this.adObject + ')';
    }

    /**
     * The base record always counts as valid; the method is not final, so subclasses can narrow
     * it.
     */
    public boolean isValid() {
        return true;
    }


    public AdvertData() {
    }

    /**
     * Reads in writeToParcel's order: nine strings (sid comes before crid), the long, extra, the
     * trackers, the three nested parcelables, then adObject. Moving any read without moving the
     * matching write shifts every later field.
     */
    public AdvertData(Parcel in) {
        this.impId = in.readString();
        this.styleId = in.readString();
        this.type = in.readString();
        this.orderId = in.readString();
        this.sid = in.readString();
        this.crid = in.readString();
        this.clickId = in.readString();
        this.source = in.readString();
        this.billType = in.readString();
        this.landingPageVersion = in.readLong();

        // extra was written as its JSON text, with null meaning absent, so it is parsed back into
        // a JsonObject only when present.
        String jsonString = in.readString();
        if (jsonString != null) {
            this.extra = JsonParser.parseString(jsonString).getAsJsonObject();
        }
        this.impTrackers = in.createTypedArray(ImpTracker.CREATOR);
        this.clickTrackers = in.createStringArray();
        // Each nested parcelable is read with its own class's loader so that the matching CREATOR
        // can be found.
        this.config = in.readParcelable(ShowConfig.class.getClassLoader());
        this.appExt = in.readParcelable(AppExt.class.getClassLoader());
        this.entryStat = in.readParcelable(EntryStat.class.getClassLoader());

        // adObject comes last and is rebuilt from JSON with the styleId read above, which is why
        // styleId must be read first.
        String adJson = in.readString();
        if (adJson != null) {
            this.adObject = AdObject.fromJson(adJson, styleId);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.impId);
        dest.writeString(this.styleId);
        dest.writeString(this.type);
        dest.writeString(this.orderId);
        dest.writeString(this.sid);
        dest.writeString(this.crid);
        dest.writeString(this.clickId);
        dest.writeString(this.source);
        dest.writeString(this.billType);
        dest.writeLong(this.landingPageVersion);
        // extra is flattened to its JSON text because JsonObject itself is not Parcelable.
        dest.writeString(this.extra != null ? this.extra.toString() : null);
        dest.writeTypedArray(this.impTrackers, flags);
        dest.writeStringArray(this.clickTrackers);
        dest.writeParcelable(this.config, flags);
        dest.writeParcelable(this.appExt, flags);
        dest.writeParcelable(this.entryStat, flags);

        // Writing an explicit null string keeps the slot in the parcel, so the reader's readString
        // stays aligned either way.
        if (this.adObject != null) {
            String jsonString = AdObject.toJson(adObject);
            dest.writeString(jsonString);
        } else {
            dest.writeString(null);
        }
    }

    public static final Creator<AdvertData> CREATOR = new Creator<AdvertData>() {
        @Override
        public AdvertData createFromParcel(Parcel in) {
            return new AdvertData(in);
        }

        @Override
        public AdvertData[] newArray(int size) {
            return new AdvertData[size];
        }
    };

    /**
     * App info for the ad (bundle, name, icon), parceled as three strings in field order.
     */
    public static final class AppExt implements Parcelable {
        @SerializedName("bundle")
        private String bundle;

        @SerializedName("app_name")
        private String appName;

        @SerializedName("icon")
        private String icon;

        public AppExt() {
        }

        public AppExt(Parcel in) {
            this.bundle = in.readString();
            this.appName = in.readString();
            this.icon = in.readString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bundle);
            dest.writeString(this.appName);
            dest.writeString(this.icon);
        }

        public static final Creator<AppExt> CREATOR = new Creator<AppExt>() {
            @Override
            public AppExt createFromParcel(Parcel in) {
                return new AppExt(in);
            }

            @Override
            public AppExt[] newArray(int size) {
                return new AppExt[size];
            }
        };
    }

    /**
     * Only entry_play is carried; getEntryPlay returns it as it was bound or parceled.
     */
    public static final class EntryStat implements Parcelable {
        @SerializedName("entry_play")
        private String entryPlay;

        public EntryStat() {
        }

        public EntryStat(Parcel in) {
            this.entryPlay = in.readString();
        }

        public final String getEntryPlay() {
            return this.entryPlay;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.entryPlay);
        }

        public static final Creator<EntryStat> CREATOR = new Creator<EntryStat>() {
            @Override
            public EntryStat createFromParcel(Parcel in) {
                return new EntryStat(in);
            }

            @Override
            public EntryStat[] newArray(int size) {
                return new EntryStat[size];
            }
        };

        @Override
        public final String toString() {
            return "AdvertData.EntryStat(entryPlay=" + this.entryPlay + ')';
        }
    }

    /**
     * Holds show_time, parceled as a single int; no getter for it is declared here.
     */
    public static final class ShowConfig implements Parcelable {

        @SerializedName("show_time")
        private int showTime;

        public ShowConfig() {
        }


        public ShowConfig(Parcel in) {
            this.showTime = in.readInt();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.showTime);
        }


        public static final Creator<ShowConfig> CREATOR = new Creator<ShowConfig>() {
            @Override
            public ShowConfig createFromParcel(Parcel in) {
                return new ShowConfig(in);
            }

            @Override
            public ShowConfig[] newArray(int size) {
                return new ShowConfig[size];
            }
        };
    }

    /**
     * Bound from imp_min_rate, imp_min_time, imp_dup_time and urls; impDupTime has no getter but
     * is still parceled.
     */
    public static final class ImpTracker implements Parcelable {
        @SerializedName("imp_min_rate")
        private float impMinRate;

        @SerializedName("imp_min_time")
        private int impMinTime;

        @SerializedName("imp_dup_time")
        private int impDupTime;

        @SerializedName("urls")
        private String[] urls;


        public ImpTracker() {
        }

        /**
         * The read order (float, int, int, string array) must match writeToParcel.
         */
        public ImpTracker(Parcel in) {
            this.impMinRate = in.readFloat();
            this.impMinTime = in.readInt();
            this.impDupTime = in.readInt();
            this.urls = in.createStringArray();
        }

        public final float getImpMinRate() {
            return this.impMinRate;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public final int getImpMinTime() {
            return this.impMinTime;
        }

        public final String[] getUrls() {
            return this.urls;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.impMinRate);
            dest.writeInt(this.impMinTime);
            dest.writeInt(this.impDupTime);
            dest.writeStringArray(this.urls);
        }

        public static final Creator<ImpTracker> CREATOR = new Creator<ImpTracker>() {
            @Override
            public ImpTracker createFromParcel(Parcel in) {
                return new ImpTracker(in);
            }

            @Override
            public ImpTracker[] newArray(int size) {
                return new ImpTracker[size];
            }
        };

        @Override
        public final String toString() {
            return "AdvertData.AdImpTracker(impMinRate=" + this.impMinRate + ", impMinTime=" + this.impMinTime + ", impDupTime=" + this.impDupTime + ", urls=" + Arrays.deepToString(this.urls) + ')';
        }
    }

}
