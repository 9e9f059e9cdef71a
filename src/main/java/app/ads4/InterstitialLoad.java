/*
 * Gson-serialized report of an interstitial load for one widget id, with getCategory and getAction
 * naming the event. The nested LoadResult carries the success flag, error code, message and a
 * duration in seconds.
 */
package app.ads4;

public final class InterstitialLoad extends BaseRequest {

    public static final class LoadResult {
        @com.google.gson.annotations.SerializedName("success")
        private boolean success;

        @com.google.gson.annotations.SerializedName("error")
        private int errorCode;

        @com.google.gson.annotations.SerializedName("msg")
        private String message;

        @com.google.gson.annotations.SerializedName("duration")
        private float duration;

        /**
         * No-argument constructor that leaves every field at its Java default, so Gson can build
         * the object.
         */
        public LoadResult() {

        }

        public LoadResult(boolean success, int errorCode, String message, long elapsedRealtime) {
            this.success = success;
            this.errorCode = errorCode;
            this.message = message;
            // Divides by 1000 as a double before narrowing to float, so 2500 becomes 2.5 rather
            // than the 2 that integer division would give.
            this.duration = (float) (elapsedRealtime / 1000d);
        }
    }

    @Override
    public String getCategory() {
        return "adflysdk_interstitial";
    }

    public InterstitialLoad(String wid, LoadResult result) {
        this.widgetId = wid;
        this.result = result;
    }

    @Override
    public String getAction() {
        return "load";
    }

    @com.google.gson.annotations.SerializedName("wid")
    private String widgetId;

    @com.google.gson.annotations.SerializedName("result")
    private LoadResult result;
}
