/*
 * Builds an SSLSocketFactory whose trust decisions rest on one X.509 certificate read from a
 * stream.
 */
package extra.i.component.helper;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 安全相关助手.
 */
public class SafetyHelper {

    /**
     * 以给定证书（X.509）建立只信任该证书的 SSLSocketFactory.
     */
    public static SSLSocketFactory createSslSocketFactory(InputStream certificate) throws IOException {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            Certificate cert = factory.generateCertificate(certificate);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initializes an empty keystore; setCertificateEntry throws on a
            // keystore that was never loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("axd", cert);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust managers built from this keystore accept only chains that lead to the one
            // certificate added above.
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered, and a null SecureRandom
            // selects the default source.
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Security exceptions are wrapped so callers handle a single checked type.
            throw new IOException(e);
        } finally {
            // The stream is closed whether creation succeeds or fails, so callers must not reuse
            // it.
            certificate.close();
        }
    }
}
