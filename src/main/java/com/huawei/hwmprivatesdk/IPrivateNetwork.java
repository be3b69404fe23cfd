/*
 * Exposes native private network settings. The two URL getters read a JSON string from the
 * IHwmPrivateNetwork singleton and unpack its urlInfo object with Gson. The setters forward their
 * argument and map the native integer result to an SDKERR. The constructor pointer goes only to
 * SdkApi; every call goes through the singleton.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateNetwork;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AccessInfo;
import com.huawei.hwmsdk.model.result.UrlInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateNetwork extends SdkApi {
    public IPrivateNetwork(long cPointer) {
        super(cPointer);
    }

    /**
     * 获取SVN正在使用的URL信息
     *
     * @return SVN的UrlInfo
     */
    public UrlInfo getSvnUrl() {
        // Returns null both when the JSON has no object under urlInfo and when the text is not
        // valid JSON. For example, an object under urlInfo yields a UrlInfo, while a number under
        // urlInfo yields null.
        UrlInfo urlInfo = null;
        String urlInfoStr = IHwmPrivateNetwork.getInstance().getSvnUrl();
        try {
            JSONObject retJson = new JSONObject(urlInfoStr);
            if (retJson.optJSONObject("urlInfo") != null) {
                urlInfo = GsonUtil.fromJson(
                        retJson.optJSONObject("urlInfo").toString(), UrlInfo.class);
            }
            return urlInfo;
        } catch (JSONException e) {
            // A parse failure is only logged under the SDK tag; the caller sees the same null as
            // for a missing key.
            HCLog.e("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * 获取ms UrlInfo
     *
     * @return ms的UrlInfo
     */
    public UrlInfo getMsUrl() {
        // Same parsing as getSvnUrl but from the ms source; both read the key urlInfo into the
        // same UrlInfo type.
        UrlInfo urlInfo = null;
        String urlInfoStr = IHwmPrivateNetwork.getInstance().getMsUrl();
        try {
            JSONObject retJson = new JSONObject(urlInfoStr);
            if (retJson.optJSONObject("urlInfo") != null) {
                urlInfo = GsonUtil.fromJson(
                        retJson.optJSONObject("urlInfo").toString(), UrlInfo.class);
            }
            return urlInfo;
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * 设置证书信息接口
     *
     * @param verifyParam 请参考com.huawei.hwmsdk.model.param.VerifyParam
     * @return 错误码 @see SDKERR
     */
    public SDKERR setTlsVerify(VerifyParam verifyParam) {
        return SDKERR.enumOf(IHwmPrivateNetwork.getInstance().setTlsVerify(verifyParam));
    }

    /**
     * 更新本地ip
     *
     * @param strLocalIp 本地ip
     * @return 错误码 @see SDKERR
     */
    public SDKERR setLocalIp(String strLocalIp) {
        return SDKERR.enumOf(IHwmPrivateNetwork.getInstance().setLocalIp(strLocalIp));
    }

    /**
     * 更新接入信息
     *
     * @param accessDesc 更新信息
     * @return 更新的结果 @see SDKERR
     */
    public SDKERR updateAccessDesc(List<AccessInfo> accessDesc) {
        // The list is passed to the native call as it stands; this method does not reject an empty
        // list.
        return SDKERR.enumOf(IHwmPrivateNetwork.getInstance().updateAccessDesc(accessDesc));
    }
}
