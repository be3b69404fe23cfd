/*
 * Runs the floating toolbar shown during screen sharing, with stop-share, annotation, audio-share
 * and hide/show buttons. One onTouch handler both drags the window and detects clicks. ACTION_DOWN
 * records the pressed button and the finger's offset inside the bar, ACTION_MOVE repositions the
 * window through WindowManager once the finger travels 10 px, and ACTION_UP treats a shorter
 * travel as a click on the stored id. A posted Runnable collapses the bar to the show button three
 * seconds after the last touch, and EventBus events keep the status-bar correction flag and the
 * labels current. updateViewPosition writes into mParams, so setParams must supply it before the
 * first drag or auto-hide.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmbiz.eventbus.LanguageChangeEvent;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.model.dataconf.entity.AnnotationToolType;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.utils.FastClickJudge;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenShareFloatWindowView extends LinearLayout implements FloatWindowInterface, View.OnTouchListener {
    private static final String TAG = ScreenShareFloatWindowView.class.getSimpleName();

    /**
     * Milliseconds the expanded bar stays before mAutoHidden collapses it; every touch restarts
     * this countdown.
     */
    private static final int TOOLBAR_SHOWING_PERIOD = 3000;

    private WindowManager.LayoutParams mParams;

    private WindowManager mWindowManager;

    private View mScreenFloatLayout;

    /**
     * Static cache shared by all instances and filled lazily by getStatusBarHeight; 0 means it has
     * not been read yet.
     */
    private static int mStatusBarHeight;

    /**
     * Current finger position, corrected by the same status-bar and safe-area offsets as the press
     * position so the two can be compared.
     */
    private float xInScreen;

    private float yInScreen;

    /**
     * Press position; if the finger stays within 10 px of it on both axes, handleActionUp treats
     * the gesture as a click.
     */
    private float xDownInScreen;

    private float yDownInScreen;

    /**
     * Finger offset from the left edge of the whole bar, not just the touched button. While it and
     * yInView are both -1, updateViewPosition(0) uses the default docked spot.
     */
    private float xInView;

    private float yInView;

    private RelativeLayout mStartAnnotBtn;

    private RelativeLayout mStopScreenShareBtn;

    private RelativeLayout mHideBtn;

    private RelativeLayout mShowBtn;

    private RelativeLayout mShareAudioBtn;

    private TextView mAudioText;

    /**
     * Id of the button that got ACTION_DOWN, or -1; handleActionUp reads it and always resets it.
     */
    private int mClickId;

    /**
     * Posted and removed as the same instance so removeCallbacks can find it; set to null once the
     * window is being torn down.
     */
    private Runnable mAutoHidden;

    private ConfDeviceNotifyCallback mConfDeviceNotifyCallback;

    /**
     * Sent with every usage report; empty when no meeting info was available at construction.
     */
    private String confID = "";

    /**
     * When true, the status-bar height is subtracted from raw Y so touch coordinates match the
     * window's layout space.
     */
    private boolean mIsCutStatusBarHeight = true;

    /**
     * Last ToolbarState received; stays false below Android O because that subscriber returns
     * early.
     */
    private boolean mIsShowToolbar;

    /**
     * Size taken from the inflated root's layout params in the constructor, exposed through the
     * getters below.
     */
    public int mViewWidth;

    public int mViewHeight;

    private TextView screenAnnotateTv;

    private TextView screenShareTv;

    public ScreenShareFloatWindowView(Context context) {
        super(context);
        // -1 marks that no drag offset has been recorded yet.
        xInView = -1;
        yInView = -1;
        mClickId = -1;
        // Kept as a field so the exact same Runnable can be removed by stopAutoHide.
        mAutoHidden = this::hideToolbar;
        mConfDeviceNotifyCallback = new ConfDeviceNotifyCallback() {
            @Override
            public void onMicStateChanged(boolean isOn) {
                HCLog.i(TAG, " onMicStateChanged isOn: " + isOn);
                // Acts only in MCU conferences with audio share enabled: muting the mic stops
                // capture, unmuting restarts audio share, and the button then shows the new state.
                if (!isMcu() || !FloatWindowsManager.getInstance().isEnableAudioShare()) {
                    return;
                }
                if (!isOn) {
                    ScreenShareManager.getInstance().stopCapture();
                } else {
                    ScreenShareManager.getInstance().startAudioShare();
                }
                updateShareAudioBtn(!isOn);
            }
        };
        HCLog.i(TAG, "enter ScreenShareFloatWindowView create " + this);
        // Without a context the constructor stops before inflation, listener setup, registration
        // and the auto-hide countdown, leaving every button field null.
        if (context == null) {
            return;
        }
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflating with this view as root and attaching it makes the returned mScreenFloatLayout
        // this LinearLayout itself.
        mScreenFloatLayout =  LayoutInflater.from(context).inflate(R.layout.hwmconf_float_layout, this);
        View view = mScreenFloatLayout.findViewById(R.id.flow_window_layout);
        mViewWidth = view.getLayoutParams().width;
        mViewHeight = view.getLayoutParams().height;
        mStartAnnotBtn = mScreenFloatLayout.findViewById(R.id.hwmconf_inmeeting_data_anno);
        mShareAudioBtn = mScreenFloatLayout.findViewById(R.id.hwmconf_inmeeting_share_audio);
        mHideBtn = mScreenFloatLayout.findViewById(R.id.hwmconf_inmeeting_hide);
        mShowBtn = mScreenFloatLayout.findViewById(R.id.hwmconf_inmeeting_show);
        mAudioText = mScreenFloatLayout.findViewById(R.id.hwmconf_screen_share_audio);
        mStopScreenShareBtn = mScreenFloatLayout.findViewById(R.id.hwmconf_inmeeting_share_screen_stop);
        screenAnnotateTv = mScreenFloatLayout.findViewById(R.id.hwmconf_screen_annotate);
        screenShareTv = mScreenFloatLayout.findViewById(R.id.hwmconf_screen_share);
        // Sets the audio button's visibility by API level first, then its label and background
        // from the current mic state.
        checkShowAudioShareBtn();
        updateShareAudioBtn(isMute());
        // All six views share this listener; handleActionDown tells buttons apart by view id, and
        // a touch on the background matches no id.
        mScreenFloatLayout.setOnTouchListener(this);
        mStartAnnotBtn.setOnTouchListener(this);
        mShareAudioBtn.setOnTouchListener(this);
        mStopScreenShareBtn.setOnTouchListener(this);
        mHideBtn.setOnTouchListener(this);
        mShowBtn.setOnTouchListener(this);
        // Unregistered in onRelease. The device callback is removed in handleStopScreenShare and
        // handleStartAnnotation.
        EventBus.getDefault().register(this);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        confID = meetingInfo != null ? meetingInfo.getConfId() : "";
        // Starts the first collapse countdown; the bar opens expanded.
        startAutoHide(TOOLBAR_SHOWING_PERIOD);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLanguageChangeEvent(LanguageChangeEvent event) {
        // Sticky, so it also fires on registration. It refreshes the three labels on the main
        // thread 500 ms later, with the audio label taken from the current share state; errors are
        // only logged.
        Observable.just(1)
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        integer -> {
                            if (screenAnnotateTv != null) {
                                screenAnnotateTv.setText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_screen_annotate));
                            }
                            if (screenShareTv != null) {
                                screenShareTv.setText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_screen_share_fixed));
                            }
                            if (mAudioText != null) {
                                mAudioText.setText(Utils.getResContext().getString(isAudioSharing(isMute()) ? com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_open : com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_close));
                            }
                        },
                        throwable -> HCLog.e(TAG, throwable.toString()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(ToolbarState event) {
        // Below Android O the event is ignored and mIsShowToolbar keeps its last value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        mIsShowToolbar = event.isShow();
        updateIsCutStatusBarHeight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState event) {
        // In the background the status-bar height is always subtracted; on return to the
        // foreground the flag is recomputed from the current activity.
        if (ApplicationState.State.BACKGROUND == event.getState()) {
            mIsCutStatusBarHeight = true;
        } else {
            updateIsCutStatusBarHeight();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeConfigurationChanged(Configuration config) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        updateIsCutStatusBarHeight();
    }

    /**
     * Uses orientation logic only when the front activity is InMeetingActivity; with any other
     * activity, or none, subtraction is forced on.
     */
    private void updateIsCutStatusBarHeight() {
        Activity currentActivity = HCActivityManager.getInstance().getCurrentActivity();
        if (currentActivity instanceof InMeetingActivity) {
            updateIsCutStatusBarHeightByOrientation(currentActivity);
        } else {
            mIsCutStatusBarHeight = true;
        }
    }

    /**
     * Example: portrait with the toolbar hidden and a getNotChHeight of 80 gives offset 80, so the
     * flag is true. Landscape with the toolbar hidden gives offset 0, so the flag is false. A
     * shown toolbar makes it true in any orientation.
     */
    private void updateIsCutStatusBarHeightByOrientation(Activity activity) {
        int statusBarOffset = 0;
        boolean isPortrait = false;
        int rotation = LayoutUtil.getDisplayRotation(getContext());

        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            isPortrait = true;
        }

        if (isPortrait && !mIsShowToolbar) {
            statusBarOffset = LayoutUtil.getNotChHeight(activity);
        }
        mIsCutStatusBarHeight = statusBarOffset > 0 ? true : mIsShowToolbar;
    }

    /**
     * True only at ROTATION_270 when getNotChHeight reports a positive height; callers then
     * subtract the status-bar height from raw X.
     */
    private boolean cutStatusBarHeightX() {
        return Surface.ROTATION_270 == LayoutUtil.getDisplayRotation(getContext()) &&
            LayoutUtil.getNotChHeight(HCActivityManager.getInstance().getCurrentActivity()) > 0;
    }

    /**
     * Returns 8 dp in pixels only for one hard-coded device model in either landscape rotation,
     * otherwise 0; callers subtract it from Y.
     */
    private int getCutSecurityHeight() {
        boolean isHorizontal = false;
        int rotation = LayoutUtil.getDisplayRotation(getContext());
        if (rotation == Surface.ROTATION_270 || rotation == Surface.ROTATION_90) {
            isHorizontal = true;
        }
        return ("NOH-AN00".equalsIgnoreCase(Build.MODEL) && isHorizontal) ? LayoutUtil.dip2px(Utils.getApp(), 8) : 0;
    }

    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    private void updateViewPosition(int translateX) {
        // With no recorded offsets and translateX 0, the window docks at the left edge with
        // gravity CENTER_VERTICAL, so y shifts it the hwmconf_dp_50 dimension from the vertical
        // center.
        if (yInView == -1 && xInView == -1 && translateX == 0) {
            int dimension = Utils.getResContext().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_50);
            mParams.x = 0;
            mParams.y = dimension;
            mParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else {
            // Otherwise it uses top-left gravity and keeps the bar's top under the finger.
            // Example: yInScreen 600 with a press 20 px into the bar gives y = 580.
            mParams.x = translateX;
            mParams.y = (int) (yInScreen - yInView);
            mParams.gravity = Gravity.START | Gravity.TOP;
        }
        mWindowManager.updateViewLayout(this, mParams);
    }

    /**
     * Also clears the recorded offsets as a side effect, so the next updateViewPosition(0) uses
     * the default docked position.
     */
    public boolean isShowBtnVisible() {
        xInView = -1;
        yInView = -1;
        return mShowBtn != null && mShowBtn.getVisibility() == VISIBLE;
    }

    private int getStatusBarHeight() {
        if (mStatusBarHeight == 0) {
            mStatusBarHeight = LayoutUtil.getStatusBarHeight(Utils.getApp());
        }
        return mStatusBarHeight;
    }

    public int getmViewWidth() {
        return mViewWidth;
    }

    public int getmViewHeight() {
        return mViewHeight;
    }

    @Override
    public void onRelease() {
        // Cancels the pending collapse and EventBus delivery; the device callback is removed only
        // by the stop-share and annotation paths.
        stopAutoHide();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 每次触摸事件之后重置自动隐藏延时任务
        startAutoHide(TOOLBAR_SHOWING_PERIOD);

        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(view, event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: the press is at raw y 500 with a status bar of 60 and the flag on,
                // giving yDown 440. A move to raw 515 gives 455, a 15 px travel that is at least
                // 10, so the window follows with x = xInScreen - xInView.
                xInScreen = cutStatusBarHeightX() ? event.getRawX() - getStatusBarHeight() : event.getRawX();
                yInScreen = (mIsCutStatusBarHeight ? event.getRawY() - getStatusBarHeight() : event.getRawY()) - getCutSecurityHeight();
                if (Math.abs(xDownInScreen - xInScreen) >= 10 || Math.abs(yDownInScreen - yInScreen) >= 10) {
                    float translateX = xInScreen - xInView;
                    updateViewPosition((int) translateX);
                }
                break;
            case MotionEvent.ACTION_UP:
                handleActionUp();
                break;
            default:
                break;
        }
        // Returns false, leaving the event to the touched view's own handling.
        return false;
    }

    private void handleActionDown(View view, MotionEvent event) {
        int viewId = view.getId();
        // xInView is converted to an offset from the bar's left edge by adding the widths of the
        // buttons counted before the touched one. Example: annotation 100 px, audio 100 px
        // visible, touch at x 30 on stop gives 230.
        if (viewId == R.id.hwmconf_inmeeting_share_screen_stop) {
            xInView = mStartAnnotBtn != null ? (event.getX() + mStartAnnotBtn.getWidth()) : (event.getX());
            xInView += (mShareAudioBtn != null && mShareAudioBtn.getVisibility() == View.VISIBLE ? mShareAudioBtn.getWidth() : 0);
            mClickId = viewId;
        } else if (viewId == R.id.hwmconf_inmeeting_share_audio) {
            xInView = mStartAnnotBtn != null ? (event.getX() + mStartAnnotBtn.getWidth()) : (event.getX());
            mClickId = viewId;
        } else if (viewId == R.id.hwmconf_inmeeting_hide) {
            dealHideXInView(event);
            mClickId = viewId;
        } else if (viewId == R.id.hwmconf_inmeeting_show) {
            xInView = event.getX();
            mClickId = viewId;
        } else if (viewId == R.id.hwmconf_inmeeting_data_anno) {
            xInView = event.getX();
            mClickId = viewId;
        }
        // The local y of the touched view is used as the offset from the bar's top.
        yInView = event.getY();
        // Press and current positions both start at the press point, so a tap with no ACTION_MOVE
        // has zero travel and counts as a click.
        xDownInScreen = cutStatusBarHeightX() ? event.getRawX() - getStatusBarHeight() : event.getRawX();
        yDownInScreen = (mIsCutStatusBarHeight ? event.getRawY() - getStatusBarHeight() : event.getRawY()) - getCutSecurityHeight();
        xInScreen = cutStatusBarHeightX() ? event.getRawX() - getStatusBarHeight() : event.getRawX();
        yInScreen = (mIsCutStatusBarHeight ? event.getRawY() - getStatusBarHeight() : event.getRawY()) - getCutSecurityHeight();
    }

    /**
     * Adds the widths of the annotation button, the audio button when visible, and the stop button
     * in front of the hide button's local x.
     */
    private void dealHideXInView(MotionEvent event) {
        xInView = mStartAnnotBtn != null ? (event.getX() + mStartAnnotBtn.getWidth()) : (event.getX());
        xInView += (mShareAudioBtn != null && mShareAudioBtn.getVisibility() == View.VISIBLE ?
                mShareAudioBtn.getWidth() : 0);
        xInView += (mStopScreenShareBtn != null ? mStopScreenShareBtn.getWidth() : 0);
    }

    private void handleActionUp() {
        // A gesture counts as a click only if it travels under 10 px on both axes; longer travel
        // is a drag, and mClickId is dropped.
        if (Math.abs(xDownInScreen - xInScreen) < 10 && Math.abs(yDownInScreen - yInScreen) < 10) {
            if (mClickId == R.id.hwmconf_inmeeting_share_screen_stop) {
                HCLog.i(TAG, "userClick stop share btn ");
                handleStopScreenShare();
            } else if (mClickId == R.id.hwmconf_inmeeting_share_audio) {
                HCLog.i(TAG, "userClick share audio btn ");
                handleAudioShare();
            } else if (mClickId == R.id.hwmconf_inmeeting_hide) {
                HCLog.i(TAG, "userClick hide btn ");
                handleHideTool();
                addUTUiUserClick("share_toolbar_tap", 0);
            } else if (mClickId == R.id.hwmconf_inmeeting_show) {
                HCLog.i(TAG, "userClick show btn ");
                handleShowTool();
                addUTUiUserClick("share_toolbar_tap", 1);
            } else if (mClickId == R.id.hwmconf_inmeeting_data_anno) {
                HCLog.i(TAG, "userClick start annotation btn ");
                // Annotation requires a joined, connected data conference; otherwise a two-second
                // timeout toast names the annotate action and nothing starts.
                if (!DataConfManager.getIns().isDataConfJoined() || DataConfManager.getIns().isDisconnected()) {
                    ToastBuilder.getInstance()
                            .setmContextReference(Utils.getResContext())
                            .setmText(String.format(Utils.getResContext()
                                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_operation_time_out_try_again), Utils.getResContext()
                                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_screen_annotate)))
                            .setmDuration(2000)
                            .showToast();
                } else {
                    handleStartAnnotation();
                }
            }
            // Each click is acted on once, then the click id is cleared, as is a touch on the
            // background.
            mClickId = -1;
        } else {
            // After a drag of the collapsed bar, updateViewPosition(0) pulls it back to the left
            // edge: the docked default if offsets were cleared, else the current finger height.
            if (mShowBtn != null && mShowBtn.getVisibility() == VISIBLE) {
                updateViewPosition(0);
            }
            mClickId = -1;
        }
    }

    private void handleAudioShare() {
        // Taps within one second of the last are ignored.
        if (FastClickJudge.isFastClick(1000)) {
            return;
        }
        boolean enable = FloatWindowsManager.getInstance().isEnableAudioShare();
        HCLog.i(TAG, "enter handleAudioShare isEnableAudioShare : " + enable);
        // In an MCU conference audio cannot be shared while the mic is muted, so a failure toast
        // is shown and the flag stays unchanged.
        if (isMcu() && isMute()) {
            ToastBuilder.getInstance()
                    .setmContextReference(Utils.getResContext())
                    .setmText(Utils.getResContext()
                            .getString(com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_fail))
                    .setmDuration(2000)
                    .setBackgroundShow(true)
                    .showToast();
            return;
        }
        if (enable) {
            ScreenShareManager.getInstance().stopCapture();
        } else {
            ScreenShareManager.getInstance().startAudioShare();
            // The enable tip appears only on the first enable; the ConfUIConfig flag then
            // suppresses it.
            if (ConfUIConfig.getInstance().isFirstAudioShare()) {
                ToastBuilder.getInstance()
                        .setmContextReference(Utils.getResContext())
                        .setmText(Utils.getResContext()
                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_enable_share_voice_tips))
                        .setmDuration(2000)
                        .setBackgroundShow(true)
                        .showToast();
                ConfUIConfig.getInstance().setFirstAudioShare(false);
            }
        }
        // Stores the toggled flag before refreshing the button, because isAudioSharing reads it
        // back. The report sends 0 when sharing was turned off and 1 when it was turned on.
        FloatWindowsManager.getInstance().setEnableAudioShare(!enable);
        updateShareAudioBtn(isMute());
        addUTUiUserClick("share_audio", enable ? 0 : 1);
    }

    private boolean isMcu() {
        return NativeSDK.getConfStateApi().getMeetingInfo() != null &&
                NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.MCU;
    }

    private boolean isMute() {
        return !NativeSDK.getDeviceMgrApi().getMicState();
    }

    private void updateShareAudioBtn(boolean mIsMicMute) {
        // Below Android Q nothing is updated, matching checkShowAudioShareBtn, which hides the
        // button there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (mAudioText != null) {
            mAudioText.setText(Utils.getResContext().getString(isAudioSharing(mIsMicMute) ? com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_open : com.huawei.cloudlink.permission.R.string.hwmconf_share_voice_close));
        }
        if (mShareAudioBtn != null) {
            mShareAudioBtn.setBackground(getResources().getDrawable(isAudioSharing(mIsMicMute) ? R.drawable.hwmconf_audio_share_on_bg : R.drawable.hwmconf_audio_share_off_bg));
        }
    }

    /**
     * On non-MCU conferences the mic state is ignored and only the enable flag decides; on MCU a
     * muted mic also shows as not sharing.
     */
    private boolean isAudioSharing(boolean mIsMicMute) {
        return FloatWindowsManager.getInstance().isEnableAudioShare() && !(isMcu() && mIsMicMute);
    }

    @Override
    public void addListener() {
        // do nothing
    }

    @Override
    public void removeListener() {
        // do nothing
    }

    /**
     * Collapses the bar to the show button and docks it through updateViewPosition(0).
     */
    private void handleHideTool() {
        HCLog.i(TAG, "enter handleHideTool");
        mStopScreenShareBtn.setVisibility(View.GONE);
        mStartAnnotBtn.setVisibility(GONE);
        mShareAudioBtn.setVisibility(View.GONE);
        mHideBtn.setVisibility(GONE);
        mShowBtn.setVisibility(VISIBLE);
        updateViewPosition(0);
    }

    private void hideToolbar() {
        stopAutoHide();
        // Collapses only when the bar is expanded, meaning the show button is gone, so a repeat
        // post has no effect.
        if (mShowBtn != null && mShowBtn.getVisibility() == View.GONE) {
            handleHideTool();
        }
    }

    private void startAutoHide(int delay) {
        // Removes any pending post first, so at most one countdown is queued.
        stopAutoHide();
        postDelayed(mAutoHidden, delay);
    }

    private void stopAutoHide() {
        removeCallbacks(mAutoHidden);
    }

    private void handleShowTool() {
        HCLog.i(TAG, "enter handleShowTool");
        // Moves the window to x equal to the hwmconf_dp_15 dimension before expanding; the audio
        // button's visibility is derived again from the API level.
        int dimension = Utils.getResContext().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_15);
        updateViewPosition(dimension);
        mStopScreenShareBtn.setVisibility(VISIBLE);
        mStartAnnotBtn.setVisibility(VISIBLE);
        checkShowAudioShareBtn();
        mHideBtn.setVisibility(VISIBLE);
        mShowBtn.setVisibility(View.GONE);
    }

    private void addUTUiUserClick(String elementId, int status) {
        // Reports the element id with its status and the conference id; a JSONException is only
        // logged.
        try {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", elementId, new JSONObject()
                    .put("status", status).put("confID", confID));
        } catch (JSONException e) {
            HCLog.e(TAG, e.toString());
        }
    }

    private void checkShowAudioShareBtn() {
        if (mShareAudioBtn != null) {
            mShareAudioBtn.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? View.GONE : View.VISIBLE);
        }
    }

    private void handleStopScreenShare() {
        HCLog.i(TAG, "enter handleStopScreenShare");
        // Ignored within one second of the last tap. Otherwise the countdown is cancelled before
        // sharing stops and the window is removed.
        if (FastClickJudge.isFastClick(1000)) {
            return;
        }

        stopAutoHide();
        mAutoHidden = null;
        NativeSDK.getConfShareApi().stopShare();
        FloatWindowsManager.getInstance().removeScreenShareFloatWindow(Utils.getApp());
        //停止共享之后，移除监听
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
    }

    /**
     * 点击批注之后，
     * 1 首先创建出批注对应的悬浮窗，
     * 2 然后移除当前屏幕共享悬浮窗
     * 3 执行注释开始 和 注释工具设置为画笔 的接口
     */
    private void handleStartAnnotation() {
        HCLog.i(TAG, "enter handleStartAnnotation");
        if (FastClickJudge.isFastClick(1000)) {
            return;
        }

        // Cancels the countdown and clears the Runnable before this window is swapped for the
        // annotation toolbar.
        stopAutoHide();
        mAutoHidden = null;
        FloatWindowsManager.getInstance().createAnnotToolbarManager();
        FloatWindowsManager.getInstance().removeScreenShareFloatWindow(Utils.getApp());
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(mConfDeviceNotifyCallback);

        //点击开始批注
        if (null != ConfMsgHandler.getInstance().getGlobalHandler()) {
            // Runs one second later on the global handler. The SDK result codes are only logged,
            // and the toolbar is shown whatever startAnnotation returns.
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                SDKERR sdkError = DataConfManager.getIns().startAnnotation();
                HCLog.i(TAG, " startAnnotation sdkError: " + sdkError);
                FloatWindowsManager.getInstance().showAnnotationToolbar();
                sdkError = DataConfManager.getIns().setToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN);
                HCLog.i(TAG, " setAnnotationToolType sdkError: " + sdkError);
            }, 1000);
        }
    }
}
