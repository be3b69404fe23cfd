/* Stand-in for the meeting SDK's VideoResolutionMode enum (the video resolution preference). */
package com.huawei.hwmsdk.enums;

public enum VideoResolutionMode {
    VIDEO_RESOLUTION_STANDARD, VIDEO_RESOLUTION_HD
}
