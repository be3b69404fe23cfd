/*
 * Drives the private login, device, network and conference facades and checks how each one
 * answers. Answers records every callback as an "ok" or "failed" string and keeps the last
 * failure's details; simple() adapts it to the plain SdkCallback form. Invalid input is refused
 * synchronously, while valid requests are answered only after the main looper is idled, which
 * idle() does. The join test queues three joins before idling once.
 */
package com.huawei.hwmprivatesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfParam;
import com.huawei.hwmsdk.model.result.AccessInfo;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V4: the PrivateNativeSDK facades over the engine, answers routed through CallbackManager. */
@RunWith(RobolectricTestRunner.class)
public class PrivateNativeSDKTest {
    /** Records what a callback was told, as "ok <result>" or "failed <error>". */
    static class Answers<T, E> implements SdkCallbackWithErrorData<T, E> {
        /**
         * Every answer is kept in order, so a doubled answer shows up as an extra entry.
         */
        final List<String> got = new ArrayList<>();
        /**
         * Holds the last failure's data; it stays null on success and whenever the plain callback
         * form is used.
         */
        E details;

        SdkCallback<T> simple() {
            return new SdkCallback<T>() {
                @Override
                public void onSuccess(T result) {
                    Answers.this.onSuccess(result);
                }

                @Override
                public void onFailed(SDKERR error) {
                    // Plain callbacks carry no failure data, so null is passed as details.
                    Answers.this.onFailed(error, null);
                }
            };
        }

        @Override
        public void onSuccess(T result) {
            // Join results are logged by conf id so the expectations stay short; all other results
            // use their string form.
            got.add("ok " + (result instanceof JoinConfResultInfo ? ((JoinConfResultInfo) result).getConfId() : result));
        }

        @Override
        public void onFailed(SDKERR error, E data) {
            got.add("failed " + error);
            details = data;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginDeviceAndNetworkCallsAreAnsweredFromTheirInput() {
        IPrivateLogin login = PrivateNativeSDK.getPrivateLoginApi();
        Answers<LoginPrivateResultInfo, Object> refused = new Answers<>();
        login.loginByAccount(null, refused.simple());
        // Null credentials fail immediately, before any idling.
        assertEquals(List.of("failed SDK_INVALID_PARAM"), refused.got);

        Answers<LoginPrivateResultInfo, Object> signedIn = new Answers<>();
        login.loginByAccount(new AccountAuthInfo(), signedIn.simple());
        // A valid login is not answered until the looper runs.
        assertTrue(signedIn.got.isEmpty());
        idle();
        assertEquals(1, signedIn.got.size());
        assertNotNull(login.getLoginPrivateStateInfo());

        IPrivateDeviceMgr device = PrivateNativeSDK.getPrivateDeviceMgrApi();
        // Once the mix is stopped, sending data is refused with SDK_STATE_ERROR.
        device.stopAudioMix();
        assertEquals(SDKERR.SDK_STATE_ERROR, device.sendShareAudioMixData(new byte[4], 4));
        Answers<Integer, Object> mix = new Answers<>();
        device.startAudioMix(mix.simple());
        idle();
        // Starting the mix is answered with 48000 after idling.
        assertEquals(List.of("ok 48000"), mix.got);
        assertEquals(SDKERR.SDKERR_SUCCESS, device.sendShareAudioMixData(new byte[4], 4));
        // A length of 8 exceeds the 4-byte buffer and is refused with SDK_INVALID_PARAM, while a
        // length of 4 succeeds.
        assertEquals(SDKERR.SDK_INVALID_PARAM, device.sendShareAudioMixData(new byte[4], 8));
        assertEquals(SDKERR.SDKERR_SUCCESS, device.stopAudioMix());

        IPrivateNetwork network = PrivateNativeSDK.getPrivateNetworkApi();
        assertEquals(SDKERR.SDK_INVALID_PARAM, network.setLocalIp(null));
        // After one access entry the SVN url is non-null. An empty list is still accepted, and
        // after it the MS url is null.
        assertEquals(SDKERR.SDKERR_SUCCESS, network.updateAccessDesc(List.of(new AccessInfo())));
        assertNotNull(network.getSvnUrl());
        assertEquals(SDKERR.SDKERR_SUCCESS, network.updateAccessDesc(List.of()));
        assertNull(network.getMsUrl());
    }

    @Test
    public void joiningWhileInAnotherMeetingReportsTheConflict() {
        IPrivateConfMgr confMgr = PrivateNativeSDK.getPrivateConfMgrApi();
        Answers<JoinConfResultInfo, JoinConfFailedInfo> first = new Answers<>();
        // The first join asks to stop any conflicting meeting and succeeds with its own id.
        confMgr.joinConfDirect(new JoinConfParam().setConfId("111").setIsStopConflictConf(true), first);
        Answers<JoinConfResultInfo, JoinConfFailedInfo> second = new Answers<>();
        confMgr.joinConfDirect(new JoinConfParam().setConfId("222"), second);
        Answers<JoinConfResultInfo, JoinConfFailedInfo> badId = new Answers<>();
        confMgr.joinConfDirect(new JoinConfParam().setConfId("room-9"), badId);
        idle();
        assertEquals(List.of("ok 111"), first.got);
        // The second join fails with a conflict error. Its details name both the requested id and
        // the meeting it conflicts with.
        assertEquals(List.of("failed CMS_ONLINE_CONF_IN_COMMUNAL"), second.got);
        assertEquals("222", second.details.getConfId());
        assertEquals("111", second.details.getConflictInfo().getConflictConfId());
        // A non-numeric id fails with SDK_INVALID_PARAM and no details.
        assertEquals(List.of("failed SDK_INVALID_PARAM"), badId.got);
        assertNull(badId.details);
    }
}
