/* Stand-in for the media engine's TupLogUtil: keeps the listener the data-conference engine logs to. */
package com.huawei.media.data;

public final class TupLogUtil {
    private static final TupLogUtil INSTANCE = new TupLogUtil();

    private OnLogPrintUIListener listener;

    public static TupLogUtil getInstance() {
        return INSTANCE;
    }

    public void setLogPrintListener(OnLogPrintUIListener logListener) {
        listener = logListener;
    }
}
