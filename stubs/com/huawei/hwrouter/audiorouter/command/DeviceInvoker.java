/* Stand-in for the audio router's DeviceInvoker: runs route commands one at a time, in order. */
package com.huawei.hwrouter.audiorouter.command;

public final class DeviceInvoker {
    private static final DeviceInvoker INSTANCE = new DeviceInvoker();

    public static DeviceInvoker getInstance() {
        return INSTANCE;
    }

    public synchronized void executeCommand(DeviceConcreteCommand command) {
        command.execute();
    }
}
