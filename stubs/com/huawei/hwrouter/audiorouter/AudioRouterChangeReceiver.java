/* Stand-in for the audio router's AudioRouterChangeReceiver: told the new route (0 speaker, 1 earpiece, 2 wired, 3 Bluetooth). */
package com.huawei.hwrouter.audiorouter;

public interface AudioRouterChangeReceiver {
    void onAudioRouterChanged(int route);
}
