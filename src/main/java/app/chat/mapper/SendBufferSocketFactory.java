package app.chat.mapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps another SocketFactory and sets a fixed send buffer size on every socket it makes.
 */
public final class SendBufferSocketFactory extends SocketFactory {
    public final SocketFactory delegate;
    /**
     * The size in bytes passed to Socket.setSendBufferSize. That call throws
     * IllegalArgumentException for zero or negative values, and the operating system may adjust
     * the size it actually uses.
     */
    public final int sendBufferSize;

    /**
     * A null delegate is rejected here, so every createSocket call can use it without checking.
     */
    public SendBufferSocketFactory(SocketFactory delegate, int sendBufferSize) {
        if (delegate == null) {
            Intrinsics.checkNotNullParameter(null, "delegate");
            throw null;
        }
        this.delegate = delegate;
        this.sendBufferSize = sendBufferSize;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        if (host == null) {
            Intrinsics.checkNotNullParameter(null, "host");
            throw null;
        }
        // The delegate resolves and connects. Only then is the size applied, to the socket it
        // returns.
        Socket createSocket = this.delegate.createSocket(host, port);
        // Fails before any configuration if the delegate returned null.
        Intrinsics.checkExpressionValueIsNotNull(createSocket, "delegate.createSocket(host, port)");
        // If the setter throws, the socket the delegate made is not returned to the caller.
        createSocket.setSendBufferSize(this.sendBufferSize);
        return createSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        if (host == null) {
            Intrinsics.checkNotNullParameter(null, "host");
            throw null;
        } else if (localHost == null) {
            Intrinsics.checkNotNullParameter(null, "localHost");
            throw null;
        } else {
            // The local bind address and port go through unchanged. Only the send buffer size is
            // added.
            Socket createSocket = this.delegate.createSocket(host, port, localHost, localPort);
            Intrinsics.checkExpressionValueIsNotNull(createSocket, "delegate.createSocket(ho\u2026rt, localHost, localPort)");
            createSocket.setSendBufferSize(this.sendBufferSize);
            return createSocket;
        }
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        if (host == null) {
            Intrinsics.checkNotNullParameter(null, "host");
            throw null;
        }
        // The same as the host-name overload, but for an address that is already resolved.
        Socket createSocket = this.delegate.createSocket(host, port);
        Intrinsics.checkExpressionValueIsNotNull(createSocket, "delegate.createSocket(host, port)");
        createSocket.setSendBufferSize(this.sendBufferSize);
        return createSocket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        if (address == null) {
            Intrinsics.checkNotNullParameter(null, "address");
            throw null;
        } else if (localAddress == null) {
            Intrinsics.checkNotNullParameter(null, "localAddress");
            throw null;
        } else {
            // The local address must be non-null here, and is checked above before the delegate
            // sees it.
            Socket createSocket = this.delegate.createSocket(address, port, localAddress, localPort);
            Intrinsics.checkExpressionValueIsNotNull(createSocket, "delegate.createSocket(ad\u2026 localAddress, localPort)");
            createSocket.setSendBufferSize(this.sendBufferSize);
            return createSocket;
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        // This overload returns an unconnected socket, so the size is set before any later connect
        // call made by the user of the factory.
        Socket createSocket = this.delegate.createSocket();
        Intrinsics.checkExpressionValueIsNotNull(createSocket, "delegate.createSocket()");
        createSocket.setSendBufferSize(this.sendBufferSize);
        return createSocket;
    }
}
