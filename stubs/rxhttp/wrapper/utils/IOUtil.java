/* Stand-in for the RxHttp fork's IOUtil: writing response bodies to files, CRL files, plain downloads. */
package rxhttp.wrapper.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.util.function.LongConsumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.wrapper.parse.Parser;

public final class IOUtil {
    private static final int CHUNK = 8192;

    private IOUtil() {
    }

    /** Copies in to file (appending if asked), reporting the bytes written after each chunk. */
    public static void write(InputStream in, File file, boolean append, LongConsumer progress) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        byte[] buffer = new byte[CHUNK];
        long done = 0;
        try (InputStream input = in; OutputStream out = new FileOutputStream(file, append)) {
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.accept(done);
                }
            }
        }
    }

    /** The CRL stored at path, or null when there is no such file. */
    public static X509CRL loadX509CRL(String path) throws IOException, CertificateException {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(in);
        } catch (CRLException e) {
            throw new CertificateException(e);
        }
    }

    /** GETs url and stores the body at savePath; the file appears only once complete. */
    public static void downLoad(String url, String savePath, OkHttpClient client) throws IOException {
        File part = new File(savePath + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            write(Parser.successBody(response).byteStream(), part, false, null);
        }
        if (!part.renameTo(new File(savePath))) {
            throw new IOException("cannot store " + savePath);
        }
    }
}
