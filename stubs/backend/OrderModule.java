/*
 * Part of the backend stand-in: intention orders and the orders an agreed intention becomes.
 * Tables: "intention" (userId = sender; orderedId = the body it is sent to; isAccept 0 pending,
 * 1 agreed, 2 refused), "order" (supply party = that body and its owner, demand party = the
 * sender; orderStatus 0 waiting for the certificate, 1 in progress, 2 done by the supply party,
 * 3 confirmed by the demand party; evaluatedBy = user ids that rated it), "orderProcess" (bodies
 * taking part in an order). Ratings also go to SupplyModule's "bodyScore" of the rated body.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

/**
 * Registers routes that keep intentions and orders as JSON rows in the shared Store and check the
 * caller on every request. An intention is settled once, from pending to agreed or refused, and
 * only by the owner of the body it names; agreeing adds an order row at status "0". Access to an
 * order goes through customerType, which ranks the caller as supply party, demand party, or a
 * participant through an orderProcess body, and each update depends on that rank. Either party may
 * submit the certificate at "0", which moves the order to "1". Then the supply side moves it from
 * 1 to 2 and the demand side from 2 to 3. Each party may rate once after 3. Lists are paged from
 * the request's current and size, and orderStatus "4" lists only the orders the caller takes part
 * in.
 */
public class OrderModule implements StandInServer.Module {
    private static final String[] ACCEPT = {"待处理", "已同意", "已拒绝"};
    private static final String[] STATUS = {"待处理", "进行中", "单方完成", "已完成"};

