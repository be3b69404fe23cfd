/* Stand-in for the media engine's LogUtils: the logger the video engine writes through. */
package com.huawei.media.video;

public final class LogUtils {
    public interface Logger {
        void d(String tag, String msg);

        void i(String tag, String msg);

        void e(String tag, String msg);
    }

    private static Logger logger;

    private LogUtils() {
    }

    public static void setLogger(Logger videoLogger) {
        logger = videoLogger;
    }
}
