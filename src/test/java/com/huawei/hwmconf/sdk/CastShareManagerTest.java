/*
 * Checks the cast-share lifecycle as seen through the private conference-share API. A recording
 * listener and a recording capture handle both append strings to one shared events list, so each
 * test can assert the exact order of capture starts, callbacks and stops. Tests register the
 * handle through TupConfig and the listener on the API singleton. Both registrations outlive a
 * test instance, so detach undoes them after each test. Starting completes only once the main
 * looper is idled, while stopping and state changes are checked without idling.
 */
package com.huawei.hwmconf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Size;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.dataconf.entity.CastShareConfig;
import com.huawei.hwmconf.sdk.model.dataconf.entity.CastType;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmprivatesdk.IPrivateConfShare;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.enums.SharingStopReason;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V8: a cast share through IPrivateConfShare and CastShareManager: token, start, stop. */
@RunWith(RobolectricTestRunner.class)
public class CastShareManagerTest {
    /**
     * Ordered log written by both the listener and the capture handle. Assertions compare it
     * whole, so any extra or reordered event fails the test.
     */
    private final List<String> events = new ArrayList<>();
    private final PrivateConfShareNotifyCallback listener = new PrivateConfShareNotifyCallback() {
        @Override
        public void onCastShareStarted() {
            events.add("started");
        }

        @Override
        public void onCastShareStopped(SharingStopReason reason) {
            events.add("stopped " + reason);
        }
    };

    /** The host app's capture, recording what it is asked to do. */
    private final TupConfig.CastShareHandle capture = new TupConfig.CastShareHandle() {
        @Override
        public void startVideoCapture(Context context, CastType type, HwmCallback<Void> callback) {
            events.add("video " + type);
        }

        @Override
        public void stopVideoCapture() {
            events.add("video off");
        }

        @Override
        public void startAudioCapture(Intent projectionGrant, HwmCallback<Void> callback) {
            events.add("audio");
        }

        @Override
        public void stopAudioCapture() {
            events.add("audio off");
        }

        @Override
        public Size getVideoCaptureSize(Context context, CastType type) {
            // Fixed capture size handed to any caller; no test asserts on it.
            return new Size(1280, 720);
        }
    };

    @After
    public void detach() {
        // Runs even when a test fails, so the singleton API keeps no listener that points at a
        // discarded test's list.
        PrivateNativeSDK.getPrivateConfShareApi().removePrivateConfShareNotifyCallback(listener);
        TupConfig.setCastShareHandle(null);
    }

    @Test
    public void shareStartsWhenTheTokenIsGrantedAndStopsWithAReason() {
        TupConfig.setCastShareHandle(capture);
        IPrivateConfShare share = PrivateNativeSDK.getPrivateConfShareApi();
        share.addPrivateConfShareNotifyCallback(listener);
        // The grant here is null. The expected log later holds only one video/audio pair, so this
        // first call must start no capture at all.
        share.startCastShare(null, new CastShareConfig(CastType.SCREEN, true));
        share.startCastShare(new Intent(), new CastShareConfig(CastType.SCREEN, true));
        // Right after the call there is still no share: the start finishes only when the main
        // looper runs its queued work.
        assertFalse(share.isCastSharing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.isCastSharing());
        assertTrue(share.isAnnotationAvailable());
        // The order is pinned: video capture, then audio capture, then the started callback.
        assertEquals(List.of("video SCREEN", "audio", "started"), events);

        share.stopCastShare();
        assertFalse(share.isCastSharing());
        // Stopping tears down video before audio and then reports TOKEN_SNATCHED as the reason.
        assertEquals(List.of("video SCREEN", "audio", "started", "video off", "audio off", "stopped TOKEN_SNATCHED"),
            events);
    }

    @Test
    public void aNetworkErrorEndsTheShare() {
        // This test installs no capture handle, and the expected log holds only the two callbacks
        // with no capture entries.
        IPrivateConfShare share = PrivateNativeSDK.getPrivateConfShareApi();
        share.addPrivateConfShareNotifyCallback(listener);
        share.startCastShare(new Intent(), new CastShareConfig(CastType.SCREEN, false));
        shadowOf(Looper.getMainLooper()).idle();
        // The state change is driven straight on the manager singleton. The share ends at once,
        // with no idling, and reports NETWORK_ERROR.
        CastShareManager.getInstance().handleCastShareStateChanged(DataConfConstant.ShareEvent.TYPE_NETWORK_ERROR);
        assertFalse(share.isCastSharing());
        assertEquals(List.of("started", "stopped NETWORK_ERROR"), events);
    }
}
