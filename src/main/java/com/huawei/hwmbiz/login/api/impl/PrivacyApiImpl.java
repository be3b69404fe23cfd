/*
 * Fetches and caches privacy-statement and service-agreement metadata from the server, and records
 * whether the user accepted the latest version. One group of methods downloads the latest version
 * and URLs and stores them in the "mjet_preferences" store. Another group (sign, refuseSign,
 * uploadSignVersion) turns the stored "not signed" version into a signed one and reports the
 * choice to the server. isSignLatest, getPrivacyUrl and getServiceUrl read that shared preference
 * state back. So a version fetch must happen before sign or isSignLatest can see a non-empty
 * version. Network calls run through RxHttp inside Observable.create, and most failures are turned
 * into emitted values or errors for the subscriber.
 */
package com.huawei.hwmbiz.login.api.impl;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.hwmbiz.activation.ActivationDeviceType;
import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmbiz.login.api.PrivacyApi;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.DevicePrivacyModel;
import com.huawei.hwmbiz.login.model.PrivacyContentModel;
import com.huawei.hwmbiz.login.model.PrivacyModel;
import com.huawei.hwmbiz.login.model.PrivacyType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.Base64Utils;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.RxHttp_NoBodyParam;

/**
 * Implements PrivacyApi, keeping device, language and download-path state that the request methods
 * read when they build headers, query parameters and file locations.
 */
public class PrivacyApiImpl implements PrivacyApi {
    private static final String TAG = PrivacyApiImpl.class.getSimpleName();
    private static final String TV_PRIVACY_FILE_NAME = "privacy_statement.html";
    private static final String TV_AGREEMENT_FILE_NAME = "user_agreement.html";

    private Application mApplication;
    /**
     * Holds the device Android ID after FileUtil.encryptSHA256; it is sent as the deviceId body
     * field and the X-Request-ID header instead of the raw ID.
     */
    private String androidId;
    private boolean isChinese;
    /**
     * Mirrors the "privacy_not_sign_version" preference, and each method that uses it rereads it
     * first, so the field never serves as the source of truth.
     */
    private String notSignPrivacyVersion;
    /**
     * Holds the language whose getLanguage() value is sent as Accept-Language and in sign
     * telemetry; updateLanguage sets it.
     */
    private PrivacyModel.LanguageType language;
    /**
     * Set once in the constructor from the system language at that moment, so a later language
     * change does not move the download directory.
     */
    private String tvPrivacySavedDirPath;
    private String tvAgreementSavedDirPath;

    public static synchronized PrivacyApi getInstance(Application application) {
        // Obtains the instance through ApiFactory rather than by direct construction, passing the
        // application as the constructor argument.
        return ApiFactory.getInstance().getApiInstance(PrivacyApiImpl.class, application, true);
    }

    public PrivacyApiImpl(Application application) {
        this.mApplication = application;
        // Hashes the Android ID once at construction so every later request reuses the same value.
        androidId = FileUtil.encryptSHA256(DeviceUtil.getAndroidId(application).getBytes());
        // Sets language and isChinese before any request method runs, because the upload headers
        // read them directly.
        updateLanguage();
        // Builds a path such as <externalFiles>/privacy/<systemLanguage>, so each system language
        // gets its own copy of the downloaded statement.
        tvPrivacySavedDirPath = FileUtil.getExternalFilesDir(mApplication) + File.separator
                + "privacy"
                + File.separator
                + LanguageUtil.getSystemLanguageStr(mApplication);
        tvAgreementSavedDirPath = FileUtil.getExternalFilesDir(mApplication) + File.separator
                + "agreement"
                + File.separator
                + LanguageUtil.getSystemLanguageStr(mApplication);
    }

    private void updateLanguage() {
        // Only an exact match with the simplified Chinese locale string counts as Chinese, so a
        // zh_CN selection picks Chinese while zh_TW or en_US fall back to English.
        isChinese = LanguageUtil.getSelectedLocale(Utils.getResContext()).toString().equals(Locale.SIMPLIFIED_CHINESE.toString());
        language = isChinese ? PrivacyModel.LanguageType.Chinese : PrivacyModel.LanguageType.English;
    }

