/* Stand-in for Pangle (PAG SDK): PAGRequest, base of the load requests. */
package com.bytedance.sdk.openadsdk.api;

public class PAGRequest {

    private int timeout = 10000;

    public void setTimeout(int timeoutMillis) {
        this.timeout = timeoutMillis;
    }

    public int getTimeout() {
        return timeout;
    }
}
