/*
 * Holds an ad's assets and click link, converted to and from JSON with Gson and passed between
 * Android components as a Parcelable. toJson serializes the whole object tree, while fromJson
 * hands the parsed JSON tree and a media asset type to AdObjectTypeAdapter.parseNativeAd.
 * Parceling writes only the link, so an AdObject rebuilt from a Parcel has null assets. Link and
 * its nested InstallCheck each write their fields in a fixed order that their Parcel constructors
 * read back in the same order.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.ads4.AdAsset;
import app.ads4.AdObjectTypeAdapter;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

public class AdObject implements Parcelable {

    public static String toJson(AdObject ad) {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = builder.create();
        try {
            return gson.toJsonTree(ad).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Malformed input makes JsonParser.parseString throw, and that exception is caught along with
     * any other, so callers get null and must check for it before use.
     */
    public static AdObject fromJson(String str, String mediaAssetType) {
        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            return AdObjectTypeAdapter.parseNativeAd(builder.create(), JsonParser.parseString(str), mediaAssetType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SerializedName("assets")
    private AdAsset[] assets;

    public final AdAsset[] getAssets() {
        return this.assets;
    }

    @SerializedName("link")
    private Link link;

    public final Link getLink() {
        return this.link;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints "null" when assets was never set, which is the case after
        // unparceling.
        return "AdObject(assets=" +
                Arrays.deepToString(assets) +
                ", link=" +
                link +
                ")";
    }

    public AdObject() {
    }

    /**
     * Returns true unconditionally, so every instance counts as valid.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Reads only the link, mirroring writeToParcel. Adding assets to one side without the other
     * would misalign the parcel.
     */
    public AdObject(Parcel in) {
        link = in.readParcelable(Link.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(link, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract uses this static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<AdObject> CREATOR = new Creator<AdObject>() {
        @Override
        public AdObject createFromParcel(Parcel in) {
            return new AdObject(in);
        }

        @Override
        public AdObject[] newArray(int size) {
            return new AdObject[size];
        }
    };

    public static final class Link implements Parcelable {
        @SerializedName("url")
        private String url;

        @SerializedName("landingtype")
        private int landingType;

        @SerializedName("trusted")
        private boolean trusted;

        @SerializedName("check_install")
        private InstallCheck checkInstall;

        @SerializedName("analytic")
        private boolean analytic = true;

        @SerializedName("market_url")
        private String marketUrl;

        @SerializedName("open_type")
        private int openType;

        public final int getOpenType() {
            return openType;
        }

        public final String getMarketUrl() {
            return marketUrl;
        }

        /**
         * Reads must follow writeToParcel exactly: url, landingType, trusted, checkInstall,
         * analytic, marketUrl, openType. Booleans come back from single bytes, where any nonzero
         * value means true.
         */
        public Link(Parcel in) {
            url = in.readString();
            landingType = in.readInt();
            trusted = in.readByte() != 0;
            checkInstall = in.readParcelable(InstallCheck.class.getClassLoader());
            analytic = in.readByte() != 0;
            marketUrl = in.readString();
            openType = in.readInt();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeInt(landingType);
            // Parcel has no boolean writer here, so true is stored as byte 1 and false as 0.
            dest.writeByte((byte) (trusted ? 1 : 0));
            // Writes checkInstall as a nested Parcelable with its class name. The constructor
            // reads it with InstallCheck's class loader, so it comes back as the same type.
            dest.writeParcelable(checkInstall, flags);
            dest.writeByte((byte) (analytic ? 1 : 0));
            dest.writeString(marketUrl);
            dest.writeInt(openType);
        }

        public final String getUrl() {
            return this.url;
        }

        public static final class InstallCheck implements Parcelable {
            @SerializedName("package_name")
            private String packageName;

            @SerializedName("freq")
            private int freq;

            @SerializedName("timeout")
            private int timeout;

            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                dest.writeString(packageName);
                // Writes timeout before freq, the reverse of declaration order. The constructor
                // reads in this same order, so changing only one side would swap the two values.
                dest.writeInt(timeout);
                dest.writeInt(freq);
            }

            public InstallCheck(Parcel in) {
                this.packageName = in.readString();
                this.timeout = in.readInt();
                this.freq = in.readInt();
            }

            public static final Creator<InstallCheck> CREATOR = new Creator<InstallCheck>() {
                @Override
                public InstallCheck createFromParcel(Parcel in) {
                    return new InstallCheck(in);
                }

                @Override
                public InstallCheck[] newArray(int size) {
                    return new InstallCheck[size];
                }
            };
        }

        /**
         * Used when an AdObject reads its link, and by any other code that unparcels a Link
         * directly.
         */
        public static final Creator<Link> CREATOR = new Creator<Link>() {
            @Override
            public Link createFromParcel(Parcel in) {
                return new Link(in);
            }

            @Override
            public Link[] newArray(int size) {
                return new Link[size];
            }
        };
    }
}
