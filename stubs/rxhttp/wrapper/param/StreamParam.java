/*
 * Stand-in for the RxHttp fork's StreamParam (putStream / postStream): values go into the query
 * string, and the body is a raw octet stream, empty since no caller here supplies one.
 */
package rxhttp.wrapper.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StreamParam extends NoBodyParam {
    StreamParam(String url, String method) {
        super(url, method);
    }

    @Override
    protected RequestBody buildBody() {
        return RequestBody.create(MediaType.get("application/octet-stream"), new byte[0]);
    }
}
