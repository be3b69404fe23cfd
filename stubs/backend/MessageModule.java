/*
 * Part of the backend stand-in: the system messages of each user (table "message": messageId,
 * userId, title, messageContent, messageSendTime, isRead "0"/"1"), listed newest first and marked
 * read one by one.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import backend.StandInServer.ApiError;

public class MessageModule implements StandInServer.Module {

    @Override
    public void register(StandInServer server) {
        Store store = server.store;
        server.route("message/getList", r -> {
            String userId = Store.str(r.requireUser(), "id");
            List<JsonObject> rows = store.where("message", m -> Store.str(m, "userId").equals(userId));
            rows.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "messageSendTime")).reversed());
            return Store.page(rows, r.body.has("current") ? r.body.get("current").getAsInt() : 1,
                    r.body.has("size") ? Integer.parseInt(r.str("size")) : 10);
        });
        server.route("message/updateReadById/", r -> {
            String userId = Store.str(r.requireUser(), "id");
            JsonObject message = store.find("message", "messageId", r.param(0));
            if (message == null || !Store.str(message, "userId").equals(userId)) {
                throw new ApiError(404, "消息不存在");
            }
            message.addProperty("isRead", "1");
            return null;
        });
    }
}
