/* Stand-in for the meeting SDK's AnnotationToolType enum: the tool drawing on a shared screen. */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

public enum AnnotationToolType {
    ANNO_TOOL_TYPE_PEN, ANNO_TOOL_TYPE_ERASER
}
