/* Stand-in for AppLovin MAX: AppLovinSdkConfiguration (the callers never read it). */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
