/*
 * Part of the backend stand-in: accounts (SMS codes, logins, WeChat / Alipay sign-in and binding a
 * phone to them, password reset, IM user sigs, push tokens) and the app version. A WeChat or
 * Alipay auth code stands for what those services would answer for it: the table oauthCode maps
 * each code they issued to its identity (channel "wx" or "ali", openId), spent once used.
 */
package backend;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

import backend.StandInServer.ApiError;

public class AccountModule implements StandInServer.Module {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.route("homeApi/sendSms", r -> {
            String phone = r.str("phoneOrEmail");
            if (phone.isEmpty()) {
                throw new ApiError(400, "请输入手机号");
            }
            store.sendSmsCode(phone, r.str("type"));
            return null;
        });
        server.route("homeApi/login/phoneOrEmailCode", r -> {
            String phone = r.str("phoneOrEmail");
            if (!store.useSmsCode(phone, r.str("smsOrEmailCode"))) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            JsonObject user = store.find("user", "phone", phone);
            if (user == null) {
                user = newUser(store, phone);
            }
            return loginReply(store, user);
        });
        server.route("homeApi/login/account", r -> {
            JsonObject user = store.find("user", "phone", r.str("phoneOrEmail"));
            if (user == null) {
                user = store.find("user", "email", r.str("phoneOrEmail"));
            }
            if (user == null || r.str("password").isEmpty() || !r.str("password").equals(Store.str(user, "password"))) {
                throw new ApiError(400, "账号或密码错误");
            }
            return loginReply(store, user);
        });
        server.route("homeApi/weChatLogin/", r -> oauthLogin(store, "wx", r.param(0)));
        server.route("homeApi/alipayLogin/", r -> oauthLogin(store, "ali", r.param(0)));
        server.route("homeApi/wxRegister", r -> bindPhone(store, "wx", r.str("openId"), r));
        server.route("homeApi/alipayRegister", r -> bindPhone(store, "ali", r.str("payId"), r));
        server.route("homeApi/updatePassWord", r -> {
            String phone = r.str("phone");
            if (phone.isEmpty() || r.str("password").isEmpty()) {
                throw new ApiError(400, "请输入手机号和新密码");
            }
            JsonObject user = store.find("user", "phone", phone);
            if (user == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            if (!store.useSmsCode(phone, r.str("phoneCode"))) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            user.addProperty("password", r.str("password"));
            store.revokeToken(Store.str(user, "id"));
            return null;
        });
        // Another user's IM id (to open a chat with them); the id is a user id. No sig: that is
        // only ever given to its owner.
        server.route("homeApi/getUserSigByApp/", r -> {
            r.requireUser();
            JsonObject user = store.find("user", "id", r.param(0));
            if (user == null) {
                throw new ApiError(404, "用户不存在");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("sigId", "u" + Store.str(user, "id"));
            return reply;
        });
        server.route("homeApi/getUserSig", r -> {
            JsonObject user = r.requireUser();
            String sigId = "u" + Store.str(user, "id");
            JsonObject reply = new JsonObject();
            reply.addProperty("sigId", sigId);
            reply.addProperty("userSig", V2TIMManager.userSigOf(sigId));
            return reply;
        });
        server.route("userApi/bindTPNSToken", r -> {
            JsonObject user = r.user();
            if (user != null) {
                user.addProperty("tpnsToken", r.query.getOrDefault("token", ""));
            }
            return null;
        });
        server.route("dictApi/getAppVersion/", r -> {
            List<JsonObject> versions = store.table("appVersion");
            return versions.isEmpty() ? null : versions.get(versions.size() - 1);
        });
    }

    /** The identity field of a user record for each sign-in channel. */
    static String identityField(String channel) {
        return channel.equals("wx") ? "wxOpenId" : "aliUserId";
    }

    /** The unspent grant of an auth code on a channel; refused when there is none. */
    static JsonObject grant(Store store, String channel, String code) {
        for (JsonObject g : store.table("oauthCode")) {
            if (Store.str(g, "code").equals(code) && Store.str(g, "channel").equals(channel)) {
                return g;
            }
        }
        throw new ApiError(400, "授权失败，请重新授权");
    }

    /**
     * Sign-in with an auth code: the user bound to its identity, or no datas (the code stays valid
     * for binding a phone) when none is.
     */
    static JsonObject oauthLogin(Store store, String channel, String code) {
        JsonObject grant = grant(store, channel, code);
        JsonObject user = store.find("user", identityField(channel), Store.str(grant, "openId"));
        if (user == null) {
            return null;
        }
        store.table("oauthCode").remove(grant);
        return loginReply(store, user);
    }

    /** Binds the auth code's identity to the phone the SMS code proves (a new user if none), then logs in. */
    static JsonObject bindPhone(Store store, String channel, String code, StandInServer.Request r) {
        JsonObject grant = grant(store, channel, code);
        String phone = r.str("phoneOrEmail");
        if (!store.useSmsCode(phone, r.str("smsOrEmailCode"))) {
            throw new ApiError(400, "验证码错误或已过期");
        }
        JsonObject user = store.find("user", "phone", phone);
        if (user == null) {
            user = newUser(store, phone);
        }
        String field = identityField(channel);
        if (!Store.str(user, field).isEmpty() && !Store.str(user, field).equals(Store.str(grant, "openId"))) {
            throw new ApiError(400, channel.equals("wx") ? "该手机号已绑定其他微信" : "该手机号已绑定其他支付宝");
        }
        user.addProperty(field, Store.str(grant, "openId"));
        store.table("oauthCode").remove(grant);
        return loginReply(store, user);
    }

    static JsonObject newUser(Store store, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId());
        user.addProperty("phone", phone);
        user.addProperty("userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("userLogo", "");
        user.addProperty("bodyKey", "");
        user.addProperty("userBodyAuth", false);
        store.table("user").add(user);
        return user;
    }

    /** The login reply: the user's public fields and a fresh token. */
    static JsonObject loginReply(Store store, JsonObject user) {
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        reply.addProperty("token", store.issueToken(user));
        return reply;
    }
}
