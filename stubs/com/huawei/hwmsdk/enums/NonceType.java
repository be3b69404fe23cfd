/* Stand-in for the meeting SDK's NonceType enum (what a nonce is requested for). */
package com.huawei.hwmsdk.enums;

public enum NonceType {
    NONCE_TYPE_JOIN_CONF, NONCE_TYPE_SSO
}
