/*
 * Checks X509TrustManagerImpl with certificates generated per test, where a folder of .pem files
 * decides which server keys are trusted. The CRL address inside a pinned certificate is fetched
 * into that folder. Once it is saved, the revocation makes the same certificate fail both a direct
 * check and an HTTPS request through RxHttp. The second test covers refusals: an unpinned key, the
 * platform trust with no folder, and an empty chain. setPemPath changes RxHttp globally, so
 * teardown sets it back to null.
 */
package rxhttp.wrapper.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.nio.file.Files;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLHandshakeException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rxhttp.LocalServers;
import rxhttp.wrapper.RxHttp;

/** V20: X509TrustManagerImpl pins server keys from a .pem folder, falls back to the platform trust, checks the CRL. */
@RunWith(RobolectricTestRunner.class)
public class X509TrustManagerImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * keys holds every generated key and certificate, while pems is what the trust manager reads.
     * Only names that pin copies across are trusted.
     */
    private File keys;
    private File pems;

    @Before
    public void folders() throws Exception {
        Foundation.setThreadHandle(new DefaultThreadpoolHandle());
        keys = folder.newFolder("keys");
        pems = folder.newFolder("pems");
    }

    @After
    public void platformTrustAgain() {
        RxHttp.setPemPath(null);
    }

    private void pin(String name) throws Exception {
        Files.copy(new File(keys, name + ".pem").toPath(), new File(pems, name + ".pem").toPath());
    }

    @Test
    public void pinnedServerIsTrustedUntilItsCrlRevokesIt() throws Exception {
        // The CRL server is created first because its port goes into the certificate's CRL
        // address.
        HttpServer crlServer = LocalServers.http();
        X509Certificate certificate = LocalServers.selfSigned(keys, "server",
            "http://127.0.0.1:" + crlServer.getAddress().getPort() + "/issuer.crl");
        // This CRL is made from the same keys and lists this certificate as revoked.
        byte[] crl = LocalServers.revoke(keys, "server", certificate);
        crlServer.createContext("/issuer.crl", exchange -> LocalServers.answer(exchange, 200, crl));
        HttpsServer server = LocalServers.https(keys);
        server.createContext("/hello", exchange -> LocalServers.answer(exchange, 200, "hello"));
        pin("server");
        String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/hello";

        RxHttp.setPemPath(pems.getPath());
        // This first request succeeds because the key is pinned and no CRL is in the folder yet.
        assertEquals("hello", RxHttp.get(url).asString().blockingFirst());
        File saved = new File(pems, "issuer.crl");
        // Polls every 10 ms for at most 20 s until the CRL is saved into the pem folder, which
        // happens apart from the request itself.
        for (long end = System.currentTimeMillis() + 20000; !saved.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue("the CRL was fetched in the background", saved.exists());

        // A trust manager made now reads the saved CRL along with the pinned key.
        X509TrustManagerImpl trust = new X509TrustManagerImpl(pems.getPath());
        CertificateException revoked = assertThrows(CertificateException.class,
            () -> trust.checkServerTrusted(new X509Certificate[] {certificate}, "RSA"));
        assertEquals("check server hasRevoked", revoked.getMessage());
        // Setting the path again gives RxHttp a trust check made while the CRL is present, so the
        // handshake fails. blockingFirst wraps the SSLHandshakeException in a RuntimeException.
        RxHttp.setPemPath(pems.getPath());
        RuntimeException refused = assertThrows(RuntimeException.class, () -> RxHttp.get(url).asString().blockingFirst());
        assertTrue(refused.getCause() instanceof SSLHandshakeException);
        server.stop(0);
        crlServer.stop(0);
    }

    @Test
    public void otherKeysAndThePlatformRefuseAStranger() throws Exception {
        // Passing null leaves the certificate without a CRL address.
        X509Certificate stranger = LocalServers.selfSigned(keys, "stranger", null);
        LocalServers.selfSigned(keys, "known", null);
        pin("known");
        X509TrustManagerImpl pinned = new X509TrustManagerImpl(pems.getPath());
        X509Certificate[] chain = {stranger};
        assertEquals("check server", assertThrows(CertificateException.class,
            () -> pinned.checkServerTrusted(chain, "RSA")).getMessage());
        // With no folder the platform trust decides, and it refuses this self-signed certificate.
        assertThrows(CertificateException.class, () -> new X509TrustManagerImpl().checkServerTrusted(chain, "RSA"));
        assertEquals("certificate chain is empty", assertThrows(CertificateException.class,
            () -> pinned.checkServerTrusted(new X509Certificate[0], "RSA")).getMessage());
        // The accepted-issuer list stays empty even with a key pinned.
        assertEquals(0, pinned.getAcceptedIssuers().length);
    }
}