    @Override
    public Observable<PrivacyModel> getLatestVersion() {
        // Reads the server address and port from the cached login settings on a background
        // scheduler, then hands the emitter to the shared HTTP fetch.
        return Observable.create(emitter -> {
            LoginSettingCache.getInstance(mApplication).getCacheDataAsyncBlock().observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .subscribe(loginSetting -> {
                        if (loginSetting != null) {
                            httpGetLatestVersion(emitter, loginSetting.getServerAddress(), loginSetting.getServerPort());
                        } else {
                            HCLog.i(TAG, "loginSetting is null");
                            // A missing setting becomes a PrivacyModel carrying the message, not
                            // onError, so subscribers must inspect the emitted model to detect
                            // failure.
                            emitter.onNext(new PrivacyModel("loginSetting is null"));
                        }
                    }, throwable -> {
                        // Failures reading the cache are emitted the same way, with
                        // throwable.toString() as the model's message.
                        emitter.onNext(new PrivacyModel(throwable.toString()));
                    });
        });
    }

    @Override
    public Observable<PrivacyModel> getLatestVersionSmartRooms() {
        return Observable.create(emitter -> {
            // Same flow as getLatestVersion, but the host and port come from the contact request
            // dependency instead of the login settings cache.
            ContactRequestDepency.waitContactRequestDepency(mApplication)
                    .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .subscribe(contactRequestDepency -> {
                        if (contactRequestDepency != null) {
                            // Concatenating with "" turns the numeric port into the string that
                            // httpGetLatestVersion formats with %s.
                            httpGetLatestVersion(emitter, contactRequestDepency.getHost(), contactRequestDepency.getPort() + "");
                        } else {
                            HCLog.i(TAG, "contactRequestDepency is null");
                            emitter.onNext(new PrivacyModel("contactRequestDepency is null"));
                        }
                    }, throwable -> emitter.onNext(new PrivacyModel(throwable.toString())));
        });
    }

    /**
     * Shared by both latest-version entry points: requests the mobile privacy statement's latest
     * version, emits the parsed model and stores its URLs and version in preferences.
     */
    private void httpGetLatestVersion(ObservableEmitter<PrivacyModel> emitter, String host, String port) {
        // With an empty host the method logs and returns without emitting anything to the emitter.
        if (TextUtils.isEmpty(host)) {
            HCLog.e(TAG, "[httpGetLatestVersion] return serverAddress isEmpty");
            return;
        }
        String format = String.format(Locale.ENGLISH, "https://%s:%s/v1/usg/acs/privacy/latestversion", host, port);
        RxHttp.get(format)
                .add("privacyType", PrivacyType.MOBILE_PRIVACY_STATEMENT.getValue())
                .asString()
                .subscribe(s -> {
                    HCLog.i(TAG, "[httpGetLatestVersion] get response");
                    JSONObject jsonObject = new JSONObject(s);
                    PrivacyModel privacyModel = new PrivacyModel(jsonObject);
                    // The model is emitted before the preferences are saved, so subscribers get
                    // the result without waiting on the writes.
                    emitter.onNext(privacyModel);
                    // These stored URLs are what getPrivacyUrl and getServiceUrl return later,
                    // chosen by the Chinese or English key.
                    PreferenceUtils.asyncSave("mjet_preferences",
                            "service_url_ch",
                            privacyModel.getServiceProtocolUrl(),
                            mApplication);
                    PreferenceUtils.asyncSave("mjet_preferences",
                            "service_url_en",
                            privacyModel.getServiceProtocolUrlEn(),
                            mApplication);
                    PreferenceUtils.asyncSave("mjet_preferences",
                            "privacy_url_ch",
                            privacyModel.getPrivacyFileUrl(),
                            mApplication);
                    PreferenceUtils.asyncSave("mjet_preferences",
                            "privacy_url_en",
                            privacyModel.getPrivacyFileUrlEn(),
                            mApplication);
                    // Stores the fetched version as not yet signed; sign() later copies it into
                    // "privacy_version" and isSignLatest compares the two.
                    PreferenceUtils.asyncSave("mjet_preferences",
                            "privacy_not_sign_version",
                            privacyModel.getVersion(),
                            mApplication);
                }, throwable -> emitter.onNext(new PrivacyModel(throwable.toString())));
    }

