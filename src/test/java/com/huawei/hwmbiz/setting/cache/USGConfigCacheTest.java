/*
 * Checks that USGConfigCache is one shared instance that starts empty, fills itself from the
 * built-in configuration on the first blocking read, and switches to a server configuration once
 * setUSGConfig accepts it. That change also posts a sticky ConfigChangeState. The blocking reads
 * stand in for the app's asynchronous callers, so each step sees the result of the one before it.
 */
package com.huawei.hwmbiz.setting.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.hwmbiz.eventbus.ConfigChangeState;
import com.huawei.hwmbiz.login.model.config.Configuration;
import com.huawei.hwmbiz.login.model.config.SwitchConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** V13: USGConfigCache serves the built-in USG configuration until the server's replaces it. */
@RunWith(RobolectricTestRunner.class)
public class USGConfigCacheTest {
    @Test
    public void defaultsUntilTheServerConfigurationArrives() {
        Application app = RuntimeEnvironment.getApplication();
        USGConfigCache cache = USGConfigCache.getInstance(app);
        assertSame(cache, USGConfigCache.getInstance(app));
        assertNull(cache.getCacheData());
        // Before anything is loaded, each getSwitchConfig call hands back a new object, so two
        // calls are never the same instance.
        assertNotSame(cache.getSwitchConfig(), cache.getSwitchConfig());

        // The first blocking read builds the defaults and stores them, which is why getCacheData
        // then returns that exact object.
        Configuration loaded = cache.getCacheDataAsyncBlock().blockingFirst();
        assertSame(loaded, cache.getCacheData());
        // The Configuration is turned into a Gson tree so that nested default values can be read
        // by field name without needing getters.
        JsonObject json = new Gson().toJsonTree(loaded).getAsJsonObject();
        assertEquals(-1, json.getAsJsonObject("switchConfig").get("confMicrophoneState").getAsInt());
        JsonObject biz = json.getAsJsonObject("bizConfig");
        assertEquals(45, biz.getAsJsonObject("conf").get("inactiveConfMaxConfLen").getAsInt());
        assertEquals(3000, biz.getAsJsonObject("im").get("limitText").getAsInt());
        assertEquals("45 min", biz.getAsJsonObject("freeAccountAd").get("englishFreePersonSingleConfDuration").getAsString());
        assertEquals("", json.getAsJsonObject("addressConfig").get("middleAddress").getAsString());

        Configuration server = cache.getDefaultConfiguration();
        SwitchConfig switches = new SwitchConfig();
        switches.setSharingLocked(1);
        server.setSwitchConfig(switches);
        // Clearing any earlier sticky event means the assertNotNull at the end can only pass if
        // setUSGConfig posted a new one.
        EventBus.getDefault().removeStickyEvent(ConfigChangeState.class);
        assertTrue(cache.setUSGConfig(server).blockingFirst());
        // The exact SwitchConfig instance comes back, and later reads return the server object
        // itself, so the defaults are no longer used.
        assertSame(switches, cache.getSwitchConfig());
        assertSame(server, cache.getCacheDataAsyncBlock().blockingFirst());
        assertNotNull(EventBus.getDefault().getStickyEvent(ConfigChangeState.class));
    }
}
