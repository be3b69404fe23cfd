/* Stand-in for the RxHttp fork's ListParser: a JSON array body read as a List of the given element type. */
package rxhttp.wrapper.parse;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ListParser {
    private ListParser() {
    }

    public static <T> Parser<List<T>> get(Class<T> type) {
        return new SimpleParser<>(TypeToken.getParameterized(List.class, type).getType());
    }
}