    @Override
    public Observable<String> uploadSignVersion(String version, boolean check, PrivacyType privacyType) {
        // Both preferences are read when the method is called, not when the returned Observable is
        // subscribed.
        String savedVersion = PreferenceUtils.read("mjet_preferences", "privacy_version", "", mApplication);
        boolean isUpload = PreferenceUtils.read("mjet_preferences", "PRIVACY_IS_UPLOAD", false, mApplication);
        HCLog.i(TAG, "[uploadSignVersion] signVersion" + savedVersion);
        HCLog.i(TAG, "[uploadSignVersion] uploadVersion" + version);
        HCLog.i(TAG, "[uploadSignVersion] isUpload:" + isUpload);
        return Observable.create(emitter -> {
            // Completes with no request when nothing has been signed yet (empty "privacy_version")
            // or the current signature is already uploaded; refuseSign never writes
            // "privacy_version", so a refusal before any sign completes here.
            if (TextUtils.isEmpty(savedVersion) || isUpload) {
                emitter.onComplete();
            } else {
                ContactRequestDepency.waitContactRequestDepency(mApplication)
                        .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                        .subscribe(dependency -> RxHttp.postJson(String.format(Locale.ENGLISH,
                                        "https://%s:%d/v1/usg/acs/privacy/sign", dependency.getHost(), dependency.getPort()))
                                .setJsonParams(new JSONObject()
                                        .put("deviceId", androidId)
                                        .put("version", version)
                                        .put("acceptSign", check)
                                        .put("privacyType", privacyType.getValue())
                                        .toString())
                                .addHeader("X-Auth-Token", dependency.getToken())
                                .addHeader("X-Request-ID", androidId)
                                .addHeader("Accept-Language", language.getLanguage())
                                .addHeader("Content-Type", "application/json")
                                .addHeader("User-Agent", "welink-mobile")
                                .asString()
                                .subscribe(s -> {
                                    HCLog.i(TAG, "[uploadSignVersion] succeed.");
                                    // Marks the signature as uploaded only when a response body
                                    // arrived, which stops later calls from posting it again until
                                    // sign or refuseSign reset the flag.
                                    if (s != null) {
                                        PreferenceUtils.save("mjet_preferences", "PRIVACY_IS_UPLOAD", true, mApplication);
                                    }
                                    Foundation.getUTHandle().addUTUploadPrivacySign(check, version, language.getLanguage(), "success");
                                    emitter.onNext(s);
                                }, throwable -> {
                                    HCLog.i(TAG, "[uploadSignVersion] fail " + throwable.toString());
                                    Foundation.getUTHandle().addUTUploadPrivacySign(check, version, language.getLanguage(), "fail");
                                }), emitter::onError);
            }
        });
    }

    @Override
    public void sign(boolean isNeedUpload, PrivacyType type) {
        HCLog.i(TAG, "sign accept");
        // Promotes the last fetched version to the signed version, marks it signed, and clears the
        // uploaded flag so the next upload is not skipped.
        notSignPrivacyVersion = PreferenceUtils.read("mjet_preferences", "privacy_not_sign_version", "", mApplication);
        PreferenceUtils.asyncSave("mjet_preferences", "privacy_version", notSignPrivacyVersion, mApplication);
        PreferenceUtils.asyncSave("mjet_preferences", "privacy_is_sign", true, mApplication);
        PreferenceUtils.asyncSave("mjet_preferences", "PRIVACY_IS_UPLOAD", false, mApplication);
        HCLog.i(TAG, "SignPrivacyVersion:" + notSignPrivacyVersion);
        if (isNeedUpload) {
            // This call reads preferences right away, right after the asynchronous saves above are
            // queued.
            uploadSignVersion(notSignPrivacyVersion, true, type).subscribe(
                    s -> HCLog.i(TAG, "[uploadSignVersion] success."),
                    throwable -> HCLog.e(TAG, "[uploadSignVersion] failed: " + throwable.toString()));
        } else {
            HCLog.i(TAG, "not need Upload");
        }
    }

