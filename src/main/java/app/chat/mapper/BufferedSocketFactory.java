/*
 * Wraps another SSLSocketFactory so that each socket it hands out gets a fixed send buffer size.
 * Each of the five createSocket overloads passes its arguments unchanged to the delegate, then
 * calls setSendBufferSize on the returned socket before returning it. The cipher suite queries go
 * straight to the delegate. Both fields are final, so nothing changes after construction.
 */
package app.chat.mapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

import kotlin.jvm.internal.Intrinsics;

public final class BufferedSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;
    public final int sendBufferSize;

    /**
     * A null delegate ends in a NullPointerException. sendBufferSize is not checked here, so a
     * zero or negative value only fails later, when Socket.setSendBufferSize throws
     * IllegalArgumentException on the first socket created.
     */
    public BufferedSocketFactory(SSLSocketFactory delegate, int sendBufferSize) {
        if (delegate == null) {
            Intrinsics.checkNotNullParameter(null, "delegate");
            throw null;
        }
        this.delegate = delegate;
        this.sendBufferSize = sendBufferSize;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket createSocket = this.delegate.createSocket(host, port);
        Intrinsics.checkNotNullExpressionValue(createSocket, "delegate.createSocket(host, port)");
        // The size is set after the delegate has returned an already connected socket, so it only
        // affects later writes. The operating system may treat the value as a hint and pick a
        // different actual size.
        createSocket.setSendBufferSize(this.sendBufferSize);
        return createSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket createSocket = this.delegate.createSocket(host, port, localHost, localPort);
        Intrinsics.checkNotNullExpressionValue(createSocket, "delegate.createSocket(ho\u2026rt, localHost, localPort)");
        createSocket.setSendBufferSize(this.sendBufferSize);
        return createSocket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket createSocket = this.delegate.createSocket(host, port);
        Intrinsics.checkNotNullExpressionValue(createSocket, "delegate.createSocket(host, port)");
        createSocket.setSendBufferSize(this.sendBufferSize);
        return createSocket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket createSocket = this.delegate.createSocket(address, port, localAddress, localPort);
        Intrinsics.checkNotNullExpressionValue(createSocket, "delegate.createSocket(ad\u2026 localAddress, localPort)");
        createSocket.setSendBufferSize(this.sendBufferSize);
        return createSocket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers a TLS socket over an existing socket. The buffer size is set on the returned
        // layered socket, and autoClose decides whether closing that socket also closes the given
        // one.
        Socket createSocket = this.delegate.createSocket(socket, host, port, autoClose);
        Intrinsics.checkNotNullExpressionValue(createSocket, "delegate.createSocket(s, host, port, autoClose)");
        createSocket.setSendBufferSize(this.sendBufferSize);
        return createSocket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suite lists come straight from the delegate, so the wrapper changes only the
        // buffer size, not the TLS settings.
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        Intrinsics.checkNotNullExpressionValue(defaultCipherSuites, "delegate.defaultCipherSuites");
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        Intrinsics.checkNotNullExpressionValue(supportedCipherSuites, "delegate.supportedCipherSuites");
        return supportedCipherSuites;
    }
}
