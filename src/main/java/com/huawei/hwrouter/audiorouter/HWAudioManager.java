/*
 * Keeps an app's audio output route in step with wired-headset and Bluetooth events and with the
 * app's own call state. A broadcast receiver turns plug, adapter and headset events into device
 * codes for AudioDirector, which returns the output to use, or -1 when nothing should change. The
 * chosen output is applied through a command handed to DeviceInvoker and is reported to registered
 * listeners. init must run once first: it creates the AudioManager, RouterChangeHelper and
 * AudioDirector that every other method uses, and it registers the receiver. setInCall switches
 * the AudioManager mode and audio focus and registers a call-state listener that re-applies the
 * route when a phone call ends; isInCall and isPlayingAudio gate most of this and are shared by
 * the receiver, timers and worker threads.
 */
package com.huawei.hwrouter.audiorouter;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.hwrouter.audiorouter.command.DeviceConcreteCommand;
import com.huawei.hwrouter.audiorouter.command.DeviceInvoker;
import com.huawei.hwrouter.audiorouter.command.DeviceReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HWAudioManager {

    /**
     * Single instance, created lazily by getInstance under the class lock, so concurrent first
     * calls all get the same object.
     */
    private static HWAudioManager mHWAudioManager = null;
    private static String TAG = "HWAudioManager ";
    /**
     * Both are public and stay null until init runs, so any use before init fails.
     */
    public AudioManager audioManager;
    public AudioDirector audioDirector;

    private Context mContext;

    /**
     * hasInit makes init one-shot. isInCall is changed only by the setInCall overloads and decides
     * whether device events re-route audio. isPlayingAudio is set true only by setInCall(1, true)
     * and steers Bluetooth toward A2DP instead of the call path.
     */
    private boolean hasInit = false;
    private boolean isInCall = false;
    private boolean isPlayingAudio = false;
    /**
     * Mode saved by prepareCaptureAudio(true) and restored by prepareCaptureAudio(false); it
     * starts at MODE_NORMAL, so a restore with no prior save sets normal mode.
     */
    private int lastAudioMode = AudioManager.MODE_NORMAL;
    private boolean needRestartBluetooth = false;
    private RouterChangeHelper mRouterChangeHelper;

    /**
     * Guarded by mRouterChangeLock in add, remove and every notification loop.
     */
    public List<AudioRouterChangeReceiver> routerChangeListeners = new ArrayList<>();
    private Object mRouterChangeLock = new Object();

    /**
     * Last call state seen by PhoneStatListener, used to drop repeated callbacks that carry the
     * same state.
     */
    private int mLastPhoneCallState = TelephonyManager.CALL_STATE_IDLE;
    private PhoneStateListener phoneStateListener;

    /**
     * Raw action strings, added to the filter in registerOutputDevicesChangeObserver and matched
     * against incoming intents.
     */
    private static String ACTION_ACTIVE_DEVICE_CHANGED = "android.bluetooth.headset.profile.action.ACTIVE_DEVICE_CHANGED";
    private static String AUDIO_STATE_CHANGED = "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED";

    private HWAudioManager() {

    }

    public static HWAudioManager getInstance() {
        synchronized (HWAudioManager.class) {
            if (mHWAudioManager == null) {
                mHWAudioManager = new HWAudioManager();
            }
            return mHWAudioManager;
        }
    }

    /**
     * Runs on the main thread for each matching broadcast. Each branch updates the connection
     * flags in mRouterChangeHelper and asks audioDirector for a new output with
     * devicePlugForChange(device code, 1 for plugged or 0 for removed); during a call it then
     * applies that output. Listeners hear about a change only when a branch set isNotify and
     * produced an output other than -1.
     */
    private BroadcastReceiver headsetAndBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                LogUI.e(TAG, "intent is null return ");
                return;
            }
            LogUI.i(TAG, "headsetAndBluetoothReceiver : " + intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                LogUI.e(TAG, "action is null or 0-length return ");
                return;
            }
            // state_connected is never reassigned, so every !state_connected below is simply
            // false.
            boolean state_connected = true;
            boolean isNotify = false;
            // Stays -1 for any action or state that no branch handles, which also suppresses the
            // notification at the end.
            int output = -1;
            // Turning the adapter on only logs. Turning it off marks the Bluetooth headset gone
            // and reports code 3 as removed; the new output is applied and reported only during a
            // call.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int bluetoothHeadsetState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (bluetoothHeadsetState) {
                    case BluetoothAdapter.STATE_ON:
                        LogUI.i(TAG, "ACTION_STATE_CHANGED 蓝牙打開");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        // STATE_OFF is the last case, so it needs no break.
                        mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                        output = audioDirector.devicePlugForChange(3, 0);
                        LogUI.i(TAG, "ACTION_STATE_CHANGED 蓝牙关闭, output = " + output);
                        if (isInCall) {
                            if (output != -1) {
                                AudioRouteChangeWithMode(output);
                            }
                            isNotify = true;
                        }
                }
            } else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                int bluetoothHeadsetState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED state = " + bluetoothHeadsetState);
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (bluetoothHeadsetState) {
                    case BluetoothHeadset.STATE_CONNECTED:
                        LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机连接, Android 版本是否小于9？ = "
                                + (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                                + "， 蓝牙设备地址 = " + bluetoothDevice.getAddress());
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            output = audioDirector.devicePlugForChange(3, 1);
                            LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机连接, output = " + output);

                            mRouterChangeHelper.setBluetoothHeadSetConnected(state_connected);
                            if (isInCall) {
                                // The output is not applied here at once; BlueToothThread waits
                                // two seconds and then chooses between the call path and A2DP.
                                new BlueToothThread().start();
                                isNotify = true;
                            }
                        }
                        break;
                    case BluetoothHeadset.STATE_DISCONNECTED:
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            mRouterChangeHelper.setBluetoothHeadSetConnected(!state_connected);
                            output = audioDirector.devicePlugForChange(3, 0);
                            LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机断开, output = " + output);
                            if (isInCall) {
                                if (output != -1) {
                                    AudioRouteChangeWithMode(output);
                                }
                                isNotify = true;
                            }
                        }
                        if (bluetoothDevice == null) {
                            LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机断开 !");
                        } else {
                            LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED 蓝牙耳机断开 ，" + " 蓝牙设备地址 = " +
                                    bluetoothDevice.getAddress());
                        }
                        break;
                }
            } else if (action.equals(ACTION_ACTIVE_DEVICE_CHANGED)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED Android 9 以下版本，不需要关注");
                    return;
                }
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bluetoothDevice != null) {
                    output = audioDirector.devicePlugForChange(3, 1);
                    mRouterChangeHelper.setBluetoothHeadSetConnected(state_connected);
                    LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED 带上蓝牙耳机, output = " + output
                            + ", address = " + bluetoothDevice.getAddress());
                    if (isInCall) {
                        new BlueToothThread().start();
                        isNotify = true;
                    }
                } else {
                    output = audioDirector.devicePlugForChange(3, 0);
                    mRouterChangeHelper.setBluetoothHeadSetConnected(!state_connected);
                    LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED 摘除蓝牙耳机" + " output = " + output);

                    if (isInCall) {
                        mRouterChangeHelper.enableBluetooth(0);
                        if (output != -1) {
                            AudioRouteChangeWithMode(output);
                        }
                        isNotify = true;
                    }
                }
            } else if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // The state extra is 0 for unplugged and 1 for plugged; -1 or any other value
                // matches no case, so nothing happens.
                switch (intent.getIntExtra("state", -1)) {
                    case 0:
                        // A 0 state while isWiredHeadsetOn still reports true is treated as
                        // spurious, so neither the flags nor the route change.
                        if (audioManager.isWiredHeadsetOn()) {
                            LogUI.i(TAG, "audioLog: 拔出耳机,实际上耳机还连接，直接返回");
                            return;
                        }
                        mRouterChangeHelper.setWireHeadSetConnected(!state_connected);
                        output = audioDirector.devicePlugForChange(2, 0);
                        if (isInCall) {
                            if (output != -1) {
                                // If the director falls back to code 3 while isPlayingAudio is
                                // set, A2DP is switched on instead of sending a route command.
                                if (output == 3 && isPlayingAudio) {
                                    mRouterChangeHelper.setBluetoothA2dpOn();
                                } else {
                                    AudioRouteChangeWithMode(output);
                                }
                            }
                            isNotify = true;
                        }
                        LogUI.i(TAG, "audioLog: 拔出耳机 devicePlugForChange = " + output);
                        break;
                    case 1:
                        // Unlike the other branches, plugging in is applied and reported even
                        // outside a call. A connected Bluetooth headset is first dropped through
                        // enableBluetooth(0), before the director picks the output.
                        mRouterChangeHelper.setWireHeadSetConnected(state_connected);
                        if (mRouterChangeHelper.isBluetoothHeadSetConnected()) {
                            LogUI.i(TAG, "debug info 连上耳机，如果有蓝牙存在，需要断开蓝牙");
                            mRouterChangeHelper.enableBluetooth(0);
                        }
                        output = audioDirector.devicePlugForChange(2, 1);
                        LogUI.i(TAG, "audioLog: 插入耳机devicePlugForChange" + output);
                        if (output != -1) {
                            AudioRouteChangeWithMode(output);
                        }
                        isNotify = true;
                        break;
                }
            }
            // notify
            if (isNotify && output != -1) {
                // Listeners run on the receiver's thread while the lock is held. The loop runs
                // over a copy, so a listener may add or remove listeners from inside
                // onAudioRouterChanged.
                LogUI.i(TAG, "Notify to business, output ===  " + output);
                synchronized (mRouterChangeLock) {
                    for (AudioRouterChangeReceiver audioRouterChangeReceiver : new ArrayList<>(routerChangeListeners)) {
                        audioRouterChangeReceiver.onAudioRouterChanged(output);
                    }
                }
            }
        }
    };

    /**
     * Registers on the application context, so the receiver outlives the context passed to init.
     * The BLUETOOTH permission argument limits delivery to broadcasters that hold that permission.
     */
    private void registerOutputDevicesChangeObserver() {
        LogUI.i(TAG, "registerOutputDevicesChangeObserver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        intentFilter.addAction("android.bluetooth.headset.action.STATE_CHANGED");
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        intentFilter.addAction(ACTION_ACTIVE_DEVICE_CHANGED);
        intentFilter.addAction(AUDIO_STATE_CHANGED);

        mContext.getApplicationContext().registerReceiver(headsetAndBluetoothReceiver,
            intentFilter, Manifest.permission.BLUETOOTH, null);
    }

    /**
     * Acts only on a change into CALL_STATE_IDLE; offhook and ringing are only logged.
     */
    private class PhoneStatListener extends PhoneStateListener {

        public void onCallStateChanged(int state, String incomingNumber) {
            LogUI.i(TAG, "on phone state receive");
            if (mLastPhoneCallState == state) {
                LogUI.i(TAG, "CallState doesn't change, ignore.");
                return;
            }
            mLastPhoneCallState = state;
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUI.i(TAG, "CallState -> CALL_STATE_IDLE");
                    // If the app is in a call and the output is 3, then after one second the
                    // speakerphone is turned off, communication mode is set and enableBluetooth(1)
                    // runs. Any other valid output is re-applied after two seconds. Each schedule
                    // starts a new Timer thread, and listeners are not notified.
                    if (isInCall) {
                        final int output = audioDirector.getAudioRouter();
                        if (output == 3) {
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    audioManager.setSpeakerphoneOn(false);
                                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                    mRouterChangeHelper.enableBluetooth(1);
                                    LogUI.i(TAG, "CallState -> CALL_STATE_IDLE，output == " + output
                                                + ", need to RestartRouter !!");
                                }
                            };
                            java.util.Timer timer = new java.util.Timer();
                            timer.schedule(task, 1000);
                        } else if (output != -1 && output != 3) {
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    AudioRouteChangeWithMode(output);
                                    LogUI.i(TAG, "CallState -> CALL_STATE_IDLE，output == " + output
                                                + ", need to RestartRouter !!");
                                }
                            };
                            java.util.Timer timer = new java.util.Timer();
                            timer.schedule(task, 2000);
                        }
                    } else {
                        // Outside an app call, a new thread sleeps two seconds, reads the route
                        // and re-applies it unless it is -1 or 3.
                        setInCall(false);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                final int output = audioDirector.getAudioRouter();
                                LogUI.i(TAG, "CALL_STATE_IDLE, getAudioRouter() output == " + output);
                                if (output != -1 && output != 3) {
                                    AudioRouteChangeWithMode(output);
                                }
                            }
                        }).start();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUI.i(TAG, "CallState -> CALL_STATE_OFFHOOK");
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    LogUI.i(TAG, "CallState -> CALL_STATE_RINGING");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the permission, then posts listen to the main looper. innerInit posted the listener's
     * creation to the same looper earlier, so the listener exists when this post runs, provided
     * init was called before setInCall.
     */
    private void registerPhoneStateListener() {
        if (!ableToListenPhoneState()) {
            LogUI.e(TAG, "registerPhoneStateListener failed, do not have phone permission in manifest");
            return;
        }
        final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            });
        }
    }

    /**
     * Mirrors registration with LISTEN_NONE. It posts to the main looper, so it runs after any
     * registration that is still pending.
     */
    private void unregisterPhoneStateListener() {
        if (!ableToListenPhoneState()) {
            LogUI.e(TAG, "unregisterPhoneStateListener failed, do not have phone permission in manifest");
            return;
        }
        final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
            });
        }
    }

    /**
     * From Android 12 on the permission must be granted at run time. From Android 6.0 to 11 this
     * returns true without looking at the manifest. Below that the permission must be declared.
     */
    private boolean ableToListenPhoneState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                || CustomUtil.hasPermissionInManifest(mContext, "android.permission.READ_PHONE_STATE");
    }

    /**
     * Only the first call has any effect; later calls, even with a different context or
     * loudSpeakMode, only log. A loudSpeakMode of -1 or lower means the mode is taken from the
     * current speakerphone state, as setRouter shows.
     */
    public void init(Context context, int loudSpeakMode) {
        LogUI.i(TAG, "init : loudSpeakMode == " + loudSpeakMode);
        if (hasInit) {
            LogUI.i(TAG, "init : hasInit == true, loudSpeakMode == " + loudSpeakMode);
            return;
        }
        hasInit = true;
        innerInit(context, loudSpeakMode);
    }

    /**
     * A null logger is ignored, so LogUI keeps its current logger.
     */
    public void setLogger(IAudioRouterLogger logger) {
        if (logger != null) {
            LogUI.init(logger);
        }
    }

    /**
     * Null is ignored. The list accepts duplicates, so a listener added twice hears each change
     * twice, and one remove drops only one entry.
     */
    public void addRouterChangeListener(AudioRouterChangeReceiver audioRouterChangeReceiver) {
        if (audioRouterChangeReceiver == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            boolean isSucceed = routerChangeListeners.add(audioRouterChangeReceiver);
            LogUI.i(TAG, "addRouterChangeListener :" + isSucceed + " now number is : " + routerChangeListeners.size());
        }
    }

    public void removeRouterChangeListener(AudioRouterChangeReceiver audioRouterChangeReceiver) {
        if (audioRouterChangeReceiver == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            boolean isSucceed = routerChangeListeners.remove(audioRouterChangeReceiver);
            LogUI.i(TAG, "removeRouterChangeListener :" + isSucceed + " now number is : " + routerChangeListeners
                    .size());
        }
    }

    /**
     * Reads the director's current output without changing anything; it throws
     * NullPointerException before init.
     */
    public int getAudioRouter() {
        return audioDirector.getAudioRouter();
    }

    /**
     * Asks the director for the next output, as a user press of the route button would; on -1
     * nothing is applied or reported. Listeners are called on the caller's thread, under the lock
     * and over the live list, so a listener must not add or remove listeners from inside this
     * callback.
     */
    public void changeAudioRouter() {
        final int output = audioDirector.userClickForChange();
        LogUI.i(TAG, "changeAudioRouter : output === " + output);
        if (output != -1) {
            AudioRouteChangeWithMode(output);
            synchronized (mRouterChangeLock) {
                for (AudioRouterChangeReceiver audioRouterChangeReceiver : routerChangeListeners) {
                    audioRouterChangeReceiver.onAudioRouterChanged(output);
                }
            }
        }
    }

    /**
     * With isExternalSpeaker true, an output of 0 is re-applied and reported without toggling,
     * while any other valid output such as 2 toggles through changeAudioRouter(). With false, only
     * an output of 0 toggles and any other valid output is left alone. An output of -1 only logs
     * in both cases.
     */
    public void changeAudioRouter(boolean isExternalSpeaker) {
        final int output = getAudioRouter();
        LogUI.i(TAG, "changeAudioRouter : output === " + output + ", needSpeaker = " + isExternalSpeaker);
        if (isExternalSpeaker) {
            if (output == 0) {
                AudioRouteChangeWithMode(output);
                synchronized (mRouterChangeLock) {
                    for (AudioRouterChangeReceiver audioRouterChangeReceiver : routerChangeListeners) {
                        audioRouterChangeReceiver.onAudioRouterChanged(output);
                    }
                }
            } else if (output != 0 && output != -1) {
                changeAudioRouter();
            } else {
                LogUI.i(TAG, "changeAudioRouter : output === " + output + ", 逻辑异常");
            }
        } else {
            if (output != 0 && output != -1) {
                LogUI.i(TAG, "当前非外放状态，无需切换！！ ");
            } else if (output == 0) {
                changeAudioRouter();
            } else {
                LogUI.i(TAG, "changeAudioRouter : output === " + output + ", 逻辑异常");
            }
        }
    }

    public boolean isWireHeadSetConnected() {
        return mRouterChangeHelper.isWireHeadSetConnected();
    }

    public boolean isBluetoothHeadSetConnected() {
        return mRouterChangeHelper.isBluetoothHeadSetConnected();
    }

    /**
     * Acts only on an actual change. Entering a call registers the call-state listener and
     * re-applies the current route. Leaving unregisters it, clears isPlayingAudio, turns the
     * speakerphone off and turns A2DP back on if a connected Bluetooth headset is the current
     * output (code 3). Mode and focus are set in both directions.
     */
    @Deprecated
    public void setInCall(boolean isInCall) {
        LogUI.i(TAG, "current setInCall status is : " + this.isInCall + ", now input setInCall status is : "
                + isInCall);
        if (this.isInCall == isInCall) {
            LogUI.i(TAG, "setInCall current setInCall status is same as input, so return!");
            return;
        }

        this.isInCall = isInCall;
        if (isInCall) {
            registerPhoneStateListener();
            this.invalidate();
        } else {
            unregisterPhoneStateListener();
            isPlayingAudio = false;
            audioManager.setSpeakerphoneOn(false);
            // 如果当前输出在蓝牙，而且已经连接了蓝牙，重新打开A2DP蓝牙
            if (isBluetoothHeadSetConnected() && audioDirector
                .getAudioRouter() == 3) {
                mRouterChangeHelper.setBluetoothA2dpOn();
            }

        }

        setAudioMode(isInCall);
        setAudioFocus(isInCall);
    }

    /**
     * Same flow as setInCall(boolean), keyed by eCallType. Type 1 sets isPlayingAudio on entry and
     * other types clear it; on exit A2DP is turned back on only for type 0.
     */
    public void setInCall(int eCallType, boolean isInCall) {
        LogUI.i(TAG,
            "current setInCall status is : " + this.isInCall + ", input setInCall status is : "
                + isInCall + ", input mode :" + eCallType);
        if (this.isInCall == isInCall) {
            LogUI.i(TAG, "setInCall current setInCall status is same as input, so return!");
            return;
        }
        this.isInCall = isInCall;
        if (isInCall) {
            registerPhoneStateListener();
            if (eCallType == 1) {
                isPlayingAudio = true;
            } else {
                isPlayingAudio = false;
            }
            this.invalidate();
        } else {
            unregisterPhoneStateListener();
            isPlayingAudio = false;
            audioManager.setSpeakerphoneOn(false);

            // 如果类型是0, 当前输出在蓝牙，而且已经连接了蓝牙，重新打开A2DP蓝牙
            if (eCallType == 0 &&
                isBluetoothHeadSetConnected() &&
                audioDirector.getAudioRouter() == 3) {
                mRouterChangeHelper.setBluetoothA2dpOn();
            }

        }

        // 类型1和2不设置AudioMode和AudioFocus
        if (eCallType != 1 && eCallType != 2) {
            setAudioMode(isInCall);
            setAudioFocus(isInCall);
        }

    }

    public boolean getIsPlayingAudio() {
        return this.isPlayingAudio;
    }

    /**
     * Exceptions from setMode are caught and logged, so a failure leaves the previous mode in
     * place and never reaches the caller.
     */
    public void setAudioMode(boolean isInCall) {
        try {
            if (isInCall) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (Exception e) {
            LogUI.i(TAG, "setAudioMode failed : " + e.getLocalizedMessage());
        }
    }

    /**
     * Re-applies the director's current output even when it has not changed, and does not notify
     * listeners.
     */
    public void invalidate() {
        final int output = audioDirector.getAudioRouter();
        LogUI.i(TAG, "invalidate, output === " + output);
        AudioRouteChangeWithMode(output);
    }

    /**
     * Entering a call requests transient focus on the voice-call stream; a failed request is only
     * logged. Leaving a call always abandons focus, with an extra request first on versions older
     * than Ice Cream Sandwich and on models whose name matches the checked string.
     */
    public void setAudioFocus(boolean isCall) {
        try {
            final AudioManager.OnAudioFocusChangeListener listener = null;
            if (isCall) {
                final int requstresult = audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (requstresult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    LogUI.i(TAG, " Rsequest AudioFocus failed!");
                }
            } else {
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    audioManager.abandonAudioFocus(listener);
                    audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager
                            .AUDIOFOCUS_GAIN_TRANSIENT);
                    audioManager.abandonAudioFocus(listener);
                } else if (Build.MODEL.contains("MI-ONE")) {
                    audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager
                            .AUDIOFOCUS_GAIN_TRANSIENT);
                    audioManager.abandonAudioFocus(listener);
                } else {
                    audioManager.abandonAudioFocus(listener);
                }
            }
        } catch (Exception e) {
            LogUI.i(TAG, "setAudioFocus failed : " + e.getLocalizedMessage());
        }
    }

    /**
     * Each call wraps the mode and mRouterChangeHelper in a new DeviceReceiver and
     * DeviceConcreteCommand and hands that to the DeviceInvoker singleton, which carries out the
     * change.
     */
    private void AudioRouteChangeWithMode(int mode) {
        LogUI.i(TAG, "AudioRouteChangeWithMode start. mode = " + mode);
        final DeviceReceiver deviceReceiver = new DeviceReceiver(mode, mRouterChangeHelper);
        final DeviceConcreteCommand deviceCommand = new DeviceConcreteCommand(deviceReceiver);
        DeviceInvoker.getInstance().executeCommand(deviceCommand);
    }

    /**
     * Order matters: audioManager, mRouterChangeHelper and audioDirector must exist before
     * setRouter or initRouter runs and before the receiver starts delivering events that use them.
     */
    private void innerInit(Context context, int loudSpeakMode) {
        mContext = context;
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mRouterChangeHelper = new RouterChangeHelper(audioManager);
        audioDirector = new AudioDirector();
        // Android 9及以上且蓝牙已连接时，先查询当前活动的蓝牙设备再初始化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || mRouterChangeHelper.isBluetoothHeadSetConnected())) {
            initRouter(loudSpeakMode);
        } else {
            setRouter(loudSpeakMode);
        }

        registerOutputDevicesChangeObserver();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Created on the main thread; registerPhoneStateListener later posts to the same
                // looper, so it finds the field set whenever init ran first.
                phoneStateListener = new PhoneStatListener();
            }
        });
    }

    /**
     * Asynchronous: setRouter runs only later, inside onServiceConnected, and only when the proxy
     * is a headset proxy and the reflective getActiveDevice call succeeds. Any exception there
     * means this path never initialises the director.
     */
    public void initRouter(final int loudSpeakMode) {
        LogUI.i(TAG, "initRouter start");
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {

                LogUI.i(TAG, "getProfileProxy, onServiceConnected ");
                if (proxy instanceof BluetoothHeadset) {
                    BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) proxy;
                    Method getActiveDeviceMethod;
                    try {
                        getActiveDeviceMethod = Class.forName("android.bluetooth.BluetoothHeadset").getMethod(
                            "getActiveDevice");
                        LogUI.i(TAG, "getActiveDevice: ");
                        BluetoothDevice bluetoothDevice = (BluetoothDevice) getActiveDeviceMethod.invoke(bluetoothHeadset);
                        // Overrides the helper's connected flag with whether an active device
                        // exists, so setRouter builds its list from the active device rather than
                        // from the connection state alone.
                        mRouterChangeHelper.setBluetoothHeadSetConnected(bluetoothDevice != null);
                        if (bluetoothDevice != null) {
                            String deviceName = bluetoothDevice.getName();
                            LogUI.i(TAG, "active device name: " + deviceName);
                        } else {
                            LogUI.i(TAG, "active device == null ");
                        }
                        setRouter(loudSpeakMode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUI.i(TAG, "initRouter error: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                LogUI.i(TAG, "getProfileProxy, onServiceDisconnected ");
            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * Builds the list passed to audioDirector.init: 1 or 0 depending on loudSpeakMode, then 2 if a
     * wired headset is connected and 3 if a Bluetooth headset is. For example, mode -1 with the
     * speakerphone off gives mode 1, and with a wired headset and no Bluetooth the list is [1, 2].
     */
    private void setRouter(int loudSpeakMode) {
        final boolean isWireHeadset = mRouterChangeHelper.isWireHeadSetConnected();
        final boolean isBLHeadset = mRouterChangeHelper.isBluetoothHeadSetConnected();

        ArrayList<Integer> devList = new ArrayList<Integer>();
        int output = -1;
        // 未指定模式时，根据当前扬声器状态决定
        if (loudSpeakMode <= -1) {
            boolean isSpeakerOn = audioManager.isSpeakerphoneOn();
            LogUI.i(TAG, "init : isSpeakerphoneOn == " + isSpeakerOn);
            // The inversion maps speakerphone on to mode 0 and off to mode 1.
            isSpeakerOn = !isSpeakerOn;
            loudSpeakMode = isSpeakerOn ? 1 : 0;
        }
        // according to loudSpeakMode to set AudioDirector
        if (loudSpeakMode == 1) {
            devList.add(1);
        } else {
            devList.add(0);
        }
        if (isWireHeadset) {
            devList.add(2);
        }
        if (isBLHeadset) {
            devList.add(3);
        }
        output = audioDirector.init(devList);
        LogUI.i(TAG, "init : output == " + output + " ,loudSpeakMode == " + loudSpeakMode);

        // The result is applied only during an app call and only for outputs 0 or 1; outputs 2 and
        // 3 are left to later device events or to invalidate.
        if ((output == 0
            || output == 1)
                && loudSpeakMode != -1 && isInCall == true) {
            LogUI.i(TAG, "init : AudioRouteChangeWithMode ");
            AudioRouteChangeWithMode(output);
        }
    }

    /**
     * Calls must pair true then false. Two true calls in a row overwrite the saved mode with
     * MODE_NORMAL, and false restores whatever was saved last.
     */
    public void prepareCaptureAudio(boolean beginCapture) {
        if (beginCapture) {
            // 暂存一下当前的mode
            lastAudioMode = audioManager.getMode();
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            audioManager.setMode(lastAudioMode);
        }
    }

    /**
     * Started by the receiver when a Bluetooth headset connects or becomes active during a call.
     * The flags are read after the two-second sleep, so a setInCall change in that window decides
     * the branch; an interrupt during the sleep skips every change.
     */
    private class BlueToothThread extends Thread {
        public void run() {
            try {
                Thread.sleep(2000);
                LogUI.i(TAG, "BlueToothThread isInCall = " + isInCall + ", isPlayingAudio = " + isPlayingAudio);
                audioManager.setSpeakerphoneOn(false);
                if (isInCall && !isPlayingAudio) {

                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    mRouterChangeHelper.enableBluetooth(1);
                } else {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    mRouterChangeHelper.setBluetoothA2dpOn();
                }
            } catch (InterruptedException ex) {

            }
        }
    }

}
