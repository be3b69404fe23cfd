/*
 * Checks server certificate chains for TLS, then checks every certificate in the chain against a
 * certificate revocation list. Chains are checked against public keys taken from .pem files in a
 * directory, or by the platform default trust manager when no keys were loaded. A CRL location is
 * read from the certificate's issuer alternative names or its non-critical extensions. The CRL
 * file is loaded from the pem directory and cached per URL. When the file is absent, a background
 * download starts through a separate short-timeout client and the certificate counts as not
 * revoked for now. Per-serial results are cached in revokedMap, and pemPath is static, so the
 * latest path given to a constructor applies to every instance.
 */
package rxhttp.wrapper.ssl;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.utils.IOUtil;

public class X509TrustManagerImpl implements X509TrustManager {
    private static final String TAG = "X509TrustManagerImpl";
    /**
     * The 500 ms timeouts apply only to pureOkHttpClient, which is used for CRL downloads.
     */
    private static final long HTTP_CONNECT_TIMEOUT = 500L;
    private static final long HTTP_READ_TIMEOUT = 500L;

    /**
     * Static and shared by all instances, so a later constructor call with a path changes it for
     * earlier instances too. It is also the directory prefix for saved CRL files.
     */
    private static String pemPath = null;
    /**
     * An empty list switches checkServerTrusted to the platform default trust manager.
     */
    private List<PublicKey> publicKeyList = new ArrayList<>();
    private OkHttpClient pureOkHttpClient;
    /**
     * Guards the check-then-put on downLoadMap so that a given URL starts one download even under
     * concurrent handshakes.
     */
    private Object downLoadLock = new Object();
    // 保存证书是否在吊销列表中信息，提升效率
    private Map<BigInteger, Boolean> revokedMap = new ConcurrentHashMap<>();
    /**
     * Keyed by CRL URL. It holds CRLs once they have been read from disk.
     */
    private Map<String, X509CRL> x509CrlMap = new ConcurrentHashMap<>();
    /**
     * Maps CRL URL to save path. Entries are never removed in this class, so each URL is fetched
     * at most once per instance.
     */
    private Map<String, String> downLoadMap = new ConcurrentHashMap<>();

    public X509TrustManagerImpl() {
        initHttpClient();
    }

    public X509TrustManagerImpl(String path) {
        // pemPath must be set before initPemList, which reads it.
        pemPath = path;
        initPemList();
        initHttpClient();
    }

