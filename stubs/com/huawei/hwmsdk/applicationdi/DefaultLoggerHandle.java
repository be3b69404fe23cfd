/* Stand-in for the meeting SDK's default logger handle: appends every HCLog line to hwmsdk.log in the log folder. */
package com.huawei.hwmsdk.applicationdi;

import com.huawei.hwmfoundation.Foundation;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class DefaultLoggerHandle implements Foundation.LoggerHandle {
    private static final String LEVELS = "??VDIWEA";

    private final File file;

    public DefaultLoggerHandle(String logDir) {
        file = new File(logDir, "hwmsdk.log");
    }

    @Override
    public synchronized void log(int level, String tag, String msg) {
        try (Writer out = new FileWriter(file, true)) {
            out.write(System.currentTimeMillis() + " " + LEVELS.charAt(level & 7) + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A log line that cannot be written is dropped; android.util.Log already has it.
        }
    }
}
