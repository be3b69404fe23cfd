/*
 * Part of the backend stand-in: teams (main bodies), the tech hall (needs and achievements),
 * assist supply details, the dictionaries, follows and collections.
 * Tables: "body" (teams; roleKey, province/city/district codes, industryId), "bodyScore"
 * (comments), "subject" (type "0" need / "1" achievement; listed in the hall while grounding is
 * "1"; recommend marks the hall's first tab), "supply" (assist supply), "sysRole", "industry",
 * "dict" (code + itemId/itemValue/itemText), "follow" {userId, bodyId}, "collect" {userId,
 * subjectId}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

public class SupplyModule implements StandInServer.Module {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        // dictionaries
        server.route("dictApi/getIndustryCategory", r -> store.table("industry"));
        server.route("scienceTeamApi/getSysList", r -> store.table("sysRole"));
        server.route("dictApi/getDictByCode/", r -> store.where("dict", d -> r.param(0).equals(Store.str(d, "code"))));
        server.route("dictApi/getAllDict", r -> {
            JsonObject all = new JsonObject();
            for (String code : new String[]{"maturity", "cooperation_way"}) {
                JsonArray items = new JsonArray();
                store.where("dict", d -> code.equals(Store.str(d, "code"))).forEach(items::add);
                all.add(code, items);
            }
            return all;
        });

        // teams
        server.route("scienceTeamApi/getScienceTeam", r -> records(store.where("body", b ->
                inArea(r, b) && eq(r, "industryId", b) && eq(r, "roleKey", b)
                        && Store.str(b, "name").contains(r.str("teamName"))), r));
        server.route("scienceTeamApi/getTeamById/", r -> {
            JsonObject team = found(store.find("body", "id", r.param(0))).deepCopy();
            team.addProperty("isAttention", mine(store, r, "follow", "bodyId", r.param(0)) != null);
            return team;
        });
        server.route("scienceTeamApi/getAchievementList", r -> {
            JsonArray records = new JsonArray();
            for (JsonElement e : records(store.where("subject", s -> listed(s, "1")
                    && r.str("userId").equals(Store.str(s, "userId"))), r)) {
                records.add(named(e.getAsJsonObject()));
            }
            JsonObject page = new JsonObject();
            page.add("records", records);
            return page;
        });
        server.route("scienceTeamApi/getSubjectByUserId", r -> records(store.where("subject", s ->
                listed(s, "2".equals(r.str("type")) ? "0" : "1") && r.str("userId").equals(Store.str(s, "userId"))), r));
        server.route("scienceTeamApi/body/userBodyScoreList", r -> Store.page(store.where("bodyScore", s ->
                r.str("bodyId").equals(Store.str(s, "bodyId"))), num(r, "current"), num(r, "size")));
        server.route("userRoleApi/focusUserBody/", r -> mark(store, r, "follow", "bodyId", found(store.find("body", "id", r.param(0)))));
        server.route("userRoleApi/cancelUserBody/", r -> unmark(store, r, "follow", "bodyId"));
        server.route("userApi/myFocus", r -> {
            r.requireUser();
            return records(store.where("body", b -> mine(store, r, "follow", "bodyId", Store.str(b, "id")) != null), r);
        });

        // the tech hall: type 1/2 = recommended/all needs, 3/4 = recommended/all achievements
        server.route("subjectHall/getAppSubjectHall", r -> {
            String type = r.str("type");
            String kind = "1".equals(type) || "2".equals(type) ? "0" : "1";
            boolean recommended = "1".equals(type) || "3".equals(type);
            return subjects(records(store.where("subject", s -> listed(s, kind)
                    && (!recommended || s.has("recommend") && s.get("recommend").getAsBoolean())
                    && inArea(r, s) && eq(r, "industryId", s) && eq(r, "maturity", s) && eq(r, "companyWay", s)
                    && Store.str(s, "title").contains(r.str("subjectName"))), r));
        });
        server.route("subjectHall/getSubjectById/", r -> subjectDetail(store, r, "0"));
        server.route("subjectHall/achievement/info/", r -> subjectDetail(store, r, "1"));
        server.route("subjectHall/confirmAttention/", r -> mark(store, r, "collect", "subjectId", found(store.find("subject", "id", r.param(0)))));
        server.route("subjectHall/cancelAttention/", r -> unmark(store, r, "collect", "subjectId"));
        server.route("userApi/myCollect", r -> {
            r.requireUser();
            return subjects(records(store.where("subject", x -> mine(store, r, "collect", "subjectId", Store.str(x, "id")) != null), r));
        });
        server.route("supply/getInfo/", r -> found(store.find("supply", "id", r.param(0))));
    }

    private static JsonObject found(JsonObject row) {
        if (row == null) {
            throw new ApiError(404, "记录不存在");
        }
        return row;
    }

    private static int num(Request r, String key) {
        String value = r.str(key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** An empty filter lets every row through; otherwise the row's field must equal it. */
    private static boolean eq(Request r, String key, JsonObject row) {
        return r.str(key).isEmpty() || r.str(key).equals(Store.str(row, key));
    }

    private static boolean inArea(Request r, JsonObject row) {
        return eq(r, "province", row) && eq(r, "city", row) && eq(r, "district", row);
    }

    /** A published hall entry of the kind ("0" need, "1" achievement). */
    private static boolean listed(JsonObject subject, String kind) {
        return kind.equals(Store.str(subject, "type")) && "1".equals(Store.str(subject, "grounding"));
    }

    /** The request's page of rows, as a plain list. */
    private static JsonArray records(List<JsonObject> rows, Request r) {
        return Store.page(rows, num(r, "current"), num(r, "size")).getAsJsonArray("records");
    }

    private static JsonObject subjects(JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add("subjectAppDtoList", list);
        return reply;
    }

    private static JsonObject mine(Store store, Request r, String table, String field, String id) {
        JsonObject user = r.user();
        for (JsonObject row : store.where(table, row -> id.equals(Store.str(row, field)))) {
            if (user != null && Store.str(user, "id").equals(Store.str(row, "userId"))) {
                return row;
            }
        }
        return null;
    }

    /** Records the caller's follow / collection of the row (once). */
    private static Object mark(Store store, Request r, String table, String field, JsonObject target) {
        JsonObject user = r.requireUser();
        String id = Store.str(target, "id");
        if (mine(store, r, table, field, id) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.str(user, "id"));
            row.addProperty(field, id);
            store.table(table).add(row);
        }
        return null;
    }

    private static Object unmark(Store store, Request r, String table, String field) {
        r.requireUser();
        store.table(table).remove(mine(store, r, table, field, r.param(0)));
        return null;
    }

    /** A copy of a hall entry that also carries its title as name / subjectName, and its industry. */
    private static JsonObject named(JsonObject s) {
        JsonObject d = s.deepCopy();
        d.addProperty("name", Store.str(s, "title"));
        d.addProperty("subjectName", Store.str(s, "title"));
        d.addProperty("industry", Store.str(s, "industryText"));
        return d;
    }

    /** A need or achievement in SupplyDetilsBean's shape, with the caller's collected state. */
    private static JsonObject subjectDetail(Store store, Request r, String kind) {
        JsonObject s = found(store.find("subject", "id", r.param(0)));
        if (!kind.equals(Store.str(s, "type"))) {
            throw new ApiError(404, "记录不存在");
        }
        JsonObject d = named(s);
        d.addProperty("area", Store.str(s, "areaText"));
        JsonArray images = new JsonArray();
        for (JsonElement url : s.has("imageList") ? s.getAsJsonArray("imageList") : new JsonArray()) {
            JsonObject image = new JsonObject();
            image.add("url", url);
            images.add(image);
        }
        d.add("subjectImageList", images);
        d.addProperty("attention", mine(store, r, "collect", "subjectId", Store.str(s, "id")) != null);
        return d;
    }
}
