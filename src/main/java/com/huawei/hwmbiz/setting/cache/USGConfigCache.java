/*
 * Keeps the USG-delivered Configuration in an AbsCache, starting from built-in defaults until a
 * real configuration is set. forceLoad builds the default Configuration once from the four default
 * builders and keeps it in mConfiguration. setUSGConfig replaces both the cache data and that
 * field, then posts a sticky ConfigChangeState event so listeners can react. getSwitchConfig reads
 * through the cache and falls back to default switches when no data is cached. Each default
 * builder creates new objects on every call.
 */
package com.huawei.hwmbiz.setting.cache;

import android.app.Application;

import com.huawei.hwmbiz.eventbus.ConfigChangeState;
import com.huawei.hwmbiz.login.UsgDefaultConstant;
import com.huawei.hwmbiz.login.model.config.AddressConfig;
import com.huawei.hwmbiz.login.model.config.BizConfig;
import com.huawei.hwmbiz.login.model.config.Conf;
import com.huawei.hwmbiz.login.model.config.Configuration;
import com.huawei.hwmbiz.login.model.config.DynamicResConfig;
import com.huawei.hwmbiz.login.model.config.FreeAccountAd;
import com.huawei.hwmbiz.login.model.config.Im;
import com.huawei.hwmbiz.login.model.config.SwitchConfig;
import com.huawei.hwmfoundation.cache.AbsCache;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

public class USGConfigCache extends AbsCache<Configuration> {

    private static final String TAG = USGConfigCache.class.getSimpleName();

    /**
     * Mirrors the last configuration given to forceLoad or setUSGConfig, so a later forceLoad
     * returns the server configuration rather than rebuilding defaults.
     */
    private Configuration mConfiguration;

    /**
     * Synchronized so concurrent first callers go through ApiFactory one at a time; the instance
     * itself comes from getCacheInstane.
     */
    public static synchronized USGConfigCache getInstance(Application application) {
        return ApiFactory.getInstance().getCacheInstane(USGConfigCache.class, application);
    }

    public USGConfigCache(Application application) {
        super("loadUSGConfigCache");
    }

    /**
     * 初始状态
     * 通过forceLoad加载默认配置
     */
    @Override
    protected Observable<Configuration> forceLoad() {
        HCLog.i(TAG, "force load usg config");
        // Defaults are built lazily and only once; after setUSGConfig this branch is skipped and
        // the stored server configuration is emitted instead.
        if (mConfiguration == null) {
            mConfiguration = getDefaultConfiguration();
        }
        return Observable.just(mConfiguration);
    }

    /**
     * 将新配置覆盖缓存，并发送配置变更事件
     *
     * @param configuration 新配置
     * @return true
     */
    public Observable<Boolean> setUSGConfig(Configuration configuration) {
        HCLog.i(TAG, "set USG config");
        // Cache data and the field are updated before the event is posted, so subscribers that
        // read the cache when handling ConfigChangeState find the new configuration.
        setCacheData(configuration);
        mConfiguration = configuration;
        // Sticky posting keeps the latest event in EventBus, so a subscriber registering later
        // still receives the change notice.
        EventBus.getDefault().postSticky(new ConfigChangeState());
        return Observable.just(true);
    }

    @Override
    protected void beforeSetNewCacheData(Configuration data) {

    }

    /**
     * Returns defaults only when the cache holds no configuration; a cached configuration whose
     * switch config is null yields null.
     */
    public SwitchConfig getSwitchConfig() {
        Configuration configuration = getCacheData();
        return configuration != null ? configuration.getSwitchConfig() : getDefaultSwitchConfig();
    }

    /**
     * Every numeric switch starts at 0, meaning off, except the microphone and camera states,
     * which use -1 so the conference state is left unchanged.
     */
    public SwitchConfig getDefaultSwitchConfig() {
        SwitchConfig sc = new SwitchConfig();
        //上传会议密钥日志开关(0或1)
        sc.setUploadKeyLogSwitch(0);
        //带ideaHub的激活提示开关(0或1)
        sc.setIdeahubActivationSwitch(0);

        //会议支持的开麦状态:
        //-1：不作变更 1：开麦可见，开麦可操作 2：开麦可见，开麦不可操作 3：开麦不可见，开麦不可操作
        sc.setConfMicrophoneState(-1);
        //会议支持的开启摄像头状态:
        //-1：不作变更  1：开摄像头可见, 摄像头可操作  2：开摄像头可见，摄像头不可操作  3：开摄像头不可见, 摄像头不可操作
        sc.setConfCameraState(-1);


        //入会可开启摄像头开关
        sc.setInviteOpenCamera(0);
        //强制关闭摄像头状态
        sc.setForceCloseCamera(0);
        //防共享保护信息(1防共享开启,0关闭)
        sc.setSharingLocked(0);
        sc.setLagDetection(0);
        return sc;
    }

