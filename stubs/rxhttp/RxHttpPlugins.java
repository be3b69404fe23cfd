/*
 * Stand-in for the RxHttp fork's RxHttpPlugins: the global hooks. The param-assembly hook may
 * rewrite every request whose param has assembly enabled; the converter rewrites every response
 * body read as text, unless the request carries "data-decrypt: false" (RxHttp.setConverterEnabled).
 */
package rxhttp;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

import okhttp3.Response;

import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    private static Function<String, String> onConverter;
    private static Function<Param, Param> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static void setOnConverter(Function<String, String> converter) {
        onConverter = converter;
    }

    public static void setOnParamAssembly(Function<Param, Param> assembly) {
        onParamAssembly = assembly;
    }

    static Param onParamAssembly(Param param) throws IOException {
        return param.isAssemblyEnabled() && onParamAssembly != null ? apply(onParamAssembly, param) : param;
    }

    public static String onConvert(Response response, String body) throws IOException {
        boolean enabled = !"false".equals(response.request().header("data-decrypt"));
        return enabled && onConverter != null ? apply(onConverter, body) : body;
    }

    private static <T> T apply(Function<T, T> function, T value) throws IOException {
        try {
            return function.apply(value);
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new IOException(e);
        }
    }
}
