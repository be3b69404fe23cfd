/*
 * Part of the backend stand-in: the home page (banner, recommended teams, needs / achievements and
 * people, hot search words) and the news ("发现") lists. Tables: "banner" {id, url}, "hotSearch"
 * {id, classificationName}, "newsCategory" {id, name}, "news" {id, categoryId, ntitle,
 * source, content, coverImg, createName, createTime, type: "2" = published}; it reads the teams
 * ("body"), the hall ("subject") and the talent cards (ResumeModule) of the other modules.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

public class IndexModule implements StandInServer.Module {
    /** How many entries of each section the home page shows. */
    static final int HOME_SIZE = 6;

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.route("indexApi/getIndexAll", r -> {
            JsonObject home = new JsonObject();
            home.add("appImgFileDtoList", first(store.table("banner"), HOME_SIZE));
            home.add("userBodyAppDtoList", first(store.table("body"), HOME_SIZE));
            home.add("subjectAppDtoList", first(store.where("subject", s -> "1".equals(Store.str(s, "grounding"))
                    && s.has("recommend") && s.get("recommend").getAsBoolean()), HOME_SIZE));
            home.add("resumeList", first(ResumeModule.talent(store, r, store.where("resume",
                    x -> !Store.str(x, "name").isEmpty())).getAsJsonArray("records"), HOME_SIZE));
            return home;
        });
        server.route("indexApi/getHotKeySearch", r -> first(store.table("hotSearch"), 10));
        server.route("indexApi/getIndexNew/", r -> news(published(store, r.param(0)), 5));
        server.route("discoverApi/getNewsCategoryList", r -> store.table("newsCategory"));
        server.route("discoverApi/getDiscoverNews", r -> news(Store.page(published(store, r.str("newId")),
                num(r, "current"), num(r, "size")).getAsJsonArray("records"), Integer.MAX_VALUE));
    }

    private static int num(StandInServer.Request r, String key) {
        return r.str(key).isEmpty() ? 0 : Integer.parseInt(r.str(key));
    }

    private static JsonArray first(Iterable<? extends JsonElement> rows, int count) {
        JsonArray list = new JsonArray();
        for (JsonElement row : rows) {
            if (list.size() < count) {
                list.add(row);
            }
        }
        return list;
    }

    /** Published news of a category ("" = every category), newest first. */
    private static List<JsonObject> published(Store store, String categoryId) {
        List<JsonObject> rows = store.where("news", n -> "2".equals(Store.str(n, "type"))
                && (categoryId.isEmpty() || categoryId.equals(Store.str(n, "categoryId"))));
        rows.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "createTime")).reversed());
        return rows;
    }

    /** The first count rows as the app's news list items. */
    private static JsonArray news(Iterable<? extends JsonElement> rows, int count) {
        JsonArray list = new JsonArray();
        for (JsonElement row : first(rows, count)) {
            JsonObject n = row.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(n, "id"));
            item.addProperty("title", Store.str(n, "ntitle"));
            item.addProperty("source", Store.str(n, "source"));
            item.addProperty("image", Store.str(n, "coverImg"));
            item.addProperty("createTime", Store.str(n, "createTime"));
            list.add(item);
        }
        return list;
    }
}