    @Override
    public void register(StandInServer server) {
        Store store = server.store;

        server.route("intention/Intention/add", r -> {
            JsonObject user = r.requireUser();
            JsonObject body = found(store.find("body", "id", r.str("orderedId")), "主体不存在");
            if (Store.str(body, "userId").equals(Store.str(user, "id"))) {
                throw new ApiError(400, "不能向自己的主体发送意向");
            }
            if (r.str("demandName").trim().isEmpty()) {
                throw new ApiError(400, "请填写需求名称");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", store.newId());
            row.addProperty("intentNo", "YX" + System.currentTimeMillis() + row.get("id").getAsString());
            row.addProperty("userId", Store.str(user, "id"));
            row.addProperty("orderedId", Store.str(body, "id"));
            row.addProperty("orderedName", Store.str(body, "name"));
            for (String key : new String[]{"demandName", "description", "industry"}) {
                row.addProperty(key, r.str(key));
            }
            row.addProperty("isAccept", "0");
            row.addProperty("createTime", now());
            store.table("intention").add(row);
            return null;
        });
        server.route("intention/Intention/sendMe", r -> intentions(store, r, true));
        server.route("intention/Intention/meSend", r -> intentions(store, r, false));
        server.route("intention/getInfo/Intention/", r -> {
            JsonObject row = intention(store, r, r.param(0));
            String me = Store.str(r.requireUser(), "id");
            JsonObject d = new JsonObject();
            for (String key : new String[]{"intentNo", "demandName", "description", "isAccept"}) {
                d.add(key, row.get(key));
            }
            d.addProperty("isAcceptText", ACCEPT[num(row, "isAccept")]);
            d.addProperty("flag", receiver(store, row).equals(me));
            JsonObject supply = party(store, store.find("body", "id", Store.str(row, "orderedId")), null);
            JsonObject need = party(store, null, Store.str(row, "userId"));
            for (String key : new String[]{"Name", "Type", "User", "Phone", "Address"}) {
                d.add("supply" + key, supply.get(key));
                d.add("need" + key, need.get(key));
            }
            return d;
        });
        server.route("intention/Intention/handle", r -> {
            JsonObject row = intention(store, r, r.str("id"));
            if (!receiver(store, row).equals(Store.str(r.requireUser(), "id"))) {
                throw new ApiError(403, "只能处理发给自己的意向单");
            }
            if (!"0".equals(Store.str(row, "isAccept"))) {
                throw new ApiError(400, "该意向单已处理");
            }
            String status = r.str("status");
            if (!"1".equals(status) && !"2".equals(status)) {
                throw new ApiError(400, "处理结果无效");
            }
            row.addProperty("isAccept", status);
            if ("1".equals(status)) {
                JsonObject order = new JsonObject();
                order.addProperty("id", store.newId());
                order.addProperty("orderNo", "DD" + System.currentTimeMillis() + order.get("id").getAsString());
                order.addProperty("intentionId", Store.str(row, "id"));
                order.addProperty("description", Store.str(row, "demandName"));
                order.addProperty("supplyBodyId", Store.str(row, "orderedId"));
                order.addProperty("supplyUserId", receiver(store, row));
                order.addProperty("demandUserId", Store.str(row, "userId"));
                order.addProperty("orderStatus", "0");
                order.add("evaluatedBy", new JsonArray());
                order.addProperty("createTime", now());
                store.table("order").add(order);
            }
            return null;
        });
        server.route("intention/remove/Intention/", r -> {
            store.table("intention").remove(intention(store, r, r.param(0)));
            return null;
        });

        server.route("order/getOrderByUserId", r -> {
            String me = Store.str(r.requireUser(), "id");
            String status = r.str("orderStatus");
            List<JsonObject> rows = store.where("order", o -> {
                String type = customerType(store, o, me);
                return type != null && ("4".equals(status) ? "2".equals(type)
                        : !"2".equals(type) && (status.isEmpty() || status.equals(Store.str(o, "orderStatus"))));
            });
            JsonObject page = Store.page(rows, num(r.body, "current"), num(r.body, "size"));
            JsonArray records = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("records")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject d = summary(store, o, me);
                d.addProperty("id", Store.str(o, "id"));
                d.addProperty("orderName", Store.str(party(store, supplyBody(store, o), null), "Name"));
                d.addProperty("demandProvideName", Store.str(party(store, null, Store.str(o, "demandUserId")), "Name"));
                records.add(d);
            }
            page.add("records", records);
            return page;
        });
        server.route("order/getOrderById/", r -> {
            String me = Store.str(r.requireUser(), "id");
            JsonObject o = order(store, r.param(0), me);
            JsonObject d = summary(store, o, me);
            d.add("orderList", named(party(store, supplyBody(store, o), null)));
            d.add("demandList", named(party(store, null, Store.str(o, "demandUserId"))));
            JsonArray steps = new JsonArray();
            store.where("orderProcess", p -> Store.str(o, "id").equals(Store.str(p, "orderId"))).forEach(steps::add);
            d.add("jdsysOrderProcessDtoList", steps);
            return d;
        });
        server.route("order/updateOrderStatus", r -> {
            String me = Store.str(r.requireUser(), "id");
            JsonObject o = order(store, r.str("id"), me);
            String type = customerType(store, o, me);
            String status = Store.str(o, "orderStatus");
            if ("2".equals(type)) {
                throw new ApiError(403, "只有订单双方可以操作");
            }
            if (r.body.has("score")) {
                if (!"3".equals(status) || evaluated(o, me)) {
                    throw new ApiError(400, "当前订单不能评价");
                }
                o.getAsJsonArray("evaluatedBy").add(me);
                JsonObject rated = "0".equals(type) ? store.find("body", "userId", Store.str(o, "demandUserId")) : supplyBody(store, o);
                if (rated != null) {
                    JsonObject score = new JsonObject();
                    score.addProperty("bodyId", Store.str(rated, "id"));
                    score.addProperty("userName", Store.str(store.find("user", "id", me), "userName"));
                    score.addProperty("score", r.str("score"));
                    score.addProperty("content", r.str("description"));
                    score.addProperty("createTime", now());
                    store.table("bodyScore").add(score);
                }
            } else if (!r.str("imageUrl").isEmpty()) {
                if (!"0".equals(status)) {
                    throw new ApiError(400, "电子凭证已提交");
                }
                o.addProperty("imageUrl", r.str("imageUrl"));
                o.addProperty("orderStatus", "1");
            } else if ("1".equals(status) && "0".equals(type) || "2".equals(status) && "1".equals(type)) {
                o.addProperty("orderStatus", String.valueOf(num(o, "orderStatus") + 1));
            } else {
                throw new ApiError(400, "当前订单状态不能进行此操作");
            }
            return null;
        });
        server.route("order/selectBodyByName/", r -> {
            JsonArray found = new JsonArray();
            for (JsonObject b : store.where("body", b -> Store.str(b, "name").contains(r.param(0)))) {
                JsonObject d = new JsonObject();
                d.add("id", b.get("id"));
                d.add("name", b.get("name"));
                found.add(d);
            }
            return found;
        });
        server.route("order/addProcessByBody", r -> {
            String me = Store.str(r.requireUser(), "id");
            JsonObject o = order(store, r.str("orderId"), me);
            String status = Store.str(o, "orderStatus");
            if (!"1".equals(customerType(store, o, me)) || !"1".equals(status) && !"2".equals(status)) {
                throw new ApiError(400, "当前订单不能添加流程");
            }
            JsonObject body = found(store.find("body", "id", r.str("bodyId")), "请选择主体");
            JsonObject step = new JsonObject();
            step.addProperty("orderId", Store.str(o, "id"));
            step.add("bodyId", body.get("id"));
            step.add("bodyName", body.get("name"));
            step.addProperty("info", r.str("info"));
            step.addProperty("createTime", now());
            store.table("orderProcess").add(step);
            return null;
        });
    }

