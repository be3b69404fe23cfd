/* Stand-in for the meeting SDK's GeneralWatchItemParam: one watched participant and the render showing them. */
package com.huawei.hwmsdk.model.param;

public class GeneralWatchItemParam {
    private final int userId;
    private final int render;

    public GeneralWatchItemParam(int userId, int render) {
        this.userId = userId;
        this.render = render;
    }

    public int getUserId() {
        return userId;
    }

    public int getRender() {
        return render;
    }
}
