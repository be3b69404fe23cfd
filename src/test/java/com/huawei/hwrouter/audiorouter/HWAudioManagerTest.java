/*
 * Checks the audio router's routing decisions. Each test rebuilds the singleton for its own
 * application, records every route the router announces and marks a call as active. Headset plug
 * broadcasts are sent with BLUETOOTH granted and the looper idled, so they are delivered at once.
 * Routes are plain ints: besides 0 and 1 from the class comment, the tests expect 2 after a plug.
 */
package com.huawei.hwrouter.audiorouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** V11: HWAudioManager's routes (0 speaker, 1 earpiece): wired headset plugged and unplugged, speaker on request. */
@RunWith(RobolectricTestRunner.class)
public class HWAudioManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audioManager = app.getSystemService(AudioManager.class);
    private final List<Integer> routes = new ArrayList<>();

    /** The router is a process-wide singleton; each test has a new application to route on. */
    @Before
    public void freshRouter() throws ReflectiveOperationException {
        Field instance = HWAudioManager.class.getDeclaredField("mHWAudioManager");
        instance.setAccessible(true);
        // Clearing the static instance makes getInstance build a router bound to this test's
        // application.
        instance.set(null, null);
        HWAudioManager.getInstance().init(app, -1);
        shadowOf(Looper.getMainLooper()).idle();
        HWAudioManager.getInstance().addRouterChangeListener(routes::add);
        // The listener is added before the call becomes active, yet the expected lists start with
        // the plug, so entering the call announces no route.
        HWAudioManager.getInstance().setInCall(0, true);
    }

    /** The system's headset broadcast; the router takes it only from a sender holding BLUETOOTH. */
    private void headset(int state) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        // A "state" extra of 1 means plugged and 0 means unplugged; the looper is idled so the
        // receiver runs before this method returns.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headsetAndSpeakerRoutes() {
        HWAudioManager audio = HWAudioManager.getInstance();
        // With no headset, an active call starts on the earpiece and puts the system into
        // communication mode.
        assertEquals(1, audio.getAudioRouter());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.getMode());

        headset(1);
        assertTrue(audio.isWireHeadSetConnected());
        audio.changeAudioRouter(true);
        assertTrue(audioManager.isSpeakerphoneOn());
        headset(0);
        assertFalse(audio.isWireHeadSetConnected());
        audio.changeAudioRouter(true);
        assertTrue(audioManager.isSpeakerphoneOn());
        audio.changeAudioRouter(false);
        assertFalse(audioManager.isSpeakerphoneOn());
        // Five actions produce only four entries, so one of them announces nothing. The last
        // action, turning the speaker off with no headset, ends on the earpiece (1).
        assertEquals(List.of(2, 0, 0, 1), routes);

        audio.setInCall(0, false);
        assertEquals(AudioManager.MODE_NORMAL, audioManager.getMode());
    }

    @Test
    public void unplugWhileAHeadsetIsStillOnChangesNothing() {
        headset(1);
        // The system still reports a wired headset as on, so the unplug is ignored: the router
        // stays connected and announces nothing.
        audioManager.setWiredHeadsetOn(true);
        headset(0);
        assertTrue(HWAudioManager.getInstance().isWireHeadSetConnected());
        assertEquals(List.of(2), routes);
    }

    @Test
    public void aListenerMayRemoveItselfWhileBeingTold() {
        HWAudioManager audio = HWAudioManager.getInstance();
        audio.addRouterChangeListener(new AudioRouterChangeReceiver() {
            @Override
            public void onAudioRouterChanged(int route) {
                // A listener removing itself mid-notification must not disturb delivery: the
                // recording listener still gets both changes, 2 on plug and 1 on unplug.
                audio.removeRouterChangeListener(this);
            }
        });
        headset(1);
        headset(0);
        assertEquals(List.of(2, 1), routes);
    }
}
