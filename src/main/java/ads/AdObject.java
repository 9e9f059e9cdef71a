package ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import sh.b_2;
import sh.i_2;
import sh.j_2;
import sh.s;

public class AdObject implements Parcelable {

    /**
     * Returns null, after printing the stack trace, if serialization throws.
     */
    public static String toJson(AdObject ad) {
        j_2 builder = new j_2();
        builder.c = b_2.LOWER_CASE_WITH_UNDERSCORES;
        i_2 gson = builder.a();
        try {
            return gson.l(ad).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on any failure, including malformed text, so callers must check the result
     * before use.
     */
    public static AdObject fromJson(String str, String mediaAssetType) {
        try {
            j_2 builder = new j_2();
            builder.c = b_2.LOWER_CASE_WITH_UNDERSCORES;
            return AdObjectTypeAdapter.parseNativeAd(builder.a(), s.b(str), mediaAssetType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @th.b_2("assets")
    private AdAsset[] assets;

    public final AdAsset[] getAssets() {
        return this.assets;
    }

    @th.b_2("link")
    private Link link;

    public final Link getLink() {
        return this.link;
    }

    @Override
    public String toString() {
        return "AdObject(assets=" +
                Arrays.deepToString(assets) +
                ", link=" +
                link +
                ")";
    }

    public AdObject() {
    }

    /**
     * Always true; no field is inspected.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Only link is read back, so assets is null on an object rebuilt from a Parcel and getAssets()
     * can return null there. This read must stay paired with writeToParcel.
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
        @th.b_2("url")
        private String url;

        @th.b_2("landingtype")
        private int landingType;

        @th.b_2("trusted")
        private boolean trusted;

        @th.b_2("check_install")
        private InstallCheck checkInstall;

        @th.b_2("analytic")
        private boolean analytic = true;

        @th.b_2("market_url")
        private String marketUrl;

        @th.b_2("open_type")
        private int openType;

        public final int getOpenType() {
            return openType;
        }

        public final String getMarketUrl() {
            return marketUrl;
        }

        /**
         * Reads must follow writeToParcel field by field, in the same order and with the same
         * widths. A new field has to be added at the same position in both methods, or every later
         * value shifts.
         */
        public Link(Parcel in) {
            url = in.readString();
            landingType = in.readInt();
            // Booleans travel as one byte, and any nonzero byte reads as true.
            trusted = in.readByte() != 0;
            checkInstall = in.readParcelable(InstallCheck.class.getClassLoader());
            // The parceled byte replaces the field's default of true.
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
            dest.writeByte((byte) (trusted ? 1 : 0));
            dest.writeParcelable(checkInstall, flags);
            dest.writeByte((byte) (analytic ? 1 : 0));
            dest.writeString(marketUrl);
            dest.writeInt(openType);
        }

        public final String getUrl() {
            return this.url;
        }

        public static final class InstallCheck implements Parcelable {
            @th.b_2("package_name")
            private String packageName;

            @th.b_2("freq")
            private int freq;

            @th.b_2("timeout")
            private int timeout;

            @Override
            public final int describeContents() {
                return 0;
            }

            /**
             * timeout is written before freq, the reverse of the declaration order. The
             * constructor reads in this same order, so keep the two methods matched.
             */
            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                dest.writeString(packageName);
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
