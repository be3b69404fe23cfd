/*
 * Part of the backend stand-in: what a user publishes. Their main body (a row of "body", the
 * teams list, made from a role of "bodyRole" {id, name, roleKey, form: the rows its form asks
 * for}, with schools from "school" and labels from "label"), their tech needs and research
 * achievements ("subject", type "0" / "1", the hall's rows), their assist supply/demand records
 * ("supply") and their news ("news"). There is no reviewer here: whatever is saved is approved at
 * once (a need's grounding "1" published, "2" closed, "3" under review, "4" rejected; an
 * achievement's grounding and an assist record's supplyStatus "0" under review, "1" approved,
 * "2" rejected, "3" closed; a news item's type "1" under review, "2" published, "3" taken down,
 * "4" rejected). Labels are kept as their names, as the hall shows them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

/**
 * Registers routes for the caller's own hall rows, assist records, news and single main body, all
 * kept in the Store. Creation sets a row's fixed fields, then a fill method writes the request's
 * fields plus display text looked up in "area", "industry" and "dict". Updates reuse the same fill
 * on a row found through owned, which answers 404 both for a missing id and for another user's
 * row. State changes go through move, which sets the target only when the current state is one of
 * those listed: closing a need requires "1", and republishing it requires "2" or "4". Lists are
 * reversed to newest first before paging. Removing a row also drops the "collect" rows that point
 * at its id. An assist record without a supplyStatus counts as approved wherever it is read.
 */
