/*
 * Builds one cached Retrofit ApiServer on OkHttp with Gson and RxJava2 adapters, and rebuilds it
 * whenever Constants.BASE_URL changes. Every request passes through UrlNameInterceptor, which
 * strips the urlname tag, retargets the request from baseUrlOf and adds the stored token, so
 * callers only tag their calls.
 */
package com.talsatra.jdsys.api;

import com.talsatra.jdsys.base.SharedPreferenceHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client behind BasePresenter.apiServer: routes each call by its urlname header
 * ("url" or "image") to its base URL and sends the stored login token with it.
 */
public class RetrofitClient {

    private static ApiServer apiServer;
    /**
     * The BASE_URL the cached apiServer was built with; a mismatch on a later call triggers a
     * rebuild.
     */
    private static String builtFor;

    /**
     * Synchronized so concurrent first calls build only one instance. An ApiServer handed out
     * earlier keeps its old client and URL after a rebuild.
     */
    public static synchronized ApiServer getApiServer() {
        if (apiServer == null || !Constants.BASE_URL.equals(builtFor)) {
            builtFor = Constants.BASE_URL;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new UrlNameInterceptor())
                    .build();
            apiServer = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiServer.class);
        }
        return apiServer;
    }

    /** The base URL of each urlname tag; uploads and data calls share one server here. */
    static String baseUrlOf(String urlName) {
        return Constants.BASE_URL;
    }

    static class UrlNameInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String urlName = request.header("urlname");
            if (urlName != null) {
                // Removed before sending, so the tag never reaches the server.
                builder.removeHeader("urlname");
                HttpUrl base = HttpUrl.parse(baseUrlOf(urlName));
                // A malformed base leaves the request URL as it was, but the tag is still
                // stripped.
                if (base != null) {
                    // Only scheme, host and port are copied. A base with a path such as /api/ does
                    // not prefix the request, which keeps its own path and query.
                    builder.url(request.url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build());
                }
            }
            // Read on every request, so a new login or logout takes effect without rebuilding the
            // client. Null or empty sends no token header, and header() replaces any token the
            // call set itself.
            String token = SharedPreferenceHelper.getToken();
            if (token != null && !token.isEmpty()) {
                builder.header("token", token);
            }
            return chain.proceed(builder.build());
        }
    }
}
