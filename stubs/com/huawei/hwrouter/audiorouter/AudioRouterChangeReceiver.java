/* Stand-in for the audio router's AudioRouterChangeReceiver: told the new route (0 earpiece, 1 speaker, 2 wired, 3 Bluetooth). */
package com.huawei.hwrouter.audiorouter;

public interface AudioRouterChangeReceiver {
    void onAudioRouterChanged(int route);
}
