/*
 * Holds the stats record of one interstitial show. Under Gson the fields become the JSON keys wid
 * and result, and result nests success, error, msg and duration.
 */
package app.ads4;

import com.google.gson.annotations.SerializedName;

/**
 * The stats record of one interstitial show: the placement and how the show ended.
 */
public final class InterstitialShow extends BaseRequest {

    /**
     * Serialized under the result key. Its fields are set once in the constructor and have no
     * getters.
     */
    public static final class Result {
        @SerializedName("success")
        private boolean success;

        @SerializedName("error")
        private int errorCode;

        @SerializedName("msg")
        private String message;

        @SerializedName("duration")
        private float duration;

        public Result(boolean success, int errorCode, String message, long elapsed) {
            this.success = success;
            this.errorCode = errorCode;
            this.message = message;
            // Milliseconds in, seconds out: 2500 is sent as 2.5.
            this.duration = (float) (elapsed / 1000d);
        }
    }

    @SerializedName("wid")
    private String widgetId;

    @SerializedName("result")
    private Result result;

    public InterstitialShow(String wid, Result result) {
        this.widgetId = wid;
        this.result = result;
    }

    /**
     * Category and action are constants, the same for every show record.
     */
    @Override
    public String getCategory() {
        return "adflysdk_interstitial";
    }

    @Override
    public String getAction() {
        return "show";
    }
}
