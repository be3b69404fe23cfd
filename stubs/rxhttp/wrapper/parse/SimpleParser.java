/* Stand-in for the RxHttp fork's SimpleParser: the body text as a String, or read by Gson as the given type. */
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

public class SimpleParser<T> implements Parser<T> {
    private static final Gson GSON = new Gson();

    private final Type type;

    public SimpleParser(Type type) {
        this.type = type;
    }

    public static <T> Parser<T> get(Class<T> type) {
        return new SimpleParser<>(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T onParse(Response response) throws IOException {
        String text = Parser.bodyText(response);
        return type == String.class ? (T) text : GSON.fromJson(text, type);
    }
}
