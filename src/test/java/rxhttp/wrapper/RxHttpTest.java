/*
 * Runs RxHttp end to end against a loopback HTTP server. /echo records each request and answers
 * {"ok":true}, while /list, /file and /broken give fixed replies. One test checks URL building and
 * parsing, the recorded requests, the global assembly, converter and interceptor hooks with their
 * per-request opt-outs, the ping interval and a download with progress. The other checks that an
 * HTTP 500 and a refused connection both end in onError.
 */
package rxhttp.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.observers.TestObserver;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rxhttp.LocalServers;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.SimpleParser;

/** V19: RxHttp builds requests that HttpSender sends on OkHttp, and parses what comes back. */
@RunWith(RobolectricTestRunner.class)
public class RxHttpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Holds one line per /echo request, made of the method, URI, first X-App header ("null" when
     * absent) and body. Server handler threads write it while the test thread reads it, hence the
     * copy-on-write list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void server() throws IOException {
        server = LocalServers.http();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/echo", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-App")
                + " " + LocalServers.body(exchange));
            LocalServers.answer(exchange, 200, "{\"ok\":true}");
        });
        server.createContext("/list", exchange -> LocalServers.answer(exchange, 200, "[1,2,3]"));
        // The reply is 20000 zero bytes, enough for the download below to report progress several
        // times.
        server.createContext("/file", exchange -> LocalServers.answer(exchange, 200, new byte[20000]));
        server.createContext("/broken", exchange -> LocalServers.answer(exchange, 500, "down"));
    }

    @After
    public void plainAgain() {
        // RxHttp keeps these hooks globally, so they are cleared here or one test's upper-casing
        // converter and header hooks would leak into the next.
        RxHttp.setOnConverter(null);
        RxHttp.setOnParamAssembly(null);
        RxHttp.updateInterceptor(null);
        server.stop(0);
    }

    @Test
    public void buildsSendsAndParses() throws Exception {
        // setHeader replaces the value addHeader put in, so the server sees only "conf".
        RxHttp_NoBodyParam get = RxHttp.get(base + "/echo").add("q", "li lei").add("page", 2)
            .addHeader("X-App", "meeting").setHeader("X-App", "conf");
        // The space is encoded as %20, not +, and the parameters keep the order they were added
        // in.
        assertEquals(base + "/echo?q=li%20lei&page=2", get.getUrl());
        assertEquals(base + "/echo", get.getSimpleUrl());
        assertEquals(Map.of("ok", true), get.asMap(String.class, Boolean.class).blockingFirst());
        // add(Map) merges into the form fields, giving name=Li&age=30.
        RxHttp.postForm(base + "/echo").add("name", "Li").add(Map.of("age", 30)).asString().blockingFirst();
        // The added field merges into the JSON from setJsonParams, giving {"id":7,"name":"Li"}.
        // The raw Response is closed to release its connection.
        RxHttp.postJson(base + "/echo").setJsonParams("{\"id\":7}").add("name", "Li").execute().close();
        assertEquals(List.of(1, 2, 3), RxHttp.get(base + "/list").asList(Integer.class).blockingFirst());
        // The GET line ends in a space because its body is empty.
        assertEquals(List.of("GET /echo?q=li%20lei&page=2 conf ", "POST /echo null name=Li&age=30",
            "POST /echo null {\"id\":7,\"name\":\"Li\"}"), seen);

        // From here every request gains a header and every text reply is upper-cased, so
        // {"ok":true} becomes {"OK":TRUE}.
        RxHttp.setOnParamAssembly(param -> param.addHeader("X-App", "assembled"));
        RxHttp.setOnConverter(text -> text.toUpperCase(Locale.ROOT));
        assertEquals("{\"OK\":TRUE}", RxHttp.get(base + "/echo").asString().blockingFirst());
        assertEquals("{\"ok\":true}", RxHttp.get(base + "/echo").setAssemblyEnabled(false).setConverterEnabled(false)
            .asString().blockingFirst());
        // The interceptor still sets the header on a request that disabled assembly. deleteJson
        // without parameters sends {}.
        RxHttp.updateInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("X-App", "intercepted").build()));
        RxHttp.deleteJson(base + "/echo").setAssemblyEnabled(false).execute(SimpleParser.get(String.class));
        assertEquals(List.of("GET /echo assembled ", "GET /echo null ", "DELETE /echo intercepted {}"), seen.subList(3, 6));
        RxHttp.updatePingInterval(30);
        // updatePingInterval takes seconds: 30 reads back from the OkHttp client as 30000 ms.
        assertEquals(30_000, RxHttp.getOkHttpClient().pingIntervalMillis());

        // The downloads folder does not exist beforehand, so the download has to create it.
        File file = new File(folder.getRoot(), "downloads/file.bin");
        List<Long> progress = new ArrayList<>();
        String saved = RxHttp.get(base + "/file").asDownload(file.getPath(), step -> progress.add(step.getCurrentSize()))
            .blockingFirst();
        assertEquals(file.getPath(), saved);
        assertEquals(20000, file.length());
        // Progress must be reported at least three times, and the last step must carry all 20000
        // bytes.
        assertTrue(progress.size() > 2 && progress.get(progress.size() - 1) == 20000L);
    }

    @Test
    public void serverErrorsAndRefusedConnectionsEndInOnError() throws Exception {
        TestObserver<String> broken = RxHttp.get(base + "/broken").asString().test();
        assertTrue(broken.await(5, TimeUnit.SECONDS));
        // A 500 reply ends the stream with an IOException whose message begins "HTTP 500".
        broken.assertError(error -> error instanceof IOException && error.getMessage().startsWith("HTTP 500"));
        server.stop(0);
        // Nothing listens on the port any more, so the connection is refused and Param.class is
        // never parsed.
        TestObserver<Param> refused = RxHttp.postForm(base + "/echo").asObject(Param.class).test();
        assertTrue(refused.await(5, TimeUnit.SECONDS));
        refused.assertError(ConnectException.class);
    }
}
