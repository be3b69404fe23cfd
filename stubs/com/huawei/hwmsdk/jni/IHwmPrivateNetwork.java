/*
 * Stand-in for the meeting SDK's native network API. It keeps the local IP, the TLS settings and
 * the access points it is given; the SVN and MS URLs it reports are those of the access point in
 * use (the first), as {"urlInfo": ...}, or {} while it has none.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AccessInfo;

import java.util.ArrayList;
import java.util.List;

public final class IHwmPrivateNetwork {
    private static final IHwmPrivateNetwork INSTANCE = new IHwmPrivateNetwork();

    private final List<AccessInfo> accessDesc = new ArrayList<>();
    private String localIp;
    private VerifyParam tlsVerify;

    public static IHwmPrivateNetwork getInstance() {
        return INSTANCE;
    }

    public synchronized String getSvnUrl() {
        return NativeEngine.json("urlInfo", accessDesc.isEmpty() ? null : accessDesc.get(0));
    }

    public String getMsUrl() {
        return getSvnUrl();
    }

    public synchronized int setTlsVerify(VerifyParam param) {
        if (param == null) {
            return NativeEngine.INVALID_PARAM;
        }
        tlsVerify = param;
        return NativeEngine.OK;
    }

    public synchronized int setLocalIp(String ip) {
        if (ip == null) {
            return NativeEngine.INVALID_PARAM;
        }
        localIp = ip;
        return NativeEngine.OK;
    }

    public synchronized int updateAccessDesc(List<AccessInfo> access) {
        if (access == null) {
            return NativeEngine.INVALID_PARAM;
        }
        accessDesc.clear();
        accessDesc.addAll(access);
        return NativeEngine.OK;
    }
}