    /**
     * Help, ops, internet and middle addresses default to empty strings, while cast help,
     * activation, price and data-share addresses come from UsgDefaultConstant.
     */
    public AddressConfig getDefaultAddressConfig() {
        AddressConfig ac = new AddressConfig();
        ac.setFeedbackToOpsAddress("");
        ac.setChineseHelpUrl("");
        ac.setOtherLanguagesHelpUrl("");

        ac.setCastHelpUrl(UsgDefaultConstant.DEFAULT_CAST_HELP_URL);
        ac.setIdeahubActivationAddressCN(UsgDefaultConstant.DEFAULT_IDEAHUB_ACTIVATION_ADDRESS_CN);
        ac.setIdeahubActivationAddressINT(UsgDefaultConstant.DEFAULT_IDEAHUB_ACTIVATION_ADDRESS_INT);
        ac.setPriceAddressCN(UsgDefaultConstant.DEFAULT_PRICE_ADDRESS_CN);
        ac.setPriceAddressEN(UsgDefaultConstant.DEFAULT_PRICE_ADDRESS_EN);
        ac.setSmartRoomsActivationAddressCN(UsgDefaultConstant.DEFAULT_SMARTROOMS_ACTIVATION_ADDRESS_CN);
        ac.setSmartRoomsActivationAddressINT(UsgDefaultConstant.DEFAULT_SMARTROOMS_ACTIVATION_ADDRESS_INT);

        ac.setInternetAddress("");
        ac.setMiddleAddress("");

        ac.setThirdPartyDataShare(UsgDefaultConstant.DEFAULT_THIRD_PARTY_DATA_SHARE);
        return ac;
    }

    /**
     * Assembles the conference limits (5 attendees, 10 invitees, inactive length 45), an IM text
     * limit of 3000 and the free-account advertising texts, then bundles the three into one
     * BizConfig.
     */
    public BizConfig getDefaultBizConfig() {
        Conf conf = new Conf();
        conf.setOutgoingShowNumber("000-00000001");
        conf.setOutgoingShowNumberCNAndEN("000-00000002");
        //会议最大与会者数
        conf.setAttendeeNumberLimit(5);
        //会议最大受邀者数
        conf.setAudienceNumberLimit(10);
        //非活跃状态下会议最大时长
        conf.setInactiveConfMaxConfLen(45);
        //使用Pad硬件白名单
        conf.setUse16VideoPadHardwareWhiteList(UsgDefaultConstant.USE_16_VIDEO_PAD_HARDWARE_WHITE_LIST);

        Im im = new Im();
        im.setLimitText(3000);


        // Each advertising text is set in both a Chinese and an English version, so the reader of
        // either language finds a value.
        FreeAccountAd freeAccountAd = new FreeAccountAd();
        freeAccountAd.setChineseFreePersonConfResources("50方云会议室");
        freeAccountAd.setChineseFreeEnterpriseConfResources("50方云会议室");
        freeAccountAd.setEnglishFreePersonConfResources("50 in cloud meeting room");
        freeAccountAd.setEnglishFreeEnterpriseConfResources("50 in cloud meeting room");
        freeAccountAd.setChineseFreePersonSingleConfDuration("限时45分钟");
        freeAccountAd.setEnglishFreePersonSingleConfDuration("45 min");
        freeAccountAd.setChineseFreeEnterpriseSingleConfDuration("限时45分钟");
        freeAccountAd.setEnglishFreeEnterpriseSingleConfDuration("45 min");
        freeAccountAd.setChineseEnterpriseManagementFirstItem("开通企业通讯录");
        freeAccountAd.setEnglishEnterpriseManagementFirstItem("Corporate directory");
        freeAccountAd.setChineseEnterpriseManagementSecondItem("可添加和管理成员");
        freeAccountAd.setEnglishEnterpriseManagementSecondItem("Member management");
        freeAccountAd.setChineseImprovedMeetingExperienceFirstItem("灵活组会，最高可达50名参会者（单次45分钟）");
        freeAccountAd.setEnglishImprovedMeetingExperienceFirstItem("Flexible meetings with up to 50 participants and 45 minutes per meeting");
        freeAccountAd.setChineseImprovedMeetingExperienceSecondItem("多种方式组织会议，轻松又便捷");
        freeAccountAd.setEnglishImprovedMeetingExperienceSecondItem("Plenty of ways to easily organize meetings");
        freeAccountAd.setChineseImprovedMeetingExperienceThirdItem("全方位隐私保护，会议更安全");
        freeAccountAd.setEnglishImprovedMeetingExperienceThirdItem("Comprehensive privacy protection");

        BizConfig bizConfig = new BizConfig();
        bizConfig.setConf(conf);
        bizConfig.setIm(im);
        bizConfig.setFreeAccountAd(freeAccountAd);

        return bizConfig;
    }

    /**
     * No fields are set; the dynamic resource config relies on its own constructor defaults.
     */
    public DynamicResConfig getDefaultDynamicConfig() {
        return new DynamicResConfig();
    }

    /**
     * Combines all four default sections into one new Configuration; forceLoad uses it as the
     * initial cache content.
     */
    public Configuration getDefaultConfiguration() {
        Configuration configuration = new Configuration();

        configuration.setAddressConfig(getDefaultAddressConfig());
        configuration.setBizConfig(getDefaultBizConfig());
        configuration.setDynamicResConfig(getDefaultDynamicConfig());
        configuration.setSwitchConfig(getDefaultSwitchConfig());
        return configuration;
    }

}
