/*
 * Stand-in for the meeting SDK's Foundation: the process-wide handles the host app or SdkPreInit
 * installs (java.util.logging handler, thread handle, logger handle) and the user-tracking (UT)
 * handle, which by default logs each report through HCLog. The stand-in host registers no app id
 * or version, so SdkPreInit falls back to its own defaults.
 */
package com.huawei.hwmfoundation;

import com.huawei.hwmlogger.HCLog;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

import java.util.logging.Handler;
import java.util.logging.Logger;

public final class Foundation {
    private static final int LOG_KEEP_DAYS = 7;

    /** Runs SDK background work. */
    public interface ThreadHandle {
        void start(Runnable task);

        /** An RxJava scheduler running on this handle's threads. */
        default Scheduler getSubThreadSchedule() {
            return Schedulers.from(this::start);
        }
    }

    /** Receives every HCLog line. */
    public interface LoggerHandle {
        void log(int level, String tag, String msg);
    }

    /** User-tracking reports. */
    public interface UTHandle {
        void addUTActionCounter(String event, String arg, String value);

        void addUTCommonJoinConf(String confId, int joinType, String result, String reason);

        default void addUTUiUserClick(String page, String elementId, JSONObject args) {
            HCLog.i("UT", "click " + page + "/" + elementId + " " + args);
        }

        default void addUTUploadPrivacySign(boolean accept, String version, String language, String result) {
            HCLog.i("UT", "privacy sign " + accept + " " + version + " " + language + " " + result);
        }
    }

    private static Handler javaLoggerHandler;
    private static ThreadHandle threadHandle;
    private static LoggerHandle logger;
    private static final UTHandle UT_HANDLE = new UTHandle() {
        @Override
        public void addUTActionCounter(String event, String arg, String value) {
            HCLog.i("UT", event + " " + arg + " " + value);
        }

        @Override
        public void addUTCommonJoinConf(String confId, int joinType, String result, String reason) {
            HCLog.i("UT", "join conf " + confId + " type " + joinType + " result " + result + " " + reason);
        }
    };

    private Foundation() {
    }

    public static Handler getJavaLoggerHandler() {
        return javaLoggerHandler;
    }

    /** Also attaches the handler to the "com.huawei" java.util.logging logger. */
    public static void setJavaLoggerHandler(Handler handler) {
        Logger sdkLogger = Logger.getLogger("com.huawei");
        if (javaLoggerHandler != null) {
            sdkLogger.removeHandler(javaLoggerHandler);
        }
        javaLoggerHandler = handler;
        sdkLogger.addHandler(handler);
    }

    public static ThreadHandle getThreadHandle() {
        return threadHandle;
    }

    public static void setThreadHandle(ThreadHandle handle) {
        threadHandle = handle;
    }

    public static LoggerHandle getLogger() {
        return logger;
    }

    public static void setLogger(LoggerHandle handle) {
        logger = handle;
    }

    public static UTHandle getUTHandle() {
        return UT_HANDLE;
    }

    public static String getAppid() {
        return null;
    }

    public static String getVersion() {
        return null;
    }

    public static int getLogKeepDays() {
        return LOG_KEEP_DAYS;
    }
}
