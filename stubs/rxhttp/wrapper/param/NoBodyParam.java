/* Stand-in for the RxHttp fork's NoBodyParam: a GET or HEAD whose values go into the query string. */
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class NoBodyParam extends Param {
    private final List<String[]> query = new ArrayList<>();

    NoBodyParam(String url, String method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        query.add(new String[] {key, String.valueOf(value)});
        return this;
    }

    @Override
    protected HttpUrl buildUrl() {
        HttpUrl.Builder url = super.buildUrl().newBuilder();
        for (String[] pair : query) {
            url.addQueryParameter(pair[0], pair[1]);
        }
        return url.build();
    }

    @Override
    protected RequestBody buildBody() {
        return null;
    }
}
