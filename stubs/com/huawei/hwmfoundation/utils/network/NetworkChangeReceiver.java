/*
 * Stand-in for the meeting SDK's NetworkChangeReceiver: a connectivity broadcast receiver that
 * tells the registered observers whenever the network changes.
 */
package com.huawei.hwmfoundation.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /** Told of each network change. */
    public interface Observer {
        void onNetworkChanged();
    }

    private static final List<Observer> OBSERVERS = new CopyOnWriteArrayList<>();

    public static void registerObserver(Observer observer) {
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    @SuppressWarnings("deprecation")
    public static void registerReceiver(Context context) {
        context.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (Observer observer : OBSERVERS) {
            observer.onNetworkChanged();
        }
    }
}
