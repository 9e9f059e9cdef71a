package app.ads4;

public final class InterstitialLoad extends BaseRequest {

    public static final class LoadResult {
        @th.b_2("success")
        private boolean success;

        @th.b_2("error")
        private int errorCode;

        @th.b_2("msg")
        private String message;

        @th.b_2("duration")
        private float duration;

        public LoadResult() {

        }

        public LoadResult(boolean success, int errorCode, String message, long elapsedRealtime) {
            this.success = success;
            this.errorCode = errorCode;
            this.message = message;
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

    @th.b_2("wid")
    private String widgetId;

    @th.b_2("result")
    private LoadResult result;
}
