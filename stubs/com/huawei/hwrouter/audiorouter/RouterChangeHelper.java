/* Stand-in for the audio router's RouterChangeHelper: the headset connection flags and the Bluetooth switches on AudioManager. */
package com.huawei.hwrouter.audiorouter;

import android.media.AudioManager;

public class RouterChangeHelper {
    private final AudioManager audioManager;
    private boolean wireHeadSetConnected;
    private boolean bluetoothHeadSetConnected;

    @SuppressWarnings("deprecation")
    public RouterChangeHelper(AudioManager audioManager) {
        this.audioManager = audioManager;
        wireHeadSetConnected = audioManager.isWiredHeadsetOn();
        bluetoothHeadSetConnected = audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn();
    }

    public synchronized boolean isWireHeadSetConnected() {
        return wireHeadSetConnected;
    }

    public synchronized void setWireHeadSetConnected(boolean connected) {
        wireHeadSetConnected = connected;
    }

    public synchronized boolean isBluetoothHeadSetConnected() {
        return bluetoothHeadSetConnected;
    }

    public synchronized void setBluetoothHeadSetConnected(boolean connected) {
        bluetoothHeadSetConnected = connected;
    }

    /** 1 routes call audio to the Bluetooth headset (SCO), 0 takes it back. */
    @SuppressWarnings("deprecation")
    public void enableBluetooth(int on) {
        if (on == 1) {
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } else {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    /** Media audio to the Bluetooth headset (A2DP): SCO off, speaker off. */
    public void setBluetoothA2dpOn() {
        enableBluetooth(0);
        setSpeakerOn(false);
    }

    public void setSpeakerOn(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }
}
