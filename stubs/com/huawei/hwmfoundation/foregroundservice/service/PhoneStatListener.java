/* Stand-in for the meeting SDK's PhoneStatListener: the phone-call state listener of the meeting's foreground services; it logs each change. */
package com.huawei.hwmfoundation.foregroundservice.service;

import android.telephony.PhoneStateListener;

import com.huawei.hwmlogger.HCLog;

public class PhoneStatListener extends PhoneStateListener {
    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        HCLog.i("PhoneStatListener", "call state " + state);
    }
}
