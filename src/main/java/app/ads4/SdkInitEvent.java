/*
 * Event serialized with Gson that reports the result of SDK initialization: a success flag, a
 * status code, a message and the raw response string. It uses the fixed action "sdkInitialization"
 * and the same category as the rewarded-video show event.
 */
package app.ads4;

public final class SdkInitEvent extends BaseRequest {

  @com.google.gson.annotations.SerializedName("success")
  private boolean success;

  @com.google.gson.annotations.SerializedName("status")
  private int status;

  @com.google.gson.annotations.SerializedName("msg")
  private String msg;

  @com.google.gson.annotations.SerializedName("response")
  private String response;

  @Override
  public final String getAction() {
    return "sdkInitialization";
  }

  @Override
  public final String getCategory() {
    return "adflysdk_rewarded_video";
  }

  public SdkInitEvent(boolean success, int status, String msg, String response) {
    this.success = success;
    this.status = status;
    this.msg = msg;
    this.response = response;
  }
}
