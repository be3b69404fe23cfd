/*
 * Part of the backend stand-in: accounts (SMS codes, logins, IM user sigs, push tokens) and the
 * app version.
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
                throw new ApiError(400, "验证码错误");
            }
            JsonObject user = store.find("user", "phone", phone);
            if (user == null) {
                user = newUser(store, phone);
            }
            return loginReply(store, user);
        });
        server.route("homeApi/login/account", r -> {
            JsonObject user = store.find("user", "phone", r.str("phoneOrEmail"));
            if (user == null || r.str("password").isEmpty() || !r.str("password").equals(Store.str(user, "password"))) {
                throw new ApiError(400, "账号或密码错误");
            }
            return loginReply(store, user);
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
