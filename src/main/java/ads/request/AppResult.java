/*
 * Holds one app advert returned by the ad service and converts it between JSON, Parcel and text.
 * fromJson maps a JSON object onto the array-based constructor, while the Parcel constructor and
 * writeToParcel mirror each other field by field. CREATOR lets Android rebuild instances from a
 * Parcel.
 */
package ads.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppResult implements Parcelable {

    public final String packageName;
    public final String iconUrl;

    public final String title;
    public final String description;
    public final String bannerUrl;
    public final List<String> imageUrls; // image url
    public final String videoUrl;

    public final long rateCount;
    public final double ratePoint;
    public final long installCount;
    public final String callToAction;
    public final String clickUrl;
    public final String showReportUrl;
    public final String platform;

    public AppResult(String packageName,
                     String iconUrl,
                     String title,
                     String description,
                     String bannerUrl,
                     String[] imageUrls,
                     String videoUrl,
                     long rateCount,
                     double ratePoint,
                     long installCount,
                     String callToAction,
                     String clickUrl,
                     String showReportUrl,
                     String platform) {

        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.title = title;
        this.description = description;
        this.bannerUrl = bannerUrl;
        // Arrays.asList wraps the caller's array without copying, so later writes to that array
        // show through this list, which cannot grow or shrink. A null array becomes an empty list.
        if (imageUrls != null) {
            this.imageUrls = Arrays.asList(imageUrls);
        } else {
            this.imageUrls = Collections.emptyList();
        }
        this.videoUrl = videoUrl;
        this.rateCount = rateCount;
        this.ratePoint = ratePoint;
        this.installCount = installCount;
        this.callToAction = callToAction;
        this.clickUrl = clickUrl;
        this.showReportUrl = showReportUrl;
        this.platform = platform;
    }

    /**
     * Reads must follow the exact order and types of writeToParcel; adding or moving a field means
     * changing both, or every later field is read out of place.
     */
    public AppResult(Parcel in) {
        packageName = in.readString();
        iconUrl = in.readString();
        title = in.readString();
        description = in.readString();
        bannerUrl = in.readString();
        imageUrls = in.createStringArrayList();
        videoUrl = in.readString();
        rateCount = in.readLong();
        ratePoint = in.readDouble();
        installCount = in.readLong();
        callToAction = in.readString();
        clickUrl = in.readString();
        showReportUrl = in.readString();
        platform = in.readString();
    }

    /**
     * packageName, iconUrl, title, rateCount, ratePoint, installCount, callToAction, clickUrl,
     * showReportUrl, platform and imageUrls are required. If any is missing or has the wrong type,
     * JSONException is thrown and the method returns null. description, bannerUrl and videoUrl
     * default to empty strings.
     */
    public static AppResult fromJson(JSONObject data) {
        try {
            String packageName = data.getString("packageName");
            String iconUrl = data.getString("iconUrl");
            String title = data.getString("title");
            String description = data.optString("description", "");
            String bannerUrl = data.optString("bannerUrl", "");
            String videoUrl = data.optString("videoUrl", "");

            long rateCount = data.getLong("rateCount");
            double ratePoint = data.getDouble("ratePoint");
            long installCount = data.getLong("installCount");
            String callToAction = data.getString("callToAction");
            String clickUrl = data.getString("clickUrl");
            String showReportUrl = data.getString("showReportUrl");
            String platform = data.getString("platform");

            JSONArray array = data.getJSONArray("imageUrls");
            ArrayList<String> images = new ArrayList<>();
            // JSON null entries are dropped; for example ["a.png", null, "b.png"] yields two urls.
            for (int i = 0; i < array.length(); i++) {
                String url = array.isNull(i) ? null : array.getString(i);
                if (url != null) {
                    images.add(url);
                }
            }
            String[] imageUrls = images.toArray(new String[0]);
            return new AppResult(
                    packageName,
                    iconUrl,
                    title, description,
                    bannerUrl,
                    imageUrls,
                    videoUrl,
                    rateCount, ratePoint,
                    installCount,
                    callToAction,
                    clickUrl,
                    showReportUrl,
                    platform
            );
        } catch (JSONException e) {
            //TODO: Sai schema
            return null;
        }
    }

    @Override
    public @NonNull String toString() {
        // Lists every field in constructor order, separated by commas, with the image urls in
        // brackets.
        return "AppResult" +
                "(" +
                packageName + ',' +
                iconUrl + ',' +
                title + ',' +
                description + ',' +
                bannerUrl + ',' +
                Arrays.toString(imageUrls.toArray()) + ',' +
                videoUrl + ',' +
                rateCount + ',' +
                ratePoint + ',' +
                installCount + ',' +
                callToAction + ',' +
                clickUrl + ',' +
                showReportUrl + ',' +
                platform +
                ')';
    }

    @Override
    public int describeContents() {
        // Zero flags: no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order here defines the read order in the Parcel constructor.
        dest.writeString(packageName);
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(bannerUrl);
        dest.writeStringList(imageUrls);
        dest.writeString(videoUrl);
        dest.writeLong(rateCount);
        dest.writeDouble(ratePoint);
        dest.writeLong(installCount);
        dest.writeString(callToAction);
        dest.writeString(clickUrl);
        dest.writeString(showReportUrl);
        dest.writeString(platform);
    }

    /**
     * Factory Android uses to rebuild instances; newArray returns an array of nulls to be filled.
     */
    public static final Creator<AppResult> CREATOR = new Creator<AppResult>() {
        @Override
        public AppResult createFromParcel(Parcel in) {
            return new AppResult(in);
        }

        @Override
        public AppResult[] newArray(int size) {
            return new AppResult[size];
        }
    };

}
