/*
 * Carries one ad record between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form a matched pair that must read and write the same fields in the same order.
 * Nested JSON values travel as strings: the extra object as its text, and the ad object through
 * AdObject.toJson and AdObject.fromJson. isValid judges the record by its ad object alone.
 */
package app.ads4;

import ads.AdObject;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdInfo2 extends AdvertData {
    public AdInfo2() {
    }

    public AdInfo2(Parcel parcel) {
        impId = parcel.readString();
        styleId = parcel.readString();
        type = parcel.readString();
        orderId = parcel.readString();
        sid = parcel.readString();
        crid = parcel.readString();
        clickId = parcel.readString();
        source = parcel.readString();
        billType = parcel.readString();
        landingPageVersion = parcel.readLong();
        // A null string marks a missing extra; any other text must parse as a JSON object or
        // getAsJsonObject throws.
        String extraJson = parcel.readString();
        if (extraJson != null) {
            extra = com.google.gson.JsonParser.parseString(extraJson).getAsJsonObject();
        }
        impTrackers = parcel.createTypedArray(ImpTracker.CREATOR);
        clickTrackers = parcel.createStringArray();
        config = (ShowConfig) parcel.readParcelable(ShowConfig.class.getClassLoader());
        appExt = (AppExt) parcel.readParcelable(AppExt.class.getClassLoader());
        entryStat = (EntryStat) parcel.readParcelable(EntryStat.class.getClassLoader());
        // The ad object is decoded last, using the styleId read earlier in this constructor.
        String adObjectJson = parcel.readString();
        if (adObjectJson != null) {
            adObject = AdObject.fromJson(adObjectJson, styleId);
        }
    }
    /**
     * Parcel rebuilds instances through this creator, which delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<AdInfo2> CREATOR = new Parcelable.Creator<AdInfo2>() {
        @Override
        public final AdInfo2 createFromParcel(Parcel parcel) {
            return new AdInfo2(parcel);
        }

        @Override
        public final AdInfo2[] newArray(int size) {
            return new AdInfo2[size];
        }
    };

    @Override
    public final boolean isValid() {

        // No other field affects validity; a record with trackers and ids but no ad object is
        // still invalid.
        if (adObject == null) {
            return false;
        } else if (!adObject.isValid()) {
            return false;
        }

        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(impId);
        parcel.writeString(styleId);
        parcel.writeString(type);
        parcel.writeString(orderId);
        parcel.writeString(sid);
        parcel.writeString(crid);
        parcel.writeString(clickId);
        parcel.writeString(source);
        parcel.writeString(billType);
        parcel.writeLong(landingPageVersion);
        com.google.gson.JsonElement extraValue = extra;
        String extraJson = null;
        if (extraValue != null) {
            extraJson = extraValue.toString();
        }
        // A null extra is still written as a null string, so every later field keeps its position
        // for the reader.
        parcel.writeString(extraJson);
        parcel.writeTypedArray(impTrackers, i);
        parcel.writeStringArray(clickTrackers);
        parcel.writeParcelable(config, i);
        parcel.writeParcelable(appExt, i);
        parcel.writeParcelable(entryStat, i);
        if (adObject != null) {
            parcel.writeString(AdObject.toJson(adObject));
        } else {
            parcel.writeString((String) null);
        }
    }
}
