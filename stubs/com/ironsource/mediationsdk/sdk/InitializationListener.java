/* Stand-in for IronSource (LevelPlay, the legacy 7.x/8.x static API): InitializationListener. */
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
