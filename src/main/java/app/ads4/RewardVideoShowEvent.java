package app.ads4;

public final class RewardVideoShowEvent extends BaseRequest {

  @th.b_2("wid")
  private String widgetId;

  @th.b_2("result")
  private ShowResult result;

  public static final class ShowResult {
    public ShowResult() { }

    public ShowResult(boolean success, int error, String msg, long duration) {
      this.success = success;
      this.error = error;
      this.msg = msg;
      // Duration arrives in milliseconds and is stored in seconds, e.g. 2500 becomes 2.5f.
      this.duration = (float) (duration / 1000.0D);
    }

    @th.b_2("success")
    private boolean success;

    @th.b_2("error")
    private int error;

    @th.b_2("msg")
    private String msg;

    @th.b_2("duration")
    private float duration;
  }

  @Override
  public final String getEventName() {
    return "rewardVideoShow";
  }

  @Override
  public final String getModule() {
    return "adflysdk_rewarded_video";
  }

  public RewardVideoShowEvent(String widgetId, ShowResult result) {
    this.widgetId = widgetId;
    this.result = result;
  }
}
