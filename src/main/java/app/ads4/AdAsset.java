/*
 * Gson-mapped model of one ad asset: a numeric id plus the raw JSON body in data, with nested
 * classes giving typed shapes for images, video, text, button, icon, link, sponsor, ad choices,
 * countdown and tag. Only Images and Image are Parcelable, and each writes and reads its fields in
 * one fixed order so an instance can cross a Parcel and come back with the same content. The other
 * nested classes are plain holders filled through their SerializedName keys, with a few getters
 * and a toString for logging.
 */
package app.ads4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public final class AdAsset {

    /**
     * Maps the JSON key "id"; stays 0 when the key is absent, since Gson leaves unmatched fields
     * at their Java defaults.
     */
    @SerializedName("id")
    private int assetId;

    /**
     * Left as an untyped JsonObject; nothing here maps it into one of the nested classes, so that
     * step is up to whoever reads getData.
     */
    @SerializedName("data")
    private JsonObject data;

    public int getAssetId() {
        return assetId;
    }

    public JsonObject getData() {
        return data;
    }

    /**
     * Wraps the "images" JSON array and has no no-arg constructor; besides Gson, instances come
     * from a Parcel through CREATOR.
     */
    public static final class Images implements Parcelable {

        /**
         * Required by the Parcelable contract: Android finds this public static field by name to
         * rebuild Images from a Parcel and to size arrays of them.
         */
        public static final Creator<Images> CREATOR = new Creator<Images>() {
            @Override
            public Images createFromParcel(Parcel source) {
                return new Images(source);
            }

            @Override
            public Images[] newArray(int size) {
                return new Images[size];
            }
        };

        @SerializedName("images")
        private Image[] images;

        public Images(Parcel src) {
            // Reads the array in the form writeTypedArray produced, so it must stay in step with
            // writeToParcel; a null array written there comes back as null.
            images = src.createTypedArray(Image.CREATOR);
        }

        public Image[] getImages() {
            return images;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedArray(this.images, flags);
        }

        @Override
        public String toString() {
            // deepToString prints each Image through its own toString and shows a null array as
            // "null".
            return "AdAsset.Images(" + "images=" + Arrays.deepToString(this.images) + ")";
        }
    }

    /**
     * One image reference with pixel width and height from the keys "url", "w" and "h"; Parcelable
     * so it can travel alone or inside Images.
     */
    public static final class Image implements Parcelable {

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

        @SerializedName("url")
        private String url;

        @SerializedName("w")
        private int width;

        @SerializedName("h")
        private int height;

        /**
         * Lets callers build an Image through the setters instead of from a Parcel.
         */
        public Image() {
        }

        public Image(Parcel src) {
            // Read order url, width, height must match the write order in writeToParcel, because a
            // Parcel holds values by position, not by name; swapping the two int reads would
            // exchange width and height.
            this.url = src.readString();
            this.width = src.readInt();
            this.height = src.readInt();
        }

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return this.width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return this.height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        @Override
        public String toString() {
            return "AdAsset.Image(" +
                    "url=" + this.url +
                    ", w=" + this.width +
                    ", h=" + this.height +
                    ")";
        }
    }

    /**
     * Not Parcelable, and getters exist only for cover, url, width and height, so duration and
     * autoplay show up here only through toString.
     */
    public static final class Video {

        @SerializedName("duration")
        private int duration;

        @SerializedName("autoplay")
        private boolean autoplay;

        @SerializedName("cover")
        private String cover;

        @SerializedName("url")
        private String url;

        @SerializedName("w")
        private int width;

        @SerializedName("h")
        private int height;

        public String getCover() {
            return this.cover;
        }

        public int getHeight() {
            return this.height;
        }

        public String getUrl() {
            return this.url;
        }

        public int getWidth() {
            return this.width;
        }

        @Override
        public String toString() {
            return "AdAsset.Video(" +
                    "duration=" + this.duration + ", " +
                    "autoplay=" + this.autoplay + ", " +
                    "cover=" + this.cover + ", " +
                    "url=" + this.url + ", " +
                    "w=" + this.width + ", " +
                    "h=" + this.height +
                    ")";
        }
    }

    public static final class Text {

        @SerializedName("text")
        private String text;

        @SerializedName("color")
        private String color;

        public String getText() {
            return this.text;
        }

        @Override
        public String toString() {
            return "AdAsset.Text(" +
                    "text=" + this.text + ", " +
                    "color=" + this.color +
                    ")";
        }
    }

    /**
     * Log output labels this class "AdAsset.Button", not Button2.
     */
    public static final class Button2 {

        @SerializedName("text")
        private String text;

        @SerializedName("color")
        private String color;

        @SerializedName("stroke")
        private String stroke;

        public String getText() {
            return this.text;
        }

        @Override
        public String toString() {
            return "AdAsset.Button(" +
                    "text=" + this.text + ", " +
                    "color=" + this.color + ", " +
                    "stroke=" + this.stroke +
                    ")";
        }
    }

    public static final class Icon {

        @SerializedName("image")
        private String image;

        public String getImage() {
            return this.image;
        }

        @Override
        public String toString() {
            return "AdAsset.Icon(" +
                    "image=" + this.image +
                    ")";
        }
    }

    public static final class Link {

        @SerializedName("link")
        private String link;

        public String getLink() {
            return this.link;
        }

        @Override
        public String toString() {
            return "AdAsset.Link(" +
                    "link=" + this.link +
                    ")";
        }
    }

    /**
     * Sponsor, AdChoices and Tag have no getters; their fields appear only in toString.
     */
    public static final class Sponsor {

        @SerializedName("text")
        private String text;

        @SerializedName("color")
        private String color;

        @Override
        public String toString() {
            return "AdAsset.Sponsor(" +
                    "text=" + this.text + ", " +
                    "color=" + this.color +
                    ")";
        }
    }

    public static final class AdChoices {

        @SerializedName("text")
        private String text;

        @SerializedName("color")
        private String color;

        @SerializedName("url")
        private String url;

        @SerializedName("img")
        private String img;

        @Override
        public String toString() {
            return "AdAsset.AdChoices(" +
                    "text=" + this.text + ", " +
                    "color=" + this.color + ", " +
                    "url=" + this.url + ", " +
                    "img=" + this.img +
                    ")";
        }
    }

    /**
     * interval is 0 when the key is missing.
     */
    public static final class TimeCount {

        @SerializedName("interval")
        private int interval;

        public int getInterval() {
            return this.interval;
        }

        @Override
        public String toString() {
            return "AdAsset.TimeCount(" +
                    "interval=" + this.interval +
                    ")";
        }
    }

    public static final class Tag {

        @SerializedName("text")
        private String text;

        @SerializedName("color")
        private String color;

        @Override
        public String toString() {
            return "AdAsset.Tag(" +
                    "text=" + this.text + ", " +
                    "color=" + this.color +
                    ")";
        }
    }

    /**
     * Prints data through JsonObject.toString, so the whole raw JSON body ends up in the log line.
     */
    @Override
    public String toString() {
        return "AdAsset(" +
                "id=" + this.assetId + ", " +
                "data=" + this.data +
                ")";
    }
}
