/*
 * SSLSocketFactory that builds an SSLContext on the platform's default X509 trust manager and
 * wraps that context's factory, so each socket it creates has its enabled protocols set to TLS 1.1
 * and 1.2 before being returned. Every createSocket overload delegates to the inner factory and
 * then passes the result through enableTls, while the cipher suite queries are forwarded
 * unchanged. The trust manager is kept in a field alongside the inner factory.
 */
package com.yandex.auth.wallet.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {
    public final X509TrustManager trustManager;
    public final SSLSocketFactory socketFactory;


    private X509TrustManager getTrustManager() {
        return this.trustManager;
    }

    // Restricts SSL sockets to TLS 1.1 and 1.2.
    public static Socket enableTls(Socket socket) {
        // Sockets that are not SSLSockets, and null, are returned untouched; setEnabledProtocols
        // replaces the whole list, so any protocol not named is switched off.
        if (socket != null && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }

        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        Socket socket = socketFactory.createSocket();

        return enableTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = socketFactory.createSocket(host, port);

        return enableTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = socketFactory.createSocket(host, port, localHost, localPort);

        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = socketFactory.createSocket(host, port);

        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = socketFactory.createSocket(address, port, localAddress, localPort);

        return enableTls(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return socketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return socketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = socketFactory.createSocket(s, host, port, autoClose);

        return enableTls(socket);
    }

    public TlsSocketFactory() throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        super();
        String alg = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory factory = TrustManagerFactory.getInstance(alg);
        // Initialising with a null KeyStore makes the factory use the platform's default trust
        // store.
        factory.init((KeyStore) null);
        TrustManager[] trustManagers = factory.getTrustManagers();
        // Exactly one X509TrustManager is required; any other result, for example two managers,
        // throws IllegalStateException listing them.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers));
        }
        trustManager = (X509TrustManager) trustManagers[0];
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom leaves
        // the default random source in use.
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        socketFactory = sslContext.getSocketFactory();
    }
}
