/* Stand-in for the audio router's DeviceConcreteCommand: the command that applies its receiver's route. */
package com.huawei.hwrouter.audiorouter.command;

public class DeviceConcreteCommand {
    private final DeviceReceiver receiver;

    public DeviceConcreteCommand(DeviceReceiver receiver) {
        this.receiver = receiver;
    }

    void execute() {
        receiver.apply();
    }
}
