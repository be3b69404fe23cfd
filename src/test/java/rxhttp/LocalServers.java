package rxhttp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Test servers on 127.0.0.1, HTTP or HTTPS with a self-signed certificate from the JDK's keytool. */
public final class LocalServers {
    /**
     * Used by every keytool call as the store password and by https to open both the keystore and
     * its key, so all of these must agree.
     */
    private static final String PASSWORD = "changeit";

    private LocalServers() {
    }

    public static HttpServer http() throws IOException {
        // Port 0 makes the system choose a free port, which callers read from server.getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void keytool(File dir, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        // Runs the keytool of the JVM that runs the tests, found under java.home.
        command.add(System.getProperty("java.home") + "/bin/keytool");
        command.addAll(Arrays.asList(args));
        // Every call adds the same keystore arguments, so all aliases in one dir share
        // dir/keys.p12.
        command.addAll(Arrays.asList("-keystore", dir + "/keys.p12", "-storetype", "PKCS12", "-storepass", PASSWORD));
        Process keytool = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        // Reads all output before waitFor, so a full output pipe cannot stall the process. Stderr
        // is merged so that it appears in the error message.
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool " + command + ": " + output);
        }
    }

    /** A certificate for 127.0.0.1 (in dir/name.pem) naming crlUrl, if any, as its issuer's alternative name. */
    public static X509Certificate selfSigned(File dir, String name, String crlUrl) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList("-genkeypair", "-alias", name, "-keyalg", "RSA",
            "-keysize", "2048", "-validity", "2", "-dname", "CN=" + name, "-ext", "san=ip:127.0.0.1"));
        if (crlUrl != null) {
            // Adds crlUrl as an issuer alternative name URI only when it is not null.
            args.addAll(Arrays.asList("-ext", "ian=uri:" + crlUrl));
        }
        keytool(dir, args.toArray(new String[0]));
        keytool(dir, "-exportcert", "-rfc", "-alias", name, "-file", name + ".pem");
        try (InputStream pem = new FileInputStream(new File(dir, name + ".pem"))) {
            // Parses the exported PEM into the X509Certificate that is returned.
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(pem);
        }
    }

    /** A CRL signed by alias name revoking the given certificate. */
    public static byte[] revoke(File dir, String name, X509Certificate revoked) throws Exception {
        // Passes the certificate's serial as -id and signs with the key of alias name. The CRL is
        // written to name.crl and returned as bytes.
        keytool(dir, "-gencrl", "-alias", name, "-id", revoked.getSerialNumber().toString(), "-file", name + ".crl");
        return Files.readAllBytes(new File(dir, name + ".crl").toPath());
    }

    /** An HTTPS server presenting the key made in dir (the only one there). */
    public static HttpsServer https(File dir) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "keys.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Gives null trust managers and null randomness, so the JDK defaults are used for those.
        // Only the key managers are set.
        tls.init(managers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        // Sends -1 for an empty body, which declares no body. A length of 0 would start a chunked
        // response instead.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void answer(HttpExchange exchange, int status, String body) throws IOException {
        answer(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }
}
