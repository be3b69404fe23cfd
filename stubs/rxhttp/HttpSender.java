/*
 * Stand-in for the RxHttp fork's HttpSender: one shared OkHttpClient (rebuilt after a release),
 * with the ping interval, the app's interceptor, a debug log and, once a .pem directory is set,
 * TLS checked by X509TrustManagerImpl; requests run on that client and are parsed by a Parser.
 */
package rxhttp;

import com.huawei.hwmlogger.HCLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.ssl.X509TrustManagerImpl;
import rxhttp.wrapper.utils.IOUtil;

public final class HttpSender {
    private static final String TAG = "HttpSender";

    private static boolean debug;
    private static String pemPath;
    private static Interceptor interceptor;
    private static int pingInterval;
    private static OkHttpClient client;

    private HttpSender() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
        releseOkHttpClient();
    }

    /** Directory of the .pem files whose public keys server certificates must verify against. */
    public static void setPemPath(String path) {
        pemPath = path;
        releseOkHttpClient();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = buildClient();
        }
        return client;
    }

    public static synchronized void releseOkHttpClient() {
        client = null;
    }

    public static Interceptor getInterceptor() {
        return interceptor;
    }

    public static void setInterceptor(Interceptor newInterceptor) {
        interceptor = newInterceptor;
    }

    public static int getPingInterval() {
        return pingInterval;
    }

    /** Seconds between WebSocket / HTTP2 pings; 0 disables them. */
    public static void setPingInterval(int seconds) {
        pingInterval = seconds;
    }

    private static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().pingInterval(pingInterval, TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        if (debug) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                Response response = chain.proceed(request);
                HCLog.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                return response;
            });
        }
        if (pemPath != null) {
            X509TrustManagerImpl trustManager = new X509TrustManagerImpl(pemPath);
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[] {trustManager}, null);
                builder.sslSocketFactory(context.getSocketFactory(), trustManager);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return builder.build();
    }

    public static Response execute(Param param) throws IOException {
        Request request = RxHttpPlugins.onParamAssembly(param).buildRequest();
        return getOkHttpClient().newCall(request).execute();
    }

    public static <T> T execute(Param param, Parser<T> parser) throws IOException {
        return parser.onParse(execute(param));
    }

    /** Cold: the request goes out on each subscription, on the subscribing thread. */
    public static <T> Observable<T> syncFrom(Param param, Parser<T> parser) {
        return Observable.fromCallable(() -> execute(param, parser));
    }

    /**
     * Streams the body into destPath (appended to when offset > 0), emitting the bytes written so
     * far after each chunk and, last, a finished Progress holding destPath.
     */
    public static Observable<Progress<String>> downloadProgress(Param param, String destPath, long offset,
        Scheduler scheduler) {
        Observable<Progress<String>> download = Observable.create(emitter -> {
            long[] done = {offset};
            try (Response response = execute(param)) {
                IOUtil.write(Parser.successBody(response).byteStream(), new File(destPath), offset > 0, written -> {
                    done[0] = offset + written;
                    emitter.onNext(new Progress<>(done[0], null));
                });
            }
            emitter.onNext(new Progress<>(done[0], destPath));
            emitter.onComplete();
        });
        return scheduler != null ? download.subscribeOn(scheduler) : download;
    }
}