    /** The caller's intention orders, received (toMe) or sent, filtered by isAccept, one page. */
    private static JsonObject intentions(Store store, Request r, boolean toMe) {
        String me = Store.str(r.requireUser(), "id");
        String accept = r.str("isAccept");
        JsonObject page = Store.page(store.where("intention", i -> me.equals(toMe ? receiver(store, i) : Store.str(i, "userId"))
                && (accept.isEmpty() || accept.equals(Store.str(i, "isAccept")))), num(r.body, "current"), num(r.body, "size"));
        JsonArray records = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("records")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            i.addProperty("isAcceptText", ACCEPT[num(i, "isAccept")]);
            i.addProperty("sendName", Store.str(party(store, null, Store.str(i, "userId")), "Name"));
            records.add(i);
        }
        page.add("records", records);
        return page;
    }

    /** An intention order the caller sent or received. */
    private static JsonObject intention(Store store, Request r, String id) {
        String me = Store.str(r.requireUser(), "id");
        JsonObject row = found(store.find("intention", "id", id), "意向单不存在");
        if (!me.equals(Store.str(row, "userId")) && !me.equals(receiver(store, row))) {
            throw new ApiError(403, "无权查看该意向单");
        }
        return row;
    }

    /** The user id owning the body an intention was sent to. */
    private static String receiver(Store store, JsonObject intention) {
        JsonObject body = store.find("body", "id", Store.str(intention, "orderedId"));
        return body == null ? "" : Store.str(body, "userId");
    }

    /** An order the caller is a party of or takes part in. */
    private static JsonObject order(Store store, String id, String me) {
        JsonObject o = found(store.find("order", "id", id), "订单不存在");
        if (customerType(store, o, me) == null) {
            throw new ApiError(403, "无权查看该订单");
        }
        return o;
    }

    /** "0" the user is the supply party, "1" the demand party, "2" takes part, null none. */
    private static String customerType(Store store, JsonObject o, String me) {
        if (me.equals(Store.str(o, "supplyUserId"))) {
            return "0";
        }
        if (me.equals(Store.str(o, "demandUserId"))) {
            return "1";
        }
        for (JsonObject p : store.where("orderProcess", p -> Store.str(o, "id").equals(Store.str(p, "orderId")))) {
            JsonObject body = store.find("body", "id", Store.str(p, "bodyId"));
            if (body != null && me.equals(Store.str(body, "userId"))) {
                return "2";
            }
        }
        return null;
    }

    private static JsonObject supplyBody(Store store, JsonObject o) {
        return store.find("body", "id", Store.str(o, "supplyBodyId"));
    }

    private static boolean evaluated(JsonObject o, String me) {
        for (JsonElement e : o.getAsJsonArray("evaluatedBy")) {
            if (me.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The order fields both the list and the detail show, as the caller sees them. */
    private static JsonObject summary(Store store, JsonObject o, String me) {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"orderNo", "description", "orderStatus"}) {
            d.addProperty(key, Store.str(o, key));
        }
        d.addProperty("orderStatusText", STATUS[num(o, "orderStatus")]);
        d.addProperty("customerType", customerType(store, o, me));
        d.addProperty("isEvaluate", evaluated(o, me) ? "1" : "0");
        return d;
    }

    /**
     * A party: the body (its name, kind, owner's name and phone, address) or, for a user without
     * a body, the user.
     */
    static JsonObject party(Store store, JsonObject body, String userId) {
        if (body == null && userId != null) {
            body = store.find("body", "userId", userId);
        }
        JsonObject user = store.find("user", "id", body != null ? Store.str(body, "userId") : userId);
        JsonObject p = new JsonObject();
        p.addProperty("Name", body != null ? Store.str(body, "name") : user == null ? "" : Store.str(user, "userName"));
        p.addProperty("Type", body != null ? Store.str(body, "type") : "个人");
        p.addProperty("User", user == null ? "" : Store.str(user, "userName"));
        p.addProperty("Phone", user == null ? "" : Store.str(user, "phone"));
        p.addProperty("Address", body == null ? "" : Store.str(body, "address") + Store.str(body, "detailAddress"));
        return p;
    }

    /** A party in OrderDetilsBean's field names. */
    private static JsonObject named(JsonObject p) {
        JsonObject d = new JsonObject();
        d.add("name", p.get("Name"));
        d.add("roleStatus", p.get("Type"));
        d.add("userName", p.get("User"));
        d.add("phone", p.get("Phone"));
        d.add("address", p.get("Address"));
        return d;
    }

    private static JsonObject found(JsonObject row, String msg) {
        if (row == null) {
            throw new ApiError(404, msg);
        }
        return row;
    }

    static int num(JsonObject row, String key) {
        String value = Store.str(row, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
