/* Stand-in for the meeting SDK's JoinConfFailedState: the EventBus event posted when joining a meeting failed. */
package com.huawei.hwmconf.presentation.eventbus;

import com.huawei.hwmsdk.enums.SDKERR;

public class JoinConfFailedState {
    private final SDKERR error;
    private final String message;

    public JoinConfFailedState(SDKERR error, String message) {
        this.error = error;
        this.message = message;
    }

    public SDKERR getError() {
        return error;
    }
}
