/* Stand-in for the meeting SDK's FloatWindowInterface: what FloatWindowsManager calls on each floating window. */
package com.huawei.hwmconf.presentation.view.floatwindow;

public interface FloatWindowInterface {
    void addListener();

    void removeListener();

    void onRelease();
}
