/*
 * Plain holder for a device id, which Gson reads and writes under the JSON key "wid", and three
 * public int settings that default to zero.
 */
package app.ads4;

public final class DeviceInfo {

    @com.google.gson.annotations.SerializedName("wid")
    private String deviceId;

    public int retryCount = 0;
    public int timeoutMs = 0;
    public int maxSize = 0;

    public DeviceInfo() {
    }

    public DeviceInfo(int awaitTimeoutSec, int retryCount, int maxSize) {
    }

}
