package com.huawei.hwmbiz.setting.api;

import android.content.Context;

import com.huawei.hwmbiz.activation.ActivationDeviceType;
import com.huawei.hwmbiz.login.model.config.Configuration;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * USG下发配置接口
 *
 */
public interface UsgConfigApi extends UnClearableApi {

    /**
     * 调用USG接口
     *
     * @return Boolean
     */
    Observable<Boolean> setUSGConfig(Configuration config);

    /**
     * 进行USG配置项处理逻辑
     *
     * @return Boolean
     */
    Observable<Boolean> dealWithUsgConfig(Configuration config);

    /**
     * 获取会议最大时长
     *
     * @return Integer 会议最大时长
     */
    Observable<Integer> getInactiveConfMaxDuration();

    /**
     * 获取IM限制字数
     *
     * @return Integer IM限制字数
     */
    Observable<Integer> getImTextLimit();

    /**
     * 获取非活跃用户的研讨会最大与会者数
     *
     * @return Integer 非活跃用户的研讨会最大与会者数
     */
    Observable<Integer> getInactiveWebinarMaximumAttendees();

    /**
     * 获取非活跃用户的研讨会最大受邀者数
     *
     * @return Integer 非活跃用户的研讨会最大受邀者数
     */
    Observable<Integer> getInactiveWebinarMaximumAudiences();

    /**
     * 获取会议的支持开麦状态
     *
     * @return Integer 获取会议的支持开麦状态
     */
    @Deprecated
    Observable<Integer> getIsMicrophoneAllowed();

    /**
     * 获取会议的支持开摄像头状态
     *
     * @return Integer 获取会议的支持开摄像头状态
     */
    @Deprecated
    Observable<Integer> getIsCameraAllowed();

    /**
     * 获取入会可开启摄像头开关
     *
     * @return true-开启 false-关闭
     */
    @Deprecated
    Observable<Boolean> getCameraSwitch();

    /**
     * 获取会议支持开麦保护开关
     *
     * @return true-开启 false-关闭
     */
    @Deprecated
    Observable<Boolean> getMicSwitch();

    /**
     * 获取当前是否自动上传会议密钥开关
     *
     * @return true-开启 false-关闭
     */
    Observable<Boolean> isUploadConfKeyLog();

    /**
     * 获取当前是否上传防共享保护状态
     *
     * @return 防共享保护状态
     */
    Observable<Integer> isLockShareAllowed();

    /**
     * 获取当前是否开启ideaHub激活提示开关
     *
     * @return 是否开启ideaHub激活提示开关
     */
    Observable<Integer> getActivationSwitch();

    /**
     * 运营商号码列表
     *
     * @return 运营商号码列表
     */
    Observable<List<String>> getOutgoingShowNumberList();

    /**
     * 华为云会议帮助中心地址
     *
     * @return 华为云会议帮助中心地址
     */
    Observable<String> getOtherLanguageHelpUrl();

    /**
     * 个人免费版会议资源
     *
     * @return 个人免费版会议资源
     */
    Observable<String> getFreePersonConfResources();

    /**
     * 个人免费版单次会议时长
     *
     * @return 个人免费版单次会议时长
     */
    Observable<String> getFreePersonSingleConfDuration();

    /**
     * 企业免费版会议资源
     *
     * @return 企业免费版会议资源
     */
    Observable<String> getFreeEnterpriseConfResources();

    /**
     * 企业免费版单次会议时长
     *
     * @return 企业免费版单次会议时长
     */
    Observable<String> getFreeEnterpriseSingleConfDuration();

    /**
     * 获取企业管理项
     *
     * @return 企业管理项
     */
    Observable<List<String>> getEnterpriseManagementItems();

    /**
     * 获取会议体验提升项
     *
     * @return 会议体验提升项
     */
    Observable<List<String>> getImprovedMeetingExperienceItems();

    /**
     * 获取价格地址
     *
     * @param context 上下文
     * @return 价格地址
     */
    Observable<String> getPriceAddress(Context context);

    /**
     * 获取激活地址
     *
     * @param device 设备
     * @return 激活地址
     */
    Observable<String> getActivationAddress(ActivationDeviceType device);

    /**
     * 获取激活申请地址
     *
     * @return 激活申请地址
     */
    Observable<String> getActivationApplyAddr();

    /**
     * 获取华为云会议中文地址
     *
     * @return 华为云会议中文地址
     */
    Observable<String> getChineseHelpUrl();

    /**
     * 获取帮帮首页地址
     *
     * @return 华为帮帮首页地址
     */
    Observable<String> getCastHelpDetailUrl();

    /**
     * 获取第三方应用信息共享说明地址
     *
     * @return 第三方应用信息共享说明地址
     */
    Observable<String> getThirdPartyDataShareUrl();

    /**
     * 获取智能客服地址
     *
     * @return 智能客服地址
     */
    Observable<String> getSmartCustomerServiceAddress();

    /**
     * 获取运维地址
     *
     * @return 运维地址
     */
    Observable<String> getOpsAddress();

    /**
     * 获取互联网地址
     *
     * @return 互联网地址
     */
    Observable<String> getInternetServer();

    /**
     * 获取中间地址
     *
     * @return 中间地址
     */
    Observable<String> getMiddleServer();
}
