/*
 * Part of the backend stand-in: the person centre. The caller's profile with its two menus
 * ("menu" {place "up"/"dn", perKey, name, icon (a served picture when empty), roles: the bodyKeys
 * that see it, "*" everyone, "+" anyone with a body key}); profile edits; uploads (the files the server stores); tech
 * customisation requests ("skillCustom"); distribution (users carry isDistribution, inviteCode
 * and invitedBy: a distributor's members are the teams ("body") of the users who joined with the
 * invite code, listed and removed by the team's id); log out; account deletion; password and
 * phone changes (checked against an SMS code); unbinding WeChat / Alipay (AccountModule's
 * identity fields).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

public class MineModule implements StandInServer.Module {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        String icon = server.saveFile("menu.png", ActivityModule.png("#4F8DFF"));
        for (JsonObject item : store.table("menu")) {
            if (Store.str(item, "icon").isEmpty()) {
                item.addProperty("icon", icon);
            }
        }
        server.route("homeApi/query/loginInfo", r -> profile(store, r.requireUser()));
        server.route("userApi/updatePhotoOrName", r -> {
            JsonObject user = r.requireUser();
            String name = r.str("userName").trim();
            if (name.isEmpty()) {
                throw new ApiError(400, "请输入昵称");
            }
            user.addProperty("userName", name);
            if (!r.str("userLogo").isEmpty()) {
                user.addProperty("userLogo", r.str("userLogo"));
            }
            return null;
        });
        server.route("fileApi/fileUpload", r -> uploaded(r).get(0));
        server.route("fileApi/filesUpload", r -> uploaded(r));
        server.route("skillCustom/Intention/add", r -> {
            JsonObject user = r.requireUser();
            JsonObject request = new JsonObject();
            for (String key : new String[]{"name", "phone", "company", "description"}) {
                if (r.str(key).trim().isEmpty()) {
                    throw new ApiError(400, "请填写完整的定制信息");
                }
                request.addProperty(key, r.str(key).trim());
            }
            request.addProperty("id", store.newId());
            request.addProperty("userId", Store.str(user, "id"));
            store.table("skillCustom").add(request);
            return null;
        });
        server.route("distribution/list", r -> {
            List<JsonObject> members = members(store, distributor(r));
            return Store.page(members, num(r, "current"), num(r, "size")).get("records");
        });
        server.route("distribution/delete/", r -> {
            for (JsonObject team : members(store, distributor(r))) {
                if (Store.str(team, "id").equals(r.param(0))) {
                    store.find("user", "id", Store.str(team, "userId")).remove("invitedBy");
                    return null;
                }
            }
            throw new ApiError(404, "该成员不存在");
        });
        server.route("homeApi/exit", r -> {
            JsonObject user = r.user();
            if (user != null) {
                store.revokeToken(Store.str(user, "id"));
            }
            return null;
        });
        server.route("homeApi/logOff", r -> {
            JsonObject user = r.requireUser();
            String id = Store.str(user, "id");
            store.revokeToken(id);
            store.table("user").remove(user);
            for (String table : new String[]{"follow", "collect", "activitySign"}) {
                store.table(table).removeIf(row -> id.equals(Store.str(row, "userId")));
            }
            return null;
        });
        server.route("userApi/updatePassWord", r -> {
            JsonObject user = r.requireUser();
            String password = r.str("newPassword");
            if (password.isEmpty()) {
                throw new ApiError(400, "请输入新密码");
            }
            if (!password.equals(r.str("newPasswords"))) {
                throw new ApiError(400, "两次输入的密码不一致");
            }
            if (!store.useSmsCode(Store.str(user, "phone"), r.str("phoneCode"))) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            user.addProperty("password", password);
            return null;
        });
        server.route("userApi/updatePhoneById", r -> {
            JsonObject user = r.requireUser();
            String phone = r.str("newPhone").trim();
            if (phone.isEmpty()) {
                throw new ApiError(400, "请输入新手机号");
            }
            if (store.find("user", "phone", phone) != null) {
                throw new ApiError(400, "该手机号已被使用");
            }
            if (!store.useSmsCode(phone, r.str("phoneCode"))) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            user.addProperty("phone", phone);
            return null;
        });
        server.route("userApi/cancelWeChat", r -> unbind(r, "wx", "微信"));
        server.route("userApi/cancelAlipay", r -> unbind(r, "ali", "支付宝"));
    }

    private static JsonObject profile(Store store, JsonObject user) {
        String id = Store.str(user, "id");
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"id", "userName", "userLogo", "email", "phone", "bodyKey", "inviteCode"}) {
            profile.addProperty(key, Store.str(user, key));
        }
        boolean distributor = "1".equals(Store.str(user, "isDistribution"));
        profile.addProperty("isDistribution", distributor ? "1" : "0");
        profile.addProperty("personNum", String.valueOf(distributor ? members(store, user).size() : 0));
        profile.addProperty("userBody", !Store.str(user, "bodyKey").isEmpty() || store.find("body", "userId", id) != null);
        profile.addProperty("userBodyAuth", user.has("userBodyAuth") && user.get("userBodyAuth").getAsBoolean());
        profile.addProperty("haveWX", !Store.str(user, AccountModule.identityField("wx")).isEmpty());
        profile.addProperty("havePay", !Store.str(user, AccountModule.identityField("ali")).isEmpty());
        profile.add("appUpMenu", menu(store, user, "up"));
        profile.add("appDnMenu", menu(store, user, "dn"));
        return profile;
    }

    private static JsonArray menu(Store store, JsonObject user, String place) {
        String bodyKey = Store.str(user, "bodyKey");
        JsonArray items = new JsonArray();
        for (JsonObject item : store.where("menu", m -> place.equals(Store.str(m, "place")))) {
            for (JsonElement role : item.getAsJsonArray("roles")) {
                String key = role.getAsString();
                if (key.equals("*") || key.equals("+") && !bodyKey.isEmpty() || key.equals(bodyKey)) {
                    items.add(item);
                    break;
                }
            }
        }
        return items;
    }

    private static JsonObject distributor(Request r) {
        JsonObject user = r.requireUser();
        if (!"1".equals(Store.str(user, "isDistribution"))) {
            throw new ApiError(403, "您还不是分销员");
        }
        return user;
    }

    /** The teams of the users who joined with the distributor's invite code. */
    private static List<JsonObject> members(Store store, JsonObject distributor) {
        String id = Store.str(distributor, "id");
        return store.where("body", b -> {
            JsonObject owner = store.find("user", "id", Store.str(b, "userId"));
            return owner != null && id.equals(Store.str(owner, "invitedBy"));
        });
    }

    /** The files of an upload, each as {url}; refused without a login or a file. */
    private static JsonArray uploaded(Request r) {
        r.requireUser();
        if (r.uploaded.isEmpty()) {
            throw new ApiError(400, "请选择文件");
        }
        JsonArray files = new JsonArray();
        for (String url : r.uploaded) {
            JsonObject file = new JsonObject();
            file.addProperty("url", url);
            files.add(file);
        }
        return files;
    }

    private static Object unbind(Request r, String channel, String name) {
        JsonObject user = r.requireUser();
        String field = AccountModule.identityField(channel);
        if (Store.str(user, field).isEmpty()) {
            throw new ApiError(400, "未绑定" + name);
        }
        user.remove(field);
        return null;
    }

    private static int num(Request r, String key) {
        return r.str(key).isEmpty() ? 0 : Integer.parseInt(r.str(key));
    }
}
