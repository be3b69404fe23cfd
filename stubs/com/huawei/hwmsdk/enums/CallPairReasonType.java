/* Stand-in for the meeting SDK's CallPairReasonType enum (why a pairing is cancelled). */
package com.huawei.hwmsdk.enums;

public enum CallPairReasonType {
    CALL_PAIR_REASON_USER_CANCEL, CALL_PAIR_REASON_TIMEOUT
}
