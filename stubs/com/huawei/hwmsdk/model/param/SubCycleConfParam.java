/* Stand-in for the meeting SDK's SubCycleConfParam: one occurrence of a recurring meeting (no member is read here). */
package com.huawei.hwmsdk.model.param;

public class SubCycleConfParam {
}