public class PublishModule implements StandInServer.Module {
    private static final String[] NEED_STATES = {"全部", "已发布", "已关闭", "审核中", "审核驳回"};
    private static final String[] REVIEW_STATES = {"待审核", "审核成功", "审核驳回", "已关闭"};

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        // main body
        server.route("userRoleApi/getUserRoleList", r -> store.table("bodyRole"));
        server.route("userRoleApi/getRoleForm/", r -> found(store.find("bodyRole", "id", r.param(0))).get("form"));
        server.route("userSubjectApi/selectLabel/", r -> store.where("label", l -> Store.str(l, "labbelName").contains(r.param(0))));
        server.route("userRoleApi/selectSchool/", r -> store.where("school", s -> Store.str(s, "schoolName").contains(r.param(0))));
        server.route("userRoleApi/addBody", r -> {
            JsonObject user = r.requireUser();
            if (store.find("body", "userId", Store.str(user, "id")) != null) {
                throw new ApiError(400, "您已创建过主体");
            }
            JsonObject role = store.find("bodyRole", "id", r.str("roleId"));
            if (role == null) {
                throw new ApiError(400, "请选择主体类型");
            }
            JsonObject body = new JsonObject();
            body.addProperty("id", store.newId());
            body.addProperty("userId", Store.str(user, "id"));
            body.addProperty("roleId", Store.str(role, "id"));
            body.addProperty("roleKey", Store.str(role, "roleKey"));
            body.addProperty("type", Store.str(role, "name"));
            body.addProperty("score", false);
            fillBody(store, body, r);
            store.table("body").add(body);
            user.addProperty("bodyKey", Store.str(role, "roleKey"));
            user.addProperty("userBodyAuth", true);
            return null;
        });
        server.route("userRoleApi/getUserBody", r -> {
            JsonObject body = found(store.find("body", "userId", Store.str(r.requireUser(), "id")));
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"name", "province", "city", "email", "phone"}) {
                reply.addProperty(key, Store.str(body, key));
            }
            reply.addProperty("field", Store.str(body, "district"));
            reply.addProperty("address", Store.str(body, "detailAddress"));
            reply.addProperty("coverImg", Store.str(body, "logo"));
            reply.addProperty("roleIdText", Store.str(body, "type"));
            reply.addProperty("districtText", Store.str(body, "address"));
            reply.add("userBodyInfoList", body.has("userBodyInfoList") ? body.get("userBodyInfoList") : new JsonArray());
            return reply;
        });
        server.route("userRoleApi/body/updateBody", r -> {
            fillBody(store, found(store.find("body", "userId", Store.str(r.requireUser(), "id"))), r);
            return null;
        });

        // tech needs
        server.route("userSubjectApi/getSubjectPageList", r -> {
            String grounding = "0".equals(r.str("grounding")) ? "" : r.str("grounding");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : newestFirst(store.where("subject", mine(r, "0", "grounding", grounding)))) {
                JsonObject row = s.deepCopy();
                row.addProperty("groundingText", NEED_STATES[index(Store.str(s, "grounding"), NEED_STATES.length)]);
                rows.add(row);
            }
            return page(rows, r).get("records");
        });
        server.route("userSubjectApi/getAppSubjectById/", r -> owned(store, r, "subject", "0"));
        server.route("userSubjectApi/addSubject", r -> {
            JsonObject need = newSubject(store, r, "0");
            fillNeed(store, need, r);
            store.table("subject").add(need);
            return null;
        });
        server.route("userSubjectApi/updateSubject", r -> {
            fillNeed(store, owned(store, r, "subject", "0", r.str("id")), r);
            return null;
        });
        server.route("userSubjectApi/deleteSubjectById/", r -> remove(store, "subject", owned(store, r, "subject", "0")));
        server.route("subjectHall/subject/close/", r -> move(owned(store, r, "subject", "0"), "grounding", "2", "1"));
        server.route("userSubjectApi/againRelease/", r -> move(owned(store, r, "subject", "0"), "grounding", "1", "2", "4"));

        // research achievements
        server.route("subjectHall/achievement/getList", r ->
                reviewPage(store.where("subject", mine(r, "1", "grounding", r.str("grounding"))), "grounding", r));
        server.route("subjectHall/achievement/infos/", r -> owned(store, r, "subject", "1"));
        server.route("subjectHall/achievement/add", r -> {
            JsonObject achievement = newSubject(store, r, "1");
            fillAchievement(achievement, r);
            store.table("subject").add(achievement);
            return null;
        });
        server.route("subjectHall/achievement/update", r -> {
            fillAchievement(owned(store, r, "subject", "1", r.str("id")), r);
            return null;
        });
        server.route("subjectHall/achievement/close/", r -> move(owned(store, r, "subject", "1"), "grounding", "3", "1"));
        server.route("subjectHall/achievement/publishAgainAchievement/", r ->
                move(owned(store, r, "subject", "1"), "grounding", "1", "2", "3"));

        // assist supply and demand
        server.route("supply/list", r ->
                reviewPage(store.where("supply", mine(r, null, "supplyStatus", r.str("supplyStatus"))), "supplyStatus", r));
        server.route("supply/getListByAll", r -> reviewPage(store.where("supply", s -> "1".equals(supplyStatus(s))
                && Store.str(s, "title").contains(r.str("title"))
                && same(r, s, "province") && same(r, s, "city") && same(r, s, "industryId")
                && same(r, s, "supplyType") && same(r, s, "roleId")), "supplyStatus", r));
        server.route("supply/add", r -> {
            JsonObject user = r.requireUser();
            JsonObject supply = new JsonObject();
            supply.addProperty("id", store.newId());
            supply.addProperty("userId", Store.str(user, "id"));
            JsonObject body = store.find("body", "userId", Store.str(user, "id"));
            JsonObject role = body == null ? null : store.find("bodyRole", "roleKey", Store.str(body, "roleKey"));
            supply.addProperty("bodyId", body == null ? "" : Store.str(body, "id"));
            supply.addProperty("bodyName", body == null ? Store.str(user, "userName") : Store.str(body, "name"));
            supply.addProperty("roleId", role == null ? "" : Store.str(role, "id"));
            supply.addProperty("supplyStatus", "1");
            supply.addProperty("createTime", LocalDate.now().toString());
            fillSupply(store, supply, r);
            store.table("supply").add(supply);
            return null;
        });
        server.route("supply/update", r -> {
            fillSupply(store, owned(store, r, "supply", null, r.str("id")), r);
            return null;
        });
        server.route("supply/delete/", r -> {
            JsonObject user = r.requireUser();
            JsonObject supply = store.find("supply", "id", r.param(0));
            if (supply != null && Store.str(user, "id").equals(Store.str(supply, "userId"))) {
                return remove(store, "supply", supply);
            }
            // an achievement's delete goes here too (TechAchievementManagePresenter.delegeAssist)
            return remove(store, "subject", owned(store, r, "subject", "1"));
        });

        // news
        server.route("userRoleApi/new/newList", r -> {
            String state = "0".equals(r.str("newType")) ? "" : r.str("newType");
            return page(newestFirst(store.where("news", mine(r, null, "type", state))), r).get("records");
        });
        server.route("userRoleApi/new/getNew/", r -> owned(store, r, "news", null));
        server.route("userRoleApi/new/add", r -> {
            JsonObject news = new JsonObject();
            news.addProperty("id", store.newId());
            news.addProperty("userId", Store.str(r.requireUser(), "id"));
            news.addProperty("categoryId", "");
            news.addProperty("type", "2");
            news.addProperty("createTime", LocalDate.now().toString());
            fillNews(news, r);
            store.table("news").add(news);
            return null;
        });
        server.route("userRoleApi/new/update", r -> {
            fillNews(owned(store, r, "news", null, r.str("id")), r);
            return null;
        });
        server.route("userRoleApi/new/delete/", r -> remove(store, "news", owned(store, r, "news", null)));
        server.route("userRoleApi/new/down/", r -> move(owned(store, r, "news", null), "type", "3", "2"));
    }

    private static JsonObject found(JsonObject row) {
        if (row == null) {
            throw new ApiError(404, "记录不存在");
        }
        return row;
    }

    private static String required(Request r, String key, String message) {
        String value = r.str(key).trim();
        if (value.isEmpty()) {
            throw new ApiError(400, message);
        }
        return value;
    }

    private static int num(Request r, String key) {
        String value = r.str(key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static int index(String state, int count) {
        try {
            int i = Integer.parseInt(state);
            return i >= 0 && i < count ? i : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject page(List<JsonObject> rows, Request r) {
        return Store.page(rows, num(r, "current"), num(r, "size"));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** A records page of rows whose field holds one of REVIEW_STATES, each with its text. */
    private static JsonObject reviewPage(List<JsonObject> rows, String field, Request r) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : newestFirst(rows)) {
            JsonObject copy = row.deepCopy();
            String state = "supplyStatus".equals(field) ? supplyStatus(row) : Store.str(row, field);
            copy.addProperty(field, state);
            copy.addProperty(field + "Text", REVIEW_STATES[index(state, REVIEW_STATES.length)]);
            shown.add(copy);
        }
        return page(shown, r);
    }

    /** Seeded assist records without a state are approved ones. */
    private static String supplyStatus(JsonObject supply) {
        return supply.has("supplyStatus") ? Store.str(supply, "supplyStatus") : "1";
    }

    /** An empty filter lets every row through; otherwise the row's field must equal it. */
    private static boolean same(Request r, JsonObject row, String key) {
        return r.str(key).isEmpty() || r.str(key).equals(Store.str(row, key));
    }

    /** The caller's rows (of the subject kind, when given) whose field is the state ("" = any). */
    private static Predicate<JsonObject> mine(Request r, String kind, String field, String state) {
        String userId = Store.str(r.requireUser(), "id");
        return row -> userId.equals(Store.str(row, "userId")) && (kind == null || kind.equals(Store.str(row, "type")))
                && (state.isEmpty() || state.equals("supplyStatus".equals(field) ? supplyStatus(row) : Store.str(row, field)));
    }

    /** The caller's row of the path's id. */
    private static JsonObject owned(Store store, Request r, String table, String kind) {
        return owned(store, r, table, kind, r.param(0));
    }

    private static JsonObject owned(Store store, Request r, String table, String kind, String id) {
        JsonObject row = store.find(table, "id", id);
        if (row == null || !mine(r, kind, "", "").test(row)) {
            throw new ApiError(404, "记录不存在");
        }
        return row;
    }

    private static Object remove(Store store, String table, JsonObject row) {
        store.table(table).remove(row);
        store.table("collect").removeIf(c -> Store.str(row, "id").equals(Store.str(c, "subjectId")));
        return null;
    }

    /** Moves the row's state to target, from one of the states given. */
    private static Object move(JsonObject row, String field, String target, String... from) {
        for (String allowed : from) {
            if (allowed.equals(Store.str(row, field))) {
                row.addProperty(field, target);
                return null;
            }
        }
        throw new ApiError(400, "当前状态不能进行此操作");
    }

    private static String name(Store store, String table, String key, String value, String nameField) {
        JsonObject row = store.find(table, key, value);
        return row == null ? "" : Store.str(row, nameField);
    }

    private static String dictText(Store store, String code, String value) {
        for (JsonObject item : store.where("dict", d -> code.equals(Store.str(d, "code")) && value.equals(Store.str(d, "itemValue")))) {
            return Store.str(item, "itemText");
        }
        return "";
    }

    /** The label names of a list of labels (objects as the app sends them, or names). */
    private static JsonArray labelNames(JsonObject holder) {
        JsonArray names = new JsonArray();
        if (holder.has("labelList") && holder.get("labelList").isJsonArray()) {
            for (JsonElement label : holder.getAsJsonArray("labelList")) {
                if (label.isJsonPrimitive()) {
                    names.add(label.getAsString());
                } else if (label.isJsonObject()) {
                    JsonObject l = label.getAsJsonObject();
                    names.add(Store.str(l, Store.str(l, "labbelName").isEmpty() ? "labelName" : "labbelName"));
                }
            }
        }
        return names;
    }

    private static JsonArray list(Request r, String key) {
        return r.body.has(key) && r.body.get(key).isJsonArray() ? r.body.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static JsonObject detail(String name, String content) {
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        d.addProperty("content", content);
        return d;
    }

    /** Writes a body's fields from the app's CreatMainInfoBean (kept as the team list reads them). */
    private static void fillBody(Store store, JsonObject body, Request r) {
        body.addProperty("name", required(r, "name", "请填写主体名称"));
        for (String key : new String[]{"province", "city", "email", "phone"}) {
            body.addProperty(key, r.str(key));
        }
        body.addProperty("district", r.str("field"));
        String province = name(store, "area", "code", r.str("province"), "name");
        String city = name(store, "area", "code", r.str("city"), "name");
        body.addProperty("address", city.equals(province) ? province : province + city);
        body.addProperty("detailAddress", r.str("address"));
        body.addProperty("logo", r.str("coverImg"));
        JsonArray rows = list(r, "userBodyInfoList");
        JsonArray images = new JsonArray();
        JsonArray labels = new JsonArray();
        JsonArray intro = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String type = Store.str(row, "type");
            if (row.has("urlList") && row.get("urlList").isJsonArray()) {
                images.addAll(row.getAsJsonArray("urlList"));
            }
            labels.addAll(labelNames(row));
            String value = "5".equals(type) ? Store.str(row, "schoolName") : Store.str(row, "value");
            if (("1".equals(type) || "2".equals(type) || "5".equals(type)) && !value.isEmpty()) {
                intro.add(detail(Store.str(row, "name"), value));
            }
        }
        body.add("userBodyInfoList", rows);
        body.add("imageList", images);
        body.add("labelList", labels);
        body.add("introList", intro);
    }

    /** A new hall row of the caller: "0" a need, "1" an achievement, published at once. */
    private static JsonObject newSubject(Store store, Request r, String kind) {
        JsonObject user = r.requireUser();
        JsonObject body = store.find("body", "userId", Store.str(user, "id"));
        JsonObject s = new JsonObject();
        s.addProperty("id", store.newId());
        s.addProperty("type", kind);
        s.addProperty("recommend", false);
        s.addProperty("grounding", "1");
        s.addProperty("userId", Store.str(user, "id"));
        s.addProperty("bodyId", body == null ? "" : Store.str(body, "id"));
        s.addProperty("bodyName", body == null ? Store.str(user, "userName") : Store.str(body, "name"));
        for (String key : new String[]{"province", "city", "district"}) {
            s.addProperty(key, body == null ? "" : Store.str(body, key));
        }
        s.addProperty("areaText", body == null ? "" : Store.str(body, "address"));
        s.addProperty("createTime", LocalDate.now().toString());
        return s;
    }

    private static void fillNeed(Store store, JsonObject need, Request r) {
        String name = required(r, "subjectName", "请填写供需名称");
        String industry = required(r, "oneField", "请选择行业分类");
        need.addProperty("title", name);
        need.addProperty("subjectName", name);
        need.addProperty("oneField", industry);
        need.addProperty("industryId", industry);
        need.addProperty("industryText", name(store, "industry", "id", industry, "classificationName"));
        need.addProperty("industryType", Store.str(need, "industryText"));
        for (String key : new String[]{"subjectType", "startTime", "endTime", "maturity", "companyWay", "subjectDescription", "remark"}) {
            need.addProperty(key, r.str(key));
        }
        need.addProperty("startEndTime", r.str("startTime").isEmpty() && r.str("endTime").isEmpty() ? ""
                : r.str("startTime") + " 至 " + r.str("endTime"));
        need.addProperty("maturityText", dictText(store, "maturity", r.str("maturity")));
        need.addProperty("companyWayText", dictText(store, "cooperation_way", r.str("companyWay")));
        need.add("labelList", labelNames(r.body));
        need.add("urlList", list(r, "urlList"));
        need.add("imageList", list(r, "urlList"));
        JsonArray details = new JsonArray();
        details.add(detail("需求描述", r.str("subjectDescription")));
        details.add(detail("备注", r.str("remark")));
        need.add("detailsList", details);
    }

    private static void fillAchievement(JsonObject achievement, Request r) {
        String name = required(r, "name", "请填写科研名称");
        achievement.addProperty("title", name);
        achievement.addProperty("name", name);
        achievement.addProperty("content", required(r, "content", "请填写科研介绍"));
        achievement.addProperty("coverImg", required(r, "coverImg", "请选择封面图"));
        achievement.add("imageList", list(r, "imageList"));
        achievement.add("labelList", labelNames(r.body));
        JsonArray details = new JsonArray();
        details.add(detail("成果介绍", r.str("content")));
        achievement.add("detailsList", details);
    }

    private static void fillSupply(Store store, JsonObject supply, Request r) {
        supply.addProperty("title", required(r, "title", "请填写名称"));
        for (String key : new String[]{"supplyType", "companyWay", "industryId", "province", "city", "decription", "remark"}) {
            supply.addProperty(key, r.str(key));
        }
        supply.addProperty("supplyTypeText", "1".equals(r.str("supplyType")) ? "提供服务" : "2".equals(r.str("supplyType")) ? "需求服务" : "");
        supply.addProperty("companyWayText", dictText(store, "service_type", r.str("companyWay")));
        supply.addProperty("industryText", name(store, "industry", "id", r.str("industryId"), "classificationName"));
        supply.addProperty("provinceText", name(store, "area", "code", r.str("province"), "name"));
        supply.addProperty("cityText", name(store, "area", "code", r.str("city"), "name"));
        supply.add("imageList", list(r, "imageList"));
        supply.add("labelList", labelNames(r.body));
    }

    private static void fillNews(JsonObject news, Request r) {
        news.addProperty("ntitle", required(r, "newTitle", "请填写标题"));
        for (String key : new String[]{"source", "content", "coverImg", "createName"}) {
            news.addProperty(key, r.str(key));
        }
    }
}
