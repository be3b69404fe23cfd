/*
 * Stand-in for the Huawei CloudLink open API's join-by-id parameters
 * (com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam): the SDK is not available here.
 */
package com.huawei.cloudlink.openapi.api.param;

public class PasswordJoinConfParam {
    private String confId;
    private String nickname;
    /**
     * Camera and microphone choices are stored but never read here, while the real SDK joins with
     * them.
     */
    private boolean cameraOn;
    private boolean micOn;

    public PasswordJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public PasswordJoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public PasswordJoinConfParam setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
        return this;
    }

    public PasswordJoinConfParam setMicOn(boolean micOn) {
        this.micOn = micOn;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public String getNickname() {
        return nickname;
    }
}
