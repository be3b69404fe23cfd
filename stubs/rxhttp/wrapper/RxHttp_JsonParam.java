/* Stand-in for the RxHttp fork's generated RxHttp_JsonParam: the builder of JSON-body requests (postJson, putJson, ...). */
package rxhttp.wrapper;

import rxhttp.wrapper.param.JsonParam;

public class RxHttp_JsonParam extends RxHttp<JsonParam, RxHttp_JsonParam> {
    public RxHttp_JsonParam(JsonParam param) {
        super(param);
    }

    /** The whole body, as JSON object text. */
    public RxHttp_JsonParam setJsonParams(String json) {
        param.setJsonParams(json);
        return this;
    }
}
