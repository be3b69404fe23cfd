/*
 * Tests SDK pre-initialisation and offers preInit to other test classes that need an initialised
 * SDK. reset uses reflection to clear the SdkPreInit singleton's initialised flag and the audio
 * router's static instance, so each fresh Robolectric application gets a real init. The main test
 * checks the init state and the log file in the app's files directory. It also checks that private
 * JSON messages are echoed through the callback manager and that audio route changes reach device
 * notify callbacks.
 */
package com.huawei.hwmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.cloudlink.tup.callback.TupCallbackManager;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** V3: SdkPreInit.sdkPreInit (package-private, so reached from this package). */
@RunWith(RobolectricTestRunner.class)
public class SdkPreInitTest {
    /**
     * Runs the pre-init on this test's application. The SDK initialises once per process, but
     * Robolectric gives every test a new application, so the SDK's and the audio router's
     * "already initialised" state is cleared first.
     */
    public static void preInit(Application app) throws ReflectiveOperationException {
        reset();
        // Idling right after the call lets posted init work finish before callers use the SDK.
        SdkPreInit.getInstance().sdkPreInit(app, new AppInfoParam());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reset() throws ReflectiveOperationException {
        Field isInit = SdkPreInit.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        // Only the flag is reset; the SdkPreInit singleton itself is reused.
        isInit.set(SdkPreInit.getInstance(), false);
        Field audio = HWAudioManager.class.getDeclaredField("mHWAudioManager");
        audio.setAccessible(true);
        // This is a static field, so it is set with a null receiver.
        audio.set(null, null);
    }

    @Test
    public void preInitStartsEngineJsonChannelAndAudioRouter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        preInit(app);
        SdkPreInit sdk = SdkPreInit.getInstance();
        assertTrue(sdk.isInit());
        assertSame(app, sdk.getApplication());
        assertEquals(ClientType.CLIENT_ANDROID, sdk.getClientType());
        // A non-empty log file shows that logging was set up against this application's files
        // directory.
        assertTrue(new File(app.getFilesDir(), "hwmsdk.log").length() > 0);

        List<String> messages = new ArrayList<>();
        TupCallbackManager.getInstance().addCallback((id, msg) -> messages.add(id + " " + msg));
        // Valid JSON is accepted and later echoed with result 0 plus the original request.
        // Malformed JSON is refused at once with SDK_INVALID_PARAM.
        assertEquals(SDKERR.SDKERR_SUCCESS, PrivateNativeSDK.sendPrivateJsonMsg(7, "{\"op\":\"ping\"}"));
        assertEquals(SDKERR.SDK_INVALID_PARAM, PrivateNativeSDK.sendPrivateJsonMsg(8, "not json"));
        shadowOf(Looper.getMainLooper()).idle();
        // The echo arrives only after the looper runs.
        assertTrue(messages.contains("7 {\"result\":0,\"request\":{\"op\":\"ping\"}}"));

        List<AudioRouteType> routes = new ArrayList<>();
        IHwmConfDeviceNotifyCallback listener = routes::add;
        // The listener goes straight into the device manager's callback list and is removed before
        // asserting, so no later test receives route events from it.
        NativeSDK.getDeviceMgrApi().mConfDeviceNotifyCallbacks.add(listener);
        HWAudioManager.getInstance().changeAudioRouter(true);
        HWAudioManager.getInstance().changeAudioRouter(false);
        NativeSDK.getDeviceMgrApi().mConfDeviceNotifyCallbacks.remove(listener);
        // changeAudioRouter(true) gives loudspeaker and false gives earpiece, in call order.
        assertEquals(List.of(AudioRouteType.AUDIO_ROUTE_LOUDSPEAKER, AudioRouteType.AUDIO_ROUTE_EARPIECE), routes);
    }

    @Test
    public void preInitWithoutApplicationIsRefused() throws Exception {
        // The flag is reset first so the call is not skipped as already initialised; only then
        // does a null application reach the argument check.
        reset();
        assertThrows(IllegalArgumentException.class,
            () -> SdkPreInit.getInstance().sdkPreInit(null, new AppInfoParam()));
    }
}
