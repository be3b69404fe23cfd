/*
 * Stand-in for the media engine's ViERenderer: creates the SurfaceViews video is drawn into and
 * numbers them from 1 (0 means "none" to its callers). A size callback is told whenever the
 * view's surface changes size. The stand-in engine draws no video, so there is no native surface
 * to release.
 */
package com.huawei.media.video;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.media.video.render.VideoRenderSizeCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ViERenderer {
    private static final Map<Integer, WeakReference<SurfaceView>> RENDERERS = new HashMap<>();
    private static int nextIndex = 1;

    private ViERenderer() {
    }

    public static SurfaceView createRenderer(Context context, boolean useOpenGl) {
        return createRenderer(context, null, useOpenGl);
    }

    public static synchronized SurfaceView createRenderer(Context context, VideoRenderSizeCallback callback,
        boolean useOpenGl) {
        SurfaceView view = new SurfaceView(context);
        if (callback != null) {
            view.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    callback.renderSizeChanged(width, height, view);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
        }
        RENDERERS.put(nextIndex++, new WeakReference<>(view));
        return view;
    }

    /** The index of a renderer, or -1. */
    public static synchronized int getIndexOfSurface(SurfaceView view) {
        for (Map.Entry<Integer, WeakReference<SurfaceView>> entry : RENDERERS.entrySet()) {
            if (view != null && entry.getValue().get() == view) {
                return entry.getKey();
            }
        }
        return -1;
    }

    public static synchronized Object getSurfaceFromIndex(int index) {
        WeakReference<SurfaceView> view = RENDERERS.get(index);
        return view == null ? null : view.get();
    }

    public static void freeLocalRenderResource() {
    }

    public static void setSurfaceNullFromIndex(int index) {
    }

    public static void setSurfaceNull(SurfaceView view) {
    }
}
