/* Stand-in for the RxHttp fork's Parser: turns an HTTP response into a result. */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.RxHttpPlugins;

public interface Parser<T> {
    T onParse(Response response) throws IOException;

    /** The body of a 2xx response; any other status closes the response and fails. */
    static ResponseBody successBody(Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " from " + response.request().url());
        }
        return response.body();
    }

    /** The body text of a 2xx response, passed through RxHttpPlugins' converter. */
    static String bodyText(Response response) throws IOException {
        try (ResponseBody body = successBody(response)) {
            return RxHttpPlugins.onConvert(response, body.string());
        }
    }
}
