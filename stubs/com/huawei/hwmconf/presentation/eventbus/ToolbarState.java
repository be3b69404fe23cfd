/* Stand-in for the meeting SDK's ToolbarState: the sticky EventBus event telling whether the meeting toolbar shows. */
package com.huawei.hwmconf.presentation.eventbus;

public class ToolbarState {
    private final boolean show;

    public ToolbarState(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
