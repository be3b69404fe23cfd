/*
 * Builds one HTTP request fluently around a single Param, and also holds static settings that
 * reconfigure the shared client in HttpSender. Static factories pick a Param kind from the verb
 * and body style and wrap it in the matching RxHttp_* subclass. Chained setters change that one
 * Param and return the subclass as R so chaining keeps the concrete type. Terminal calls (execute,
 * asParser and the as* helpers) pass the Param through addDefaultDomainIfAbsent to HttpSender.
 * Observable results are subscribed on the stored scheduler unless it was cleared.
 */
package rxhttp.wrapper;

import android.graphics.Bitmap;

import com.huawei.hwmlogger.HCLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.HttpSender;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.NoBodyParam;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.param.StreamParam;
import rxhttp.wrapper.parse.BitmapParser;
import rxhttp.wrapper.parse.DownloadFullParser;
import rxhttp.wrapper.parse.DownloadParser;
import rxhttp.wrapper.parse.ListParser;
import rxhttp.wrapper.parse.MapParser;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;

/**
 * Every setter ends with an unchecked (R) this cast, so a subclass must declare itself as R for
 * the returned type to match the object.
 */
@SuppressWarnings("unchecked")
public class RxHttp<P extends Param, R extends RxHttp> {

    private static final String TAG = "RxHttp";

    /**
     * Defaults to the IO scheduler. Null means asParser adds no subscribeOn, so work runs on
     * whichever thread subscribes. This value is also passed to downloadProgress as the download's
     * own scheduler.
     */
    protected Scheduler scheduler = Schedulers.io();
    /**
     * The one request description that every chained setter mutates and that every terminal call
     * reads.
     */
    protected P param;

    /**
     * Protected so that instances come from the static with(...) factories, which choose the
     * subclass matching the Param type.
     */
    protected RxHttp(P param) {
        this.param = param;
    }

    public static void setDebug(boolean debug) {
        HttpSender.setDebug(debug);
    }

    public static void setPemPath(String pemPath) {
        HttpSender.setPemPath(pemPath);
    }

    /**
     * Installs a process-wide hook in RxHttpPlugins, so it affects every request built afterwards,
     * not just this instance.
     */
    public static void setOnConverter(Function<String, String> onConverter) {
        RxHttpPlugins.setOnConverter(onConverter);
    }

    public static void setOnParamAssembly(Function<Param, Param> onParamAssembly) {
        RxHttpPlugins.setOnParamAssembly(onParamAssembly);
    }

    public static OkHttpClient getOkHttpClient() {
        return HttpSender.getOkHttpClient();
    }

    /**
     * The interceptor is compared by reference. When it differs, the current client is released
     * before the new interceptor is stored, and getOkHttpClient is called afterwards. When it is
     * the same object, only getOkHttpClient is called; in both branches its return value is
     * discarded.
     */
    public static void updateInterceptor(Interceptor interceptor) {
        if (HttpSender.getInterceptor() != interceptor) {
            HttpSender.releseOkHttpClient();
            HttpSender.setInterceptor(interceptor);
            HttpSender.getOkHttpClient();
        } else {
            HttpSender.getOkHttpClient();
        }
    }

    /**
     * Same pattern as updateInterceptor, but it compares int values, so passing the current
     * interval leaves the existing client in place.
     */
    public static void updatePingInterval(int pingInterval) {
        HCLog.i(TAG, "enter updatePingInterval " + pingInterval);
        if (HttpSender.getPingInterval() != pingInterval) {
            HttpSender.releseOkHttpClient();
            HttpSender.setPingInterval(pingInterval);
        }
        HttpSender.getOkHttpClient();
    }

    public P getParam() {
        return param;
    }

    /**
     * Replaces the whole Param, so headers and parameters added earlier through this builder stay
     * on the old object and do not carry over.
     */
    public R setParam(P param) {
        this.param = param;
        return (R) this;
    }

    public R add(Map<? extends String, ?> params) {
        param.add(params);
        return (R) this;
    }

    /**
     * Each factory only chooses the Param kind: get and head give a body-less param, the *Form
     * variants a form body, the *Json variants a JSON body and the *Stream variants a stream body.
     */
    public static RxHttp_NoBodyParam get(String url) {
        return with(Param.get(url));
    }

    public static RxHttp_NoBodyParam head(String url) {
        return with(Param.head(url));
    }

    public static RxHttp_FormParam postForm(String url) {
        return with(Param.postForm(url));
    }

    public static RxHttp_FormParam putForm(String url) {
        return with(Param.putForm(url));
    }

    public static RxHttp_StreamParam putStream(String url) {
        return with(Param.putStream(url));
    }

    public static RxHttp_FormParam patchForm(String url) {
        return with(Param.patchForm(url));
    }

