/* Stand-in for the audio router's IAudioRouterLogger: where the router's log lines go. */
package com.huawei.hwrouter.audiorouter;

public interface IAudioRouterLogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
