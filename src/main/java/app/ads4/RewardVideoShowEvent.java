/*
 * Event serialized with Gson that reports one rewarded-video show. It carries the widget id under
 * "wid" and a nested result holding the success flag, error code, message and duration, and it
 * returns fixed action and category strings.
 */
package app.ads4;

public final class RewardVideoShowEvent extends BaseRequest {

  @com.google.gson.annotations.SerializedName("wid")
  private String widgetId;

  @com.google.gson.annotations.SerializedName("result")
  private ShowResult result;

  public static final class ShowResult {
    public ShowResult() { }

    public ShowResult(boolean success, int error, String msg, long duration) {
      this.success = success;
      this.error = error;
      this.msg = msg;
      // The duration is given in milliseconds and stored in seconds. Example: 2500 becomes 2.5f.
      this.duration = (float) (duration / 1000.0D);
    }

    @com.google.gson.annotations.SerializedName("success")
    private boolean success;

    @com.google.gson.annotations.SerializedName("error")
    private int error;

    @com.google.gson.annotations.SerializedName("msg")
    private String msg;

    @com.google.gson.annotations.SerializedName("duration")
    private float duration;
  }

  @Override
  public final String getAction() {
    return "rewardVideoShow";
  }

  @Override
  public final String getCategory() {
    return "adflysdk_rewarded_video";
  }

  public RewardVideoShowEvent(String widgetId, ShowResult result) {
    this.widgetId = widgetId;
    this.result = result;
  }
}
