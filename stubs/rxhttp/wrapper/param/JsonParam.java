/*
 * Stand-in for the RxHttp fork's JsonParam: a JSON object body. setJsonParams replaces the body
 * with the given object text; add puts one member into it.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonParam extends Param {
    private static final Gson GSON = new Gson();

    private JsonObject body = new JsonObject();

    JsonParam(String url, String method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        body.add(key, GSON.toJsonTree(value));
        return this;
    }

    public JsonParam setJsonParams(String json) {
        body = JsonParser.parseString(json).getAsJsonObject();
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString());
    }
}
