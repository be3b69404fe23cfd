/* Stand-in for the meeting SDK's PairRoleType enum (the role of this device in a pairing). */
package com.huawei.hwmsdk.enums;

public enum PairRoleType {
    PAIR_ROLE_SERVER, PAIR_ROLE_CLIENT
}