    @Override
    public void refuseSign(boolean needUpload, PrivacyType type) {
        HCLog.i(TAG, "sign refuse");
        // Clears the uploaded flag but leaves "privacy_version" and "privacy_is_sign" as they
        // were, so a refusal does not undo an earlier acceptance in local state.
        PreferenceUtils.asyncSave("mjet_preferences", "PRIVACY_IS_UPLOAD", false, mApplication);
        notSignPrivacyVersion = PreferenceUtils.read("mjet_preferences", "privacy_not_sign_version", "", mApplication);
        if (needUpload) {
            uploadSignVersion(notSignPrivacyVersion, false, type).subscribe(
                    s -> HCLog.i(TAG, "[uploadSignVersion] success."),
                    throwable -> HCLog.e(TAG, "[uploadSignVersion] failed: " + throwable.toString()));
        } else {
            HCLog.i(TAG, "not need Upload");
        }
    }

    @Override
    public String getPrivacyUrl(String defaultUrl) {
        // Recomputes the language on each call so the URL follows the currently selected locale
        // rather than the one at construction.
        updateLanguage();
        String privacyUrl = PreferenceUtils.read("mjet_preferences", isChinese ? "privacy_url_ch" : "privacy_url_en", defaultUrl, mApplication);
        // The default guards both a missing key and a stored empty string, for example an empty
        // URL saved from a server response.
        return StringUtil.isEmpty(privacyUrl) ? defaultUrl : privacyUrl;
    }

    @Override
    public String getServiceUrl(String defaultUrl) {
        updateLanguage();
        // Same lookup as getPrivacyUrl, using the service-agreement keys.
        String serviceUrl = PreferenceUtils.read("mjet_preferences", isChinese ? "service_url_ch" : "service_url_en", defaultUrl, mApplication);
        return StringUtil.isEmpty(serviceUrl) ? defaultUrl : serviceUrl;
    }

    @Override
    public boolean isSign() {
        return PreferenceUtils.read("mjet_preferences", "privacy_is_sign", false, mApplication);
    }

    @Override
    public boolean isSignLatest() {
        notSignPrivacyVersion = PreferenceUtils.read("mjet_preferences", "privacy_not_sign_version", "", mApplication);
        String savedVersion = PreferenceUtils.read("mjet_preferences", "privacy_version", "", mApplication);
        // Returns true only when a version has been signed and it equals the last fetched one:
        // saved "2" with fetched "2" gives true, saved "" gives false even if fetched is also "".
        return !TextUtils.isEmpty(savedVersion) && savedVersion.equals(notSignPrivacyVersion);
    }

    @Override
    public Observable<DevicePrivacyModel> getDevicePrivacy(ActivationDeviceType deviceType, String deviceModel) {
        // If the cached login setting is null, nothing is emitted and the Observable never
        // terminates; cache errors are only logged.
        return Observable.create(emitter -> LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock().subscribe(loginSetting -> {
            if (loginSetting != null) {
                String url = String.format(Locale.ENGLISH, "https://%s:%s/v1/cts/device/tms/privacystatements/url",
                        loginSetting.getServerAddress(),
                        loginSetting.getServerPort());
                RxHttp_NoBodyParam param = RxHttp.get(url)
                        .addHeader("X-Request-ID", androidId)
                        .add("privacy_type", 0)
                        .add("device_model", deviceModel);
                // Only smart-room devices add the meeting-platform filter; other device types
                // query with privacy_type and device_model alone.
                if (deviceType == ActivationDeviceType.SMARTROOMS) {
                    param.add("platform_type", "MEETING_PLATFORM");
                }
                param.asString()
                        .subscribe(response -> {
                            // optString gives an empty string for any missing field, so the model
                            // is built even when the response omits some URLs.
                            JSONObject jsonObject = new JSONObject(response);
                            String version = jsonObject.optString("version");
                            String privacyStatementZhUrl = jsonObject.optString("privacy_statement_zh_url");
                            String privacyStatementEnUrl = jsonObject.optString("privacy_statement_en_url");
                            String protocolStatementZhUrl = jsonObject.optString("protocol_statement_zh_url");
                            String protocolStatementEnUrl = jsonObject.optString("protocol_statement_en_url");
                            DevicePrivacyModel model = new DevicePrivacyModel(version, privacyStatementZhUrl, privacyStatementEnUrl, protocolStatementZhUrl, protocolStatementEnUrl);
                            emitter.onNext(model);
                        }, throwable -> emitter.onError(throwable));
            }
        }, throwable -> HCLog.e(TAG, "waitContactRequestDepency exception")));
    }

