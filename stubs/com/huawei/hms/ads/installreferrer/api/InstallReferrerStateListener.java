package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for Huawei's install-referrer listener (com.huawei.hms:ads-installreferrer, not served):
 * Branch's Huawei referrer store implements it, and the JVM loads it with that store even on a
 * phone without Huawei's services; Branch asks for Huawei's referrer only where its client class
 * exists, which this stand-in doesn't give.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
