/*
 * Exercises the screen recording service in two ways. The first test creates it with a
 * notification handle installed and checks that it went to the foreground with that notification.
 * It then binds to the service and uses the device manager's share-audio mix as a probe: sending
 * mix data succeeds only between startCapture and stopCapture. The second test seeds the
 * screen-share manager with a projection grant built from a dynamic proxy. It then waits for
 * startProjection to add a display named "ScreenSharing".
 */
package com.huawei.hwmconf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Looper;
import android.view.Display;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmprivatesdk.IPrivateDeviceMgr;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** V9: ScreenRecorderService in the foreground, bound, mixing share audio through the engine. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecorderServiceTest {
    @Test
    public void serviceRunsInTheForegroundAndDrivesTheAudioMix() {
        // The handle has to be set before create(), because the notification asserted below is
        // read after the handle is already cleared again in finally.
        TupConfig.setScreenShareNotificationHandle(() -> new Message("Sharing your screen", "Tap to return",
            android.R.drawable.ic_menu_share));
        ServiceController<ScreenRecorderService> controller;
        try {
            controller = Robolectric.buildService(ScreenRecorderService.class).create();
        } finally {
            TupConfig.setScreenShareNotificationHandle(null);
        }
        ScreenRecorderService service = controller.get();
        // This is the last notification passed to startForeground, read through the shadow.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Sharing your screen", shadowOf(notification).getContentTitle().toString());
        // onBind's result is cast to the service's own binder type, whose getService returns the
        // very same instance.
        ScreenRecorderService.MyBinder binder = (ScreenRecorderService.MyBinder) service.onBind(new Intent());
        assertSame(service, binder.getService());

        IPrivateDeviceMgr device = PrivateNativeSDK.getPrivateDeviceMgrApi();
        service.startCapture();
        shadowOf(Looper.getMainLooper()).idle();
        // A 960-byte buffer with a matching length succeeds while capture runs. The identical call
        // after stopCapture returns SDK_STATE_ERROR, so the mix state follows the capture state.
        assertEquals(SDKERR.SDKERR_SUCCESS, device.sendShareAudioMixData(new byte[960], 960));
        service.stopCapture();
        assertEquals(SDKERR.SDK_STATE_ERROR, device.sendShareAudioMixData(new byte[960], 960));

        controller.destroy();
        // Destroying the service must also leave the foreground state.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    /** The grant the system's capture dialog hands back: a projection token under EXTRA_MEDIA_PROJECTION. */
    private static Intent grant() {
        // The proxy answers every interface method with a default: true for boolean returns, 0 for
        // int returns and null otherwise. This lets projection code call into it in-process.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
            new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> method.getReturnType() == boolean.class
                ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null);
        Binder token = new Binder();
        // attachInterface makes queryLocalInterface on this Binder return the proxy, so turning
        // the token back into an IMediaProjection yields it without any IPC.
        token.attachInterface(projection, IMediaProjection.class.getName());
        return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
    }

    @Test
    public void captureWithAGrantCreatesItsDisplay() throws InterruptedException {
        ScreenRecorderService service = Robolectric.buildService(ScreenRecorderService.class).create().get();
        // The shared manager gets the grant before startProjection is called.
        ScreenShareManager.getInstance().mScreenInfoData = grant();
        service.startProjection();
        DisplayManager displays = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class);
        // Polls for a second display for up to 5 seconds, idling the main looper and sleeping 5 ms
        // per pass, because the display may appear only after queued work. If the deadline passes,
        // the assertion below reports the failure.
        long deadline = System.currentTimeMillis() + 5000;
        while (displays.getDisplays().length < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Display[] all = displays.getDisplays();
        // The newest display is last in the array; the default display stays first.
        assertEquals("ScreenSharing", all[all.length - 1].getName());
        service.stopProjection();
    }
}
