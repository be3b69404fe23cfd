/*
 * Holds values shared by networking and screens; every member is a compile-time constant except
 * BASE_URL, which is read once when the class loads.
 */
package com.talsatra.jdsys.api;

/**
 * App-wide constants. BASE_URL is a setting: the system property "jdsys.baseUrl" points the app
 * at its server (the start command and the tests set it to the stand-in server on 127.0.0.1).
 */
public class Constants {
    /** Splash delay in milliseconds. */
    public static final int START_TIME = 1500;

    /**
     * Not final, so it can be reassigned at runtime, and RetrofitClient rebuilds when it changes.
     * Any value must end in a slash, or Retrofit's baseUrl throws when the client is built.
     */
    public static String BASE_URL = System.getProperty("jdsys.baseUrl", "http://127.0.0.1:8686/");

    /** Envelope code of a successful call. */
    public static final int SUCCESS_CODE = 200;
    /** Envelope code of an expired or missing login. */
    public static final int OUT_TIME_CODE = 401;
}
