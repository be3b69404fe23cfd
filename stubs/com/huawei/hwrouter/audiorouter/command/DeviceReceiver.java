/* Stand-in for the audio router's DeviceReceiver: applies an output route (0 speaker, 1 earpiece, 3 Bluetooth) to AudioManager (speaker, Bluetooth SCO). */
package com.huawei.hwrouter.audiorouter.command;

import com.huawei.hwrouter.audiorouter.RouterChangeHelper;

public class DeviceReceiver {
    private static final int SPEAKER = 0;
    private static final int BLUETOOTH = 3;

    private final int mode;
    private final RouterChangeHelper helper;

    public DeviceReceiver(int mode, RouterChangeHelper helper) {
        this.mode = mode;
        this.helper = helper;
    }

    void apply() {
        helper.enableBluetooth(mode == BLUETOOTH ? 1 : 0);
        helper.setSpeakerOn(mode == SPEAKER);
    }
}
