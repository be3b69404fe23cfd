/* Stand-in for the meeting SDK's VideoControlParam: start (4) or stop (8) the video of a module (render index). */
package com.huawei.hwmsdk.model.param;

public class VideoControlParam {
    private int module;
    private int operation;

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }
}
