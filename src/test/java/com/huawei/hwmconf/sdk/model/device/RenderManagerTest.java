/*
 * Walks the render manager singleton through a full cycle after pre-initialising the SDK. init
 * creates local and remote call views with distinct positive render indexes. The normal view pool
 * hands out one view per user until it runs dry. rebuild reassigns a view to a new user from a
 * watch list, and clearCallVideo releases everything.
 */
package com.huawei.hwmconf.sdk.model.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.SurfaceView;

import com.huawei.hwmsdk.SdkPreInitTest;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** V10: RenderManager's video views, their render indexes and the windows pushed to the engine. */
@RunWith(RobolectricTestRunner.class)
public class RenderManagerTest {
    @Test
    public void viewsAreCreatedHandedOutAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkPreInitTest.preInit(app);
        RenderManager render = RenderManager.getIns();
        // Cleared first because the singleton may still hold views from an earlier test's
        // application.
        render.clearCallVideo();
        render.init(app);
        assertTrue(render.isVideoInit());
        assertTrue(render.getLocalCallIndex() > 0);
        assertNotEquals(render.getLocalCallIndex(), render.getRemoteCallIndex());
        assertSame(render.getLocalCallView(), render.getSurfaceViewFromIndex(render.getLocalCallIndex()));

        Set<SurfaceView> pool = new HashSet<>();
        // Users 1 to 9 each get a distinct non-null view and the tenth request returns null, so
        // the pool holds exactly nine.
        for (int userId = 1; userId <= 9; userId++) {
            pool.add(render.getNormalSurfaceView(userId));
        }
        assertEquals(9, pool.size());
        assertFalse(pool.contains(null));
        assertNull(render.getNormalSurfaceView(10));

        SurfaceView watched = pool.iterator().next();
        // The watch item pairs user 42 with the render index of a view already handed out. After
        // rebuild, that same view is returned for user 42.
        render.rebuild(List.of(new GeneralWatchItemParam(42, render.getIndexFromSurfaceView(watched))));
        assertSame(watched, render.getNormalSurfaceView(42));

        assertEquals(SDKERR.SDKERR_SUCCESS, render.setRenderDisPlayMode(VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP, null));
        assertEquals(SDKERR.SDK_INVALID_PARAM,
            render.setVideoRenderInfo(5, VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP, render.getLocalCallIndex()));

        // After clearing, isVideoInit is false and the local view is gone, so init has to run
        // again before any view is used.
        render.clearCallVideo();
        assertFalse(render.isVideoInit());
        assertNull(render.getLocalCallView());
    }
}
