/* Stand-in for Mintegral (MBridge SDK): SDKInitStatusListener. */
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMessage);
}
