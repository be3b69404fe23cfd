/*
 * Stand-in for the meeting SDK's default java.util.logging handler: records logged under
 * "com.huawei" go to HCLog, and so to the log folder's file through the SDK's logger handle.
 */
package com.huawei.hwmsdk.applicationdi;

import com.huawei.hwmlogger.HCLog;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class DefaultJavaLoggerHandler extends Handler {
    /** logDir: the folder HCLog's file sink writes to. */
    public DefaultJavaLoggerHandler(String logDir) {
    }

    @Override
    public void publish(LogRecord record) {
        if (record.getLevel().intValue() >= Level.WARNING.intValue()) {
            HCLog.w(record.getLoggerName(), record.getMessage());
        } else {
            HCLog.i(record.getLoggerName(), record.getMessage());
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
