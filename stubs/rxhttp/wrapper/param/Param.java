/*
 * Stand-in for the RxHttp fork's Param: one request being built (method, URL, headers, values,
 * tag, cache control). Its factories pick the subclass by how values travel: NoBodyParam in the
 * query, FormParam as a form body, JsonParam as a JSON body, StreamParam with a raw body.
 */
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class Param {
    private final String method;
    private String url;
    private Headers.Builder headers = new Headers.Builder();
    private boolean assemblyEnabled = true;
    private Object tag;
    private CacheControl cacheControl;

    protected Param(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public static NoBodyParam get(String url) {
        return new NoBodyParam(url, "GET");
    }

    public static NoBodyParam head(String url) {
        return new NoBodyParam(url, "HEAD");
    }

    public static FormParam postForm(String url) {
        return new FormParam(url, "POST");
    }

    public static FormParam putForm(String url) {
        return new FormParam(url, "PUT");
    }

    public static FormParam patchForm(String url) {
        return new FormParam(url, "PATCH");
    }

    public static FormParam deleteForm(String url) {
        return new FormParam(url, "DELETE");
    }

    public static StreamParam putStream(String url) {
        return new StreamParam(url, "PUT");
    }

    public static StreamParam postStream(String url) {
        return new StreamParam(url, "POST");
    }

    public static JsonParam postJson(String url) {
        return new JsonParam(url, "POST");
    }

    public static JsonParam putJson(String url) {
        return new JsonParam(url, "PUT");
    }

    public static JsonParam patchJson(String url) {
        return new JsonParam(url, "PATCH");
    }

    public static JsonParam deleteJson(String url) {
        return new JsonParam(url, "DELETE");
    }

    public abstract Param add(String key, Object value);

    public Param add(Map<? extends String, ?> values) {
        values.forEach(this::add);
        return this;
    }

    /** The URL with the values that travel in the query. */
    protected HttpUrl buildUrl() {
        return HttpUrl.get(url);
    }

    /** null for a request without a body. */
    protected abstract RequestBody buildBody();

    public Param setUrl(String url) {
        this.url = url;
        return this;
    }

    /** A "Name: value" line. */
    public Param addHeader(String line) {
        headers.add(line);
        return this;
    }

    public Param addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public Param setHeader(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public Param setRangeHeader(long startIndex) {
        return setHeader("Range", "bytes=" + startIndex + "-");
    }

    public Param setRangeHeader(long startIndex, long endIndex) {
        return setHeader("Range", "bytes=" + startIndex + "-" + endIndex);
    }

    public Param removeAllHeader(String key) {
        headers.removeAll(key);
        return this;
    }

    public Param setHeadersBuilder(Headers.Builder builder) {
        headers = builder;
        return this;
    }

    /** Whether RxHttpPlugins' param-assembly hook applies to this request. */
    public Param setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return this;
    }

    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    public String getUrl() {
        return buildUrl().toString();
    }

    /** The URL as set, without the query values added. */
    public String getSimpleUrl() {
        return url;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public Headers getHeaders() {
        return headers.build();
    }

    public Headers.Builder getHeadersBuilder() {
        return headers;
    }

    public Param tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public Param cacheControl(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
        return this;
    }

    public CacheControl getCacheControl() {
        return cacheControl;
    }

    public Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(buildUrl()).headers(headers.build())
            .method(method, buildBody()).tag(tag);
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }
        return builder.build();
    }
}
