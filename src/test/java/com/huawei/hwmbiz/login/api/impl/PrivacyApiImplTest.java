/*
 * Runs PrivacyApiImpl under Robolectric against a local HTTPS server that answers each privacy
 * endpoint with fixed JSON, and checks which requests go out, what lands in shared preferences and
 * what the observables emit. privacyServer must run first: it makes a self-signed certificate,
 * trusts it through RxHttp's pem folder and points the server config and request dependency at the
 * local port; stop undoes those settings. Work done in the background is observed through the
 * request and sign logs and polled with await.
 */
package com.huawei.hwmbiz.login.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.hwmbiz.activation.ActivationDeviceType;
import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmbiz.login.api.PrivacyApi;
import com.huawei.hwmbiz.login.model.PrivacyType;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;
import com.sun.net.httpserver.HttpsServer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.LocalServers;
import rxhttp.wrapper.RxHttp;

/** V12: PrivacyApiImpl fetches privacy statements over HTTPS (RxHttp) and stores and uploads the user's decision. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyApiImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Thread-safe lists, because server threads append while the test thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> signs = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread replaces it and the server thread reads it.
     */
    private volatile String boardContent = "{\"version\":\"1.3\",\"content\":\"" + base64("Board privacy") + "\"}";
    private Application app;
    private HttpsServer server;
    private int port;

    /**
     * NO_WRAP keeps the encoding on one line so it can sit inside a JSON string.
     */
    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Before
    public void privacyServer() throws Exception {
        Foundation.setThreadHandle(new DefaultThreadpoolHandle());
        app = RuntimeEnvironment.getApplication();
        File keys = folder.newFolder("keys");
        File pems = folder.newFolder("pems");
        // The certificate alias "usg" names the pem file that is copied into the folder RxHttp
        // trusts.
        LocalServers.selfSigned(keys, "usg", null);
        Files.copy(new File(keys, "usg.pem").toPath(), new File(pems, "usg.pem").toPath());
        server = LocalServers.https(keys);
        port = server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            // The default body answers every path not matched below, including the latest-version
            // request.
            String body = "{\"version\":\"3.0\",\"serviceProtocolUrlEn\":\"https://usg.example/service-en\","
                + "\"privacyFileUrlEn\":\"https://usg.example/privacy-en\"}";
            if (path.endsWith("/privacy/sign")) {
                // Logs the auth header and the request body together, so one string check covers
                // the token and the payload.
                signs.add(exchange.getRequestHeaders().getFirst("X-Auth-Token") + " " + LocalServers.body(exchange));
                body = "{}";
            } else if (path.endsWith("/privacy/latestcontent")) {
                body = "{\"version\":\"3.1\",\"content\":\"" + base64("<html>TV privacy</html>") + "\"}";
            } else if (path.endsWith("/privacystatements/url")) {
                body = "{\"version\":\"1.2\",\"privacy_statement_en_url\":\"https://usg.example/board-en\"}";
            } else if (path.endsWith("/privacystatements")) {
                body = boardContent;
            }
            LocalServers.answer(exchange, 200, body);
        });
        RxHttp.setPemPath(pems.getPath());
        DBConfig.Default.getInstance().setServer("127.0.0.1", String.valueOf(port));
        // Its token "token-1" is what arrives in X-Auth-Token on sign requests.
        ContactRequestDepency.setContactRequestDepency(new ContactRequestDepency("127.0.0.1", port, "token-1"));
    }

    @After
    public void stop() {
        // Reset so later tests do not inherit the pem folder or the local server address.
        RxHttp.setPemPath(null);
        DBConfig.Default.getInstance().setServer("", "");
        server.stop(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms and fails with "timed out" after 30 s.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    private static <T> T first(Observable<T> answer) {
        // The timeout makes a silent observable fail within 10 s instead of hanging the test.
        return answer.timeout(10, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void fetchesSignsAndUploadsTheStatements() throws Exception {
        PrivacyApi api = PrivacyApiImpl.getInstance(app);
        // Before any version has been fetched, the caller's default URL comes back.
        assertEquals("https://default/privacy", api.getPrivacyUrl("https://default/privacy"));
        assertEquals("3.0", first(api.getLatestVersion()).getVersion());
        assertEquals("/v1/usg/acs/privacy/latestversion?privacyType=0", requests.get(0));
        SharedPreferences stored = app.getSharedPreferences("mjet_preferences", 0);
        // The version is saved asynchronously, so the test waits for it before checking the
        // fetched URL.
        await(() -> "3.0".equals(stored.getString("privacy_not_sign_version", null)));
        assertEquals("https://usg.example/privacy-en", api.getPrivacyUrl("https://default/privacy"));
        assertFalse(api.isSign());
        api.uploadSignVersion("3.0", true, PrivacyType.MOBILE_PRIVACY_STATEMENT).test().assertComplete();

        api.sign(true, PrivacyType.MOBILE_PRIVACY_STATEMENT);
        assertTrue(api.isSign());
        assertTrue(api.isSignLatest());
        // The upload flag is set once the sign request has gone through in the background.
        await(() -> stored.getBoolean("PRIVACY_IS_UPLOAD", false));
        // The expected deviceId is the SHA-256 of the Android id.
        String deviceId = FileUtil.encryptSHA256(DeviceUtil.getAndroidId(app).getBytes());
        assertEquals("token-1 {\"deviceId\":\"" + deviceId + "\",\"version\":\"3.0\",\"acceptSign\":true,\"privacyType\":0}",
            signs.get(0));
        api.refuseSign(true, PrivacyType.MOBILE_PRIVACY_STATEMENT);
        await(() -> signs.size() == 2);
        assertTrue(signs.get(1).contains("\"acceptSign\":false"));
        assertEquals("https://usg.example/service-en", api.getServiceUrl("https://default/service"));

        // The TV content is decoded from base64 and written to a file whose path is emitted.
        String html = first(api.getTVLatestHtmlPath(PrivacyType.TV_PRIVACY_STATEMENT));
        assertTrue(html.endsWith("privacy_statement.html"));
        assertEquals("<html>TV privacy</html>", new String(Files.readAllBytes(new File(html).toPath()), StandardCharsets.UTF_8));
        // That response is version 3.1, newer than the signed 3.0, so the state is expected to
        // turn to not signed on the latest version.
        await(() -> !api.isSignLatest());
        assertEquals("https://usg.example/board-en",
            first(api.getDevicePrivacy(ActivationDeviceType.SMARTROOMS, "Board")).getPrivacyEnUrl());
        // The device model and platform type travel as query parameters.
        assertTrue(requests.get(requests.size() - 1).contains("device_model=Board&platform_type=MEETING_PLATFORM"));
        assertEquals("Board privacy", first(api.getSmartRoomsPrivacyContent("en-US")).getContent());
        assertEquals("3.0", first(api.getLatestVersionSmartRooms()).getVersion());
    }

    @Test
    public void failuresComeBackAsErrorModelsOrErrors() throws Exception {
        DBConfig.Default.getInstance().setServer("", "");
        // Builds its own instance instead of the shared getInstance one.
        PrivacyApi api = new PrivacyApiImpl(app);
        // A missing server comes back as an error model, not an error signal.
        assertTrue(first(api.getLatestVersion()).getError().contains("no meeting server stored"));

        DBConfig.Default.getInstance().setServer("127.0.0.1", String.valueOf(port));
        // Without a "content" field the observable ends with a JSONException instead.
        boardContent = "{\"version\":\"1.3\"}";
        TestObserver<?> noContent = api.getSmartRoomsPrivacyContent("en-US").test();
        assertTrue(noContent.await(10, TimeUnit.SECONDS));
        noContent.assertError(JSONException.class);

        // An empty pem folder leaves the self-signed certificate untrusted, so the handshake fails
        // and that failure is also reported as an error model.
        RxHttp.setPemPath(folder.newFolder("other-pems").getPath());
        assertTrue(first(api.getLatestVersion()).getError().contains("SSLHandshakeException"));
    }
}
