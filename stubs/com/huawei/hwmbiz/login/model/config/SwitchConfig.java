/* Stand-in for the meeting SDK's SwitchConfig: the server's feature switches (0 off, 1 on; -1 for the microphone and camera states means no change). */
package com.huawei.hwmbiz.login.model.config;

public class SwitchConfig {
    private int uploadKeyLogSwitch;
    private int ideahubActivationSwitch;
    private int confMicrophoneState;
    private int confCameraState;
    private int inviteOpenCamera;
    private int forceCloseCamera;
    private int sharingLocked;
    private int lagDetection;

    public void setUploadKeyLogSwitch(int value) { this.uploadKeyLogSwitch = value; }
    public void setIdeahubActivationSwitch(int value) { this.ideahubActivationSwitch = value; }
    public void setConfMicrophoneState(int value) { this.confMicrophoneState = value; }
    public void setConfCameraState(int value) { this.confCameraState = value; }
    public void setInviteOpenCamera(int value) { this.inviteOpenCamera = value; }
    public void setForceCloseCamera(int value) { this.forceCloseCamera = value; }
    public void setSharingLocked(int value) { this.sharingLocked = value; }
    public void setLagDetection(int value) { this.lagDetection = value; }
}
