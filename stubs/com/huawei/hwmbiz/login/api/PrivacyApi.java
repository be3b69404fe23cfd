/* Stand-in for the meeting SDK's PrivacyApi: the privacy-statement service PrivacyApiImpl implements. */
package com.huawei.hwmbiz.login.api;

import com.huawei.hwmbiz.activation.ActivationDeviceType;
import com.huawei.hwmbiz.login.model.DevicePrivacyModel;
import com.huawei.hwmbiz.login.model.PrivacyContentModel;
import com.huawei.hwmbiz.login.model.PrivacyModel;
import com.huawei.hwmbiz.login.model.PrivacyType;

import io.reactivex.rxjava3.core.Observable;

public interface PrivacyApi {
    Observable<PrivacyModel> getLatestVersion();

    Observable<PrivacyModel> getLatestVersionSmartRooms();

    Observable<String> uploadSignVersion(String version, boolean check, PrivacyType privacyType);

    void sign(boolean isNeedUpload, PrivacyType type);

    void refuseSign(boolean needUpload, PrivacyType type);

    String getPrivacyUrl(String defaultUrl);

    String getServiceUrl(String defaultUrl);

    boolean isSign();

    boolean isSignLatest();

    Observable<DevicePrivacyModel> getDevicePrivacy(ActivationDeviceType deviceType, String deviceModel);

    Observable<String> getTVLatestHtmlPath(PrivacyType privacyType);

    Observable<PrivacyContentModel> getSmartRoomsPrivacyContent(String language);
}