    @Override
    public Observable<String> getTVLatestHtmlPath(PrivacyType privacyType) {
        HCLog.i(TAG, "[getTVLatestHtmlPath] start. privacyType:" + privacyType);
        return Observable.create(emitter -> {
            // Takes the server address from the default DBConfig instead of the login settings
            // cache used by the other requests.
            String url = String.format(Locale.ENGLISH, "https://%s:%s/v1/usg/acs/privacy/latestcontent",
                    DBConfig.Default.getInstance().getServerAddress(),
                    DBConfig.Default.getInstance().getServerPort());
            RxHttp.get(url)
                    .add("privacyType", privacyType.getValue())
                    .add("langType", LanguageUtil.getSystemLanguageStr(mApplication))
                    .asString()
                    .subscribe(s -> {
                        JSONObject jsonObject = new JSONObject(s);
                        String version = jsonObject.optString("version");
                        String content = jsonObject.optString("content");
                        HCLog.i(TAG, "[getTVLatestHtmlPath] get response. version:" + version);
                        if (privacyType == PrivacyType.TV_PRIVACY_STATEMENT) {
                            boolean createDirResult = FileUtil.createOrExistsDir(tvPrivacySavedDirPath);
                            HCLog.i(TAG, "[getTVLatestHtmlPath] createDirResult:" + createDirResult);
                            // The content field arrives Base64-encoded and is decoded before being
                            // written as the HTML file whose full path is emitted.
                            FileUtil.writeStringToFile(tvPrivacySavedDirPath, TV_PRIVACY_FILE_NAME, Base64Utils.decodeString(content));
                            emitter.onNext(tvPrivacySavedDirPath + File.separator + TV_PRIVACY_FILE_NAME);
                        } else {
                            boolean createDirResult = FileUtil.createOrExistsDir(tvAgreementSavedDirPath);
                            HCLog.i(TAG, "[getTVLatestHtmlPath] createDirResult:" + createDirResult);
                            FileUtil.writeStringToFile(tvAgreementSavedDirPath, TV_AGREEMENT_FILE_NAME, Base64Utils.decodeString(content));
                            emitter.onNext(tvAgreementSavedDirPath + File.separator + TV_AGREEMENT_FILE_NAME);
                        }
                        // Records this version as not yet signed, the same preference that the
                        // mobile latest-version fetch writes, so sign() will mark it accepted.
                        PreferenceUtils.asyncSave("mjet_preferences", "privacy_not_sign_version", version, mApplication);
                    }, throwable -> {
                        HCLog.e(TAG, "[getTVLatestHtmlPath] error:" + throwable.toString());
                        emitter.onError(throwable);
                    });
        });
    }

    @Override
    public Observable<PrivacyContentModel> getSmartRoomsPrivacyContent(String language) {
        return Observable.create(emitter -> {
            LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock()
                    .flatMap(loginSetting -> {
                        String url = String.format("https://%s:%s/v1/cts/device/tms/privacystatements", loginSetting.getServerAddress(),
                                loginSetting.getServerPort());
                        return RxHttp.get(url)
                                .addHeader("Accept-Language", language)
                                .add("privacy_type", 0)
                                .add("platform_type", "MEETING_PLATFORM")
                                .asString();
                    })
                    .subscribe(s -> {
                        JSONObject jsonObject = new JSONObject(s);
                        PrivacyContentModel contentModel = new PrivacyContentModel();
                        // getString requires "version" and "content", unlike the optString reads
                        // elsewhere, so a response missing either field fails instead of producing
                        // empty values.
                        contentModel.setVersion(jsonObject.getString("version"));
                        contentModel.setContent(Base64Utils.decodeString(jsonObject.getString("content")));
                        emitter.onNext(contentModel);
                        emitter.onComplete();
                    }, throwable -> emitter.onError(throwable));

        });
    }
}
