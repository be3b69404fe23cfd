/*
 * Stand-in for the meeting SDK's NetworkObserver: on each network change it gives the engine the
 * device's current local IP, as SdkPreInit does once at start-up.
 */
package com.huawei.hwmsdk.common;

import android.app.Application;

import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;

public class NetworkObserver implements NetworkChangeReceiver.Observer {
    private static NetworkObserver instance;

    private final Application application;

    private NetworkObserver(Application application) {
        this.application = application;
    }

    public static synchronized NetworkObserver getInstance(Application application) {
        if (instance == null) {
            instance = new NetworkObserver(application);
        }
        return instance;
    }

    @Override
    public void onNetworkChanged() {
        PrivateNativeSDK.getPrivateNetworkApi().setLocalIp(NetworkUtils.getIpAddress(application));
    }
}
