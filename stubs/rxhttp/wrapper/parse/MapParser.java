/* Stand-in for the RxHttp fork's MapParser: a JSON object body read as a Map of the given key and value types. */
package rxhttp.wrapper.parse;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapParser {
    private MapParser() {
    }

    public static <K, V> Parser<Map<K, V>> get(Class<K> keyType, Class<V> valueType) {
        return new SimpleParser<>(TypeToken.getParameterized(Map.class, keyType, valueType).getType());
    }
}
