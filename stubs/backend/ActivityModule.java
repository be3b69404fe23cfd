/*
 * Part of the backend stand-in: activities (events) and registrations. Tables: "activityCategory"
 * {id, name}; "activity" {id, category, activityName, activityIntro, activityDesc (HTML),
 * activityTime, activityType "1" online / "2" on site, status "1" open / "2" in progress / "3"
 * ended, meetingStatus "2" once the online meeting started, pageUrl: the conference id online, the
 * address on site, coverColor}; "activitySign" {activityId, userId}. Each activity's cover is a
 * PNG the server makes at start and serves; "{cover}" in a description stands for its URL. The
 * status filter "1" (shown as 进行中) takes every activity not yet ended.
 */
package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javax.imageio.ImageIO;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

public class ActivityModule implements StandInServer.Module {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        for (JsonObject activity : store.table("activity")) {
            String cover = server.saveFile("activity" + Store.str(activity, "id") + ".png", png(Store.str(activity, "coverColor")));
            activity.addProperty("url", cover);
            activity.addProperty("activityDesc", Store.str(activity, "activityDesc").replace("{cover}", cover));
        }
        server.route("activity/getActivityCategory", r -> store.table("activityCategory"));
        server.route("activity/getActivityByApp", r -> page(store, r, store.where("activity", a ->
                Store.str(a, "activityName").contains(r.str("activityName"))
                        && (r.str("category").isEmpty() || r.str("category").equals(Store.str(a, "category")))
                        && statusMatches(r, a))));
        server.route("activity/getListByToken", r -> {
            JsonObject user = r.requireUser();
            return page(store, r, store.where("activity", a -> signOf(store, a, user) != null && statusMatches(r, a)));
        });
        server.route("activity/getActivityInfo/", r -> view(store, r, found(store, r.param(0))));
        server.route("activity/getActivityByAppAndId/", r -> view(store, r, found(store, r.param(0))));
        server.route("activity/userRegistration/", r -> {
            JsonObject user = r.requireUser();
            JsonObject activity = found(store, r.param(0));
            if ("3".equals(Store.str(activity, "status"))) {
                throw new ApiError(400, "活动已结束");
            }
            if (signOf(store, activity, user) != null) {
                throw new ApiError(400, "您已报名该活动");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("activityId", Store.str(activity, "id"));
            sign.addProperty("userId", Store.str(user, "id"));
            store.table("activitySign").add(sign);
            return null;
        });
    }

    private static boolean statusMatches(Request r, JsonObject activity) {
        String wanted = r.str("status");
        String status = Store.str(activity, "status");
        return wanted.isEmpty() || wanted.equals(status) || "1".equals(wanted) && !"3".equals(status);
    }

    private static JsonObject found(Store store, String id) {
        JsonObject activity = store.find("activity", "id", id);
        if (activity == null) {
            throw new ApiError(404, "活动不存在");
        }
        return activity;
    }

    private static JsonObject signOf(Store store, JsonObject activity, JsonObject user) {
        for (JsonObject sign : store.table("activitySign")) {
            if (Store.str(sign, "activityId").equals(Store.str(activity, "id"))
                    && Store.str(sign, "userId").equals(Store.str(user, "id"))) {
                return sign;
            }
        }
        return null;
    }

    /** An activity as the app reads it: with its category's name and the caller's id if registered. */
    private static JsonObject view(Store store, Request r, JsonObject activity) {
        JsonObject view = activity.deepCopy();
        JsonObject category = store.find("activityCategory", "id", Store.str(activity, "category"));
        view.addProperty("categoryName", category == null ? "" : Store.str(category, "name"));
        JsonObject user = r.user();
        if (user != null && signOf(store, activity, user) != null) {
            view.addProperty("userId", Store.str(user, "id"));
        } else {
            view.add("userId", JsonNull.INSTANCE);
        }
        return view;
    }

    private static JsonObject page(Store store, Request r, List<JsonObject> rows) {
        rows.replaceAll(a -> view(store, r, a));
        int current = r.str("current").isEmpty() ? 1 : Integer.parseInt(r.str("current"));
        int size = r.str("size").isEmpty() ? 10 : Integer.parseInt(r.str("size"));
        return Store.page(rows, current, size);
    }

    /** A small solid-colour cover picture. */
    static byte[] png(String hex) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(hex.isEmpty() ? "#1E6FFF" : hex).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
