/* Stand-in for the meeting SDK's ConfPairState enum (the state of a QR-code pairing). enumOf never returns null: unknown values give the first constant. */
package com.huawei.hwmsdk.enums;

public enum ConfPairState {
    CONF_PAIR_STATE_IDLE(0),
    CONF_PAIR_STATE_PAIRING(1),
    CONF_PAIR_STATE_PAIRED(2);

    private final int value;

    ConfPairState(int value) {
        this.value = value;
    }

    public static ConfPairState enumOf(int value) {
        for (ConfPairState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return values()[0];
    }
}
