/*
 * Stand-in for the audio router's AudioDirector, which picks the output route in HWAudioManager's
 * numbering: 0 speaker, 1 earpiece, 2 wired headset, 3 Bluetooth headset. A headset wins over the
 * built-in output (Bluetooth over wired); the built-in choice (0 or 1) is the one init was given
 * or the user last made. Every method returns the route to apply, or -1 when the route does not change.
 */
package com.huawei.hwrouter.audiorouter;

import java.util.ArrayList;
import java.util.List;

class AudioDirector {
    private static final int SPEAKER = 0;
    private static final int EARPIECE = 1;
    private static final int WIRED = 2;
    private static final int BLUETOOTH = 3;

    private final List<Integer> headsets = new ArrayList<>();
    private int builtIn = EARPIECE;
    private int route = -1;

    /** devices: the built-in output first, then any connected headsets. */
    synchronized int init(ArrayList<Integer> devices) {
        headsets.clear();
        for (int device : devices) {
            if (device == EARPIECE || device == SPEAKER) {
                builtIn = device;
            } else if (!headsets.contains(device)) {
                headsets.add(device);
            }
        }
        route = best();
        return route;
    }

    private int best() {
        if (headsets.contains(BLUETOOTH)) {
            return BLUETOOTH;
        }
        return headsets.contains(WIRED) ? WIRED : builtIn;
    }

    synchronized int devicePlugForChange(int device, int plugged) {
        if (plugged == 1) {
            if (!headsets.contains(device)) {
                headsets.add(device);
            }
            return change(device);
        }
        headsets.remove(Integer.valueOf(device));
        return route == device ? change(best()) : -1;
    }

    synchronized int getAudioRouter() {
        return route;
    }

    /** The user's toggle: from the speaker to the preferred private output, from any other output to the speaker. */
    synchronized int userClickForChange() {
        if (route == SPEAKER) {
            builtIn = EARPIECE;
            return change(best());
        }
        builtIn = SPEAKER;
        return change(SPEAKER);
    }

    private int change(int newRoute) {
        if (newRoute == route) {
            return -1;
        }
        route = newRoute;
        return route;
    }
}
