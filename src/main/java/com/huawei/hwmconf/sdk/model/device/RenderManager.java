/*
 * Owns the video render surfaces for calls and conferences and keeps the native device API in step
 * with them. It holds one local view, one large remote view and a pool of remote surfaces for
 * split-screen layouts. The pool holds 25, 16 or 9 surfaces depending on client type and device.
 * init builds the views first and then pushes window and display settings for each render. A size
 * callback on the remote surfaces switches each render between landscape and portrait as frames
 * change shape. getNormalSurfaceView and rebuild share the used-handle list and the
 * user-to-surface map to hand pool surfaces out to users. clearCallVideo frees everything so the
 * next init can start again.
 */
package com.huawei.hwmconf.sdk.model.device;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndOrientation;
import com.huawei.hwmsdk.enums.VideoWndType;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.VideoControlParam;
import com.huawei.hwmsdk.model.result.RemoteVideoRenderInfo;
import com.huawei.hwmsdk.model.result.VideoRenderDisplayModeInfo;
import com.huawei.hwmsdk.model.result.VideoWndBasicInfo;
import com.huawei.media.video.ViERenderer;
import com.huawei.media.video.render.VideoRenderSizeCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RenderManager {
    private static final String TAG = "RenderManager";

    private static final int SURFACE_VIEW_SIZE = 9;
    private static final int MAX_SURFACE_VIEW_SIZE = 25;
    private static final int PAD_MAX_SURFACE_VIEW_SIZE = 16;

    /**
     * Single shared instance, created lazily by getIns.
     */
    private static RenderManager ins;
    /**
     * Render indices of the pool surfaces, in creation order. clearSurfaceViews depends on this
     * list to find the pool surfaces again.
     */
    private final List<Integer> remoteRenderList = new ArrayList<>();
    /**
     * Pool handles currently taken, either handed out by assignRemoteHandle or recorded by
     * rebuild.
     */
    private final List<Integer> usedRemoteRenderList = new LinkedList<>();
    /**
     * User ID to surface, as set by the last rebuild. Entries are removed as getNormalSurfaceView
     * hands them out, so each mapped surface is returned at most once.
     */
    private final Map<Integer, SurfaceView> surfaceViewMap = new HashMap<>();

    private SurfaceView localCallView;
    private SurfaceView remoteLargeSurfView;
    private boolean isMultiConfInit = false;
    private boolean isInit = false;
    private VideoWndDisplayMode localRenderDisPlayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP;
    private VideoWndDisplayMode remoteRenderDisPlayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
    private int localCallIndex = 0;
    private int remoteLargeSurfViewIdx = 0;
    /**
     * Last remote orientation sent for each render index. setRemoteVideoRender uses it to skip
     * repeat calls.
     */
    private final Map<Integer, VideoWndOrientation> lastVideoWndOrientationMap = new HashMap<>();

    public static synchronized RenderManager getIns() {
        if (ins == null) {
            ins = new RenderManager();
        }
        return ins;
    }

    public void controlRender(int index, boolean isStart) {
        // 4: start, 8: stop
        int operation = isStart ? 4 : 8;
        VideoControlParam param = new VideoControlParam();
        param.setModule(index);
        param.setOperation(operation);
        PrivateNativeSDK.getPrivateDeviceMgrApi().videoControl(param);
    }

    /**
     * Same request as controlRender, but this one returns the numeric value of the SDK result
     * instead of discarding it.
     */
    public int controlRenderVideo(int index, boolean isStart) {
        // 4: start, 8: stop
        int operation = isStart ? 4 : 8;
        return videoControl(index, operation);
    }

    private int videoControl(int index, int operation) {
        VideoControlParam param = new VideoControlParam();
        param.setModule(index);
        param.setOperation(operation);
        return PrivateNativeSDK.getPrivateDeviceMgrApi().videoControl(param).getValue();
    }

    /**
     * The isMultiConfInit guard builds the pool once. A second init adds no surfaces until
     * clearCallVideo resets the flag.
     */
    private void initMultiConfSurfaceViewAndHandle(Context context) {
        if (!isMultiConfInit) {
            StringBuilder logStr = new StringBuilder();
            logStr.append("initMultiConfSurfaceViewAndHandle: ");
            for (int i = 0; i < getSurfaceViewSize(context); i++) {
                int viewRender = createRemoteRender(context);
                logStr.append("[index = ").append(viewRender).append("]");
            }
            HCLog.i(TAG, logStr.toString());
            isMultiConfInit = true;
        }
    }

    /**
     * The smart-rooms client check comes first, so that client gets 25 surfaces even on a tablet.
     * Other tablets get 16 and everything else gets 9.
     */
    private int getSurfaceViewSize(Context context) {
        if (SdkPreInit.getInstance().getClientType() == ClientType.CLIENT_SAMRTROOMS) {
            return MAX_SURFACE_VIEW_SIZE;
        }
        if (LayoutUtil.isTablet(context)) {
            return PAD_MAX_SURFACE_VIEW_SIZE;
        }
        return SURFACE_VIEW_SIZE;
    }

    /**
     * Pool surfaces are created with the size callback, so frame-size changes reach
     * setRemoteVideoRender.
     */
    private int createRemoteRender(Context context) {
        SurfaceView surfaceView = ViERenderer.createRenderer(context, new MyVideoRenderSizeCallback(),
                true);
        int renderIndex = ViERenderer.getIndexOfSurface(surfaceView);
        remoteRenderList.add(renderIndex);
        return renderIndex;
    }

    /**
     * Sends the window description first, then applies the display mode and orientation through
     * setVideoRenderInfo. videoWndType is passed there as the render type (1 local, 0 remote).
     */
    public void updateVideoWindow(int videoWndType, int index, VideoWndDisplayMode displayType) {
        HCLog.i(TAG, "enter updateVideoWindow videoWndType: " + videoWndType + " index: " + index + " displayType: "
                + displayType);
        VideoWndBasicInfo info = new VideoWndBasicInfo();
        info.setDisplayType(displayType);
        info.setRender(index);
        info.setWndSizeType(videoWndType);

        PrivateNativeSDK.getPrivateDeviceMgrApi().setVideoWindow(1, info);
        setVideoRenderInfo(videoWndType, displayType, index);
    }

    /**
     * Order matters: updateWindows reads the local and large remote indices and the pool list, so
     * the views must exist before setVideoWindows runs. Each of the first two steps returns early
     * if it was already done.
     */
    public void init(Context context) {
        initCallVideo(context);
        initMultiConfSurfaceViewAndHandle(context);
        setVideoWindows();
    }

    public void setVideoWindows() {
        HCLog.i(TAG, " setVideoWindows ");
        updateWindows();
    }

    /**
     * 设置视频渲染属性
     *
     * @param renderType 视频窗口类型（1：本地，0：远端）
     * @param displayType 显示类型
     * @param render 渲染窗口句柄
     * @return 设置结果
     */
    public SDKERR setVideoRenderInfo(int renderType, VideoWndDisplayMode displayType, int render) {
        VideoRenderDisplayModeInfo param = new VideoRenderDisplayModeInfo();
        // A magic-window layout always counts as landscape. Otherwise only ORIENTATION_PORTRAIT
        // gives portrait, and every other configuration value is treated as landscape.
        int currentRotation = SdkPreInit.getInstance().getApplication().getResources().getConfiguration().orientation;
        VideoWndOrientation videoWndOrientation;
        Activity activity = HCActivityManager.getInstance().getCurActivity();
        boolean isMagicWindow = false;
        if (activity != null) {
            isMagicWindow = LayoutUtil.isUseMagicWindow(activity);
        }

        if (isMagicWindow) {
            videoWndOrientation = VideoWndOrientation.VIDEO_WND_LANDSCAPE;
        } else if (currentRotation == Configuration.ORIENTATION_PORTRAIT) {
            videoWndOrientation = VideoWndOrientation.VIDEO_WND_PORTRAIT;
        } else {
            videoWndOrientation = VideoWndOrientation.VIDEO_WND_LANDSCAPE;
        }
        // Only the remote branch sends an orientation. It records that orientation for the render
        // only if the SDK accepts it, so a failure here leaves the size callback free to try
        // again.
        if (renderType == 1) {
            param.setRenderType(VideoWndType.VIDEO_WND_LOCAL);
            param.setDisplayType(displayType);
        } else if (renderType == 0) {
            param.setRenderType(VideoWndType.VIDEO_WND_REMOTE);
            param.setDisplayType(displayType);
            RemoteVideoRenderInfo remoteVideoRenderInfo = new RemoteVideoRenderInfo();
            remoteVideoRenderInfo.setRender(render);
            remoteVideoRenderInfo.setOrientation(videoWndOrientation);
            SDKERR sdkerr = PrivateNativeSDK.getPrivateDeviceMgrApi().setRemoteVideoRender(remoteVideoRenderInfo);
            if (sdkerr != SDKERR.SDKERR_SUCCESS) {
                HCLog.e(TAG, "setRemoteVideoRender failed videoWndOrientation = " + videoWndOrientation
                        + " displayType = " + displayType);
            } else {
                lastVideoWndOrientationMap.put(render, videoWndOrientation);
            }
        }

        // The returned result covers only the display-mode call. A failed remote-orientation call
        // above is just logged.
        SDKERR sdkerr = PrivateNativeSDK.getPrivateDeviceMgrApi().setVideoDisplayMode(param);
        if (sdkerr != SDKERR.SDKERR_SUCCESS) {
            HCLog.e(TAG, "setVideoDisplayMode failed windowType = " + renderType + " displayType = " + displayType);
        }

        return sdkerr;
    }

    public SurfaceView getRemoteLargeSurfView() {
        return remoteLargeSurfView;
    }

    public void initCallVideo(Context context) {
        if (isInit) {
            HCLog.e(TAG, "CallVideo is already init.");
            return;
        }

        HCLog.i(TAG, "start init CallVideo");
        // The flag is set before the views exist, so a second call during creation is turned away.
        isInit = true;

        // The local view has no size callback, so its orientation is never adjusted by frame size.
        // As a media overlay it is drawn above other SurfaceViews in the window.
        localCallView = ViERenderer.createRenderer(context, true);
        localCallView.setZOrderOnTop(false);
        localCallView.setZOrderMediaOverlay(true);
        localCallIndex = ViERenderer.getIndexOfSurface(localCallView);

        remoteLargeSurfView = ViERenderer.createRenderer(context, new MyVideoRenderSizeCallback(),
                true);
        remoteLargeSurfViewIdx = ViERenderer.getIndexOfSurface(remoteLargeSurfView);

        HCLog.i(TAG, "localCallIndex: " + localCallIndex + " remoteCallIndex: " + remoteLargeSurfViewIdx);
        HCLog.i(TAG, "end init CallVideo ");
    }

    private void setRemoteVideoRender(int width, int height, int render) {
        // Render 0 is refused. 0 is also what assignRemoteHandle returns when it has no handle.
        if (render <= 0) {
            HCLog.e(TAG, " The render is illegal. ");
            return;
        }

        if ((width <= 0) || (height <= 0)) {
            HCLog.e(TAG, " The width or height are illegal. ");
            return;
        }

        // Orientation follows frame shape only in auto-adapt mode. Any other remote display mode
        // leaves the orientation as it is.
        if (remoteRenderDisPlayMode != VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT) {
            return;
        }

        RemoteVideoRenderInfo remoteVideoRenderInfo = new RemoteVideoRenderInfo();
        // Width at least height means landscape. For example, 640x360 and 480x480 give landscape,
        // and 360x640 gives portrait.
        VideoWndOrientation videoWndOrientation =
                width >= height ? VideoWndOrientation.VIDEO_WND_LANDSCAPE : VideoWndOrientation.VIDEO_WND_PORTRAIT;
        if (lastVideoWndOrientationMap.get(render) == videoWndOrientation) {
            return;
        }
        // The last orientation is kept per render. It is updated before the SDK call, so a failed call
        // is not retried for the same orientation.
        lastVideoWndOrientationMap.put(render, videoWndOrientation);

        remoteVideoRenderInfo.setRender(render);
        remoteVideoRenderInfo.setOrientation(videoWndOrientation);

        SDKERR sdkerr = PrivateNativeSDK.getPrivateDeviceMgrApi().setRemoteVideoRender(remoteVideoRenderInfo);
        if (sdkerr != SDKERR.SDKERR_SUCCESS) {
            HCLog.e(TAG, " setRemoteVideoRender is failed, currentVideoWndRotation = " + videoWndOrientation
                    + ", render = " + render);
        }
    }

    /**
     * The native surfaces are nulled by index before clearSurfaceViews runs, and remoteRenderList
     * is cleared only afterwards because clearSurfaceViews still walks it. Display modes go back
     * to their defaults, and isMultiConfInit is reset so the next init rebuilds the pool.
     */
    public void clearCallVideo() {
        HCLog.i(TAG, "start clearCallVideo");
        isInit = false;
        ViERenderer.freeLocalRenderResource();
        ViERenderer.setSurfaceNullFromIndex(localCallIndex);
        ViERenderer.setSurfaceNullFromIndex(remoteLargeSurfViewIdx);

        for (int i = 0; i < remoteRenderList.size(); i++) {
            ViERenderer.setSurfaceNullFromIndex(remoteRenderList.get(i));
        }
        clearSurfaceViews();
        usedRemoteRenderList.clear();
        remoteRenderList.clear();
        surfaceViewMap.clear();
        lastVideoWndOrientationMap.clear();
        isMultiConfInit = false;
        localRenderDisPlayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP;
        remoteRenderDisPlayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
        HCLog.i(TAG, "end clearCallVideo");
    }

    private void clearSurfaceViews() {
        if (localCallView != null) {
            ViERenderer.setSurfaceNull(localCallView);
            localCallView.setVisibility(View.GONE);
            localCallView = null;
        }

        if (remoteLargeSurfView != null) {
            ViERenderer.setSurfaceNull(remoteLargeSurfView);
            remoteLargeSurfView.setVisibility(View.GONE);
            remoteLargeSurfView = null;
        }

        // Pool surfaces are looked up by index because only their indices are kept. Lookups that
        // do not yield a SurfaceView, such as null, are skipped.
        for (int i = 0; i < remoteRenderList.size(); i++) {
            Object obj = ViERenderer.getSurfaceFromIndex(remoteRenderList.get(i));
            if (obj instanceof SurfaceView) {
                SurfaceView remoteSurfaceView = (SurfaceView) obj;
                ViERenderer.setSurfaceNull(remoteSurfaceView);
                remoteSurfaceView.setVisibility(View.GONE);
            }
        }
    }

    public SurfaceView getLocalCallView() {
        return localCallView;
    }

    public int getLocalCallIndex() {
        return localCallIndex;
    }

    public int getRemoteCallIndex() {
        return remoteLargeSurfViewIdx;
    }

    public boolean isVideoInit() {
        return isInit;
    }

    /**
     * A null lookup comes back as null. An object that is not a SurfaceView makes the cast throw
     * ClassCastException.
     */
    public SurfaceView getSurfaceViewFromIndex(int index) {
        Object obj = ViERenderer.getSurfaceFromIndex(index);
        return (SurfaceView) obj;
    }

    /**
     * 设置视频显示方式
     *
     * @param localDisplayType 本地窗口显示模式
     * @param remoteDisplayType 远端窗口显示模式
     * @return 设置结果
     */
    public SDKERR setRenderDisPlayMode(VideoWndDisplayMode localDisplayType,
            VideoWndDisplayMode remoteDisplayType) {
        HCLog.i(TAG, "localRenderDisPlayMode:" + localDisplayType + " remoteRenderDisPlayMode:" + remoteDisplayType);
        if (localDisplayType == null && remoteDisplayType == null) {
            return SDKERR.SDKERR_SUCCESS;
        }

        if (localDisplayType != null) {
            localRenderDisPlayMode = localDisplayType;
        }

        if (remoteDisplayType != null) {
            remoteRenderDisPlayMode = remoteDisplayType;
        }
        if (isInit) {
            return updateRender();
        } else {
            return SDKERR.SDKERR_SUCCESS;
        }
    }

    /**
     * The local render is set first. If it fails, its error is returned and the large remote
     * render is not attempted.
     */
    public SDKERR updateRender() {
        SDKERR sdkerr = setVideoRenderInfo(1, localRenderDisPlayMode, localCallIndex);
        if (sdkerr != SDKERR.SDKERR_SUCCESS) {
            return sdkerr;
        }
        return setVideoRenderInfo(0, remoteRenderDisPlayMode, remoteLargeSurfViewIdx);
    }

    /**
     * Applies the local mode to the local view and the remote mode to the large view and to every
     * pool render, in that order.
     */
    public void updateWindows() {
        updateVideoWindow(1, getLocalCallIndex(), localRenderDisPlayMode);
        setVideoRenderInfo(0, remoteRenderDisPlayMode, remoteLargeSurfViewIdx);
        updateVideoWindow(0, remoteLargeSurfViewIdx, remoteRenderDisPlayMode);

        for (int i = 0; i < remoteRenderList.size(); i++) {
            updateVideoWindow(0, remoteRenderList.get(i), remoteRenderDisPlayMode);
        }
    }

    /**
     * An inner class, so the callback reaches the singleton's orientation logic. It turns the
     * resized view back into its render index.
     */
    class MyVideoRenderSizeCallback implements VideoRenderSizeCallback {

        @Override
        public void renderSizeChanged(int newWidth, int newHeight, SurfaceView videoView) {
            int render = ViERenderer.getIndexOfSurface(videoView);
            setRemoteVideoRender(newWidth, newHeight, render);
        }
    }

    public SurfaceView getLocalHideView() {
        return null;
    }

    /**
     * 由于多方分屏复用render，所以需要分配一个可用的handle，用于渲染
     */
    private int assignRemoteHandle() {
        int handle = 0;

        HCLog.i(TAG, "assignRemoteHandle before assign : " + usedRemoteRenderList.toString());
        boolean foundUnusedHandle = false;
        for (int i = 0; i < remoteRenderList.size(); i++) {
            handle = remoteRenderList.get(i);
            if (usedRemoteRenderList.contains(handle)) {
                continue;
            }
            foundUnusedHandle = true;
            break;
        }

        if (!foundUnusedHandle) {
            HCLog.i(TAG, "assignRemoteHandle not found unused handle ");
            return 0;
        }

        usedRemoteRenderList.add(handle);
        return handle;
    }

    /**
     * 找到可用分屏的SurfaceView，用于渲染
     */
    public synchronized SurfaceView getNormalSurfaceView(int userId) {
        SurfaceView surfaceView;
        surfaceView = surfaceViewMap.get(userId);
        if (surfaceView != null) {
            HCLog.i(TAG, "userId already exist, return surface view from map");
            surfaceViewMap.remove(userId);
            return surfaceView;
        }

        int handle = assignRemoteHandle();
        if (handle != 0) {
            HCLog.i(TAG, "return unused surface view");
            return getSurfaceViewFromIndex(handle);
        } else if (surfaceViewMap.size() != 0) {
            HCLog.i(TAG, "no unused surface view, return a used surface view");
            userId = surfaceViewMap.keySet().iterator().next();
            surfaceView = surfaceViewMap.get(userId);
            surfaceViewMap.remove(userId);
            return surfaceView;
        } else {
            HCLog.i(TAG, "run out of surface view, return null");
            return null;
        }
    }

    /**
     * 分屏重建时重置分屏信息
     */
    public synchronized void rebuild(List<GeneralWatchItemParam> generalWatchItemParamList) {
        if (generalWatchItemParamList == null) {
            HCLog.e(TAG, "generalWatchItemParamList == null");
            return;
        }

        usedRemoteRenderList.clear();
        surfaceViewMap.clear();
        for (GeneralWatchItemParam generalWatchItemParam : generalWatchItemParamList) {
            if (generalWatchItemParam.getRender() == remoteLargeSurfViewIdx) {
                continue;
            }
            usedRemoteRenderList.add(generalWatchItemParam.getRender());
            surfaceViewMap.put(generalWatchItemParam.getUserId(),
                    (SurfaceView) ViERenderer.getSurfaceFromIndex(generalWatchItemParam.getRender()));
        }
    }

    /**
     * Reverse of getSurfaceViewFromIndex: returns the render index the native renderer holds for
     * the view.
     */
    public int getIndexFromSurfaceView(SurfaceView localVideoView) {
        return ViERenderer.getIndexOfSurface(localVideoView);
    }
}
