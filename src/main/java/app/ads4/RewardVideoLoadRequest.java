/*
 * Request bean reporting a rewarded video load, with wid and a nested result holding a success
 * flag, error code, message and duration. getAction and getCategory return fixed strings for this
 * request.
 */
package app.ads4;

import com.google.gson.annotations.SerializedName;

public final class RewardVideoLoadRequest extends BaseRequest {
    @SerializedName("wid")
    private String wid;
    @SerializedName("result")
    private Result result;

    public RewardVideoLoadRequest(String wid, Result result) {
        this.wid = wid;
        this.result = result;
    }

    @Override
    public final String getAction() {
        return "rewardVideoLoad";
    }

    @Override
    public final String getCategory() {
        return "adflysdk_rewarded_video";
    }

    public static final class Result {
        @SerializedName("success")
        private boolean success;
        @SerializedName("error")
        private int error;
        @SerializedName("msg")
        private String msg;
        @SerializedName("duration")
        private float duration;

        /**
         * Leaves every field at its default: success false, error 0, msg null, duration 0.
         */
        public Result() {
        }

        public Result(boolean success, int error, String msg, long duration) {
            this.success = success;
            this.error = error;
            this.msg = msg;
            // The duration arrives in milliseconds and is stored in seconds, so 2500 becomes 2.5f.
            this.duration = (float) (duration / 1000.0);
        }
    }
}
