/* Stand-in for the media engine's OnLogPrintUIListener: receives the data-conference engine's log lines. */
package com.huawei.media.data;

public interface OnLogPrintUIListener {
    void d(String tag, String content);

    void i(String tag, String content);

    void e(String tag, String content);

    void w(String tag, String content);
}
