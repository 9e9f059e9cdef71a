package app.ads4;

/**
 * Reported under the same module name as the rewarded-video show event.
 */
public final class SdkInitEvent extends BaseRequest {

  @th.b_2("success")
  private boolean success;

  @th.b_2("status")
  private int status;

  @th.b_2("msg")
  private String msg;

  @th.b_2("response")
  private String response;

  @Override
  public final String getEventName() {
    return "sdkInitialization";
  }

  @Override
  public final String getModule() {
    return "adflysdk_rewarded_video";
  }

  public SdkInitEvent(boolean success, int status, String msg, String response) {
    this.success = success;
    this.status = status;
    this.msg = msg;
    this.response = response;
  }
}
