/* Stand-in for the meeting SDK's AudioRouteType enum (the audio output route; values are HWAudioManager's route numbers). enumOf never returns null: unknown values give the first constant. */
package com.huawei.hwmsdk.enums;

public enum AudioRouteType {
    AUDIO_ROUTE_EARPIECE(1),
    AUDIO_ROUTE_LOUDSPEAKER(0),
    AUDIO_ROUTE_WIRED_HEADSET(2),
    AUDIO_ROUTE_BLUETOOTH(3);

    private final int value;

    AudioRouteType(int value) {
        this.value = value;
    }

    public static AudioRouteType enumOf(int value) {
        for (AudioRouteType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return values()[0];
    }
}