    public static RxHttp_FormParam deleteForm(String url) {
        return with(Param.deleteForm(url));
    }

    public static RxHttp_JsonParam postJson(String url) {
        return with(Param.postJson(url));
    }

    public static RxHttp_StreamParam postStream(String url) {
        return with(Param.postStream(url));
    }

    public static RxHttp_JsonParam putJson(String url) {
        return with(Param.putJson(url));
    }

    public static RxHttp_JsonParam patchJson(String url) {
        return with(Param.patchJson(url));
    }

    public static RxHttp_JsonParam deleteJson(String url) {
        return with(Param.deleteJson(url));
    }

    /**
     * The with overload is chosen at compile time from the static type of the argument, which
     * fixes the RxHttp_* subclass and the setters it offers.
     */
    public static RxHttp_NoBodyParam with(NoBodyParam param) {
        return new RxHttp_NoBodyParam(param);
    }

    public static RxHttp_FormParam with(FormParam param) {
        return new RxHttp_FormParam(param);
    }

    public static RxHttp_JsonParam with(JsonParam param) {
        return new RxHttp_JsonParam(param);
    }

    public static RxHttp_StreamParam with(StreamParam param) {
        return new RxHttp_StreamParam(param);
    }

    public R setUrl(String url) {
        param.setUrl(url);
        return (R) this;
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    /**
     * When isAdd is false, nothing is added but this is still returned, so conditional entries can
     * sit inside one chain without breaking it.
     */
    public R add(String key, Object value, boolean isAdd) {
        if (isAdd) {
            param.add(key, value);
        }
        return (R) this;
    }

    public R addHeader(String line) {
        param.addHeader(line);
        return (R) this;
    }

    public R addHeader(String line, boolean isAdd) {
        if (isAdd) {
            param.addHeader(line);
        }
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    public R addHeader(String key, String value, boolean isAdd) {
        if (isAdd) {
            param.addHeader(key, value);
        }
        return (R) this;
    }

    public R setHeader(String key, String value) {
        param.setHeader(key, value);
        return (R) this;
    }

    public R setRangeHeader(long startIndex) {
        param.setRangeHeader(startIndex);
        return (R) this;
    }

    public R setRangeHeader(long startIndex, long endIndex) {
        param.setRangeHeader(startIndex, endIndex);
        return (R) this;
    }

    public R removeAllHeader(String key) {
        param.removeAllHeader(key);
        return (R) this;
    }

    public R setHeadersBuilder(Headers.Builder builder) {
        param.setHeadersBuilder(builder);
        return (R) this;
    }

    public R setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return (R) this;
    }

    /**
     * Does not set a flag on Param. It adds a "data-decrypt" header whose value is the boolean as
     * text, for example "false".
     */
    public R setConverterEnabled(boolean enabled) {
        param.addHeader("data-decrypt", String.valueOf(enabled));
        return (R) this;
    }

    public boolean isAssemblyEnabled() {
        return param.isAssemblyEnabled();
    }

    public String getUrl() {
        return param.getUrl();
    }

    public String getSimpleUrl() {
        return param.getSimpleUrl();
    }

    public String getHeader(String key) {
        return param.getHeader(key);
    }

    public Headers getHeaders() {
        return param.getHeaders();
    }

    public Headers.Builder getHeadersBuilder() {
        return param.getHeadersBuilder();
    }

    public Request buildRequest() {
        return param.buildRequest();
    }

    public R tag(Object tag) {
        param.tag(tag);
        return (R) this;
    }

    public Object getTag() {
        return param.getTag();
    }

    public R cacheControl(CacheControl cacheControl) {
        param.cacheControl(cacheControl);
        return (R) this;
    }

    public CacheControl getCacheControl() {
        return param.getCacheControl();
    }

    /**
     * Runs synchronously on the calling thread. The stored scheduler is ignored here, and network
     * failures surface as IOException.
     */
    public Response execute() throws IOException {
        return HttpSender.execute(addDefaultDomainIfAbsent(param));
    }

    public <T> T execute(Parser<T> parser) throws IOException {
        return HttpSender.execute(addDefaultDomainIfAbsent(param), parser);
    }

    /**
     * Only stored here; it takes effect when asParser or asDownload builds the Observable. Passing
     * null behaves like subscribeOnCurrent.
     */
    public R subscribeOn(Scheduler scheduler) {
        this.scheduler = scheduler;
        return (R) this;
    }

    public R subscribeOnCurrent() {
        this.scheduler = null;
        return (R) this;
    }

    public R subscribeOnIo() {
        this.scheduler = Schedulers.io();
        return (R) this;
    }

    public R subscribeOnComputation() {
        this.scheduler = Schedulers.computation();
        return (R) this;
    }

    public R subscribeOnNewThread() {
        this.scheduler = Schedulers.newThread();
        return (R) this;
    }

    public R subscribeOnSingle() {
        this.scheduler = Schedulers.single();
        return (R) this;
    }

    public R subscribeOnTrampoline() {
        this.scheduler = Schedulers.trampoline();
        return (R) this;
    }

    /**
     * All the as* helpers end here. HttpSender.syncFrom builds the Observable, and subscribeOn is
     * applied only when a scheduler is set, so after subscribeOnCurrent the request runs on the
     * subscriber's thread.
     */
    public <T> Observable<T> asParser(Parser<T> parser) {
        Observable<T> observable = HttpSender.syncFrom(addDefaultDomainIfAbsent(param), parser);
        return scheduler != null ? observable.subscribeOn(scheduler) : observable;
    }

    /**
     * SimpleParser converts the body to the requested class. The boxed-type helpers below
     * (asString, asInteger and so on) all route through this method with their own class.
     */
    public <T> Observable<T> asObject(Class<T> type) {
        return asParser(SimpleParser.get(type));
    }

    public Observable<Bitmap> asBitmap() {
        return asParser(new BitmapParser());
    }

    public Observable<String> asString() {
        return asObject(String.class);
    }

    public Observable<Boolean> asBoolean() {
        return asObject(Boolean.class);
    }

    public Observable<Byte> asByte() {
        return asObject(Byte.class);
    }

    public Observable<Short> asShort() {
        return asObject(Short.class);
    }

    public Observable<Integer> asInteger() {
        return asObject(Integer.class);
    }

    public Observable<Long> asLong() {
        return asObject(Long.class);
    }

    public Observable<Float> asFloat() {
        return asObject(Float.class);
    }

    public Observable<Double> asDouble() {
        return asObject(Double.class);
    }

    public Observable<Map> asMap() {
        return asObject(Map.class);
    }

    /**
     * The same class is used for both keys and values, so asMap(String.class) yields Map<String,
     * String>.
     */
    public <T> Observable<Map<T, T>> asMap(Class<T> type) {
        return asParser(MapParser.get(type, type));
    }

    public <K, V> Observable<Map<K, V>> asMap(Class<K> keyType, Class<V> valueType) {
        return asParser(MapParser.get(keyType, valueType));
    }

    public <T> Observable<List<T>> asList(Class<T> type) {
        return asParser(ListParser.get(type));
    }

    /**
     * Saves the body to destPath through DownloadParser and emits the String result. The next
     * overload emits the Response from DownloadFullParser instead.
     */
    public <T> Observable<String> asDownload(String destPath) {
        return asParser(new DownloadParser(destPath));
    }

    public <T> Observable<Response> asDownloadFull(String destPath) {
        return asParser(new DownloadFullParser(destPath));
    }

    /**
     * The shorter overloads fill in offset 0 and a null observe scheduler, then delegate to the
     * four-argument form.
     */
    public Observable<String> asDownload(String destPath, Consumer<Progress<String>> progressConsumer) {
        return asDownload(destPath, 0L, progressConsumer, null);
    }

    public Observable<String> asDownload(String destPath, Consumer<Progress<String>> progressConsumer, Scheduler scheduler) {
        return asDownload(destPath, 0L, progressConsumer, scheduler);
    }

    public Observable<String> asDownload(String destPath, long offsetSize, Consumer<Progress<String>> progressConsumer) {
        return asDownload(destPath, offsetSize, progressConsumer, null);
    }

    /**
     * this.scheduler decides where the download itself runs, while the scheduler argument only
     * moves progress delivery via observeOn. Every Progress reaches progressConsumer first, then
     * only the finished one passes the filter and is mapped to its result. For example, progress
     * events at 10%, 60% and 100% reach the consumer three times, but the subscriber receives one
     * value.
     */
    public Observable<String> asDownload(String destPath, long offsetSize, Consumer<Progress<String>> progressConsumer, Scheduler scheduler) {
        Observable<Progress<String>> observable = HttpSender.downloadProgress(addDefaultDomainIfAbsent(param), destPath, offsetSize, this.scheduler);
        return (scheduler == null ? observable : observable.observeOn(scheduler))
                .doOnNext(progressConsumer)
                .filter(Progress::isFinish)
                .map(Progress::getResult);
    }

    /**
     * Add default domain name in advance
     *
     * @param param param
     * @return Param
     */
    Param addDefaultDomainIfAbsent(Param param) {
        // Returns its argument unchanged here. Every execute and as* call passes through it, so it
        // is the single point where the Param could be adjusted before sending. It is
        // package-private, so only classes in this package can override it.
        return param;
    }
}
