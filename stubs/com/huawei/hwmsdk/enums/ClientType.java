/* Stand-in for the meeting SDK's ClientType enum (the kind of client the SDK runs in). */
package com.huawei.hwmsdk.enums;

public enum ClientType {
    CLIENT_ANDROID, CLIENT_ANDROID_PAD, CLIENT_TV, CLIENT_SAMRTROOMS
}