    private void initHttpClient() {
        this.pureOkHttpClient = new OkHttpClient.Builder().connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS).build();
    }

    private void initPemList() {
        HCLog.i(TAG, "initPemList start");
        // With no path, no keys are loaded, so later checks fall back to the default trust
        // manager.
        if (StringUtil.isEmpty(pemPath)) {
            HCLog.e(TAG, "initPemList empty");
            return;
        }
        File pemPathFile = new File(pemPath);
        if (!pemPathFile.exists() || !pemPathFile.isDirectory()) {
            HCLog.e(TAG, "invalid pem path");
            return;
        }
        File[] pemFiles = pemPathFile.listFiles();
        for (File pemFile : pemFiles) {
            String fileName = pemFile.getName();
            // Files without the .pem suffix are skipped. A file that fails to parse is logged and
            // skipped, so it only lowers the key count and does not fail construction.
            if (!fileName.endsWith(".pem")) {
                continue;
            }
            try {
                HCLog.i(TAG, pemFile.getCanonicalPath());
                PublicKey publicKey = CertificateFactory.getInstance("X509")
                        .generateCertificate(new FileInputStream(pemFile)).getPublicKey();
                publicKeyList.add(publicKey);
            } catch (IOException | CertificateException e) {
                HCLog.i(TAG, "failed to read pem files: " + e.toString());
            }
        }
    }

    /**
     * Returns the platform's default trust manager, used when no pinned keys are loaded.
     */
    private static X509TrustManager getDefaultTrustManager() throws CertificateException {
        try {
            // Initialising with a null KeyStore makes the factory use the platform's installed
            // trusted CAs. The first X509TrustManager found is returned.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // The checked factory errors are wrapped so callers only need to handle
            // CertificateException.
            throw new CertificateException(e);
        }
        throw new CertificateException("no default trust manager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null) {
            throw new CertificateException("certificate chain is null");
        }
        if (chain.length <= 0) {
            throw new CertificateException("certificate chain is empty");
        }
        if (authType == null) {
            throw new CertificateException("certificate authType is null");
        }

        // The default check applies only when no pinned keys exist. If it throws, that exception
        // ends the handshake check before the loop below runs.
        if (publicKeyList.isEmpty()) {
            getDefaultTrustManager().checkServerTrusted(chain, authType);
        }

        // Every certificate, the leaf included, must be within its validity dates. With keys
        // loaded, each one must also verify against at least one key. successCount starts at the
        // key count and drops once per failing key: with 3 keys and 2 failures it ends at 1 and
        // passes, with 3 failures it reaches 0 and throws.
        for (X509Certificate cert : chain) {
            cert.checkValidity();
            if (publicKeyList.size() > 0) {
                int successCount = publicKeyList.size();
                for (int i = 0; i < publicKeyList.size(); i++) {
                    try {
                        cert.verify(publicKeyList.get(i));
                    } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException
                            | CertificateException | SignatureException e) {
                        successCount--;
                    }
                }
                if (successCount == 0) {
                    HCLog.i(TAG, "checkServerTrusted failed.");
                    throw new CertificateException("check server");
                }
            }
        }

        // This only logs. The revocation check below still runs whether or not pemPath is set.
        if (pemPath == null) {
            HCLog.i(TAG, "pemPath null, ignore checkServerTrusted Revoked.");
        }
        if (hasRevoked(chain)) {
            throw new CertificateException("check server hasRevoked");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * Stops at the first revoked certificate. Each result is stored by serial number. An IO or
     * certificate error for one certificate is logged and the loop moves on to the next one.
     */
    private boolean hasRevoked(X509Certificate[] certs) {
        for (X509Certificate cert : certs) {
            try {
                boolean revoke = isRevoke(cert);
                revokedMap.put(cert.getSerialNumber(), revoke);
                if (revoke) {
                    return true;
                }
            } catch (IOException | CertificateException e) {
                HCLog.i(TAG, "hasRevoked exception " + e.getMessage());
            }
        }
        return false;
    }

    private boolean isRevoke(X509Certificate cert) throws IOException, CertificateException {
        // The cache is keyed only by serial number, so a known serial skips both CRL lookup and
        // download.
        if (revokedMap.containsKey(cert.getSerialNumber())) {
            return revokedMap.get(cert.getSerialNumber());
        }

        String crl = getCrl(cert);
        HCLog.i(TAG, "get crl " + crl);
        if (crl == null) {
            return false;
        }

        // The save path is pemPath plus the URL's last segment including its slash: for a URL
        // ending in "/ca.crl" and pemPath "/data/pem", the file is "/data/pem/ca.crl".
        String savePath = pemPath + crl.substring(crl.lastIndexOf("/"));
        HCLog.i(TAG, "get x509crl start " + crl);
        X509CRL x509CRL = x509CrlMap.get(crl);
        // On a cache miss the file on disk is tried first. If it is absent, a download is
        // scheduled and the certificate is reported as not revoked for this call.
        if (x509CRL == null) {
            x509CRL = IOUtil.loadX509CRL(savePath);
            if (x509CRL == null) {
                HCLog.i(TAG, "x509CRL null for " + crl);
                downLoad(crl, savePath);
                return false;
            } else {
                x509CrlMap.put(crl, x509CRL);
            }
        } else {
            // On a cache hit downLoad is still called, but it returns at once for any URL already
            // registered in downLoadMap.
            downLoad(crl, savePath);
        }

        HCLog.i(TAG, "check x509CRL start " + crl);
        // Besides isRevoked, the entries are also scanned by serial number.
        if (x509CRL.isRevoked(cert)) {
            HCLog.e(TAG, "isRevoked " + cert.getSerialNumber());
            return true;
        }

        // a CRL without entries returns null here
        Set<? extends X509CRLEntry> crlEntries = x509CRL.getRevokedCertificates();
        // Entries are matched only by serial number, and null entries are skipped.
        if (crlEntries != null) {
            for (X509CRLEntry crlEntry : crlEntries) {
                if (crlEntry == null) {
                    continue;
                }
                if (crlEntry.getSerialNumber().equals(cert.getSerialNumber())) {
                    HCLog.e(TAG, "isRevoked in entities" + cert.getSerialNumber());
                    return true;
                }
            }
        }
        HCLog.i(TAG, "check x509CRL end " + crl);
        return false;
    }

    /**
     * Each alternative name is a list. The first String element ending in ".crl" is returned. A
     * null list ends the search with null rather than continuing to the next name.
     */
    private String getCrlByAlternativeNames(X509Certificate cert) throws CertificateParsingException {
        Collection<List<?>> alternativeNames = cert.getIssuerAlternativeNames();
        if (alternativeNames == null) {
            return null;
        }

        for (List<?> name : alternativeNames) {
            if (name == null) {
                return null;
            }

            for (Object object : name) {
                if (object instanceof String) {
                    String ccdp = (String)object;
                    if (ccdp != null && ccdp.endsWith(".crl")) {
                        return ccdp;
                    }
                }
            }
        }

        return null;
    }

    private String getCrlByExtensionValue(X509Certificate cert) throws UnsupportedEncodingException {
        Set<String> oids = cert.getNonCriticalExtensionOIDs();
        if (oids == null) {
            return null;
        }

        for (String oid : oids) {
            if (oid == null) {
                continue;
            }

            byte[] extValue = cert.getExtensionValue(oid);
            if (extValue == null) {
                continue;
            }

            String value = new String(extValue, StandardCharsets.UTF_8);
            if (value.endsWith(".crl")) {
                return value.substring(value.lastIndexOf(!value.contains("http://") ? "https://" : "http://"));
            }
        }

        return null;
    }
    /**
     * Issuer alternative names are tried first. Extension values are used only when those give
     * nothing.
     */
    private String getCrl(X509Certificate cert) throws CertificateParsingException, UnsupportedEncodingException {
        String crl = getCrlByAlternativeNames(cert);
        if (crl != null) {
            return crl;
        }

        HCLog.i(TAG, "getCrlByAlternativeNames return null");
        return getCrlByExtensionValue(cert);
    }

    /**
     * The lock makes the check-and-register step atomic. The download itself runs outside the lock
     * on a background scheduler, and its errors are only logged. The saved file is picked up by
     * later isRevoke calls through loadX509CRL.
     */
    private void downLoad(String url, String savePath) {
        synchronized (downLoadLock) {
            if (downLoadMap.containsKey(url)) {
                return;
            }
            downLoadMap.put(url, savePath);
        }
        Observable.just(0)
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe(integer -> {
                    HCLog.i(TAG, "start download " + url);
                    IOUtil.downLoad(url, savePath, pureOkHttpClient);
                    HCLog.i(TAG, "end download " + url);
                }, (error) -> {
                    HCLog.e(TAG, error.toString());
                });
    }
}
