// Stand-in for the AppLovin ad SDK (com.applovin.sdk): its settings.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    public void setMuted(boolean muted) {
    }
}
