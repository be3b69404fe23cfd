/* Stand-in for the meeting SDK's CastType: what a cast share captures. */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

public enum CastType {
    SCREEN, CAMERA
}
