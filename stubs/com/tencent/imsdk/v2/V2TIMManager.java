/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (the real SDK is native and cannot load on a
 * JVM). It keeps the login state, profiles, one-to-one messages and push tokens in memory and
 * checks each login's UserSig: a sig is
 * valid when it is the HMAC-SHA256 of the user id under the shared secret (system property
 * "jdsys.im.secret"), the same one the backend stand-in signs with. Callbacks arrive on the main
 * thread, as in the real SDK.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error code of a login whose sig does not match the user. */
    public static final int ERR_USER_SIG_EXPIRED = 70001;
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final List<V2TIMMessage> messages = new ArrayList<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialised;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean initSDK(Context context) {
        initialised = true;
        return true;
    }

    /** The sig the stand-in accepts for a user. */
    public static String userSigOf(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            String secret = System.getProperty("jdsys.im.secret", "jdsys-im-standin");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal(userId.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(sig);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void login(String userId, String userSig, V2TIMCallback callback) {
        int code = 0;
        String desc = "";
        synchronized (this) {
            if (!initialised) {
                code = ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not init";
            } else if (userId == null || userId.isEmpty() || userSig == null
                    || !userSigOf(userId).equals(userSig)) {
                code = ERR_USER_SIG_EXPIRED;
                desc = "userSig is invalid";
            } else {
                loginStatus = V2TIM_STATUS_LOGINED;
                loginUser = userId;
                if (!profiles.containsKey(userId)) {
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                    info.setUserID(userId);
                    profiles.put(userId, info);
                }
            }
        }
        deliver(callback, code, desc);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginStatus = V2TIM_STATUS_LOGOUT;
            loginUser = null;
        }
        deliver(callback, 0, "");
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Server time in seconds. */
    public long getServerTime() {
        // This reads the device clock, unlike the IM SDK, which returns the time calibrated
        // against its server.
        return System.currentTimeMillis() / 1000;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        int code = 0;
        synchronized (this) {
            // A call made while logged out fails here with ERR_SDK_NOT_INITIALIZED, while the IM
            // SDK reports a separate not-logged-in error.
            if (loginUser == null) {
                code = ERR_SDK_NOT_INITIALIZED;
            } else {
                V2TIMUserFullInfo self = profiles.get(loginUser);
                if (info.getNickName() != null) {
                    self.setNickname(info.getNickName());
                }
                if (info.getFaceUrl() != null) {
                    self.setFaceUrl(info.getFaceUrl());
                }
            }
        }
        deliver(callback, code, code == 0 ? "" : "not logged in");
    }

    public synchronized V2TIMUserFullInfo getUserInfo(String userId) {
        return profiles.get(userId);
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    void setPushToken(String token, V2TIMCallback callback) {
        boolean loggedIn;
        synchronized (this) {
            loggedIn = loginUser != null;
            if (loggedIn) {
                pushTokens.put(loginUser, token);
            }
        }
        deliver(callback, loggedIn ? 0 : ERR_SDK_NOT_INITIALIZED, "not logged in");
    }

    /** The push token IM holds for a user, or null. */
    public synchronized String getPushToken(String userId) {
        return pushTokens.get(userId);
    }

    /** Sends a text from the logged-in user to userID; returns the message, or null when logged out. */
    public V2TIMMessage sendC2CTextMessage(String text, String userID, V2TIMCallback callback) {
        // The message is only added to this process's list, and the callback gets no message. The
        // IM SDK instead sends the message through its server and passes the sent message to a
        // value callback.
        V2TIMMessage message = null;
        synchronized (this) {
            if (loginUser != null && userID != null && !userID.isEmpty()) {
                message = new V2TIMMessage(loginUser, userID, text, getServerTime());
                messages.add(message);
            }
        }
        deliver(callback, message == null ? ERR_SDK_NOT_INITIALIZED : 0, "not logged in");
        return message;
    }

    /** The logged-in user's messages with userID, oldest first. */
    public synchronized List<V2TIMMessage> getC2CHistoryMessageList(String userID) {
        List<V2TIMMessage> list = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            if (loginUser != null && (m.getSender().equals(loginUser) && m.getReceiver().equals(userID)
                    || m.getSender().equals(userID) && m.getReceiver().equals(loginUser))) {
                list.add(m);
            }
        }
        return list;
    }

    /** The logged-in user's conversations, one per peer, the latest first. */
    public synchronized List<V2TIMConversation> getConversationList() {
        Map<String, V2TIMMessage> last = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            V2TIMMessage m = messages.get(i);
            String peer = m.getSender().equals(loginUser) ? m.getReceiver()
                    : m.getReceiver().equals(loginUser) ? m.getSender() : null;
            if (peer != null && !last.containsKey(peer)) {
                last.put(peer, m);
            }
        }
        List<V2TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, V2TIMMessage> e : last.entrySet()) {
            V2TIMUserFullInfo info = profiles.get(e.getKey());
            String name = info != null && info.getNickName() != null && !info.getNickName().isEmpty()
                    ? info.getNickName() : e.getKey();
            list.add(new V2TIMConversation(e.getKey(), name, e.getValue()));
        }
        return list;
    }

    private void deliver(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
