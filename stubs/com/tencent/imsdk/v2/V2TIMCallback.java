/* Stand-in for the Tencent IM SDK (not loadable on a JVM): the callback of an IM call. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
