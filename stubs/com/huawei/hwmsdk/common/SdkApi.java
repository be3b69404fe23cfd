/* Stand-in for the meeting SDK's SdkApi: base of the API wrappers, holding the engine pointer they were built for. */
package com.huawei.hwmsdk.common;

public class SdkApi {
    private final long cPointer;

    public SdkApi(long cPointer) {
        this.cPointer = cPointer;
    }

    public long getcPointer() {
        return cPointer;
    }
}
