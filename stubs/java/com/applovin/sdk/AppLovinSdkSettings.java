// Stand-in for the AppLovin ad SDK (com.applovin.sdk): its settings.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
